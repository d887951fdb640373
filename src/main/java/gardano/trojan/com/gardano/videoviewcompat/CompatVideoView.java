/*
 * A SurfaceView that plays a single video through a MediaPlayer and acts as the PlayerControl
 * behind a MediaController. Playback opens only when both a URI and a surface exist: setVideoURI
 * and surfaceCreated each call openVideo, which builds a fresh player and starts asynchronous
 * preparation. The separate listener classes write back into this view's package-private fields,
 * moving currentState through -1 error, 0 idle, 1 preparing, 2 prepared, 3 playing, 4 paused and 5
 * completed. Several PlayerControl methods are routed to callbacks on the hosting fragment rather
 * than to the player.
 */
package gardano.trojan.com.gardano.videoviewcompat;

import android.annotation.TargetApi;
import android.content.Context;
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
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.LinearLayout;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Map;

import gardano.trojan.com.gardano.SubFragment.DetailTutorialFragment;
import gardano.trojan.com.gardano.SubFragment.MainVideoContent;
import gardano.trojan.com.gardano.session.AppPrefs;

public class CompatVideoView extends SurfaceView implements MediaController.PlayerControl
{
	String tag = "VideoView";

	private Context context;

	/**
	 * currentState is what the player is in now; targetState is what callers asked for, so a
	 * start() before preparation is remembered and carried out later by PreparedListener or
	 * SurfaceCallback.
	 */
	int currentState = 0;
	int targetState = 0;

	SurfaceHolder surfaceHolder = null;
	MediaPlayer mediaPlayer = null;
	
	/**
	 * Written by BufferingUpdateListener and reset to 0 each time openVideo builds a new player.
	 */
	int bufferPercentage;
	/**
	 * Read back by PreparedListener and SurfaceCallback, which pass it to seekTo once the player
	 * is playable.
	 */
	int seekWhenPrepared;  // recording the seek position while preparing

	/**
	 * Intrinsic video size reported by the player, 0 until known; surfaceWidth and surfaceHeight
	 * come from surfaceChanged and must match these before playback is started automatically.
	 */
	int videoWidth;
	int videoHeight;
	int surfaceWidth;
	int surfaceHeight;
	
	MediaController mediaController;
	/**
	 * Host-supplied callbacks, called by the internal listener objects after they have updated
	 * this view's state.
	 */
	MediaPlayer.OnCompletionListener completionCallback;
	MediaPlayer.OnPreparedListener preparedCallback;
	MediaPlayer.OnErrorListener errorCallback;
	private MediaPlayer.OnInfoListener infoCallback;

	private Uri videoUri;
	private Map<String, String> headers;

	private int audioSessionId;
	
	private boolean live;
	private String videoTitle;
	private String videoSubtitle;
	private String videoCategory;

	/**
	 * Set through setMuted and pushed into the controller's fullscreenButton checked state on
	 * every start.
	 */
	private boolean bookMarked;

	/**
	 * PreparedListener sets all three to true together when preparation finishes.
	 */
	boolean canSeekForward;
	boolean canPause;
	boolean canSeekBackward;

	/**
	 * Host fragment, may be null; the notify and bookmark helpers act only when it is one of two
	 * specific fragment classes.
	 */
	private Fragment fragment;

	/**
	 * Receives status code 1 on start, 2 on pause, 3 on completion and 4 from setVolume.
	 */
	CompatVideoView.PlayStatusListener playStatusListener;
	private CompatVideoView.VideoCurrentListener videoCurrentListener;

	public interface PlayStatusListener 
	{
		void onStatusChanged(int playStatus);
	}

	/**
	 * Declares no methods; a listener of this type is only stored by setOnVideoCurrent.
	 */
	public interface VideoCurrentListener 
	{
	}
   
	/**
	 * The stored strings and stream flag are handed to the controller's setSocialCounts on each
	 * measure pass.
	 */
	public void setSourceInfo(String title, String subtitle, String category, boolean stream)
	{
		this.videoTitle = title;
		this.videoSubtitle = subtitle;
		this.videoCategory = category;
		this.live = stream;
	}
		
	public CompatVideoView(Context context)
	{
		super(context);
		this.context = context;
		initVideoView();
	}
	
