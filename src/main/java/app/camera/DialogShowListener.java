/*
 * When the site dialog appears, focuses the name field and puts a NumberInputClickListener on the
 * positive button, built from the same binding, callback, dialog, activity and app.
 */
package app.camera;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.databinding.SiteDialogBinding;


import kr.zensavan.app.App;

public final class DialogShowListener implements DialogInterface.OnShowListener {
   public final SiteDialogBinding binding;
   public final AlertDialog dialog;
   public final AppCompatActivity activity;
   public final L2.l_2 callback;
   public final App app;

   public DialogShowListener(SiteDialogBinding binding, L2.l_2 callback, AlertDialog dialog, AppCompatActivity activity, App app) {
      this.binding = binding;
      this.dialog = dialog;
      this.activity = activity;
      this.callback = callback;
      this.app = app;
   }

   @Override
   public final void onShow(DialogInterface shown) {
      SiteDialogBinding binding = this.binding;
      binding.nameInput.requestFocus();
      AlertDialog dialog = this.dialog;
      // The button is fetched in onShow because an AlertDialog has no buttons until it is shown.
      // Setting a click listener directly replaces the default behaviour of dismissing on click,
      // so the dialog stays open unless the submit path closes it.
      dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new NumberInputClickListener(binding, this.callback, dialog, this.activity, this.app));
   }
}
