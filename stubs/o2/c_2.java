// Stand-in for kotlin.Lazy (recovered name o2.c_2).
package o2;

public interface c_2 extends kotlin.Lazy<Object> {
}