	public CompatVideoView(Context context, Fragment f)
	{
		super(context);
		this.context = context;
		this.fragment = f;
		initVideoView();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		// getDefaultSize returns the video dimension when the spec is UNSPECIFIED and the spec
		// size otherwise, so an unknown video size of 0 yields the spec size or 0.
		int width = getDefaultSize(this.videoWidth, widthMeasureSpec);
		int height = getDefaultSize(this.videoHeight, heightMeasureSpec);
		
		if ((height > 0) && (mediaController != null) && (mediaController.focusLayout != null)) {
			if ((fragment != null) && (fragment instanceof MainVideoContent)) {
				if (((MainVideoContent) fragment).isLandscape) {
					// -1 is MATCH_PARENT width; landscape sizes the focus layout to the measured
					// height, portrait to the stored screen height.
					mediaController.focusLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, height));
				} else {
					mediaController.focusLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, AppPrefs.getScreenHeight()));
				}
		    	mediaController.setFullscreenLayout(((MainVideoContent) fragment).isLandscape);
				mediaController.setSocialCounts(videoTitle, videoSubtitle, videoCategory, live);
			}
		}
		
		// Shrinks one side to keep the video's aspect ratio; for a 1280x720 video in a 1080x1080
		// space, 1280*1080 > 720*1080, so height becomes 720*1080/1280 = 607 with integer
		// division.
		if ((this.videoWidth > 0) && (this.videoHeight > 0)) {
			if ((this.videoWidth * height > this.videoHeight * width)) {
				height = this.videoHeight * width / this.videoWidth;
			} else if ((this.videoWidth * height < this.videoHeight * width)) {
				width = this.videoWidth * height / this.videoHeight;
			}
		}
		
		setMeasuredDimension(width, height);
	}
	
	@Override
	@TargetApi(14)
	public void onInitializeAccessibilityEvent(AccessibilityEvent event)
	{
		super.onInitializeAccessibilityEvent(event);
		event.setClassName(CompatVideoView.class.getName());
	}
	
	@Override
	@TargetApi(14)
	public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info)
	{
		super.onInitializeAccessibilityNodeInfo(info);
		info.setClassName(CompatVideoView.class.getName());
	}

	/**
	 * Type 3 is SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS; the registered callback is what later
	 * calls openVideo once the surface exists.
	 */
	public void initVideoView()
	{
		this.videoWidth = 0;
		this.videoHeight = 0;
		getHolder().addCallback(this.surfaceCallback);
		getHolder().setType(3);
		setFocusable(true);		
		setFocusableInTouchMode(true);		
		requestFocus();
		
		this.currentState = 0;
		this.targetState = 0;
	}
	
	public void setVideoPath(String path)
	{
		setVideoURI(Uri.parse(path));
	}

	public void setVideoURI(Uri uri)
	{
		setVideoUriWithHeaders(uri, null);
	}

	public void setVideoUriWithHeaders(Uri uri, Map<String, String> headers)
	{
		this.videoUri = uri;
		this.headers = headers;
		
		// A new source starts from 0; openVideo does nothing yet if the surface has not been
		// created.
		this.seekWhenPrepared = 0;
		openVideo();
		requestLayout();
		invalidate();
	}

	public void stopPlayback()
	{
		// Unlike releasePlayer, stops the player first and always clears targetState, so nothing
		// restarts later.
		if (this.mediaPlayer != null) {
			this.mediaPlayer.stop();
			this.mediaPlayer.release();
			this.mediaPlayer = null;
			((AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE)).abandonAudioFocus(null);
			this.currentState = 0;
			this.targetState = 0;
		}
	}
	
	/**
	 * Prepare the Media Player for playback.
	 */
	@TargetApi(14)
	final void openVideo()
	{
		// Both are required; if the surface is missing, surfaceCreated calls openVideo again once
		// it appears.
		if ((this.videoUri != null) && (this.surfaceHolder != null)) {
			// Passing false drops the old player but keeps targetState, so a pending play request
			// survives reopening.
			releasePlayer(false);
			// Requests lasting focus on the music stream with no listener, so focus loss is
			// never reported back here.
			AudioManager am = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
			am.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
			try
			{
				this.mediaPlayer = new MediaPlayer();				
				this.mediaPlayer.setOnPreparedListener(this.preparedListener);
				this.mediaPlayer.setOnVideoSizeChangedListener(this.videoSizeListener);
				this.mediaPlayer.setOnCompletionListener(this.completionListener);
				this.mediaPlayer.setOnErrorListener(this.errorListener);
				this.mediaPlayer.setOnInfoListener(this.infoCallback);
				this.mediaPlayer.setOnBufferingUpdateListener(this.bufferingUpdateListener);
				this.bufferPercentage = 0;
				try
				{
					// Looks up the setDataSource(Context, Uri, Map) overload so request headers
					// can be sent; any failure falls back to the header-less overload.
					Method method = MediaPlayer.class.getMethod("setDataSource", new Class[] { Context.class,
							Uri.class, Map.class });

					method.setAccessible(true);

					Object[] v = { getContext(), this.videoUri, this.headers };
					method.invoke(this.mediaPlayer, v);
				}
				catch (Exception e)
				{
					this.mediaPlayer.setDataSource(getContext(), this.videoUri);
				}
				
				this.mediaPlayer.setDisplay(this.surfaceHolder);
				// Stream type 3 is AudioManager.STREAM_MUSIC, matching the audio focus request
				// above.
				this.mediaPlayer.setAudioStreamType(3);
				this.mediaPlayer.setScreenOnWhilePlaying(true);
				this.mediaPlayer.prepareAsync();
				// Preparing; PreparedListener moves the state to 2 when prepareAsync finishes.
				this.currentState = 1;
				attachMediaController();
			}
			catch (IOException ex)
			{
				Log.w(this.tag, "Unable to open content: " + this.videoUri, ex);
				this.currentState = -1;
				this.targetState = this.currentState;
				// Routes through the internal ErrorListener so the controller hides and
				// errorCallback hears the failure, with what code 1 (MEDIA_ERROR_UNKNOWN) and
				// extra 0.
				this.errorListener.onError(this.mediaPlayer, 1, 0);
			}
			catch (IllegalArgumentException ex)
			{
				Log.w(this.tag, "Unable to open content: " + this.videoUri, ex);
				this.currentState = -1;
				this.targetState = this.currentState;
				this.errorListener.onError(this.mediaPlayer, 1, 0);
			}
		}
	}
	
	/**
	 * Connect the media controller to this view and anchor it to the parent.
	 */
	private void attachMediaController()
	{
		if ((this.mediaPlayer != null) && (this.mediaController != null)) {
			this.mediaController.setMediaPlayer(this);
			// Anchors to the parent view when there is one, otherwise to this view.
			View anchorView = (getParent() instanceof View) ? (View) getParent() : this;
			this.mediaController.setAnchorView(anchorView);
			// Enabled only while playable; PreparedListener enables it once preparation ends.
			this.mediaController.setEnabled(isInPlaybackState());
		}
	}
	
	public void setMediaController(MediaController controller)
	{
		// Hides the previous controller so two are never shown for one view.
		if (this.mediaController != null) {
			this.mediaController.hide();
		}
		this.mediaController = controller;
		attachMediaController();
	}
	
	public void setOnPreparedListener(MediaPlayer.OnPreparedListener l)
	{
		this.preparedCallback = l;
	}

	public void setOnCompletionListener(MediaPlayer.OnCompletionListener l)
	{
		this.completionCallback = l;
	}
	
	public void setOnErrorListener(MediaPlayer.OnErrorListener l)
	{
		this.errorCallback = l;
	}
	
	public void setOnInfoListener(MediaPlayer.OnInfoListener listener)
	{
		this.infoCallback = listener;
	}

	/**
	 * These field initializers run before the constructor body, so surfaceCallback already exists
	 * when initVideoView registers it.
	 */
	MediaPlayer.OnVideoSizeChangedListener videoSizeListener = new VideoSizeListener(this);

	MediaPlayer.OnPreparedListener preparedListener = new PreparedListener(this);

	private MediaPlayer.OnCompletionListener completionListener = new CompletionListener(this);

	private MediaPlayer.OnErrorListener errorListener = new ErrorListener(this);

	private MediaPlayer.OnBufferingUpdateListener bufferingUpdateListener = new BufferingUpdateListener(this);

	SurfaceHolder.Callback surfaceCallback = new SurfaceCallback(this);

	/**
	 * cleartargetstate false keeps a pending play request (openVideo, release2); true forgets it,
	 * as SurfaceCallback does when the surface is destroyed.
	 */
	final void releasePlayer(boolean cleartargetstate)
	{
		if (this.mediaPlayer != null) {
			this.mediaPlayer.reset();
			this.mediaPlayer.release();
			this.mediaPlayer = null;
			((AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE)).abandonAudioFocus(null);
			this.currentState = 0;
			if (cleartargetstate)
				this.targetState = 0;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev)
	{
		// Returns false so the event is not consumed, after toggling the controller.
		if ((isInPlaybackState()) && (this.mediaController != null))
			toggleController();
		return false;
	}

	@Override
	public boolean onTrackballEvent(MotionEvent ev)
	{
		if ((isInPlaybackState()) && (this.mediaController != null))
			toggleController();
		return false;
	}

	@Override
	@TargetApi(11)
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		boolean result;
		// Excludes BACK, VOLUME_UP, VOLUME_DOWN, VOLUME_MUTE, MENU, CALL and ENDCALL so those keep
		// their system behavior.
		boolean isKeyCodeSupported = (keyCode != 4) && (keyCode != 24) && (keyCode != 25) && (keyCode != 164)
				&& (keyCode != 82) && (keyCode != 5) && (keyCode != 6);
		if ((isInPlaybackState()) && (isKeyCodeSupported) && (this.mediaController != null)) {
			// 79 is HEADSETHOOK and 85 is MEDIA_PLAY_PAUSE; both flip between playing and paused.
			if ((keyCode == 79) || (keyCode == 85)) {
				if (this.mediaPlayer.isPlaying()) {
					pause();
					this.mediaController.show();
				} else {
					start();
					this.mediaController.hide();
				}
				return true;
			} 
			// 126 is MEDIA_PLAY; it only starts and is still consumed when already playing.
			if (keyCode == 126) {
				if (!this.mediaPlayer.isPlaying()) {
					start();
					this.mediaController.hide();
				}
				return true;
			} 
			// 86 is MEDIA_STOP and 127 is MEDIA_PAUSE; both only pause.
			if ((keyCode == 86) || (keyCode == 127)) {
				if (this.mediaPlayer.isPlaying()) {
					pause();
					this.mediaController.show();
				}
				return true;
			} 
			// Any other supported key toggles the controller and still falls through to the
			// superclass.
			toggleController();
		}
		result = super.onKeyDown(keyCode, event);
		return result;
	}

	private void toggleController() 
	{
		// Requires mediaController.focusLayout to be set; each toggle installs a listener that
		// lets taps on that layout show or hide the controller.
		this.mediaController.focusLayout.setOnClickListener(new PlayPauseClickListener(this));
		if (this.mediaController.isShowing())
			mediaController.hide();
		else
			mediaController.show();	
	}
	
	private boolean setBookMarked(boolean bookmarkIt)
	{
		this.bookMarked = bookmarkIt;
		return this.bookMarked;
	}
	
	private void setBookMark(boolean addTo)
	{
		// Logged-in users get the bookmark change; others are sent to the login screen.
		if (fragment instanceof DetailTutorialFragment) {
			if (AppPrefs.isLoggedIn())
				((DetailTutorialFragment) fragment).setBookmark(addTo);
			else
				((DetailTutorialFragment) fragment).openLoginScreen();
		}
	}
	
	private void notifyContentStart()
	{
		if (fragment instanceof MainVideoContent) {
			((MainVideoContent) fragment).onVideoReady();
		}		
	}

	private void notifyContentPause()
	{
		if (fragment instanceof MainVideoContent) {
			((MainVideoContent) fragment).showReplyPanel();
		}		
	}

	private void notifyContentResume()
	{
		if (fragment instanceof MainVideoContent) {
			((MainVideoContent) fragment).toggleLike();
		}		
	}
		
	private void notifyContentSkip()
	{
		if (fragment instanceof DetailTutorialFragment) {
			((DetailTutorialFragment) fragment).toggleRecommendation();
		}		
	}
	
	@Override
	public void start()
	{
		// targetState becomes 3 even when not yet playable, so PreparedListener or SurfaceCallback
		// starts playback later.
		if (isInPlaybackState()) {
			this.mediaPlayer.start();
			this.currentState = 3;
			this.mediaPlayer.setScreenOnWhilePlaying(true);
			if (this.mediaController != null) {
				// Mirrors the bookMarked flag onto the controller's fullscreenButton each time
				// playback starts.
				this.mediaController.fullscreenButton.setChecked(this.bookMarked);
			}
			if (this.playStatusListener != null) {
				this.playStatusListener.onStatusChanged(1);
			}
		}
		this.targetState = 3;
	}

	@Override
	public void pause()
	{
		// Only an actually playing player is paused and reported, but targetState still becomes 4
		// so a later preparation will not autostart.
		if ((isInPlaybackState()) && (this.mediaPlayer.isPlaying())) {
			this.mediaPlayer.pause();
			this.currentState = 4;
			if (this.playStatusListener != null) {
				this.playStatusListener.onStatusChanged(2);
			}
		}
		this.targetState = 4;
	}

	public void release2()
	{
		// Frees the player while keeping targetState.
		releasePlayer(false);
	}
	
	@Override
	public int getDuration()
	{
		if (isInPlaybackState()) {
			return this.mediaPlayer.getDuration();
		}
		// -1 signals an unknown duration while the player is not playable.
		return -1;
	}

	@Override
	public int getCurrentPosition()
	{
		if (isInPlaybackState()) {
			return this.mediaPlayer.getCurrentPosition();
		}
		return 0;
	}

	@Override
	public void seekTo(int msec)
	{
		// When not playable the position is parked in seekWhenPrepared; when playable it is
		// applied now and any parked value cleared.
		if (isInPlaybackState()) {
			this.mediaPlayer.seekTo(msec);
			this.seekWhenPrepared = 0;
		} else {
			this.seekWhenPrepared = msec;
		}
	}

	@Override
	public boolean isPlaying()
	{
		return (isInPlaybackState()) && (this.mediaPlayer.isPlaying());
	}

	@Override
	public int getBufferPercentage()
	{
		if (this.mediaPlayer != null) {
			return this.bufferPercentage;
		}
		return 0;
	}

	/**
	 * True for states 2 to 5 with a live player.
	 */
	private boolean isInPlaybackState()
	{
		return (this.mediaPlayer != null) && (this.currentState != -1) && (this.currentState != 0)
				&& (this.currentState != 1);
	}

	@Override
	public boolean canPause()
	{
		return this.canPause;
	}

	@Override
	public boolean canSeekBackward()
	{
		return this.canSeekBackward;
	}

	@Override
	public boolean canSeekForward()
	{
		return this.canSeekForward;
	}

	public int getAudioSessionId()
	{
		// 0 means no id fetched yet; a throwaway player is created once to obtain a session id,
		// which is then cached.
		if (this.audioSessionId == 0) {
			MediaPlayer player = new MediaPlayer();
			this.audioSessionId = player.getAudioSessionId();
			player.release();
		}
		return this.audioSessionId;
	}

	@Override
	public void setMuted(boolean mute)
	{
		// Stores the value as the bookmark flag, which start later copies to fullscreenButton.
		this.setBookMarked(mute);
	}

	@Override
	public void setLooping(boolean loop)
	{
		// Becomes a bookmark add or remove request on the host fragment.
		this.setBookMark(loop);
	}

	@Override
	public void release()
	{
		// Notifies the host fragment's onVideoReady; the player is not released here.
		this.notifyContentStart();
	}

	@Override
	public void enterFullscreen()
	{
		// Asks the host fragment to show its reply panel.
		this.notifyContentPause();
	}

	@Override
	public void exitFullscreen()
	{
		// Asks the host fragment to toggle its like state.
		this.notifyContentResume();
	}

	@Override
	public void toggleFullscreen()
	{
		// Asks the host fragment to toggle its recommendation view.
		this.notifyContentSkip();
	}

	public void setOnPlayStatusListener(CompatVideoView.PlayStatusListener listener) throws RuntimeException
	{
		this.playStatusListener = listener;
	}

	public void setOnVideoCurrent(CompatVideoView.VideoCurrentListener listener)
	{
		this.videoCurrentListener = listener;
	}

	@Override
	public void setVolume(int vol)
	{
		// The vol argument is ignored; the listener receives status code 4.
		if (this.playStatusListener != null) {
			this.playStatusListener.onStatusChanged(4);
		}
	}
}
