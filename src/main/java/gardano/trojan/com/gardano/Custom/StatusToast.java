/*
 * Toast with a custom layout that shows a message resource and an error or confirm icon. A static
 * flag, cleared by ToastResetTask after a delay, decides whether a call shows the toast or cancels
 * the one showing.
 */
package gardano.trojan.com.gardano.Custom;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import gardano.trojan.com.gardano.R;

public class StatusToast extends Toast {
    /**
     * Static, so it is shared by every instance; it is true from a show until the reset task runs
     * or the next call cancels.
     */
    static boolean showing = false;
    Context c;

    /**
     * Type values for showStatus; any other value leaves the icon the layout defines.
     */
    public static int errorType = 1;
    public static int confirmType = 2;

    public StatusToast(Context context) {
        super(context);
        c = context;
    }

    public void showStatus(int rMessage, int aType) {
        LayoutInflater inflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.custom_toast, null);

        TextView textView = (TextView) view.findViewById(R.id.tv_status);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_status);
        textView.setText(rMessage);

        if (aType == errorType) {
            imageView.setImageResource(R.drawable.error_popup);
        } else if (aType == confirmType) {
            imageView.setImageResource(R.drawable.confirm_confirm);
        }

        // 3000 ms is the delay before the flag resets, not the toast's display time, which is
        // LENGTH_LONG.
        displayToast(this, view, 3000);

    }

    private void displayToast(Toast toast, View view, int duration) {

        // When the flag is set, this call cancels the toast and clears the flag instead of showing
        // the new view. For example, two calls within 3 seconds result in one show and then one
        // cancel.
        if (showing) {
            toast.cancel();
            showing = false;
        } else {
            showing = true;
            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(view);
            toast.show();

            // The Handler is bound to the calling thread's looper, so showStatus has to run on a
            // thread with a looper, such as the main thread.
            Handler handler = new Handler();
            handler.postDelayed(new ToastResetTask(this), duration);
        }
    }
}
