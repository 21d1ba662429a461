// Stand-in for the page source behind PageFlow.source (made-up name paging.PageSource); leftover only.
package paging;

public interface PageSource {
    Object fetch(int pageIndex, Object loaded);
}
