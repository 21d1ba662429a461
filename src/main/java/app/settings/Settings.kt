/*
 * Each property reads prefs on every get, with no cache, so an option saved under the same key
 * shows on the next read; SettingChoiceHandler saves it that way, as the enum's name. JvmName
 * gives Java callers getters named like the property, such as flashMode().
 */
package app.settings

import android.content.Context
import android.content.SharedPreferences
import app.media.FlashMode
import app.media.NumberFormat
import app.media.NumberPosition
import app.media.NumberSize
import app.media.NumberedPhotoSize
import app.media.PhotoRatio
import app.media.ShutterSound

/** The user's capture settings, kept in SharedPreferences; an unknown or missing value reads as the first option. */
class Settings(context: Context) {
    @JvmField
    val prefs: SharedPreferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE)

    @get:JvmName("flashMode")
    val flashMode: FlashMode get() = read("flash_mode", FlashMode.entries)

    @get:JvmName("photoRatio")
    val photoRatio: PhotoRatio get() = read("photo_ratio", PhotoRatio.entries)

    @get:JvmName("numberPosition")
    val numberPosition: NumberPosition get() = read("number_position", NumberPosition.entries)

    @get:JvmName("numberSize")
    val numberSize: NumberSize get() = read("number_size", NumberSize.entries)

    @get:JvmName("numberFormat")
    val numberFormat: NumberFormat get() = read("number_format", NumberFormat.entries)

    @get:JvmName("numberedPhotoSize")
    val numberedPhotoSize: NumberedPhotoSize get() = read("numbered_photo_size", NumberedPhotoSize.entries)

    @get:JvmName("shutterSound")
    val shutterSound: ShutterSound get() = read("shutter_sound", ShutterSound.entries)

    private fun <E : Enum<E>> read(key: String, entries: List<E>): E {
        // getString returns null when the key is absent, and no entry has a null name, so that
        // case falls to entries[0]. Example: number_size stored as LARGE reads as
        // NumberSize.LARGE, while an absent value or an unknown name reads as SMALL.
        val name = prefs.getString(key, null)
        return entries.firstOrNull { it.name == name } ?: entries[0]
    }
}
