// Stand-in for a strategy subclass (recovered name f2.l_2); leftover only.
package f2;

public class l_2 extends P.o_2 {
}
