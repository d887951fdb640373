package gardano.trojan.com.gardano.Util;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ListView;

/**
 * ListView of the image post whose content two fingers can zoom (1x to 3x around the fingers); at 1x
 * it scrolls and taps like a plain list.
 */
public class ZoomListView extends ListView {
    static final float MAX_SCALE = 3f;

    private ScaleGestureDetector scaleDetector;
    private float scale = 1f;
    private float focusX, focusY;
    private boolean zooming;

    public ZoomListView(Context context) {
        super(context);
        init(context);
    }

    public ZoomListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZoomListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                scale = Math.max(1f, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
                focusX = detector.getFocusX();
                focusY = detector.getFocusY();
                invalidate();
                return true;
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        if (scaleDetector.isInProgress() || event.getPointerCount() > 1) {
            if (!zooming) {
                // the list lets go of the gesture that became a pinch
                zooming = true;
                MotionEvent cancel = MotionEvent.obtain(event);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.dispatchTouchEvent(cancel);
                cancel.recycle();
            }
            return true;
        }
        if (zooming) {
            // the rest of a pinch gesture goes nowhere
            if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) zooming = false;
            return true;
        }
        // the point under the finger in the unzoomed list
        MotionEvent mapped = MotionEvent.obtain(event);
        mapped.setLocation(focusX + (event.getX() - focusX) / scale, focusY + (event.getY() - focusY) / scale);
        boolean handled = super.dispatchTouchEvent(mapped);
        mapped.recycle();
        return handled;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        canvas.save();
        canvas.scale(scale, scale, focusX, focusY);
        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
