// Stand-in for a CameraX feature group type (recovered name I.c_2); leftover only.
package I;

public class c_2 {
}
