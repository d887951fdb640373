/*
 * Plays a video URI on this SurfaceView through one MediaPlayer and offers it to a MediaController
 * through the PlayerControl interface. setVideo stores the URI and headers and calls openVideo,
 * which needs both a URI and a surface holder; it builds a player, calls prepareAsync and moves to
 * state 1. The listener objects created in the constructors read and write this view's
 * package-visible fields: PreparedListener2 moves to state 2, applies any pending seek and starts
 * playback if start() was already requested, VideoSizeListener2 updates the video size, and
 * CompletionListener2 moves to state 5. currentState tracks the player while targetState tracks
 * what callers asked for, so calls made before preparation take effect once it finishes.
 */
package gardano.trojan.com.gardano.videoviewcompat;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.LinearLayout;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Map;

import gardano.trojan.com.gardano.SubFragment.DetailTutorialFragment;
import gardano.trojan.com.gardano.SubFragment.MainVideoContent;
import gardano.trojan.com.gardano.session.AppPrefs;

/**
 * Surface-backed player whose states are plain ints: 0 idle, 1 after prepareAsync, 2 prepared, 3
 * started, 4 paused, 5 completed, -1 error. Several PlayerControl callbacks are forwarded to
 * fragment actions whose names differ from the callback names.
 */
public class CompatVideoView2 extends SurfaceView implements MediaController.PlayerControl {

    /**
     * Receives status codes: 1 from start, 2 from pause, 4 from setVolume and 3 from
     * CompletionListener2.
     */
    PlayStatusListener playStatusListener;
    private CurrentPositionListener currentPositionListener;

    /**
     * Passed to the controller's setSocialCounts on each measure pass that has a positive height.
     */
    private String title, subtitle, author;
    private boolean showInfo;
    /**
     * Set by setFullScreen and copied into the controller's fullscreen button on every start that
     * reaches the player.
     */
    private boolean landscape;

    public void setMediaInfo(String title, String subtitle, String author, boolean showInfo) {
        this.title = title;
        this.subtitle = subtitle;
        this.author = author;
        this.showInfo = showInfo;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize starts from the video size, which stays 0 until the player reports one,
        // and lets the measure specs override it.
        int width = getDefaultSize(videoWidth, widthMeasureSpec);
        int height = getDefaultSize(videoHeight, heightMeasureSpec);

        // The controller's focus layout is resized to the measured height before the aspect
        // correction, so it follows the height the specs gave rather than the final video height.
        if (height > 0 && mediaController != null && mediaController.focusLayout != null) {
            ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    height);
            mediaController.focusLayout.setLayoutParams(params);

            mediaController.setSocialCounts(
                    title,
                    subtitle,
                    author,
                    showInfo
            );
        }

        // Keep the aspect ratio within the measured bounds
        if (videoWidth > 0 && videoHeight > 0) {
            // Cross-multiplying compares the two aspect ratios without division: for a 1280x720
            // video in a 1080x1080 space, 1280*1080 > 720*1080, so height becomes 720*1080/1280 =
            // 607 by integer division and width stays 1080.
            if (videoWidth * height > videoHeight * width) {
                height = videoHeight * width / videoWidth;
            } else if (videoWidth * height < videoHeight * width) {
                width = videoWidth * height / videoHeight;
            }
        }

