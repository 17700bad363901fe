package com.brabevia.a.library.dialog.voice;

import android.media.AudioAttributes;
import android.media.MediaPlayer;

/**
 * Plays one voice clip (a file path or url) at a time through a shared MediaPlayer.
 */
public class MediaManager {

    private static MediaPlayer mMediaPlayer;

    /**
     * Starts playing path from the beginning, stopping what was playing; onCompletion runs at the
     * end of the clip.
     */
    public static void playSound(String path, MediaPlayer.OnCompletionListener onCompletionListener) {
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
            // After an error the player is reset to idle; returning false makes MediaPlayer also
            // call the completion listener.
            mMediaPlayer.setOnErrorListener((mp, what, extra) -> {
                mp.reset();
                return false;
            });
        } else {
            // reset stops the current clip and returns the player to idle, which setDataSource
            // requires.
            mMediaPlayer.reset();
        }
        try {
            mMediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build());
            mMediaPlayer.setOnCompletionListener(onCompletionListener);
            mMediaPlayer.setDataSource(path);
            // Playback starts only once async preparation finishes.
            mMediaPlayer.setOnPreparedListener(MediaPlayer::start);
            mMediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void pause() {
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
        }
    }

    public static void release() {
        if (mMediaPlayer != null) {
            // After release the next playSound builds a new player.
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }
}
