// Stand-in for the IM SDK's voice recorder (ChatMenuVoice): records the microphone to an AMR file
// under <filesDir>/voice, named after the user and the start time. On start it sends one empty
// message to the given handler (ChatMenuVoice's handler then ticks the elapsed time by itself).
// stopRecoding (the SDK's spelling) ends the recording and returns its length in seconds.
package com.hyphenate.util;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.util.Log;

import java.io.File;

public class VoiceRecorder {
    private static final String TAG = "VoiceRecorder";

    private final Handler handler;
    private MediaRecorder recorder;
    private String voiceFilePath;
    private long startTime;

    public VoiceRecorder(Handler handler) {
        this.handler = handler;
    }

    /** Starts recording; returns the file path (also when the microphone could not be opened). */
    public String startRecording(String appKey, String userName, Context context) {
        release();
        File dir = new File(context.getFilesDir(), "voice");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            Log.e(TAG, "cannot create " + dir);
        }
        String name = (userName == null ? "" : userName) + System.currentTimeMillis() + ".amr";
        voiceFilePath = new File(dir, name).getAbsolutePath();
        startTime = System.currentTimeMillis();
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setAudioChannels(1);
            recorder.setAudioSamplingRate(8000);
            recorder.setAudioEncodingBitRate(12200);
            recorder.setOutputFile(voiceFilePath);
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            Log.e(TAG, "cannot record: " + e);
            release();
        }
        if (handler != null) {
            handler.sendEmptyMessage(0);
        }
        return voiceFilePath;
    }

    /** Stops recording; returns the recorded length in seconds (0 when nothing was recording). */
    public int stopRecoding() {
        if (recorder == null) {
            return 0;
        }
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            Log.e(TAG, "stop failed: " + e);
        }
        release();
        return (int) ((System.currentTimeMillis() - startTime) / 1000);
    }

    public String getVoiceFilePath() {
        return voiceFilePath;
    }

    private void release() {
        if (recorder != null) {
            try {
                recorder.release();
            } catch (RuntimeException ignored) {
            }
            recorder = null;
        }
    }
}
