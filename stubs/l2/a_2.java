// Stand-in for com.google.common.util.concurrent.ListenableFuture (recovered name l2.a_2); a = addListener.
package l2;

import java.util.concurrent.Executor;

import com.google.common.util.concurrent.ListenableFuture;

public interface a_2 extends ListenableFuture<Object> {
    void a(Runnable listener, Executor executor);

    @Override
    default void addListener(Runnable listener, Executor executor) {
        a(listener, executor);
    }
}
