/*
 * Measures the view so its width is whatever the parent offers and its height is half the height
 * that would keep the drawable's aspect ratio. With no drawable set, it falls back to ImageView's
 * normal measuring.
 */
package gardano.trojan.com.gardano.ImageUtil;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class fitImageView_2_half extends ImageView {
    public fitImageView_2_half(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public fitImageView_2_half(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public fitImageView_2_half(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = this.getDrawable();

        if (d != null) {

            int width = MeasureSpec.getSize(widthMeasureSpec);
            // Height follows the drawable's intrinsic ratio, rounded up, and the height spec is
            // ignored. Example: a 400x300 drawable at width 1080 gives ceil(1080*300/400) = 810.
            int height = (int) Math.ceil((float) width * (float) d.getIntrinsicHeight() / (float) d.getIntrinsicWidth());


            // Halving comes after rounding and uses integer division, so 810 gives 405 and 811
            // also gives 405.
            setMeasuredDimension(width, height/2);

        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
