// Stand-in for kotlinx.coroutines.CoroutineExceptionHandler.Key (made-up name coroutines.HandlerKey).
package coroutines;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class HandlerKey {
    public static final CoroutineExceptionHandler.Key KEY = CoroutineExceptionHandler.Key;

    private HandlerKey() {}
}
