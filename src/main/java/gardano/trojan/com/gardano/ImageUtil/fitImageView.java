package gardano.trojan.com.gardano.ImageUtil;

import android.content.Context;
import android.util.AttributeSet;

import com.android.volley.toolbox.NetworkImageView;

/**
 * Volley NetworkImageView (filled with setImageUrl) that fills the given width and keeps the loaded
 * image's aspect ratio, as fitImageView_2 does.
 */
public class fitImageView extends NetworkImageView {
    public fitImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public fitImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public fitImageView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = fitImageView_2.fitHeight(this.getDrawable(), width);

        if (height >= 0) {
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
