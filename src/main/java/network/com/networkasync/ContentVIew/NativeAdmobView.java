/*
 * An ImageView that takes the full offered width and a height scaled by its drawable's aspect
 * ratio. It also carries an ad index that AdClickListener reads on a click. setClickItem installs
 * that listener, and the stored context is what the listener starts the web activity from.
 */
package network.com.networkasync.ContentVIew;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

public class NativeAdmobView extends ImageView {
    Context context;

    String adIndex = null;
    private boolean enabled = true;
    private String title = null;

    public NativeAdmobView(Context context) {
        super(context);
        this.context = context;
    }

    public NativeAdmobView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public NativeAdmobView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final Drawable drawable = getDrawable();
        if (drawable != null) {
            // Keep the drawable's aspect ratio at the measured width
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            // For example, a width of 300 and a 200x100 drawable give height = ceil(300*100/200) =
            // 150. The width mode is ignored, so AT_MOST and UNSPECIFIED sizes are used as given.
            int height = (int) Math.ceil((float) width * (float) drawable.getIntrinsicHeight() / (float) drawable.getIntrinsicWidth());
            setMeasuredDimension(width, height);
        } else {
            Log.e(this.getClass().getSimpleName(), "DRAWABLE NULL");
            // Without a drawable, the normal ImageView measuring applies.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Each call replaces any earlier listener with one for the new position.
     */
    public void setClickItem(String position) {
        setOnClickListener(new AdClickListener(this, position));
    }
}
