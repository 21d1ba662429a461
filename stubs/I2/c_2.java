// Stand-in for kotlin.ranges.IntRange (recovered name I2.c_2).
package I2;

public final class c_2 extends a_2 {
    public c_2(int first, int last, int step) {
        super(first, last, step);
    }

    @Override
    public String toString() {
        return step == 1 ? first + ".." + last : super.toString();
    }
}
