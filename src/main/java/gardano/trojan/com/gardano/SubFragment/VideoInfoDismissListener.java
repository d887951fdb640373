package gardano.trojan.com.gardano.SubFragment;

import android.view.View;

import gardano.trojan.com.gardano.Custom.NextButtonDialog;
import gardano.trojan.com.gardano.session.AppPrefs;

class VideoInfoDismissListener
  implements View.OnClickListener
{
  final VideoInfoRunnable parent;
  final NextButtonDialog dialog;

  VideoInfoDismissListener(VideoInfoRunnable parent, NextButtonDialog dialog)
  {
    this.parent = parent;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View paramView)
  {
    // This resets the "is_info_video" flag, closes the dialog, then runs a new VideoLoadTask on the
    // fragment's videoUrl.
    AppPrefs.resetFlag("is_info_video");
    dialog.dismiss();
    parent.fragment.new VideoLoadTask().execute(new String[] { parent.fragment.videoUrl });
  }
}
