// Stand-in for the device camera library (androidx.camera, not served): androidx.camera.view.LifecycleCameraController.
package androidx.camera.view;

import android.content.Context;
import androidx.lifecycle.LifecycleOwner;

/**
 * Binding only stores the owner; unlike CameraX, no camera opens.
 */
public final class LifecycleCameraController extends CameraController {
    private LifecycleOwner lifecycleOwner;

    public LifecycleCameraController(Context context) {
        super(context);
    }

    public void bindToLifecycle(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public void unbind() {
        lifecycleOwner = null;
    }
}
