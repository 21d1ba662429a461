/*
 * Handles clicks in dialogs on the camera and main screens, with kind deciding what first and
 * second hold and what the click does. Kind 0 starts an undo of a photo, kind 1 passes the picked
 * list item to a callback, and kind 2 hides a site. Any other kind acts on a site summary menu:
 * item 0 opens the edit input dialog, and item 1 shows a hide confirmation whose positive button
 * is a kind-2 listener of this same class.
 */
package app.camera;

import android.content.DialogInterface;
import android.view.View;

import androidx.lifecycle.P_2;

import app.camera.util.CameraUtils;
import app.site.data.PhotoRecord;
import app.site.data.Site;
import app.site.data.SiteSummary;
import app.tasks.ActivityTask;

import databinding.ActivityCameraBinding;

import java.util.List;

import kr.zensavan.app.ui.CameraActivity;
import kr.zensavan.app.ui.MainActivity;
import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener implements DialogInterface.OnClickListener {
   public final int kind;
   public final Object first;
   public final Object second;

   public DialogClickListener(int kind, Object first, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      switch(this.kind) {
      case 0:
         CameraActivity camera = (CameraActivity)this.first;
         PhotoRecord photo = (PhotoRecord)this.second;
         // isUndoInProgress is set and the shutter is dimmed to 0.35 alpha before the ActivityTask
         // with code 14 is passed to N2.E_2.v.
         camera.isUndoInProgress = true;
         ActivityCameraBinding binding = camera.b;
         // The binding b must be set before this runs; a null b throws through Intrinsics before
         // the undo flag has any visible effect.
         if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("b");
            throw null;
         }

         ((View)binding.shutterButton).setAlpha(0.35F);
         N2.E_2.v(P_2.e(camera), null, null, new ActivityTask(camera, photo, null, 14), 3);
         break;
      case 1:
         C2.l_2 onPicked = (C2.l_2)this.first;
         List items = (List)this.second;
         // The dialog is dismissed before the callback runs. which is used as the list index, so
         // it must be a valid index into items.
         dialog.dismiss();
         onPicked.g(items.get(which));
         break;
      case 2:
         MainActivity hideActivity = (MainActivity)this.first;
         Site hiddenSite = (Site)this.second;
         N2.E_2.v(P_2.e(hideActivity), null, null, new ActivityTask(hideActivity, hiddenSite, null, 15), 3);
         break;
      default:
         MainActivity main = (MainActivity)this.first;
         SiteSummary summary = (SiteSummary)this.second;
         // Only which values 0 and 1 act; any other item index does nothing.
         if (which != 0) {
            if (which == 1) {
               Site site = summary.site;
               X1.b_2 builder = new X1.b_2(main);
               h.b_2 params = (h.b_2)builder.X;
               params.d = "목록에서 숨길까요?";
               params.f = "사진은 지워지지 않아요. 같은 이름으로 현장을 다시 만들면 번호가 이어집니다.";
               builder.e("숨기기", new DialogClickListener(2, main, site));
               params.i = "취소";
               builder.b();
            }
         } else {
            CameraUtils.showInputDialog(main, summary.site, new SiteEditCallback(main, 1));
         }
      }

   }
}
