// Stand-in for androidx.camera.core.impl.utils.executor.SequentialExecutor (recovered name Q.h_2); leftover only.
package Q;

public class h_2 {
}
