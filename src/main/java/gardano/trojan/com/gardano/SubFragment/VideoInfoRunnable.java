/*
 * Shows a NextButtonDialog with the tutorial_info_video layout on DetailTutorialFragment's
 * activity. Its button listener, VideoInfoDismissListener, receives both this runnable and the
 * dialog, so it can close the dialog and then load the fragment's video.
 */
package gardano.trojan.com.gardano.SubFragment;

import gardano.trojan.com.gardano.Custom.NextButtonDialog;
import gardano.trojan.com.gardano.R;

class VideoInfoRunnable
  implements Runnable
{
  final DetailTutorialFragment fragment;

  VideoInfoRunnable(DetailTutorialFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void run()
  {
    final NextButtonDialog localNextButtonDialog = new NextButtonDialog(fragment.getActivity(), R.layout.tutorial_info_video);
    localNextButtonDialog.setClickListener(new VideoInfoDismissListener(this, localNextButtonDialog));
    // Being non-cancelable, the dialog ignores the back key and taps outside it, leaving the
    // dialog's button handler to dismiss it.
    localNextButtonDialog.setCancelable(false);
    localNextButtonDialog.show();
  }
}
