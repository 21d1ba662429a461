// Stand-in for androidx.concurrent.futures.DirectExecutor (recovered name s0.m_2).
package s0;

import java.util.concurrent.Executor;

public enum m_2 implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
