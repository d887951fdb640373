/*
 * Shows a four-page tutorial. onCreateView inflates the layout, binds the pager and four indicator
 * layouts, gives the pager an adapter with four identical child pages and registers a page-change
 * listener. showPage makes exactly one of the four layouts visible for positions 0 to 3. Attaching
 * to a BaseFragmentActivity installs a back-press listener, and the start button records the
 * tutorial as done and closes the activity.
 */
package gardano.trojan.com.gardano.SubFragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import gardano.trojan.com.gardano.Base.BaseFragment;
import gardano.trojan.com.gardano.Base.BaseFragmentActivity;
import gardano.trojan.com.gardano.R;
import gardano.trojan.com.gardano.Util.MessageHelper;
import gardano.trojan.com.gardano.session.AppPrefs;

/**
 *
 * 앱의 사용설명서를 화면에 Show한다.
 */
public class TutorialFragment extends BaseFragment {


    @Bind(R.id.pager_content) ViewPager PagerContent;
    @Bind(R.id.ll_view1) LinearLayout LlView1;
    @Bind(R.id.ll_view2) LinearLayout LlView2;
    @Bind(R.id.ll_view3) LinearLayout LlView3;
    @Bind(R.id.ll_view4) LinearLayout LlView4;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife.bind must run after inflation and before any bound field is used, or
        // PagerContent would still be null on the next lines.
        mView = inflater.inflate(R.layout.tutorial_view, null);
        ButterKnife.bind(this, mView);

        PagerContent.setAdapter(new PageAdapter(getActivity().getLayoutInflater()));
        PagerContent.addOnPageChangeListener(new TutorialPageChangeListener(this));

        return mView;
    }

    /**
     * The context is cast to BaseFragmentActivity, so the fragment must be hosted by one or
     * attaching throws ClassCastException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        ((BaseFragmentActivity) context).setOnBackPressedListener(new TutorialActionListener(this));
    }

    /**
     * 사용설명서의 보이기 화면
     * @param pos
     */
    final void showPage(int pos) {

        // Positions outside 0 to 3 match no case and leave every layout's visibility unchanged;
        // showPage(2), for example, leaves only LlView3 visible.
        switch(pos){
            case 0:
                LlView1.setVisibility(View.VISIBLE);
                LlView2.setVisibility(View.GONE);
                LlView3.setVisibility(View.GONE);
                LlView4.setVisibility(View.GONE);
                break;
            case 1:
                LlView1.setVisibility(View.GONE);
                LlView2.setVisibility(View.VISIBLE);
                LlView3.setVisibility(View.GONE);
                LlView4.setVisibility(View.GONE);
                break;
            case 2:
                LlView1.setVisibility(View.GONE);
                LlView2.setVisibility(View.GONE);
                LlView3.setVisibility(View.VISIBLE);
                LlView4.setVisibility(View.GONE);
                break;
            case 3:
                LlView1.setVisibility(View.GONE);
                LlView2.setVisibility(View.GONE);
                LlView3.setVisibility(View.GONE);
                LlView4.setVisibility(View.VISIBLE);
                break;
        }
    }


    @OnClick(R.id.iv_start)
    public void OnClick(View view)
    {
        switch (view.getId())
        {
            case R.id.iv_start:

                MessageHelper.showInfo(this, "CLICK");

                //튜토리얼이 끝났음을 체크한다.
                AppPrefs.markTutorialDone();

                // The null check skips finish when the fragment is already detached; the tutorial
                // is marked done either way.
                if (getActivity() != null) {
                    getActivity().finish();
                }
                break;

        }


    }


    /**
     * ViewPager Adapter
     */
    private class PageAdapter extends PagerAdapter {

        /**
         * Inflater from the host activity, reused for every page.
         */
        LayoutInflater inflater;

        public PageAdapter(LayoutInflater inflater) {

            this.inflater = inflater;
        }

        @Override
        public int getCount() {
            // Fixed at four, matching the four indicator layouts that showPage switches between.
            return 4;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Every position inflates the same child layout; the view is added to the container
            // and returned as the page key, which destroyItem removes and isViewFromObject
            // compares by identity.
            View view = inflater.inflate(R.layout.viewpager_childview, null);

            container.addView(view);

            return (view);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }


    }

}
