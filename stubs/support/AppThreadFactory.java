// Stand-in for a named daemon ThreadFactory (made-up name support.AppThreadFactory).
package support;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class AppThreadFactory implements ThreadFactory {
    public final int kind;
    private final AtomicInteger count = new AtomicInteger();

    public AppThreadFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Thread newThread(Runnable task) {
        Thread thread = new Thread(task, "app-worker-" + kind + "-" + count.incrementAndGet());
        thread.setDaemon(true);
        return thread;
    }
}
