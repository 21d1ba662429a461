// Stand-in for kotlinx.coroutines.scheduling.DefaultScheduler (made-up name scheduling.BackgroundScheduler); hands on to Dispatchers.Default.
package scheduling;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class BackgroundScheduler extends CoroutineDispatcher {
    public static final BackgroundScheduler INSTANCE = new BackgroundScheduler();

    private BackgroundScheduler() {}

    @Override
    public boolean isDispatchNeeded(CoroutineContext context) {
        return Dispatchers.getDefault().isDispatchNeeded(context);
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        Dispatchers.getDefault().dispatch(context, block);
    }

    @Override
    public String toString() {
        return "Dispatchers.Default";
    }
}
