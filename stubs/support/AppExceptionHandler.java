// Stand-in for a logging kotlinx.coroutines.CoroutineExceptionHandler (made-up name support.AppExceptionHandler).
package support;

import android.util.Log;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * Coroutines find this handler only when given CoroutineExceptionHandler.Key.
 */
public final class AppExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    public AppExceptionHandler(CoroutineContext.Key<?> key) {
        super(key);
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        Log.e("App", "Uncaught coroutine exception", exception);
    }
}
