// Stand-in for the device camera library (androidx.camera, not served): androidx.camera.view.PreviewView.
// It shows no camera frames; it keeps its scale type and controller.
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PreviewView extends FrameLayout {
    public static int o0;

    public l0.c_2 g0;
    private ScaleType scaleType = ScaleType.FILL_CENTER;
    private CameraController controller;

    public PreviewView(Context context) {
        super(context);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScaleType getScaleType() {
        return scaleType;
    }

    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    public CameraController getController() {
        return controller;
    }

    public void setController(CameraController controller) {
        this.controller = controller;
    }

    public enum ScaleType {
        FILL_CENTER,
        FIT_CENTER
    }
}
