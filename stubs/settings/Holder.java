// Stand-in for the recovered executor wrapper settings.Holder: kind 22 posts to the main thread, kind 23 runs on the given executor.
package settings;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.Executor;

public final class Holder implements Executor {
    private final int kind;
    private final Object target;
    private final Handler mainHandler;

    public Holder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.mainHandler = kind == 22 ? new Handler(Looper.getMainLooper()) : null;
    }

    @Override
    public void execute(Runnable command) {
        if (kind == 22) {
            mainHandler.post(command);
        } else if (kind == 23) {
            ((Executor) target).execute(command);
        } else {
            throw new IllegalStateException("Holder kind " + kind + " is not an executor");
        }
    }
}
