/*
 * WebView that reports raw scroll offsets to one listener and classifies each finished drag as up
 * or down for a second listener. The drag start is taken from the first move event, not from the
 * touch-down, and the state fields are reset on every release.
 */
package gardano.trojan.com.gardano.Custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import gardano.trojan.com.gardano.Util.MessageHelper;

public class ObservableWebView extends WebView{

	public interface ScrollChangedListener{
		void onScrollChanged2(int l,int t);
	}
	public interface ScrollPositionListener{
		/**
		 * Receives 1 for a drag toward the bottom of the screen (finger moved down) and 2 for a
		 * drag toward the top.
		 */
		void onPosition(int direction);
	}

	private ScrollChangedListener scrollChangedCallback;
	private ScrollPositionListener scrollPositionListener;

	/**
	 * Drag state shared across touch events; it stays valid only between the first move and the
	 * matching release.
	 */
	boolean firstMove = true;
	boolean scrolled = false;
	float downY = 0;
	float upY = 0;

	public ObservableWebView(Context context) {
		super(context);
	}

	public ObservableWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ObservableWebView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		// Forwards only the new offsets; the old values are dropped.
		if (scrollChangedCallback != null) {
			scrollChangedCallback.onScrollChanged2(l,t);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {

			case MotionEvent.ACTION_MOVE:
				//첫시작
				scrolled = true;
				// Only the first move of a drag records downY, so later moves do not shift the
				// start point.
				if (firstMove) {
					downY = ev.getY();
					firstMove = false;

				}
				break;

			case MotionEvent.ACTION_UP:
				// Example: downY 300 and upY 200 is a 100 px upward finger move, above the 10 px
				// threshold, so onPosition(2) fires. A move of 10 px or less fires nothing.
				upY = ev.getY();
				firstMove = true;
				// A tap with no move events leaves scrolled false, so no direction is reported.
				if(scrolled){
					//아래로 스크롤
					if (downY > upY && downY - upY > 10) {
						MessageHelper.showInfo(getContext()," DOWN ");
						if(scrollPositionListener != null){
							scrollPositionListener.onPosition(2);
						}
					//위로 스크롤
					} else if (downY < upY && upY - downY > 10) {
						MessageHelper.showInfo(getContext()," UP ");
						if(scrollPositionListener != null){
							scrollPositionListener.onPosition(1);
						}
					}
				}

				//초기화
				scrolled = false;
				// Reset so that a stale start point cannot carry over into the next gesture.
				downY = 0;
				upY = 0;
				break;

			default:

				break;
		}
		// Every event is still passed on, so normal WebView scrolling and clicks keep working.
		return super.onTouchEvent(ev);
	}


	public ScrollChangedListener getOnScrollChangedCallback() {
		return scrollChangedCallback;
	}

	public void setOnScrollChangedCallback(final ScrollChangedListener scrollChangedCallback) {
		this.scrollChangedCallback = scrollChangedCallback;
	}

	public void setOnScrollPosition(final ScrollPositionListener scrollPositionListener) {
		this.scrollPositionListener = scrollPositionListener;
	}


}
