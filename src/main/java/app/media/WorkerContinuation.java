/*
 * Continuation for NumberingWorker.doWork: on resume it stores the value in result, sets the top
 * bit of label and calls doWork again with itself.
 */
package app.media;

import kr.zensavan.app.core.NumberingWorker;

public final class WorkerContinuation extends u2.c_2 {
	public NumeroProcessor processor;
	public Object result;
	public int label;
	public final NumberingWorker worker;
	public WorkerContinuation(NumberingWorker worker, u2.c_2 completion) {
		super(completion);
		this.worker = worker;
	}

	@Override
	public final Object k(final Object obj) {
		this.result = obj;
		this.label |= Integer.MIN_VALUE;
		return this.worker.doWork(this);
	}
}
