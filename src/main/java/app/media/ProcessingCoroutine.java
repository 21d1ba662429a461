/*
 * Suspendable task bound to a NumeroProcessor whose mode picks one of two jobs. Mode 0 only calls
 * enqueueAll(true), while any other mode first runs the pending-recovery pass on the repository
 * and then enqueues. e builds a fresh instance through i and runs its body k with Unit.
 */
package app.media;

import N2.B_2;
import N2.q0_2;

import android.util.Log;
import kotlin.Unit;

public final class ProcessingCoroutine extends u2.h_2 implements C2.p_2 {
    public final int mode;
    public final NumeroProcessor processor;

    public ProcessingCoroutine(NumeroProcessor processor, s2.c_2 completion, int mode) {
        super(2, completion);
        this.mode = mode;
        this.processor = processor;
    }
    @Override
    public final Object e(Object scopeArg, Object completionArg) {
		int mode = this.mode;
        s2.c_2 completion = (s2.c_2) completionArg;
        B_2 scope = (B_2) scopeArg;
		switch (mode) {
			case 0: {
		        ProcessingCoroutine newC = (ProcessingCoroutine) i(scope, completion);
		        Unit unit = Unit.INSTANCE;
		        newC.k(unit);
		        return unit;
			}
		    default: {
		        ProcessingCoroutine newC = (ProcessingCoroutine) i(scope, completion);
		        Unit unit = Unit.INSTANCE;
		        newC.k(unit);
		        return unit;
		    }
		}
    }
    @Override
	public final s2.c_2 i(Object value, s2.c_2 completion)
	{
		int mode = this.mode;
	    NumeroProcessor processor = this.processor;
	    switch (mode) {
			case 0:
			    // Any non-zero mode is copied as 1, which k handles the same as every other
			    // non-zero value.
			    return new ProcessingCoroutine(processor, completion, 0);
		    default:
		        return new ProcessingCoroutine(processor, completion, 1);
		}
	}
	@Override
	public final Object k(Object outcome) {
		int mode = this.mode;
	    NumeroProcessor processor = this.processor;
        Unit unit = Unit.INSTANCE;
		switch (mode) {
			case 0:
				a.a_2.S(outcome);
				processor.enqueueAll(true);
				return unit;
            default: {
				q0_2 recoveryDone = processor.recoveryDone;
				a.a_2.S(outcome);
				try {
					try {
						// A failure of the recovery pass is logged, not rethrown. The finally
						// block signals recoveryDone with Unit whether the pass succeeded or not,
						// and does so before queuing starts.
						int recovered = processor.repository.processPending(new L2.l_2(2, processor));
						if (recovered > 0) {
							Log.i("NumeroProcessor", "꺼지기 전에 저장된 원본 " + recovered + "장을 장부에 이어 붙였습니다");
						}
					} catch (Throwable t) {
						Log.e("NumeroProcessor", "예약 정리 실패", t);
					}
				} finally {
					recoveryDone.U(unit);
				}
				processor.enqueueAll(true);
				return unit;
            }
		}
	}
}
