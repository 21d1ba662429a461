// Stand-in for a CameraX use-case adapter dependency type (recovered name M.f1_2); leftover only.
package M;

public class f1_2 {
}
