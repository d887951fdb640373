package gardano.trojan.com.gardano.Util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The video cell (ll_video) of the main screen's grid and card items; the adapters show or hide it and set its
 * margins.
 */
public class MainLinearLayout extends LinearLayout {
    public MainLinearLayout(Context context) {
        super(context);
    }

    public MainLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MainLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
