// Stand-in for kotlin.KotlinNullPointerException (recovered name o2.b_2).
package o2;

public class b_2 extends NullPointerException {
    public b_2() {
        super();
    }
}
