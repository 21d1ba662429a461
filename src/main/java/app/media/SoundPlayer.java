/*
 * Plays a single preloaded shutter sound through a one-stream SoundPool; loading runs
 * asynchronously, and the listener sets loadedSoundId when it finishes.
 */
package app.media;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;

import kr.zensavan.app.R;
import kotlin.jvm.internal.Intrinsics;

public final class SoundPlayer {
    public static final AudioAttributes audioAttributes;
    /**
     * Volatile, so an id set in the load callback is seen by play; 0 means the sound has not
     * loaded yet.
     */
    public volatile int loadedSoundId;
    public final SoundPool soundPool;
    public SoundPlayer(Context context) {
        SoundPool pool = new SoundPool.Builder().setMaxStreams(1).setAudioAttributes(audioAttributes).build();
        Intrinsics.checkNotNullExpressionValue(pool, "build(...)");
        this.soundPool = pool;
        this.soundPool.setOnLoadCompleteListener(new SoundLoadListener(this));
        this.soundPool.load(context.getApplicationContext(), R.raw.shutter, 1);
    }
    public final void play(ShutterSound level)
    {
        Intrinsics.checkNotNullParameter(level, "level");
        int soundId = this.loadedSoundId;
        // Before the load completes play does nothing, and a level with volume 0 or below is also
        // silent.
        if (soundId != 0)
		{
    		float volume = level.volume;
    	    if (volume <= 0f)
    		{
    			return;
    		}
            soundPool.play(soundId, volume, volume, 1, 0, 1f);
    	}
    }
    static {
        AudioAttributes attributes = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION).setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setFlags(AudioAttributes.FLAG_AUDIBILITY_ENFORCED).build();
        Intrinsics.checkNotNullExpressionValue(attributes, "build(...)");
        audioAttributes = attributes;
    }
}
