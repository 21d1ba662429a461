// Stand-in for a CameraX ScreenFlashView end-of-animation Runnable (recovered name i0.l_2); leftover only.
package i0;

public class l_2 implements Runnable {
    @Override
    public void run() {
    }
}
