// Stand-in for a recovered Kotlin lambda class (recovered name L2.l_2).
// Kind 2: (displayName, relativeDir) -> NumeroProcessor.findRecoveredOriginal; delegate form: invoke(x) -> delegate.
package L2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@SuppressWarnings("rawtypes")
public final class l_2 implements Function1, Function2 {
    public final int kind;
    public final Object target;

    public l_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public l_2(Function1<Object, Object> delegate) {
        this(1, delegate);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object value) {
        return ((Function1<Object, Object>) target).invoke(value);
    }

    @Override
    public Object invoke(Object first, Object second) {
        return ((app.media.NumeroProcessor) target).findRecoveredOriginal((String) first, (String) second);
    }
}
