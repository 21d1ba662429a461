// Stand-in for a paging flow holder (made-up name paging.PageFlow); source is a real kotlinx StateFlow.
package paging;

import kotlinx.coroutines.flow.StateFlow;

public class PageFlow {
    public StateFlow<PageSource> source;
}
