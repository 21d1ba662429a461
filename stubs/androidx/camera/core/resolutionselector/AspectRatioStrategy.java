// Stand-in for the device camera library (androidx.camera, not served): androidx.camera.core.resolutionselector.AspectRatioStrategy.
package androidx.camera.core.resolutionselector;

public final class AspectRatioStrategy {
    public static final AspectRatioStrategy RATIO_4_3_FALLBACK_AUTO_STRATEGY = new AspectRatioStrategy();

    private AspectRatioStrategy() {
    }
}
