// Stand-in for androidx.camera.view gesture event base class (recovered name C.k_2); leftover only.
package C;

public abstract class k_2 {
}
