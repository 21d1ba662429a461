// Stand-in for a library callback runnable that travelled with the leftover app/work/CallbackDispatcher; no job reaches it.
package app.work;

public final class DeferredTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DeferredTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
    }
}
