/*
 * draw sizes everything from the photo's shorter side and paints directly onto the passed bitmap,
 * which must therefore be mutable for the Canvas to accept it.
 */
package app.graphics;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import app.media.LabelStyle;
import app.media.NumberPosition;

/** Draws the number label onto a photo: white bold text on a dark box, so it reads on any photo. */
public final class LabelPainter {
    private LabelPainter() {
    }

    public static void draw(Bitmap bitmap, String label, LabelStyle style) {
        int shortSide = Math.min(bitmap.getWidth(), bitmap.getHeight());
        // Example: a 4000×3000 photo with MEDIUM (0.06) gives textSize 180, pad 72, box height 324
        // and margin 60, so a bottom corner puts the box top at 3000−60−324 = 2616. Text never
        // goes below 12.
        float textSize = Math.max(12f, shortSide * style.size.heightRatio);
        Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
        text.setColor(0xFFFFFFFF);
        text.setTextSize(textSize);
        text.setTypeface(Typeface.DEFAULT_BOLD);
        Rect bounds = new Rect();
        text.getTextBounds(label, 0, label.length(), bounds);
        float pad = textSize * 0.4f;
        float boxWidth = bounds.width() + pad * 2;
        float boxHeight = textSize + pad * 2;
        float margin = shortSide * 0.02f;
        NumberPosition position = style.position;
        boolean left = position == NumberPosition.TOP_LEFT || position == NumberPosition.BOTTOM_LEFT;
        boolean top = position == NumberPosition.TOP_LEFT || position == NumberPosition.TOP_RIGHT;
        float x = left ? margin : bitmap.getWidth() - margin - boxWidth;
        float y = top ? margin : bitmap.getHeight() - margin - boxHeight;
        Paint box = new Paint();
        box.setColor(0xB0000000);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawRect(x, y, x + boxWidth, y + boxHeight, box);
        // Subtracting bounds.left and bounds.bottom lines up the text's drawn ink with the
        // padding, rather than lining up its drawing origin.
        canvas.drawText(label, x + pad - bounds.left, y + pad + (textSize - bounds.bottom), text);
    }
}
