// Stand-in for a completion-handler type of kotlinx.coroutines (recovered name N2.r_2).
package N2;

public interface r_2 {
}
