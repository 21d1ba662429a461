// Stand-in for the loader behind PrefetchOptions.loader (made-up name paging.PageLoader); leftover only.
package paging;

public interface PageLoader {
    Object load();
}
