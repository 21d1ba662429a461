/*
 * Stores the loaded sample id on the player only when SoundPool reports status 0, meaning success;
 * otherwise the id stays unchanged.
 */
package app.media;

import android.media.SoundPool;

public final class SoundLoadListener implements SoundPool.OnLoadCompleteListener {
    public final SoundPlayer player;
	public SoundLoadListener(SoundPlayer player) {
        this.player = player;
    }
    @Override
    public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        if (status == 0) {
            this.player.loadedSoundId = sampleId;
        }
    }
}
