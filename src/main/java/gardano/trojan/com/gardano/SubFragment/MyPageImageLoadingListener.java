/*
 * Listener for a profile image load in MyPageFragment. The default profile drawable is shown while
 * the load is pending and stays if the load is cancelled or fails. A successful load starts a
 * second displayImage request, which puts the user's thumbnail into IvProfile.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import gardano.trojan.com.gardano.R;

class MyPageImageLoadingListener extends SimpleImageLoadingListener
{
  final MyPageFragment fragment;
  final DisplayImageOptions options;

  MyPageImageLoadingListener(MyPageFragment paramMyPageFragment, DisplayImageOptions paramDisplayImageOptions)
  {
    this.fragment = paramMyPageFragment;
    this.options = paramDisplayImageOptions;
  }

  public void onLoadingCancelled(String paramString, View paramView)
  {
    super.onLoadingCancelled(paramString, paramView);
    this.fragment.IvProfile.setImageResource(R.drawable.mypage_profile_defualt);
  }

  public void onLoadingComplete(String paramString, View paramView, Bitmap paramBitmap)
  {
    super.onLoadingComplete(paramString, paramView, paramBitmap);
    // The bitmap passed in is not used. The view is filled by a new request for
    // userInfo.getThumb() with the same options. That request gets a plain
    // SimpleImageLoadingListener, so its own callbacks do not come back into this class and start
    // yet another load.
    ImageLoader.getInstance().displayImage(this.fragment.userInfo.getThumb(), this.fragment.IvProfile, this.options, new SimpleImageLoadingListener());
  }

  public void onLoadingFailed(String paramString, View paramView, FailReason paramFailReason)
  {
    super.onLoadingFailed(paramString, paramView, paramFailReason);
    this.fragment.IvProfile.setImageResource(R.drawable.mypage_profile_defualt);
  }

  public void onLoadingStarted(String paramString, View paramView)
  {
    super.onLoadingStarted(paramString, paramView);
    // Setting the default picture as soon as loading starts means an older picture is not left
    // showing while the request is pending.
    this.fragment.IvProfile.setImageResource(R.drawable.mypage_profile_defualt);
  }
}
