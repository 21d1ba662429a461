// Stand-in for com.google.android.material.shape.ShapeAppearanceModel (made-up name shape.ShapeModel); hands on to it.
package shape;

import android.content.Context;
import com.google.android.material.shape.ShapeAppearanceModel;

public final class ShapeModel {
    private ShapeModel() {
    }

    public static ShapeAppearanceModel.Builder builder(Context context, int shapeAppearanceResId, int shapeAppearanceOverlayResId, CornerSize defaultCornerSize) {
        return ShapeAppearanceModel.builder(context, shapeAppearanceResId, shapeAppearanceOverlayResId);
    }
}
