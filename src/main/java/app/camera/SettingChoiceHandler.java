package app.camera;

import androidx.appcompat.app.AppCompatActivity;

import app.camera.util.CameraUtils;
import app.settings.Settings;
import kotlin.Unit;

/**
 * A pick in one setting's choice dialog: the option is stored under the setting's key, then the
 * settings dialog reopens with it. Kind 0 number format, 1 number position, 2 number size, 3 photo
 * ratio, 4 shutter sound, 5 numbered photo size.
 */
public final class SettingChoiceHandler implements C2.l_2 {
    private static final String[] KEYS = {
            "number_format", "number_position", "number_size", "photo_ratio", "shutter_sound", "numbered_photo_size"};

    public final Settings settings;
    public final C2.a_2 onChanged;
    public final AppCompatActivity activity;
    public final int kind;

    public SettingChoiceHandler(Settings settings, C2.a_2 onChanged, AppCompatActivity activity, int kind) {
        this.settings = settings;
        this.onChanged = onChanged;
        this.activity = activity;
        this.kind = kind;
    }

    public SettingChoiceHandler(C2.a_2 onChanged, Settings settings, AppCompatActivity activity) {
        this(settings, onChanged, activity, 4);
    }

    @Override
    public final Object g(Object picked) {
        this.settings.prefs.edit().putString(KEYS[this.kind], ((Enum<?>) picked).name()).apply();
        CameraUtils.refreshSettingsDialog(this.onChanged, this.activity);
        return Unit.INSTANCE;
    }
}
