/*
 * Pauses and resumes a video view when system audio focus changes. requestFocus asks the
 * AudioManager for full focus on the music stream and records whether it was granted. The platform
 * then calls onAudioFocusChange, which drops repeats of the stored state and posts the rest to the
 * main thread, where handleFocusChange pauses on loss and restarts on regain. Two flags link these
 * steps: pendingResume marks a denied request and pausedByFocus marks a pause caused by focus
 * loss, and either one makes the next gain start playback.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

import xyz.doikki.videoplayer.player.MyVideoView;

public final class AudioFocusHelper implements AudioManager.OnAudioFocusChangeListener {
    /**
     * Looked up through the application context rather than the view's own context; if it is null,
     * requestFocus and abandonFocus do nothing.
     */
    private AudioManager audioManager;

    /**
     * Handler for handling focus changes on the main thread
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Indicates whether AudioFocus was requested but not granted
     */
    private boolean pendingResume = false;
    /**
     * Indicates whether playback was paused due to AudioFocus loss
     */
    private boolean pausedByFocus = false;

    /**
     * 当前音频焦点状态
     */
    private int focusState = AudioManager.AUDIOFOCUS_NONE;

    /**
     * Weak, so the helper does not keep the view reachable; handleFocusChange returns early once
     * the view has been collected.
     */
    private WeakReference<MyVideoView> videoViewRef;

    public AudioFocusHelper(@NonNull final MyVideoView videoView) {
        videoViewRef = new WeakReference<>(videoView);
        audioManager = (AudioManager) videoView.getContext().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    @Override
    public void onAudioFocusChange(final int focusChange) {
        // Skips callbacks that repeat the last recorded state; for example, a second
        // LOSS_TRANSIENT while already in LOSS_TRANSIENT posts nothing.
        if (focusState == focusChange) {
            return;
        }

        // Posting moves the calls on the view onto the main looper, whatever thread the callback
        // arrives on.
        handler.post(new Runnable() {
            @Override
            public void run() {
                handleFocusChange(focusChange);
            }
        });

        // Recorded at callback time, before the posted runnable runs, so a duplicate that follows
        // quickly is already filtered out.
        focusState = focusChange;
    }

    /**
     * 请求音频焦点。如果当前还没有获得焦点的话。
     */
    public void requestFocus() {
        if (focusState == AudioManager.AUDIOFOCUS_GAIN) {
            return;
        }
        if (audioManager == null) {
            return;
        }
        if (AudioManager.AUDIOFOCUS_REQUEST_GRANTED == audioManager.requestAudioFocus(this,
                AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)) {
            focusState = AudioManager.AUDIOFOCUS_GAIN;
        } else {
            // A denied request leaves focusState unchanged and sets pendingResume, so a later GAIN
            // callback starts playback.
            pendingResume = true;
        }
    }

    /**
     * 放弃音频焦点
     */
    public void abandonFocus() {
        if (audioManager == null) {
            return;
        }
        pendingResume = false;
        audioManager.abandonAudioFocus(this);
        // Reset to NONE so the next requestFocus asks the system again instead of returning early.
        focusState = AudioManager.AUDIOFOCUS_NONE;
    }

    private void handleFocusChange(int focusChange) {
        MyVideoView videoView = videoViewRef.get();
        if (videoView == null) {
            return;
        }
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
            case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
                // Restarts only if playback was stopped by focus handling or by a denied request,
                // then clears both flags so one gain resumes at most once.
                if (pendingResume || pausedByFocus) {
                    videoView.start();
                    pendingResume = false;
                    pausedByFocus = false;
                }
                if (!videoView.isMute()) {
                    videoView.setVolume(1.0f, 1.0f);
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                // Only a view that was playing gets marked, so a loss while already paused does
                // not cause a resume on the next gain; other change codes fall through with no
                // action.
                if (videoView.isPlaying()) {
                    pausedByFocus = true;
                    videoView.pause();
                }
                break;
        }
    }

}
