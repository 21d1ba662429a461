// Stand-in for androidx.concurrent.futures.CallbackToFutureAdapter.Resolver (recovered name s0.j).
package s0;

public interface j {
    Object f(i completer);
}
