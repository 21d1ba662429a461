/*
 * Continuation that saves the resumed value in result, sets the top bit of label and re-enters
 * processor.process with 0L and itself.
 */
package app.media;

public final class StateMachineContinuation extends u2.c_2 {

    public Object result;
    public int label;
    public final NumeroProcessor processor;

    public StateMachineContinuation(NumeroProcessor processor, u2.c_2 completion) {
        super(completion);
        this.processor = processor;
    }

    @Override
    public final Object k(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.processor.process(0L, this);
    }
}
