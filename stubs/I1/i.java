// Stand-in for a CameraX use-case adapter provider (recovered name I1.i); leftover only.
package I1;

public class i {
    public Object X;
    public Object Y;
    public Object Z;
    public Object a0;
}
