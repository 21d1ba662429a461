// Stand-in for the cancellation handler of ListenableFuture.await (recovered name s0.n_2): cancels the future.
package s0;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class n_2 implements Function1<Throwable, Unit> {
    public final l2.a_2 future;

    public n_2(l2.a_2 future) {
        this.future = future;
    }

    @Override
    public Unit invoke(Throwable cause) {
        future.cancel(false);
        return Unit.INSTANCE;
    }
}
