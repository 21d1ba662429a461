/*
 * Holds one site's display state as a value: the site, its next number, how many photos are
 * reserving, the total and today's photo counts, and the latest photo, which may be null. equals
 * and hashCode cover all six fields, so two snapshots built from the same data compare equal.
 */
package app.camera;

import app.site.data.PhotoRecord;
import app.site.data.Site;
import kotlin.jvm.internal.Intrinsics;

public final class SiteSnapshot {
   public final Site site;
   public final int next;
   public final int reserving;
   public final int total;
   public final int today;
   public final PhotoRecord latest;

   public SiteSnapshot(Site site, int next, int reserving, int total, int today, PhotoRecord latest) {
      this.site = site;
      this.next = next;
      this.reserving = reserving;
      this.total = total;
      this.today = today;
      this.latest = latest;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SiteSnapshot)) {
         return false;
      } else {
         SiteSnapshot snapshot = (SiteSnapshot)other;
         // site is compared with Intrinsics.areEqual, but hashCode calls site.hashCode directly,
         // so site must not be null.
         if (!Intrinsics.areEqual(this.site, snapshot.site)) {
            return false;
         } else if (this.next != snapshot.next) {
            return false;
         } else if (this.reserving != snapshot.reserving) {
            return false;
         } else if (this.total != snapshot.total) {
            return false;
         } else if (this.today != snapshot.today) {
            return false;
         } else {
            // latest may be null on either side; areEqual treats two nulls as equal.
            return Intrinsics.areEqual(this.latest, snapshot.latest);
         }
      }
   }

   @Override
   public final int hashCode() {
      int siteHash = this.site.hashCode();
      int next = this.next;
      int reserving = this.reserving;
      int total = this.total;
      int today = this.today;
      PhotoRecord latest = this.latest;
      int latestHash;
      if (latest == null) {
         latestHash = 0;
      } else {
         latestHash = latest.hashCode();
      }

      // This is the usual multiply-by-31 chain over the fields in declaration order, wrapping on
      // int overflow. A null latest adds 0: with every int field 0 and latest null, the result is
      // siteHash times 31 to the fifth, which is siteHash times 28629151.
      return ((((siteHash * 31 + next) * 31 + reserving) * 31 + total) * 31 + today) * 31 + latestHash;
   }

   @Override
   public final String toString() {
      return "Snapshot(site=" + this.site + ", next=" + this.next + ", reserving=" + this.reserving + ", total=" + this.total + ", today=" + this.today + ", latest=" + this.latest + ")";
   }
}
