// Stand-in for a CameraX use-case adapter dependency type (recovered name I1.s_2); leftover only.
package I1;

public class s_2 {
}
