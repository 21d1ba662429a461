// Stand-in for kotlinx.coroutines.Job (recovered name N2.H_2).
package N2;

public interface H_2 {
}
