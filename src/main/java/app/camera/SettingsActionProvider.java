/*
 * Runs one settings action from a(), with kind deciding the action and how view, source and
 * continuation are cast. Kinds 0 to 5 each read the current value of one setting. Each then shows
 * a single-choice dialog over that enum's ENTRIES, using an OptionLabel and a SettingChoiceHandler
 * built from the settings, onChanged and the activity. Kind 6 flips the volume_shutter preference
 * and refreshes the settings dialog. Any other kind resolves an operating mode from a G_2
 * configuration and returns what the w.h_2 builder's a method gives back.
 */
package app.camera;

import M.M0_2;
import M.N0_2;

import android.content.SharedPreferences;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import app.camera.util.CameraUtils;
import app.labels.OptionLabel;
import app.media.NumberFormat;
import app.media.NumberPosition;
import app.media.NumberSize;
import app.media.NumberedPhotoSize;
import app.media.PhotoRatio;
import app.media.ShutterSound;
import app.settings.Settings;

import java.util.Map;

import app.prefetch.G_2;
import kotlin.Unit;

public final class SettingsActionProvider implements C2.a_2 {
   public final int kind;
   public final Object view;
   public final Object source;
   public final Object continuation;

   /**
    * This constructor always sets kind to 6, the volume shutter toggle, with the activity in view
    * and the change callback in continuation.
    */
   public SettingsActionProvider(C2.a_2 onChanged, Settings settings, AppCompatActivity activity) {
      this.kind = 6;
      this.source = settings;
      this.continuation = onChanged;
      this.view = activity;
   }

   /**
    * General constructor. The kind passed must match the types stored in view, source and
    * continuation, because a() casts them without checking.
    */
   public SettingsActionProvider(Object view, Object source, Object continuation, int kind) {
      this.kind = kind;
      this.view = view;
      this.source = source;
      this.continuation = continuation;
   }

