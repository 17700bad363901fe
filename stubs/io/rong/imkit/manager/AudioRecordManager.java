// Stand-in for the RongCloud IM kit's AudioRecordManager: the kit's voice-message recorder is not rebuilt, so a press records nothing.
package io.rong.imkit.manager;

import android.view.View;

import io.rong.imlib.model.Conversation;

public class AudioRecordManager {
    private static final AudioRecordManager INSTANCE = new AudioRecordManager();

    public static AudioRecordManager getInstance() {
        return INSTANCE;
    }

    public void startRecord(View rootView, Conversation.ConversationType type, String targetId) {
    }

    public void continueRecord() {
    }

    public void stopRecord() {
    }
}
