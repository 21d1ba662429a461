// Stand-in for a camera2 session target type (recovered name r.z_2); leftover only.
package r;

public class z_2 {
}
