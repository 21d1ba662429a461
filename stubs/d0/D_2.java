// Stand-in for androidx.camera.video.VideoCapture (recovered name d0.D_2); leftover only.
package d0;

public class D_2 {
}
