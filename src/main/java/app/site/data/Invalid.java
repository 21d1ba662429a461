/*
 * Carries a validation failure as a SiteResult by pairing the offending SiteField with a message.
 * Equality requires both the same field constant and an equal message.
 */
package app.site.data;

import kotlin.jvm.internal.Intrinsics;

public final class Invalid implements SiteResult {
    public final SiteField field;
    public final String message;

    public Invalid(SiteField field, String message) {
        this.field = field;
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Invalid)) {
            return false;
        }
        Invalid invalid = (Invalid) obj;
        // Enum constants are single instances, so reference comparison is enough for the field.
        if (this.field != invalid.field) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, invalid.message)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the two hashes as field × 31 + message; the enum's hash is identity based and
        // can differ between runs. Both parts must be non-null or this throws.
        return this.message.hashCode() + (this.field.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Invalid(field=" + this.field + ", message=" + this.message + ")";
    }
}
