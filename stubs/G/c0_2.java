// Stand-in for androidx.camera.core.ImageProxy (recovered name G.c0_2); leftover only.
package G;

public interface c0_2 {
}
