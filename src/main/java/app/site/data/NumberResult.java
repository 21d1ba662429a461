package app.site.data;

/** Outcome of changing a site's next number: Ok, Used, Busy or InvalidNumber. */
public interface NumberResult {
}
