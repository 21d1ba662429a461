// Stand-in for a library completion runnable that travelled with the leftover app/work/CallbackDispatcher; no job reaches it.
package app.work;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CompletionListener implements Runnable {
    public final AtomicBoolean flag;
    public final Object source;
    public final Object callback;
    public final int kind;

    public CompletionListener(AtomicBoolean flag, M.J0 source, d0.z_2 callback, int kind) {
        this.flag = flag;
        this.source = source;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
