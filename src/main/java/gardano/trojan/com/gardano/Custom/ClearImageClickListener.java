/*
 * Removes the attached picture from a reply dialog by clearing the picture view's bitmap and
 * collapsing the row that holds it.
 */
package gardano.trojan.com.gardano.Custom;

import android.view.View;

/**
 * Click listener for image delete
 */
class ClearImageClickListener implements View.OnClickListener {
    final ProfileReplyDialog dialog;

    ClearImageClickListener(ProfileReplyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.picImage.setImageBitmap(null);
        // GONE rather than INVISIBLE, so the empty picture row takes no layout space.
        dialog.picLayout.setVisibility(View.GONE);
    }
}
