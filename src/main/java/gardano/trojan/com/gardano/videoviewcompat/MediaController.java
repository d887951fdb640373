/*
 * Draws a floating playback control bar over a video anchor view and forwards touch, key and
 * button input to a PlayerControl. Built in code, it puts itself into its own panel window, and
 * each setAnchorView call inflates and binds a fresh controller layout; inflated from XML, it is
 * itself the controller view and has no window of its own. showFor computes the position from the
 * anchor, adds the decor view to the WindowManager and posts handler messages, and hide removes it
 * again. The flags showing, dragging and ready, plus the shared formatter, carry state between
 * these calls.
 */
package gardano.trojan.com.gardano.videoviewcompat;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import java.util.Formatter;
import java.util.Locale;

import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.videoviewcompat.window.WindowFactory;

/**
 * A FrameLayout that is both the popup's content and the parent of the inflated controller layout,
 * so its key and touch overrides see input before the child buttons do.
 */
@TargetApi(11)
public class MediaController extends FrameLayout {

    /**
     * Set only in initWindow; showFor and hide add and remove decorView through it.
     */
    WindowManager windowManager;
    /**
     * Built once by initLayoutParams; updatePosition rewrites width, x and y before each add, so
     * the popup follows the anchor's current geometry.
     */
    WindowManager.LayoutParams layoutParams;
    /**
     * Backing buffer of formatter; formatTime clears it before each call so every result holds
     * only one time string.
     */
    StringBuilder formatBuilder;
    Formatter formatter;

    /**
     * The popup window's root view, which is what actually goes into the WindowManager, with
     * touchListener attached.
     */
    View decorView;
    /**
     * Either the inflated layout or this view itself from the XML constructor; updatePauseIcon
     * does nothing while it is null.
     */
    View controllerView;

    /**
     * True from the addView in showFor until hide, so neither adds nor removes the window twice.
     */
    boolean showing;
    /**
     * While true, updateProgress returns 0 and leaves the bar and labels as they are.
     */
    boolean dragging;
    /**
     * Set only by the XML constructor; when true, bindViews keeps the layout's own visibility for
     * the seek and nav buttons.
     */
    boolean ready;

    private Context context;
    /**
     * Null until setMediaPlayer; key handling, togglePlayback and updateButtonStates call it
     * without a null check, so it must be set before they run.
     */
    PlayerControl playerControl;

    // 页面控件相关
    private boolean navDisabled;
    /**
     * Created by WindowFactory and given this view as content; only its decor view is ever added
     * to the screen.
     */
    private Window popupWindow;
    private ImageButton pauseButton;
    private ImageButton ffwdButton;
    private ImageButton rewButton;
    private ImageButton nextButton;
    private ImageButton prevButton;
    public ToggleButton fullscreenButton;
    private View anchorView;

    private String titleText = null;
    private TextView timeLabel;
    TextView currentTimeLabel;

    // 视频简介相关
    public TextView titleView;
    public LinearLayout recommendLayout;
    public ToggleButton bookmarkButton;
    public Button shareButton;
    public SeekBar progressBar;

    private boolean canSeek;

    /**
     * Null below Honeycomb; setAnchorView repeats the same version check before adding or removing
     * it, so a null listener never reaches the anchor.
     */
    private View.OnLayoutChangeListener anchorLayoutListener = Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB ? null :
        new AnchorLayoutListener(this);

    private View.OnTouchListener touchListener = new ControllerTouchListener(this);

    @SuppressLint("HandlerLeak")
    Handler handler = new ControllerHandler(this);

    private View.OnClickListener pauseListener = new StopClickListener(this);

    private View.OnClickListener fullscreenListener = new PrimaryCheckListener(this);

    private View.OnClickListener bookmarkListener = new SecondaryCheckListener(this);

    private View.OnClickListener shareListener = new PreviousClickListener(this);

    public FrameLayout focusLayout;
    public LinearLayout optionPortLayout;
    public LinearLayout optionLandLayout;
    public LinearLayout commentPortLayout;
    public LinearLayout likePortLayout;
    public LinearLayout sharePortLayout;
    public LinearLayout commentLandLayout;
    public LinearLayout likeLandLayout;
    public LinearLayout shareLandLayout;
    public TextView commentCountPort;
    public TextView likeCountPort;
    public TextView shareCountPort;
    public TextView commentCountLand;
    public TextView likeCountLand;
    public TextView shareCountLand;
    public ImageView likeIconLand;
    public ImageView likeIconPort;

