/*
 * Value record naming a finished photo by its site id, photo id and content uri; equals compares
 * all three, the ids by value and the uri with a null-tolerant check.
 */
package app.media;

import android.net.Uri;
import kotlin.jvm.internal.Intrinsics;

public final class Completed {
    public final long siteId;
    public final long photoId;
    public final Uri uri;
    public Completed(long siteId, long photoId, Uri uri) {
        this.siteId = siteId;
        this.photoId = photoId;
        this.uri = uri;
    }
    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Completed)) return false;
        Completed that = (Completed) o;
        if (this.siteId != that.siteId) return false;
        if (this.photoId != that.photoId) return false;
        if (!Intrinsics.areEqual(this.uri, that.uri)) return false;
        return true;
    }
    /**
     * Mixes the fields with the factor 31: for siteId 1 and photoId 2 the key is 1*31+2 = 33
     * before the uri hash is added as 33*31 + hash.
     */
    @Override public int hashCode() { int key = Long.hashCode(this.siteId);
        key = key*31 + Long.hashCode(this.photoId);
        key = key*31 + this.uri.hashCode();
        return key;
    }
    @Override public String toString() {
        return "Completed(siteId=" + siteId + ", photoId=" + photoId + ", uri=" + uri + ")";
    }
}
