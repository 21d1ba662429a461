// Stand-in for a leftover singleton type (recovered name Q.e); leftover only.
package Q;

public class e {
}
