package gardano.trojan.com.gardano.Util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The image cell (fl_image) of the main screen's grid and card items; the adapters show or hide it and set its
 * margins.
 */
public class MainFrameLayout extends FrameLayout {
    public MainFrameLayout(Context context) {
        super(context);
    }

    public MainFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MainFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
