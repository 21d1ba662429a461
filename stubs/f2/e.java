// Stand-in for a strategy subclass (recovered name f2.e); leftover only.
package f2;

public class e extends P.o_2 {
}
