// Stand-in for a CameraX kind-selected Runnable (recovered name W.o_2); leftover only, does nothing.
package W;

public final class o_2 implements Runnable {
    public o_2(int kind, Object target, Object argument) {
    }

    @Override
    public void run() {
    }
}
