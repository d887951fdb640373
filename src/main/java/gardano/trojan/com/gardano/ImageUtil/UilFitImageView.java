package gardano.trojan.com.gardano.ImageUtil;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Width-fit image view that the universal image loader fills (ProductAdapter2): measures like fitImageView_2.
 */
public class UilFitImageView extends fitImageView_2 {
    public UilFitImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public UilFitImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UilFitImageView(Context context) {
        super(context);
    }
}
