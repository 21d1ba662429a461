// Stand-in for kotlinx.coroutines.scheduling.DefaultIoScheduler (recovered name U2.d_2); Y = Dispatchers.IO.
package U2;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class d_2 {
    public static final CoroutineDispatcher Y = Dispatchers.getIO();

    private d_2() {}
}
