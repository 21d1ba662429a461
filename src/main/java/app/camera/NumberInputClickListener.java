/*
 * Checks the site dialog's inputs when its positive button is clicked. Both field errors are
 * cleared, the name is read with null text turned into an empty string, and the number text goes
 * through L2.c_2.o0 and is then parsed with L2.j.X. A null parse result puts an error on the
 * number field. Otherwise a SiteDialogSubmitTask carrying the name and the number is passed to
 * N2.E_2.v.
 */
package app.camera;

import android.text.Editable;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.P_2;

import app.databinding.SiteDialogBinding;

import com.google.android.material.textfield.TextInputLayout;

import kr.zensavan.app.App;

public final class NumberInputClickListener implements View.OnClickListener {
   public final SiteDialogBinding binding;
   public final AppCompatActivity activity;
   public final AlertDialog dialog;
   public final L2.l_2 callback;
   public final App app;

   public NumberInputClickListener(SiteDialogBinding binding, L2.l_2 callback, AlertDialog dialog, AppCompatActivity activity, App app) {
      this.binding = binding;
      this.activity = activity;
      this.dialog = dialog;
      this.callback = callback;
      this.app = app;
   }

   @Override
   public final void onClick(View view) {
      SiteDialogBinding binding = this.binding;
      // Old errors are cleared first so that each click shows only the errors from this attempt.
      binding.nameLayout.setError(null);
      TextInputLayout numberLayout = binding.numberLayout;
      numberLayout.setError(null);
      Editable nameText = binding.nameInput.getText();
      String name;
      if (nameText == null) {
         name = null;
      } else {
         name = nameText.toString();
      }

      // An empty name is not rejected here; it goes on to the submit task, which does the name
      // checks.
      String siteName = name == null ? "" : name;
      Editable numberText = binding.numberInput.getText();
      String rawNumber;
      String trimmed;
      Integer number;
      if (numberText != null && (rawNumber = numberText.toString()) != null && (trimmed = L2.c_2.o0(rawNumber).toString()) != null) {
         number = L2.j.X(trimmed);
      } else {
         number = null;
      }

      // Only the number is checked in this method, so a number that fails to parse keeps the
      // dialog open with an error and starts no task.
      if (number == null) {
         numberLayout.setError("숫자를 입력하세요.");
      } else {
         N2.E_2.v(P_2.e(this.activity), null, null, new SiteDialogSubmitTask(this.dialog, this.callback, binding, this.app, siteName, number, null, 0), 3);
      }

   }
}
