package app.site.data;

/** Outcome of changing a site's next number: Ok, Used, Busy or Invalid2. */
public interface NumberResult {
}
