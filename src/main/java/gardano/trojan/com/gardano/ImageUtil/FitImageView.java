package gardano.trojan.com.gardano.ImageUtil;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Width-fit image view of the product lists and the portrait tutorial thumbnails: measures like fitImageView_2.
 */
public class FitImageView extends fitImageView_2 {
    public FitImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public FitImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FitImageView(Context context) {
        super(context);
    }
}
