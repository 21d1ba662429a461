// Stand-in for androidx.fragment.app.FragmentManager.LaunchedFragmentInfo (recovered name b1.E_2); leftover only.
package b1;

public class E_2 {
    /** Fragment who. */
    public String W;
    /** Request code. */
    public int X;
}
