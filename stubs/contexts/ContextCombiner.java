// Stand-in for kotlin.coroutines.CoroutineContext.plus (made-up name contexts.ContextCombiner).
package contexts;

import kotlin.coroutines.CoroutineContext;

public final class ContextCombiner {
    private ContextCombiner() {}

    public static CoroutineContext combine(CoroutineContext first, CoroutineContext second) {
        return first.plus(second);
    }
}
