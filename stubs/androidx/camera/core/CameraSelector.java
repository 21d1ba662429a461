// Stand-in for the device camera library (androidx.camera, not served): androidx.camera.core.CameraSelector.
package androidx.camera.core;

public final class CameraSelector {
    public static final CameraSelector DEFAULT_BACK_CAMERA = new CameraSelector();

    private CameraSelector() {
    }
}
