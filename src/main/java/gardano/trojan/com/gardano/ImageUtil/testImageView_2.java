/*
 * Sizes an ImageView that has a drawable to the full width offered, with the height that keeps the
 * drawable's aspect ratio. Each constructor and each measure pass writes an error-level log line
 * naming the path taken.
 */
package gardano.trojan.com.gardano.ImageUtil;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

public class testImageView_2 extends ImageView {
    public testImageView_2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Each constructor logs its own message, so the log shows which constructor built the
        // view.
        Log.e(testImageView_2.class.getSimpleName(), "TEST 1_1");
    }

    public testImageView_2(Context context, AttributeSet attrs) {
        super(context, attrs);
        Log.e(testImageView_2.class.getSimpleName(), "TEST 1_2");
    }

    public testImageView_2(Context context) {
        super(context);
        Log.e(testImageView_2.class.getSimpleName(), "TEST 1_3");
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable d = this.getDrawable();

        if (d != null) {
            Log.e(testImageView_2.class.getSimpleName(), "TEST 2");

            int width = MeasureSpec.getSize(widthMeasureSpec);
            // Rounding up keeps the view from ending a pixel short, and the height spec plays no
            // part. Example: width 720 with a 300x200 drawable gives ceil(720*200/300) = 480.
            int height = (int) Math.ceil((float) width * (float) d.getIntrinsicHeight() / (float) d.getIntrinsicWidth());


            setMeasuredDimension(width, height);

        } else {
            Log.e(testImageView_2.class.getSimpleName(), "TEST 3");

            // With no drawable there is no ratio to use, so ImageView's own measuring decides the
            // size.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
