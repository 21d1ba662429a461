package graphics;

import android.graphics.Path;

/** Building blocks of the wordmark's letter paths. */
public final class PathShapes {
    private PathShapes() {
    }

    public static void addRect(Path path, float left, float top, float right, float bottom) {
        path.addRect(left, top, right, bottom, Path.Direction.CW);
    }

    /** A closed four-cornered shape through the given points, in order. */
    public static void addQuad(Path path, float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4) {
        path.moveTo(x1, y1);
        path.lineTo(x2, y2);
        path.lineTo(x3, y3);
        path.lineTo(x4, y4);
        path.close();
    }
}
