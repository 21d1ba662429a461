// Stand-in for androidx.camera.core.impl.utils.futures.AsyncFunction (recovered name R.a_2).
package R;

public interface a_2 {
    l2.a_2 apply(Object input);
}
