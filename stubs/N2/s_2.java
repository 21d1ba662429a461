// Stand-in for kotlinx.coroutines.CompletableDeferred (recovered name N2.s_2); U = complete.
package N2;

public interface s_2 {
    boolean U(Object value);
}
