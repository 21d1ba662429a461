// Stand-in for a CameraX use-case adapter dependency type (recovered name r.d_2); leftover only.
package r;

public class d_2 {
}
