// Stand-in for a camera-pipe camera configuration holder (recovered name app.prefetch.G_2); leftover only.
package app.prefetch;

import kotlin.Lazy;

public class G_2 {
    public Lazy<Object> c;
    public Lazy<Object> d;
    public Lazy<Object> e;
    public Lazy<Object> f;
}
