/*
 * Takes values passed to c and applies them to a CameraActivity, with kind deciding how each value
 * is read. Kind 0 stores a pending numbering count and kind 1 a failed count, and both then
 * refresh the status text. Any other kind treats the value as a Completed and may show its
 * thumbnail.
 */
package app.camera;

import app.media.Completed;

import kr.zensavan.app.ui.CameraActivity;
import kotlin.Unit;

public final class CameraStateCollector implements Q2.h_2 {
   public final int kind;
   public final CameraActivity activity;

   public CameraStateCollector(CameraActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final Object c(Object value, s2.c_2 continuation) {
      int kind = this.kind;
      CameraActivity activity = this.activity;
      switch(kind) {
      case 0:
         int pending = ((Number)value).intValue();
         activity.numberingPendingCount = pending;
         activity.updateStatusText();
         break;
      case 1:
         int failed = ((Number)value).intValue();
         activity.numberingFailedCount = failed;
         activity.updateStatusText();
         break;
      default:
         Completed completed = (Completed)value;
         // A completion for another site is ignored, so only photos of the activity's own site
         // change the last-photo thumbnail.
         if (completed.siteId == activity.siteId) {
            activity.setLastPhotoThumbnail(completed.uri);
         }
      }

      return Unit.INSTANCE;
   }
}
