/*
 * A Toast that shows a custom layout with a status text and an icon chosen by type code. Both
 * public methods inflate custom_toast, fill the text, pick the icon and hand off to showToast.
 * showToast centers the toast vertically and maps the requested duration onto Toast's two lengths.
 */
package gardano.trojan.com.gardano.Custom;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import gardano.trojan.com.gardano.R;

public class StatusToast2 extends Toast {
    Context context;
    /**
     * Icon codes are 1 for the error icon and 2 for the confirm icon. Any other value leaves the
     * icon as the layout defines it.
     */
    public static int errorType = 1;
    public static int confirmType = 2;

    public StatusToast2(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * The text argument is a string resource id and is resolved by setText(int).
     */
    public void showStatusRes(int text, int type) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, because the view becomes the toast's own view.
        View layout = inflater.inflate(
                R.layout.custom_toast, null);

        TextView txtStatus = (TextView) layout.findViewById(R.id.tv_status);
        ImageView imgStatus = (ImageView) layout.findViewById(R.id.iv_status);

        txtStatus.setText(text);
        if(type == errorType)
            imgStatus.setImageResource(R.drawable.error_popup);
        else if(type == confirmType)
            imgStatus.setImageResource(R.drawable.confirm_confirm);

        // 3000 is not Toast.LENGTH_SHORT (0), so showToast picks LENGTH_LONG.
        showToast(StatusToast2.this, layout, 3000);
    }

    /**
     * Same as showStatusRes, except that it takes literal text, such as a message from a server
     * response.
     */
    public void showStatusText(String text, int type) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(
                R.layout.custom_toast, null);

        TextView txtStatus = (TextView) layout.findViewById(R.id.tv_status);
        ImageView imgStatus = (ImageView) layout.findViewById(R.id.iv_status);

        txtStatus.setText(text);

        if(type == errorType)
            imgStatus.setImageResource(R.drawable.error_popup);
        else if(type == confirmType)
            imgStatus.setImageResource(R.drawable.confirm_confirm);

        showToast(StatusToast2.this, layout, 3000);
    }

    /**
     * Shows the toast contents
     */
    private void showToast(Toast toast, View view, int duration) {
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        // Toast accepts only its two length constants. Any value other than LENGTH_SHORT, such as
        // 3000, becomes LENGTH_LONG.
        toast.setDuration(duration == Toast.LENGTH_SHORT ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG);
        toast.setView(view);
        toast.show();
    }

}
