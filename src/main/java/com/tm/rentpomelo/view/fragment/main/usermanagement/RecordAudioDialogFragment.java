/*
 * Records microphone audio into an AAC/MPEG-4 cache file, capped at one minute, from a dialog with
 * a toggle button and a done button. The toggle alternates startRecording and stopRecording, and a
 * non-null recorder marks the recording state. A main-thread Runnable refreshes the mm:ss label
 * every 200 ms and stops the take once the cap is reached. Each stop writes the path and elapsed
 * milliseconds to shared preferences, so the last stop wins. Done and view destruction both stop
 * first, and stopRecording returns at once when idle.
 */
package com.tm.rentpomelo.view.fragment.main.usermanagement;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.tm.rentpomelo.R;

import java.io.File;
import java.util.Locale;

/**
 * Records a voice introduction of at most 60 s. The file's path ("audio_path") and the length in
 * ms ("elpased") are kept in the "sp_name_audio" preferences; the caller reads them when the
 * listener hears that the dialog is done.
 */
public class RecordAudioDialogFragment extends DialogFragment {
    /**
     * The cap in milliseconds. The tick stops the recording once elapsed reaches it.
     */
    private static final long MAX_MILLIS = 60000;

    /**
     * Bound to the main looper so tick runs on the UI thread and may update timeTv.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Non-null exactly while recording. This is the state the toggle and stopRecording check.
     */
    private MediaRecorder recorder;
    private File file;
    private long startTime;
    private TextView timeTv;
    private TextView recordTv;
    private OnAudioCancelListener onCancelListener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // For example, 45,300 ms gives 45300/60000 = 0 minutes and 45300/1000 % 60 = 45
            // seconds, shown as "00:45". At the cap, 60,150 ms shows "01:00".
            long elapsed = SystemClock.elapsedRealtime() - startTime;
            timeTv.setText(String.format(Locale.ROOT, "%02d:%02d", elapsed / 60000, elapsed / 1000 % 60));
            // Because the timer triggers this stop, the saved length is a little over 60000 ms, by
            // up to about one tick.
            if (elapsed >= MAX_MILLIS) {
                stopRecording();
            } else {
                // Reposts itself every 200 ms until stopRecording removes the pending post.
                handler.postDelayed(this, 200);
            }
        }
    };

    public static RecordAudioDialogFragment newInstance() {
        return new RecordAudioDialogFragment();
    }

    public interface OnAudioCancelListener {
        void onCancel();
    }

    public void setOnCancelListener(OnAudioCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_record_audio, container, false);
        timeTv = view.findViewById(R.id.time_tv);
        recordTv = view.findViewById(R.id.record_tv);
        // One button serves both roles: it starts a take when idle and stops it while recording.
        recordTv.setOnClickListener(v -> {
            if (recorder == null) {
                startRecording();
            } else {
                stopRecording();
            }
        });
        // Stops and saves first, so the listener reads fresh preferences. With no listener, the
        // dialog just closes itself.
        view.findViewById(R.id.done_tv).setOnClickListener(v -> {
            stopRecording();
            if (onCancelListener != null) {
                onCancelListener.onCancel();
            } else {
                dismiss();
            }
        });
        return view;
    }

    private void startRecording() {
        // Each take gets a new timestamped name, so a restart does not overwrite the earlier file.
        file = new File(requireContext().getCacheDir(), "record_" + System.currentTimeMillis() + ".m4a");
        recorder = new MediaRecorder();
        // MediaRecorder needs this order: source, output format, encoder, output file, then
        // prepare and start. A missing permission or busy microphone shows up as an exception
        // here.
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(file.getPath());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            // Released and nulled so the toggle goes back to the idle state.
            recorder.release();
            recorder = null;
            Toast.makeText(getContext(), "无法录音，请检查录音权限", Toast.LENGTH_SHORT).show();
            return;
        }
        // Timing starts only after start succeeded.
        startTime = SystemClock.elapsedRealtime();
        recordTv.setText("停止录音");
        handler.post(tick);
    }

    private void stopRecording() {
        if (recorder == null) {
            return;
        }
        // Removed first so a pending tick cannot call back in after the recorder is released.
        handler.removeCallbacks(tick);
        long elapsed = SystemClock.elapsedRealtime() - startTime;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // Stopped right after starting: no audio was written.
            elapsed = 0;
        }
        recorder.release();
        recorder = null;
        recordTv.setText("重新录音");
        SharedPreferences.Editor edit = requireContext().getSharedPreferences("sp_name_audio", Context.MODE_PRIVATE).edit();
        // An empty path with a length of 0 tells the reader there is no usable take.
        edit.putString("audio_path", elapsed > 0 ? file.getPath() : "");
        edit.putLong("elpased", elapsed);
        edit.apply();
    }

    @Override
    public void onDestroyView() {
        // Ends an ongoing take when the dialog goes away, which frees the microphone and saves the
        // result.
        stopRecording();
        super.onDestroyView();
    }
}
