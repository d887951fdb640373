package gardano.trojan.com.gardano.ImageUtil;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Width-fit image view of the bookmark list thumbnails: measures like fitImageView_2.
 */
public class fitImageView_2_3_2 extends fitImageView_2 {
    public fitImageView_2_3_2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public fitImageView_2_3_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public fitImageView_2_3_2(Context context) {
        super(context);
    }
}
