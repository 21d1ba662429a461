// Stand-in for kotlin.coroutines.CoroutineContext (recovered name s2.h_2).
package s2;

public interface h_2 extends kotlin.coroutines.CoroutineContext {
}
