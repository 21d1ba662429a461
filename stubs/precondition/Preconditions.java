// Stand-in for androidx.core.util.Preconditions (made-up name precondition.Preconditions).
package precondition;

public final class Preconditions {
    private Preconditions() {
    }

    public static void checkArgument(boolean expression, String message) {
        androidx.core.util.Preconditions.checkArgument(expression, message);
    }

    /** Leftover only: no check. */
    public static void checkOffset(int value) {
    }
}
