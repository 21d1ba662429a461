// Stand-in for androidx.arch.core.util.Function (recovered name p.a_2; apply is apply_2 in the caller).
package p;

public interface a_2 {
    Object apply_2(Object input);
}
