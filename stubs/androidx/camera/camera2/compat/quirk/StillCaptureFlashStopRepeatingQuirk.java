// Stand-in for the device camera library (androidx.camera, not served): camera2 StillCaptureFlashStopRepeatingQuirk.
package androidx.camera.camera2.compat.quirk;

public final class StillCaptureFlashStopRepeatingQuirk {
    private StillCaptureFlashStopRepeatingQuirk() {
    }
}
