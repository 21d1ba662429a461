/*
 * Wraps the processor's queue consumer as a coroutine body: k calls consumeQueue once and passes
 * itself as the continuation.
 */
package lambda;

import app.media.NumeroProcessor;
import kotlin.Unit;

/**
 * Coroutine body started by App. Kind 11 runs the processor's queue consumer, which suspends for as
 * long as the app lives.
 */
public final class LaunchBlock extends u2.h_2 implements C2.p_2 {
    public final Object target;
    public final int kind;
    public int label;

    public LaunchBlock(Object target, s2.c_2 completion, int kind) {
        super(2, completion);
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object e(Object scope, Object completion) {
        return ((LaunchBlock) i(scope, (s2.c_2) completion)).k(Unit.INSTANCE);
    }

    @Override
    public final s2.c_2 i(Object value, s2.c_2 completion) {
        // Makes a fresh copy per launch, with label back at 0.
        return new LaunchBlock(this.target, completion, this.kind);
    }

    @Override
    public final Object k(Object result) {
        a.a_2.S(result);
        if (this.label == 0) {
            // Set before the call, so when consumeQueue resumes this block, k completes with Unit
            // instead of starting a second consumer.
            this.label = 1;
            Object outcome = ((NumeroProcessor) this.target).consumeQueue(this);
            // The suspended marker is returned unchanged so that the caller parks the coroutine.
            if (outcome == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return outcome;
            }
        }
        return Unit.INSTANCE;
    }
}