    private View.OnClickListener likeListener = new NextClickListener(this);

    private View.OnClickListener commentListener = new ReplayClickListener(this);

    private View.OnClickListener recommendListener = new BackClickListener(this);

    /**
     * Never assigned here, so initNavButtons and setEnabled keep the next button disabled.
     */
    private View.OnClickListener nextListener;

    private View.OnClickListener prevListener;

    private SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBarChangeListener(this);

    private View.OnClickListener rewListener = new RewindClickListener(this);

    private View.OnClickListener ffwdListener = new ForwardClickListener(this);

    /**
     * Layout params come before the window, and no controller layout exists until setAnchorView
     * inflates one.
     */
    public MediaController(Context context,boolean canSeek) {
        super(context);
        // 初始化媒体控制器
        this.context = context;
        this.canSeek = canSeek;
        initLayoutParams();
        initWindow();
    }

    /**
     * Called after XML inflation, when the XML constructor has set controllerView to this, so the
     * children are bound in place.
     */
    @Override
    public void onFinishInflate() {
        if (controllerView != null) {
            bindViews(controllerView);
        }
    }

    /**
     * No popup window is created on this path; ready = true keeps the XML layout's button
     * visibility.
     */
    public MediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        controllerView = this;
        this.context = context;
        canSeek = true;
        ready = true;
    }

    public MediaController(Context context) {
        this(context, true);
    }

    /**
     * titleText is set after the delegating constructor returns, and it only reaches the screen
     * when setAnchorView later runs bindViews.
     */
    public MediaController(Context context, String titleText) {
        this(context, true);
        this.titleText = titleText;
    }

    // 初始化小弹窗口
    private void initWindow() {
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        popupWindow = WindowFactory.createWindow(context);
        popupWindow.setWindowManager(windowManager, null, null);
        popupWindow.requestFeature(Window.FEATURE_NO_TITLE);
        decorView = popupWindow.getDecorView();
        decorView.setOnTouchListener(touchListener);
        popupWindow.setContentView(this);
        popupWindow.setBackgroundDrawableResource(android.R.color.transparent);
        popupWindow.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        setFocusable(true);
        setFocusableInTouchMode(true);
        setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        requestFocus();
    }

    @TargetApi(11)
    private void initLayoutParams() {
        layoutParams = new WindowManager.LayoutParams();
        // Top-left gravity makes x and y absolute screen coordinates, matching the
        // getLocationOnScreen values used in updatePosition.
        layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.x = 0;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
        // FLAG_NOT_TOUCH_MODAL lets touches outside the popup reach the windows behind it, and
        // FLAG_SPLIT_TOUCH lets touches be split between windows.
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
            | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
            | WindowManager.LayoutParams.FLAG_SPLIT_TOUCH;
        layoutParams.token = null;
        // Zero means the window shows and hides without an animation.
        layoutParams.windowAnimations = 0;
    }

    /**
     * Anchors the popup to the bottom of the anchor at the anchor's full width. Example: anchor at
     * (0, 200), size 1080x608, measured decor height 150 gives width 1080, x = 0 + (1080 - 1080) /
     * 2 = 0 and y = 200 + 608 - 150 = 658. Because the width always equals the anchor width, the
     * centering term is always zero.
     */
    final void updatePosition() {
        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);

        // The popup is measured first, with AT_MOST limits from the anchor, so the measured height
        // used for y fits inside the anchor.
        decorView.measure(MeasureSpec.makeMeasureSpec(anchorView.getWidth(), MeasureSpec.AT_MOST),
            MeasureSpec.makeMeasureSpec(anchorView.getHeight(), MeasureSpec.AT_MOST));

        WindowManager.LayoutParams p = layoutParams;
        p.width = anchorView.getWidth();
        p.x = location[0] + (anchorView.getWidth() - p.width) / 2;
        p.y = location[1] + anchorView.getHeight() - decorView.getMeasuredHeight();
    }

    /**
     * Set the MediaPlayer that we will control.
     * @param player the media player
     */
    public void setMediaPlayer(PlayerControl player) {
        this.playerControl = player;
        // Does nothing until bindViews has found a pause button.
        updatePauseIcon();
    }

    @TargetApi(11)
    public void setAnchorView(View view) {
        boolean hasLayoutListenerApi = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
        if (hasLayoutListenerApi && anchorView != null) {
            anchorView.removeOnLayoutChangeListener(anchorLayoutListener);
        }

        anchorView = view;

        if (hasLayoutListenerApi && anchorView != null) {
            anchorView.addOnLayoutChangeListener(anchorLayoutListener);
        }

        // A local that hides the field of the same name; it sizes the controller to fill this
        // view.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        removeAllViews();
        controllerView = createControllerView();
        bindViews(controllerView); // 加载小弹窗控件
        addView(controllerView, layoutParams); // 把控件加入弹窗
    }

    /**
     * Overridable hook that supplies the controller layout; with a null root, the layout's own
     * root params are ignored and the caller's params apply in addView.
     */
    protected View createControllerView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.vvc_media_controller,
            null); // 加载小弹窗控件
    }

    /**
     * Looks up every child by id and wires it to a listener. A missing id leaves that field null,
     * and most later uses check for null, but titleView is used unchecked whenever titleText is
     * set.
     */
    private void bindViews(View view) {
        focusLayout = (FrameLayout) view.findViewById(R.id.fl_focus);
        optionPortLayout = (LinearLayout) view.findViewById(R.id.ll_option_port);
        optionLandLayout = (LinearLayout) view.findViewById(R.id.ll_option_land);
        commentPortLayout = (LinearLayout) view.findViewById(R.id.ll_comment_port);
        likePortLayout = (LinearLayout) view.findViewById(R.id.ll_like_port);
        sharePortLayout = (LinearLayout) view.findViewById(R.id.ll_share_port);
        commentLandLayout = (LinearLayout) view.findViewById(R.id.ll_comment_land);
        likeLandLayout = (LinearLayout) view.findViewById(R.id.ll_like_land);
        shareLandLayout = (LinearLayout) view.findViewById(R.id.ll_share_land);

        commentCountPort = (TextView) view.findViewById(R.id.tv_comment_cnt_port);
        likeCountPort = (TextView) view.findViewById(R.id.tv_like_cnt_port);
        shareCountPort = (TextView) view.findViewById(R.id.tv_share_cnt_port);
        commentCountLand = (TextView) view.findViewById(R.id.tv_comment_cnt_land);
        likeCountLand = (TextView) view.findViewById(R.id.tv_like_cnt_land);
        shareCountLand = (TextView) view.findViewById(R.id.tv_share_cnt_land);
        likeIconLand = (ImageView) view.findViewById(R.id.iv_like_land);
        likeIconPort = (ImageView) view.findViewById(R.id.iv_like_port);

        pauseButton = (ImageButton) view.findViewById(R.id.pause);
        if (pauseButton != null) {
            // Gives the pause button initial focus, so D-pad or keyboard input starts there.
            pauseButton.requestFocus();
            pauseButton.setOnClickListener(pauseListener); // 置焦并添加监听
        }

        ffwdButton = (ImageButton) view.findViewById(R.id.ffwd);
        if (ffwdButton != null) {
            ffwdButton.setOnClickListener(ffwdListener);
            // Only a controller built in code, where ready is false, hides seek buttons based on
            // canSeek.
            if (!ready) {
                ffwdButton.setVisibility(canSeek ? View.VISIBLE : View.GONE);
            }
        }

        rewButton = (ImageButton) view.findViewById(R.id.rew);
        if (rewButton != null) {
            rewButton.setOnClickListener(rewListener);
            if (!ready) {
                rewButton.setVisibility(canSeek ? View.VISIBLE : View.GONE);
            }
        }

        nextButton = (ImageButton) view.findViewById(R.id.next);
        if (nextButton != null && !ready && !navDisabled) {
            nextButton.setVisibility(View.GONE);
        }
        prevButton = (ImageButton) view.findViewById(R.id.prev);
        if (prevButton != null && !ready && !navDisabled) {
            prevButton.setVisibility(View.GONE);
        }

        fullscreenButton = (ToggleButton) view.findViewById(R.id.full);
        if (fullscreenButton != null) {
            // 全屏按钮添加监听并隐藏该按钮
            fullscreenButton.setOnClickListener(fullscreenListener);
            // The fullscreen toggle is wired up yet always hidden.
            fullscreenButton.setVisibility(View.GONE);
        }

        progressBar = (SeekBar) view.findViewById(R.id.mediacontroller_progress);
        if (progressBar != null) {
            if (progressBar instanceof SeekBar) {
                progressBar.setOnSeekBarChangeListener(seekBarListener);
            }
            // The bar counts in thousandths of the duration, and updateProgress scales position
            // and buffer to this range.
            progressBar.setMax(1000);
        }

        timeLabel = (TextView) view.findViewById(R.id.time);
        currentTimeLabel = (TextView) view.findViewById(R.id.time_current);
        // Recreated on every bind, so a formatter from an earlier layout is not reused.
        formatBuilder = new StringBuilder();
        formatter = new Formatter(formatBuilder, Locale.getDefault());

        // A controller view inflated again (the player re-anchors it) keeps the bookmark state.
        boolean bookmarked = bookmarkButton != null && bookmarkButton.isChecked();
        bookmarkButton = (ToggleButton) view.findViewById(R.id.tb_bookmark);
        if (bookmarkButton != null) {
            bookmarkButton.setChecked(bookmarked);
            bookmarkButton.setOnClickListener(bookmarkListener);
        }

        shareButton = (Button) view.findViewById(R.id.bt_share);
        if (shareButton != null) {
            shareButton.setOnClickListener(shareListener);
        }

        if ((shareLandLayout != null) && (sharePortLayout != null)) {
            shareLandLayout.setOnClickListener(shareListener);
            sharePortLayout.setOnClickListener(shareListener);
        }

        if ((likeLandLayout != null) && (likePortLayout != null)) {
            likeLandLayout.setOnClickListener(likeListener);
            likePortLayout.setOnClickListener(likeListener);
        }

        if ((commentLandLayout != null) && (commentPortLayout != null)) {
            commentLandLayout.setOnClickListener(commentListener);
            commentPortLayout.setOnClickListener(commentListener);
        }

        recommendLayout = (LinearLayout) view.findViewById(R.id.ll_recommendation);
        if (recommendLayout != null) {
            recommendLayout.setOnClickListener(recommendListener);
        }

        titleView = (TextView) view.findViewById(R.id.tv_title);
        if (titleText != null) titleView.setText(titleText);

        // Applies the current next and prev listeners and enabled states to the newly bound
        // buttons.
        initNavButtons();
    }

    /**
     * Show the controller on screen. It will go away automatically after  3 seconds of inactivity.
     */
    public void show() {
        showFor(3000);
    }

    /**
     * Can only disable buttons, never re-enable them. An IncompatibleClassChangeError from a
     * PlayerControl built without these methods is swallowed, which leaves the buttons unchanged.
     */
    private void updateButtonStates() {
        try {
            if (pauseButton != null && !playerControl.canPause()) {
                pauseButton.setEnabled(false);
            }
            if (rewButton != null && !playerControl.canSeekBackward()) {
                rewButton.setEnabled(false);
            }
            if (ffwdButton != null && !playerControl.canSeekForward()) {
                ffwdButton.setEnabled(false);
            }
        } catch (IncompatibleClassChangeError ex) {
        }
    }

    /**
     * On first show it refreshes progress, focus and button states, then positions the window
     * before adding it. Every call updates the icon and posts message 2. A nonzero timeout
     * replaces any pending message 1 with one delayed by timeout, while 0 posts nothing new and
     * leaves a pending message 1 as it is.
     */
    public void showFor(int timeout) {
        if (!showing && anchorView != null) {
            updateProgress();
            if (pauseButton != null) {
                pauseButton.requestFocus();
            }
            updateButtonStates();
            updatePosition();
            windowManager.addView(decorView, layoutParams); // 添加此弹窗
            showing = true;
        }
        updatePauseIcon();
        handler.sendEmptyMessage(2);
        Message msg = handler.obtainMessage(1);
        if (timeout != 0) {
            handler.removeMessages(1);
            handler.sendMessageDelayed(msg, timeout);
        }
    }

    /**
     * Switches between the portrait and landscape option rows and needs bindViews to have run,
     * since both layouts are used unchecked.
     */
    public void setFullscreenLayout(boolean isFull) {
        Log.e(getClass().getSimpleName(), "isFUll " + isFull);
        if (isFull) {
            optionPortLayout.setVisibility(GONE);
            optionLandLayout.setVisibility(VISIBLE);
        } else {
            optionPortLayout.setVisibility(VISIBLE);
            optionLandLayout.setVisibility(GONE);
        }
    }

    /**
     * Only the comment labels are null-checked; the like and share views are assumed to come from
     * the same layout. Both orientations get the values, so a later setFullscreenLayout switch
     * shows the same counts.
     */
    public void setSocialCounts(String commentCount, String likeCount, String shareCount, boolean isFavorite) {
        Log.e(getClass().getSimpleName(), "isFUll " + commentCount);
        if (commentCountLand == null || commentCountPort == null) return;
        commentCountPort.setText(commentCount);
        commentCountLand.setText(commentCount);
        likeCountPort.setText(likeCount);
        likeCountLand.setText(likeCount);
        shareCountPort.setText(shareCount);
        shareCountLand.setText(shareCount);

        likeIconPort.setImageResource(isFavorite ? R.drawable.like_gd : R.drawable.like_v3);
        likeIconLand.setImageResource(isFavorite ? R.drawable.like_gd : R.drawable.like_v3);
    }

    public boolean isShowing() {
        return showing;
    }

    /**
     * Only message 2 is cancelled, and a pending message 1 stays queued. If the view is already
     * detached, removeView throws IllegalArgumentException, which is logged, and showing is reset
     * anyway.
     */
    public void hide() {
        if (anchorView == null || !showing) return;
        try {
            handler.removeMessages(2);
            windowManager.removeView(decorView);
        } catch (IllegalArgumentException ex) {
            Log.w("MediaController", "already removed");
        }
        showing = false;
    }

    /**
     * Example: 3,725,000 ms gives 3725 s, which is 1 h, 2 min, 5 s, so "1:02:05"; 65,000 ms has no
     * hours and gives "01:05".
     */
    final String formatTime(int timeMs) {
        final int totalSeconds = timeMs / 1000;
        final int seconds = totalSeconds % 60;
        final int minutes = totalSeconds / 60 % 60;
        final int hours = totalSeconds / 3600;

        formatBuilder.setLength(0);
        return hours > 0 ? formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString() : formatter.format("%02d:%02d",
            minutes, seconds).toString();
    }

    /**
     * Example: position 30,000 and duration 120,000 give 1000L * 30000 / 120000 = 250. The long
     * product avoids int overflow for positions above about 2,147,483 ms. A duration of 0 or less
     * leaves the primary progress as it was, and a buffer of 0 to 100 percent times 10 spans 0 to
     * 1000.
     */
    final int updateProgress() {
        if (playerControl != null && !dragging) {
            int position = playerControl.getCurrentPosition();
            final int duration = playerControl.getDuration();
            if (progressBar != null) {
                if (duration > 0) {
                    final long pos = 1000L * position / duration;
                    progressBar.setProgress((int) pos);
                }
                final int percent = playerControl.getBufferPercentage();
                progressBar.setSecondaryProgress(percent * 10);
            }
            if (timeLabel != null) timeLabel.setText(formatTime(duration));
            if (currentTimeLabel != null) currentTimeLabel.setText(formatTime(position));
            return position;
        }
        return 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                showFor(0);
                break;
            }
            case MotionEvent.ACTION_UP: {
                showFor(3000);
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                hide();
                break;
            }
            default: {
                break;
            }
        }
        return true;
    }

    @Override
    public boolean onTrackballEvent(MotionEvent ev) {
        showFor(3000);
        return false;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        // Only the first down of a press acts, so key repeats and key-ups of these keys are
        // consumed without repeating the action.
        final boolean uniqueDown = event.getRepeatCount() == 0 && event.getAction() == KeyEvent.ACTION_DOWN;

        if (keyCode != KeyEvent.KEYCODE_HEADSETHOOK &&
            keyCode != KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE &&
            keyCode != KeyEvent.KEYCODE_SPACE) {
            if (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY) {
                if (uniqueDown && !playerControl.isPlaying()) {
                    playerControl.start();
                    updatePauseIcon();
                    showFor(3000);
                }
                return true;
            } else if (keyCode != KeyEvent.KEYCODE_MEDIA_STOP &&
                keyCode != KeyEvent.KEYCODE_MEDIA_PAUSE) {
                if (keyCode != KeyEvent.KEYCODE_VOLUME_DOWN &&
                    keyCode != KeyEvent.KEYCODE_VOLUME_UP &&
                    keyCode != KeyEvent.KEYCODE_VOLUME_MUTE &&
                    keyCode != KeyEvent.KEYCODE_CAMERA) {
                    if (keyCode != KeyEvent.KEYCODE_BACK && keyCode != KeyEvent.KEYCODE_MENU) {
                        showFor(3000);
                        return super.dispatchKeyEvent(event);
                    } else {
                        if (uniqueDown) {
                            hide();
                        }
                        return true;
                    }
                } else {
                    return super.dispatchKeyEvent(event);
                }
            } else {
                if (uniqueDown && playerControl.isPlaying()) {
                    playerControl.pause();
                    updatePauseIcon();
                    showFor(3000);
                }
                return true;
            }
        } else {
            if (uniqueDown) {
                togglePlayback();
                showFor(3000);
                if (pauseButton != null) {
                    pauseButton.requestFocus();
                }
            }
            return true;
        }
    }

    /**
     * Returns early until a layout is bound.
     */
    public final void updatePauseIcon() {
        if (controllerView == null || pauseButton == null) return;
        setPauseIconState(playerControl.isPlaying(), pauseButton);
    }

    /**
     * Overridable hook that picks the icon; playing shows the stop image and paused shows the play
     * image.
     */
    protected void setPauseIconState(boolean isPlaying, ImageButton button) {
        if (isPlaying) {
            button.setImageResource(R.drawable.stop_v3);
        } else {
            button.setImageResource(R.drawable.play_v3);
        }
    }

    /**
     * Reads isPlaying once to choose the call, then refreshes the icon from the player's new
     * state.
     */
    final void togglePlayback() {
        if (playerControl.isPlaying()) {
            playerControl.pause();
        } else {
            playerControl.start();
        }
        updatePauseIcon();
    }

    @Override
    public void setEnabled(boolean enabled) {
        if (pauseButton != null) {
            pauseButton.setEnabled(enabled);
        }
        if (ffwdButton != null) {
            ffwdButton.setEnabled(enabled);
        }
        if (rewButton != null) {
            rewButton.setEnabled(enabled);
        }
        if (nextButton != null) {
            nextButton.setEnabled(enabled && nextListener != null);
        }
        if (prevButton != null) {
            prevButton.setEnabled(enabled && prevListener != null);
        }
        if (progressBar != null) {
            progressBar.setEnabled(enabled);
        }
        updateButtonStates();
        super.setEnabled(enabled);
    }

    /**
     * Reports this class name, so accessibility services describe the controller as a whole rather
     * than as a generic FrameLayout.
     */
    @Override
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(event);
        event.setClassName(MediaController.class.getName());
    }

    @Override
    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        info.setClassName(MediaController.class.getName());
    }

    /**
     * A null listener both clears the click handler and disables the button.
     */
    private void initNavButtons() {
        if (nextButton != null) {
            nextButton.setOnClickListener(nextListener);
            nextButton.setEnabled(nextListener != null);
        }
        if (prevButton != null) {
            prevButton.setOnClickListener(prevListener);
            prevButton.setEnabled(prevListener != null);
        }
    }

    /**
     * Positions and durations are treated as milliseconds by formatTime, and getBufferPercentage
     * is expected to return 0 to 100, since updateProgress multiplies it by 10 to fit a bar of
     * 1000.
     */
    public interface PlayerControl {
        void start();

        void pause();

        int getDuration();

        int getCurrentPosition();

        void seekTo(int pos);

        boolean isPlaying();

        boolean canPause();

        boolean canSeekBackward();

        boolean canSeekForward();

        int getBufferPercentage();

        void setVolume(int volume);

        void setMuted(boolean muted);

        void release();

        void enterFullscreen();

        void exitFullscreen();

        void toggleFullscreen();

        void setLooping(boolean looping);
    }
}
