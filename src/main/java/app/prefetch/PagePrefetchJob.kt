package app.prefetch

import output.ResultSink
import paging.PageFlow

internal class PagePrefetchJob(val outputCollector: ResultSink,
                               val flowSource: PageFlow,
                               val pageIndex: Int,
                               val options: PrefetchOptions) {

    /**
     * Waits for the loader's value, fetches the page at [pageIndex] with it
     * and hands the result to [outputCollector]. [scope] is not used.
     */
    suspend operator fun invoke(scope: Any?) {
        val loader = options.loader
        val res = loader.load()

        // Read only after the load finishes, so the fetch uses the source current at that moment,
        // not when invoke started.
        val source = flowSource.source.value
        val item = source.fetch(pageIndex, res)

        outputCollector.deliver(item)
    }
}
