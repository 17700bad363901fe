/*
 * Loads seven raw sound effects into a SoundPool and plays them by key 1 to 7 at a volume that
 * follows the media stream; initGameSound has to run before playSound.
 */
package com.tm.rentpomelo.view.activity.newActivity.view;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.tm.rentpomelo.R;

import java.util.HashMap;

public class GameSoundPool {
    private Context mainActivity;
    private SoundPool soundPool;
    private HashMap<Integer, Integer> map;

    public GameSoundPool(Context mainActivity) {
        this.mainActivity = mainActivity;
        map = new HashMap<Integer, Integer>();
        // Up to eight sounds can play at once on the music stream.
        soundPool = new SoundPool(8, AudioManager.STREAM_MUSIC, 0);
    }

    public void initGameSound() {
        map.put(1, soundPool.load(mainActivity, R.raw.littke_rose, 1));
        map.put(2, soundPool.load(mainActivity, R.raw.brick, 1));
        map.put(3, soundPool.load(mainActivity, R.raw.kiss, 1));
        map.put(4, soundPool.load(mainActivity, R.raw.chocolate, 1));
        map.put(5, soundPool.load(mainActivity, R.raw.fireworks, 1));
        map.put(6, soundPool.load(mainActivity, R.raw.hat, 1));
        map.put(7, soundPool.load(mainActivity, R.raw.bruin, 1));
    }

    public void playSound(int sound, int loop) {
        AudioManager am = (AudioManager) mainActivity
                .getSystemService(Context.AUDIO_SERVICE);
        float stream = am.getStreamVolume(AudioManager.STREAM_MUSIC);
        float stream_max = am
                .getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Scales the current level to 0..1, e.g. level 6 of max 15 gives 0.4 for both channels.
        stream = stream / stream_max;
        // A key outside 1 to 7, or a call before initGameSound, gets null from the map, and
        // unboxing it throws NullPointerException; loop goes straight to SoundPool, where 0 plays
        // once and -1 repeats.
        soundPool.play(map.get(sound), stream, stream, 1, loop, 1);
    }
}
