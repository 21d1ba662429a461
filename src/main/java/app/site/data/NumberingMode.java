package app.site.data;

/**
 * Used by Invalid to name the input field that failed.
 */
public enum NumberingMode {
    NAME,
    START_NUMBER
}
