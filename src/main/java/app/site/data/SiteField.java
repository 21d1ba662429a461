/*
 * Lists the two site inputs that an Invalid result can point to.
 */
package app.site.data;

public enum SiteField {
    NAME,
    START_NUMBER
}