   @Override
   public final Object a() {
      switch(this.kind) {
      case 0: {
         AppCompatActivity activity = (AppCompatActivity)this.view;
         Settings settings = (Settings)this.source;
         C2.a_2 onChanged = (C2.a_2)this.continuation;
         PhotoRatio current = settings.photoRatio();
         OptionLabel label = new OptionLabel(8);
         // Label and handler codes differ for each setting: ratio uses 8 and 3, position 6 and 1,
         // size 7 and 2, format 5 and 0, and numbered photo size 10 and 5. Changing a code changes
         // which label and handler that setting gets.
         SettingChoiceHandler handler = new SettingChoiceHandler(settings, onChanged, activity, 3);
         CameraUtils.showSingleChoiceDialog(activity, "\uc0ac\uc9c4 \ube44\uc728", PhotoRatio.ENTRIES, current, label, handler);
         return Unit.INSTANCE;
      }
      case 1: {
         AppCompatActivity activity = (AppCompatActivity)this.view;
         Settings settings = (Settings)this.source;
         C2.a_2 onChanged = (C2.a_2)this.continuation;
         NumberPosition current = settings.numberPosition();
         OptionLabel label = new OptionLabel(6);
         SettingChoiceHandler handler = new SettingChoiceHandler(settings, onChanged, activity, 1);
         CameraUtils.showSingleChoiceDialog(activity, "\ubc88\ud638 \uc704\uce58", NumberPosition.ENTRIES, current, label, handler);
         return Unit.INSTANCE;
      }
      case 2: {
         AppCompatActivity activity = (AppCompatActivity)this.view;
         Settings settings = (Settings)this.source;
         C2.a_2 onChanged = (C2.a_2)this.continuation;
         NumberSize current = settings.numberSize();
         OptionLabel label = new OptionLabel(7);
         SettingChoiceHandler handler = new SettingChoiceHandler(settings, onChanged, activity, 2);
         CameraUtils.showSingleChoiceDialog(activity, "\ubc88\ud638 \ud06c\uae30", NumberSize.ENTRIES, current, label, handler);
         return Unit.INSTANCE;
      }
      case 3: {
         AppCompatActivity activity = (AppCompatActivity)this.view;
         Settings settings = (Settings)this.source;
         C2.a_2 onChanged = (C2.a_2)this.continuation;
         NumberFormat current = settings.numberFormat();
         OptionLabel label = new OptionLabel(5);
         SettingChoiceHandler handler = new SettingChoiceHandler(settings, onChanged, activity, 0);
         CameraUtils.showSingleChoiceDialog(activity, "\ubc88\ud638 \ud45c\uae30", NumberFormat.ENTRIES, current, label, handler);
         return Unit.INSTANCE;
      }
      case 4: {
         AppCompatActivity activity = (AppCompatActivity)this.view;
         Settings settings = (Settings)this.source;
         C2.a_2 onChanged = (C2.a_2)this.continuation;
         NumberedPhotoSize current = settings.numberedPhotoSize();
         OptionLabel label = new OptionLabel(10);
         SettingChoiceHandler handler = new SettingChoiceHandler(settings, onChanged, activity, 5);
         CameraUtils.showSingleChoiceDialog(activity, "\ub118\ubc84\ub9c1 \uc0ac\uc9c4 \ud06c\uae30", NumberedPhotoSize.ENTRIES, current, label, handler);
         return Unit.INSTANCE;
      }
      case 5: {
         AppCompatActivity activity = (AppCompatActivity)this.view;
         Settings settings = (Settings)this.source;
         C2.a_2 onChanged = (C2.a_2)this.continuation;
         ShutterSound current = settings.shutterSound();
         OptionLabel label = new OptionLabel(9);
         // Shutter sound uses the SettingChoiceHandler constructor that takes no code, with
         // onChanged and settings passed in the other order.
         SettingChoiceHandler handler = new SettingChoiceHandler(onChanged, settings, activity);
         CameraUtils.showSingleChoiceDialog(activity, "\uc154\ud130\uc74c", ShutterSound.ENTRIES, current, label, handler);
         return Unit.INSTANCE;
      }
      case 6: {
         Settings settings = (Settings)this.source;
         C2.a_2 onChanged = (C2.a_2)this.continuation;
         AppCompatActivity activity = (AppCompatActivity)this.view;
         SharedPreferences preferences = settings.prefs;
         // The default of true means an unset preference counts as on. A stored true becomes
         // false, and an absent key also becomes false on the first toggle.
         boolean enabled = !preferences.getBoolean("volume_shutter", true);
         SharedPreferences.Editor editor = preferences.edit();
         editor.putBoolean("volume_shutter", enabled);
         // apply writes to disk in the background, but the in-memory SharedPreferences already
         // holds the new value when the refresh below reads it.
         editor.apply();
         CameraUtils.refreshSettingsDialog(onChanged, activity);
         return Unit.INSTANCE;
      }
      default: {
         G_2 config = (G_2)this.view;
         w.h_2 builder = (w.h_2)this.source;
         r.z_2 target = (r.z_2)this.continuation;
         // spec is used only when the value of config.e reports c() as true; otherwise it stays
         // null.
         N0_2 spec = ((M0_2)config.e.getValue()).c() ? (N0_2)config.f.getValue() : null;
         int operatingMode;
         // The operating mode resolves as follows: no spec gives 0, requested 1 gives 1, requested
         // 0 gives 0, and any other requested value passes through, so requested 5 gives 5.
         if (spec != null) {
            int requested = spec.h;
            operatingMode = 1;
            if (requested != 1) {
               if (requested != 0) {
                  if (requested == 0 || requested == 1) {
                     Log.e("CXCP", "Custom operating mode " + requested + " conflicts with standard modes");
                     throw new IllegalArgumentException("kotlin.Unit");
                  }

                  operatingMode = requested;
               } else {
                  operatingMode = 0;
               }
            }
         } else {
            operatingMode = 0;
         }

         // The two maps come from config.c and config.d, and the false and null arguments are the
         // same on every call.
         return builder.a(operatingMode, spec, false, target, null, (Map)config.c.getValue(), (Map)config.d.getValue());
      }
      }
   }
}
