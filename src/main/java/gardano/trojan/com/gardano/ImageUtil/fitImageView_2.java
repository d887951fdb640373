package gardano.trojan.com.gardano.ImageUtil;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Fills the given width and takes the height that keeps the drawable's aspect ratio (the full-height
 * form of fitImageView_2_half). Without a drawable it measures like a plain ImageView.
 */
public class fitImageView_2 extends ImageView {
    public fitImageView_2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public fitImageView_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public fitImageView_2(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = fitHeight(this.getDrawable(), width);

        if (height >= 0) {
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * The height that keeps the drawable's aspect ratio at this width, rounded up (width 1080 on a 400x301
     * drawable gives ceil(812.7)=813), or -1 without a drawable of known width.
     */
    static int fitHeight(Drawable d, int width) {
        if (d == null || d.getIntrinsicWidth() <= 0) return -1;
        return (int) Math.ceil((float) width * (float) d.getIntrinsicHeight() / (float) d.getIntrinsicWidth());
    }
}
