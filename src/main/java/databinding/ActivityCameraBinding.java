/*
 * Holds the camera screen's views as final fields, each set once in the constructor from the
 * argument in the same position.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.camera.view.PreviewView;

import kr.zensavan.app.ui.RatioFrameLayout;

/** Views of the camera screen (layout 0x7f0b001c). previewContainer may be null. */
public final class ActivityCameraBinding {
    /**
     * Finishes the screen when tapped.
     */
    public final TextView backButton;
    public final FrameLayout bottomBar;
    /**
     * Shows the current FlashMode label, and each tap moves to the next mode.
     */
    public final TextView flashButton;
    public final View flashDivider;
    public final LinearLayout listButton;
    public final TextView listLabel;
    /**
     * Shown when camera permission is denied; a tap opens the app's system settings page.
     */
    public final TextView permissionText;
    public final PreviewView previewView;
    public final FrameLayout previewContainer;
    /**
     * Carries the chosen PhotoRatio and is measured so that width × longSide equals height ×
     * shortSide.
     */
    public final RatioFrameLayout previewFrame;
    public final TextView ratioButton;
    public final LinearLayout root;
    public final TextView settingsButton;
    /**
     * ActivityTask restores its alpha to 1 when an undo ends.
     */
    public final View shutterButton;
    /**
     * Shows the number the next photo will take, for example 0002 after photo 1.
     */
    public final TextView shutterLabel;
    /**
     * Shows counts, numbering progress, failures or a message; a tap clears a message or retries
     * failed photos.
     */
    public final TextView statusText;
    public final ImageView thumbnail;
    public final LinearLayout topBar;
    public final TextView undoButton;

    public ActivityCameraBinding(TextView backButton, FrameLayout bottomBar, TextView flashButton, View flashDivider,
            LinearLayout listButton, TextView listLabel, TextView permissionText, PreviewView previewView,
            FrameLayout previewContainer, RatioFrameLayout previewFrame, TextView ratioButton, LinearLayout root,
            TextView settingsButton, View shutterButton, TextView shutterLabel, TextView statusText,
            ImageView thumbnail, LinearLayout topBar, TextView undoButton) {
        this.backButton = backButton;
        this.bottomBar = bottomBar;
        this.flashButton = flashButton;
        this.flashDivider = flashDivider;
        this.listButton = listButton;
        this.listLabel = listLabel;
        this.permissionText = permissionText;
        this.previewView = previewView;
        this.previewContainer = previewContainer;
        this.previewFrame = previewFrame;
        this.ratioButton = ratioButton;
        this.root = root;
        this.settingsButton = settingsButton;
        this.shutterButton = shutterButton;
        this.shutterLabel = shutterLabel;
        this.statusText = statusText;
        this.thumbnail = thumbnail;
        this.topBar = topBar;
        this.undoButton = undoButton;
    }
}
