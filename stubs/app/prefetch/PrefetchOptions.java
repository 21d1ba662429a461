// Stand-in for the options PagePrefetchJob reads (library leftover, app.prefetch.PrefetchOptions); leftover only.
package app.prefetch;

public class PrefetchOptions {
    public paging.PageLoader loader;
}
