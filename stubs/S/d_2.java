// Stand-in for CameraUseCaseAdapter.CameraException (recovered name S.d_2); leftover only.
package S;

public class d_2 extends Exception {
    public d_2(Throwable cause) {
        super(cause);
    }
}
