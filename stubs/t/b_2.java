// Stand-in for androidx.camera.camera2 DeviceQuirks (recovered name t.b_2); no quirks are known here.
package t;

public final class b_2 {
    private b_2() {}

    public static <T> T a(Class<T> quirkClass) {
        return null;
    }
}
