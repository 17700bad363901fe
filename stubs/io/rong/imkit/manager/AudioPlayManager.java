// Stand-in for the RongCloud IM kit's AudioPlayManager: voice messages are not recorded here (see AudioRecordManager), so none plays.
package io.rong.imkit.manager;

import android.content.Context;
import android.media.AudioManager;

public class AudioPlayManager {
    private static final AudioPlayManager INSTANCE = new AudioPlayManager();

    public static AudioPlayManager getInstance() {
        return INSTANCE;
    }

    public boolean isPlaying() {
        return false;
    }

    public void stopPlay() {
    }

    /** False while a call or ring holds the audio. */
    public boolean isInNormalMode(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return audioManager == null || audioManager.getMode() == AudioManager.MODE_NORMAL;
    }
}