        setMeasuredDimension(width, height);
    }

    @TargetApi(14)
    @Override
    public void onInitializeAccessibilityEvent(AccessibilityEvent accessibilityEvent) {
        super.onInitializeAccessibilityEvent(accessibilityEvent);
        accessibilityEvent.setClassName(CompatVideoView2.class.getName());
    }

    @TargetApi(14)
    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo accessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(accessibilityNodeInfo);
        accessibilityNodeInfo.setClassName(CompatVideoView2.class.getName());
    }

    String tag = "VideoView";
    private Uri videoUri;
    private Map<String, String> headers;
    /**
     * Player state codes as listed on the class; package-visible so the listener classes can set
     * them.
     */
    int currentState = 0;
    /**
     * State a caller asked for (3 by start, 4 by pause); kept across releasePlayer(false) so a
     * start requested before preparation is still honored afterwards.
     */
    int targetState = 0;
    SurfaceHolder surfaceHolder = null;
    MediaPlayer mediaPlayer = null;
    private int audioSessionId;
    private Context context;
    private Fragment fragment;
    int videoWidth;
    int videoHeight;
    /**
     * Compared with videoWidth and videoHeight in PreparedListener2; auto-start after preparation
     * with a nonzero size happens only when they match.
     */
    int lastVideoWidth;
    int lastVideoHeight;
    MediaController mediaController;
    MediaPlayer.OnCompletionListener completionListener;
    MediaPlayer.OnPreparedListener preparedListener;
    /**
     * Reset to 0 on each openVideo; getBufferPercentage returns it only while a player exists.
     */
    int bufferPercentage;
    MediaPlayer.OnErrorListener errorListener;
    private MediaPlayer.OnInfoListener infoListener;
    /**
     * Position saved by seekTo while not in a playback state; PreparedListener2 applies it once
     * prepared, and 0 means none is pending.
     */
    int pendingSeek;


    MediaPlayer.OnVideoSizeChangedListener videoSizeListener;
    MediaPlayer.OnPreparedListener internalPreparedListener;
    private MediaPlayer.OnCompletionListener internalCompletionListener;
    private MediaPlayer.OnErrorListener internalErrorListener;
    private MediaPlayer.OnBufferingUpdateListener bufferingListener;


    /**
     * The internal listeners and surface callback must exist before initVideoView, which registers
     * surfaceCallback with the holder.
     */
    public CompatVideoView2(Context context) {
        super(context);
        videoSizeListener = new VideoSizeListener2(this);
        internalPreparedListener = new PreparedListener2(this);
        internalCompletionListener = new CompletionListener2(this);
        internalErrorListener = new InternalErrorListener(this);
        bufferingListener = new BufferingUpdateListener(this);
        surfaceCallback = new SurfaceHolderCallback(this);
        this.context = context;
        initVideoView();
    }

    /**
     * Same as the one-argument constructor but keeps the fragment that the forwarded actions act
     * on; without it those actions do nothing beyond recording the landscape flag.
     */
    public CompatVideoView2(Context context, Fragment fragment) {
        super(context);
        videoSizeListener = new VideoSizeListener2(this);
        internalPreparedListener = new PreparedListener2(this);
        internalCompletionListener = new CompletionListener2(this);
        internalErrorListener = new InternalErrorListener(this);
        bufferingListener = new BufferingUpdateListener(this);
        surfaceCallback = new SurfaceHolderCallback(this);
        this.context = context;
        this.fragment = fragment;
        initVideoView();
    }

    /**
     * The push-buffer surface type lets the MediaPlayer render into the holder, and focus is
     * requested so onKeyDown receives key events.
     */
    public void initVideoView() {
        videoWidth = 0;
        videoHeight = 0;
        getHolder().addCallback(surfaceCallback);
        getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        setFocusable(true);
        setFocusableInTouchMode(true);
        requestFocus();
        currentState = 0;
        targetState = 0;
    }

    public void setVideoPath(String path) {
        setVideoURI(Uri.parse(path));
    }

    public void setVideoURI(Uri uri) {
        setVideo(uri, null);
    }

    /**
     * pendingSeek is cleared before opening so a seek saved for the previous video is not applied
     * to the new one; requestLayout and invalidate then remeasure and redraw for the new source.
     */
    public void setVideo(Uri uri, Map<String, String> requestHeaders) {
        videoUri = uri;
        headers = requestHeaders;
        pendingSeek = 0;
        openVideo();
        requestLayout();
        invalidate();
    }

    /**
     * Unlike releasePlayer, stops before releasing and always clears targetState, so a later
     * preparation will not auto-start.
     */
    public void release3() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            currentState = 0;
            targetState = 0;

        }
    }

    @TargetApi(14)
    final void openVideo() {
        // Nothing happens until both a URI and a surface holder exist, and no state changes in
        // that case, so the call has to be repeated once both are present.
        if (videoUri != null && surfaceHolder != null) {
            AudioManager audioManager = (AudioManager) this.getContext().getSystemService(Context.AUDIO_SERVICE);
            audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
            // The earlier player is released without clearing targetState, so a start() requested
            // before still applies to the new player.
            releasePlayer(false);

            try {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setOnPreparedListener(internalPreparedListener);
                mediaPlayer.setOnVideoSizeChangedListener(videoSizeListener);
                mediaPlayer.setOnCompletionListener(internalCompletionListener);
                mediaPlayer.setOnErrorListener(internalErrorListener);
                mediaPlayer.setOnInfoListener(infoListener);
                mediaPlayer.setOnBufferingUpdateListener(bufferingListener);
                bufferPercentage = 0;

                // Prefer the overload that accepts request headers, fall back to the plain one
                try {
                    // The three-argument setDataSource carries the request headers; any failure of
                    // the lookup or of the call itself falls back to the two-argument form, which
                    // drops the headers.
                    Method setDataSource = MediaPlayer.class.getMethod("setDataSource", new Class[]{Context.class, Uri.class, Map.class});
                    setDataSource.setAccessible(true);
                    setDataSource.invoke(mediaPlayer, this.getContext(), videoUri, headers);
                } catch (Exception e) {
                    mediaPlayer.setDataSource(this.getContext(), videoUri);
                }

                mediaPlayer.setDisplay(surfaceHolder);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.setScreenOnWhilePlaying(true);
                // Preparation completes asynchronously in PreparedListener2; until then
                // isInPlaybackState is false because the state is 1.
                mediaPlayer.prepareAsync();
                currentState = 1;
                // Attached here as well as in setMediaController so either call order wires the
                // controller; it stays disabled until preparation because isInPlaybackState is
                // still false.
                attachMediaController();
            } catch (IOException e) {
                Log.w(tag, "Unable to open content: " + videoUri, e);
                // Both states become -1 and the failure is reported through internalErrorListener
                // with what 1 and extra 0, the same path as errors the player reports.
                currentState = -1;
                targetState = -1;
                internalErrorListener.onError(mediaPlayer, 1, 0);
            } catch (IllegalArgumentException e) {
                Log.w(tag, "Unable to open content: " + videoUri, e);
                currentState = -1;
                targetState = -1;
                internalErrorListener.onError(mediaPlayer, 1, 0);
            }
        }
    }

    /**
     * Hides the previous controller before replacing it; attaching only takes effect once a player
     * exists.
     */
    public void setMediaController(MediaController controller) {
        if (this.mediaController != null) {
            this.mediaController.hide();
        }

        this.mediaController = controller;
        this.attachMediaController();
    }

    private void attachMediaController() {
        if (this.mediaPlayer != null && this.mediaController != null) {
            this.mediaController.setMediaPlayer(this);
            // Anchors to the parent view when there is one, otherwise to this view.
            View anchor = this.getParent() instanceof View ? (View) this.getParent() : this;
            this.mediaController.setAnchorView(anchor);
            this.mediaController.setEnabled(this.isInPlaybackState());
        }
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        this.preparedListener = listener;
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        this.completionListener = listener;
    }

    public void setOnErrorListener(MediaPlayer.OnErrorListener listener) {
        this.errorListener = listener;
    }

    public void setOnInfoListener(MediaPlayer.OnInfoListener listener) {
        this.infoListener = listener;
    }

    /**
     * reset before release discards the old data source; with clearTargetState false the requested
     * state carries over to the next player.
     */
    final void releasePlayer(boolean clearTargetState) {
        if (this.mediaPlayer != null) {
            this.mediaPlayer.reset();
            this.mediaPlayer.release();
            this.mediaPlayer = null;
            this.currentState = 0;
            if (clearTargetState) {
                this.targetState = 0;
            }
        }

    }

    /**
     * Returns false so the touch is not consumed here, even though it toggles the controller.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (this.isInPlaybackState() && this.mediaController != null) {
            this.toggleMediaController();
        }

        return false;
    }

    @Override
    public boolean onTrackballEvent(MotionEvent event) {
        if (this.isInPlaybackState() && this.mediaController != null) {
            this.toggleMediaController();
        }

        return false;
    }

    @Override
    @TargetApi(11)
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Codes in this list skip all handling below and go straight to the superclass; any other
        // key, in a playback state with a controller, either controls playback or toggles the
        // controller.
        boolean isHandledKey = keyCode != 4 && keyCode != 24 && keyCode != 25 && keyCode != 164 && keyCode != 82 && keyCode != 5 && keyCode != 6;
        if (this.isInPlaybackState() && isHandledKey && this.mediaController != null) {
            // 79 and 85 switch between play and pause, 126 only starts and 86 and 127 only pause;
            // each returns true even when the player was already in the requested state.
            if (keyCode == 79 || keyCode == 85) {
                if (this.mediaPlayer.isPlaying()) {
                    this.pause();
                    this.mediaController.show();
                } else {
                    this.start();
                    this.mediaController.hide();
                }

                return true;
            }

            if (keyCode == 126) {
                if (!this.mediaPlayer.isPlaying()) {
                    this.start();
                    this.mediaController.hide();
                }
                return true;
            }

            if (keyCode == 86 || keyCode == 127) {
                if (this.mediaPlayer.isPlaying()) {
                    this.pause();
                    this.mediaController.show();
                }

                return true;
            }

            // Unmatched keys toggle the controller and are still passed on to the superclass.
            this.toggleMediaController();
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Precondition: mediaController and its focusLayout are non-null. The click listener on
     * focusLayout is replaced on every toggle.
     */
    private void toggleMediaController() {
        mediaController.focusLayout.setOnClickListener(new FocusClickListener(this));
        if (mediaController.isShowing()) {
            mediaController.hide();
        } else {
            mediaController.show();
        }
    }

    /**
     * Records the flag even without a fragment, so start() still shows it on the fullscreen
     * button; with a fragment, true requests landscape and false portrait. Returns its argument
     * unchanged.
     */
    private boolean setFullScreen(boolean bFullScreen) {
        landscape = bFullScreen;

        if (fragment == null) {
            return bFullScreen;
        }

        if (bFullScreen) {
            fragment.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            fragment.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        return bFullScreen;
    }

    /**
     * Acts only when the host fragment is a DetailTutorialFragment. Users who are not logged in
     * are sent to login instead.
     */
    private void setBookMark(boolean bookmarked) {
        if (fragment instanceof DetailTutorialFragment) {
            if (AppPrefs.isLoggedIn()) {
                ((DetailTutorialFragment) fragment).setBookmark(bookmarked);
            } else {
                ((DetailTutorialFragment) fragment).openLoginScreen();
            }

        }
    }

    /**
     * These three helpers act only when the host fragment is a MainVideoContent.
     */
    private void onPlayFragment() {
        if (fragment instanceof MainVideoContent) {
            ((MainVideoContent) fragment).onVideoReady();
        }
    }

    private void onPauseFragment() {
        if (fragment instanceof MainVideoContent) {
            ((MainVideoContent) fragment).showReplyPanel();
        }
    }

    private void onStopFragment() {
        if (fragment instanceof MainVideoContent) {
            ((MainVideoContent) fragment).toggleLike();
        }
    }

    private void onDetailFragmentEvent() {
        if (fragment instanceof DetailTutorialFragment) {
            ((DetailTutorialFragment) fragment).toggleRecommendation();
        }
    }

    /**
     * targetState becomes 3 even when not yet prepared, so PreparedListener2 starts playback once
     * ready; status 1 is reported only when the player was actually started.
     */
    @Override
    public void start() {
        if (this.isInPlaybackState()) {
            this.mediaPlayer.start();
            this.currentState = 3;
            this.mediaPlayer.setScreenOnWhilePlaying(true);
            if (mediaController != null) {
                mediaController.fullscreenButton.setChecked(landscape);
            }

            if (this.playStatusListener != null)
                this.playStatusListener.onStatusChanged(1);

        }

        this.targetState = 3;
    }

    @Override
    public void pause() {
        // Needs a player that is actually playing; otherwise only targetState changes, which keeps
        // a pending auto-start from happening.
        if (this.isInPlaybackState() && this.mediaPlayer.isPlaying()) {
            this.mediaPlayer.pause();
            this.currentState = 4;
            if (this.playStatusListener != null)
                this.playStatusListener.onStatusChanged(2);

        }

        this.targetState = 4;
    }

    public void stopPlayback() {
        this.releasePlayer(false);
    }

    @Override
    public int getDuration() {
        // -1 here and 0 in getCurrentPosition are the values returned before the player is ready.
        return this.isInPlaybackState() ? this.mediaPlayer.getDuration() : -1;
    }

    @Override
    public int getCurrentPosition() {
        return this.isInPlaybackState() ? this.mediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public void seekTo(int position) {
        // In a playback state the seek goes straight to the player and any pending one is dropped;
        // otherwise it is kept for PreparedListener2, replacing an earlier pending value.
        if (this.isInPlaybackState()) {
            this.mediaPlayer.seekTo(position);
            this.pendingSeek = 0;
        } else {
            this.pendingSeek = position;
        }

    }

    @Override
    public boolean isPlaying() {
        return this.isInPlaybackState() && this.mediaPlayer.isPlaying();
    }

    @Override
    public int getBufferPercentage() {
        return this.mediaPlayer != null ? this.bufferPercentage : 0;
    }

    private boolean isInPlaybackState() {
        // True only for states 2 to 5 with a player; 0 idle, 1 preparing and -1 error are
        // excluded.
        return this.mediaPlayer != null && this.currentState != -1 && this.currentState != 0 && this.currentState != 1;
    }

    /**
     * All three stay false until PreparedListener2 sets them true.
     */
    boolean canPause;
    boolean canSeekBackward;
    boolean canSeekForward;

    @Override
    public boolean canPause() {

        return this.canPause;
    }

    @Override
    public boolean canSeekBackward() {

        return this.canSeekBackward;
    }

    @Override
    public boolean canSeekForward() {

        return this.canSeekForward;
    }

    public int getAudioSessionId() {
        // 0 means not yet fetched: a throwaway MediaPlayer is created only to obtain a session id,
        // then released, and the id is cached.
        if (this.audioSessionId == 0) {
            MediaPlayer player = new MediaPlayer();
            this.audioSessionId = player.getAudioSessionId();
            player.release();
        }

        return this.audioSessionId;
    }

    @Override
    public void setMuted(boolean mute) {
        // Through setFullScreen, true requests landscape and false portrait when a fragment is
        // attached.
        setFullScreen(mute);
    }

    @Override
    public void setLooping(boolean looping) {
        // The flag is used as the bookmark value.
        setBookMark(looping);
    }


    @Override
    public void release() {
        onPlayFragment();
    }

    @Override
    public void enterFullscreen() {
        onPauseFragment();
    }

    @Override
    public void exitFullscreen() {
        onStopFragment();
    }

    @Override
    public void toggleFullscreen() {
        onDetailFragmentEvent();
    }

    public void setOnPlayStatusListener(PlayStatusListener playStatusListener)
            throws RuntimeException {
        this.playStatusListener = playStatusListener;
    }


    public void setOnVideoCurrent(CurrentPositionListener currentPositionListener) {
        this.currentPositionListener = currentPositionListener;
    }

    @Override
    public void setVolume(int mValue) {
        // The value is ignored; each call only reports status 4, which SeekListener triggers when
        // a drag ends.
        if (this.playStatusListener != null)
            this.playStatusListener.onStatusChanged(4);

    }

    public interface PlayStatusListener {
        void onStatusChanged(int status);
    }

    public interface CurrentPositionListener {
    }


    /**
     * Registered on the holder in initVideoView; openVideo only proceeds once surfaceHolder is
     * non-null.
     */
    SurfaceHolder.Callback surfaceCallback;


}
