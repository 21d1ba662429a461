// Stand-in for kotlin.math.MathKt.roundToInt (made-up name numbers.Rounding).
package numbers;

import kotlin.math.MathKt;

public final class Rounding {
    private Rounding() {}

    public static int round(float value) {
        return MathKt.roundToInt(value);
    }
}
