/*
 * Stand-in for the pull-to-refresh layout com.baoyz.widget.PullRefreshLayout, which no registry serves. It hands
 * on to the support library's SwipeRefreshLayout: pulling the child down past the edge calls the
 * OnRefreshListener, setRefreshing shows or ends the spinner; setRefreshStyle picks the spinner's colours.
 */
package com.baoyz.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

public class PullRefreshLayout extends SwipeRefreshLayout {

    public interface OnRefreshListener {
        void onRefresh();
    }

    public PullRefreshLayout(Context context) {
        this(context, null);
    }

    public PullRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 0 is the material style (one colour); any other value cycles through several colours. */
    public void setRefreshStyle(int style) {
        if (style == 0) setColorSchemeColors(Color.rgb(0x33, 0x99, 0xcc));
        else setColorSchemeColors(Color.rgb(0xc9, 0x34, 0x37), Color.rgb(0x37, 0x5b, 0xf1), Color.rgb(0xf7, 0xd2, 0x3e), Color.rgb(0x34, 0xa3, 0x50));
    }

    public void setOnRefreshListener(final OnRefreshListener listener) {
        super.setOnRefreshListener(listener == null ? null : new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                listener.onRefresh();
            }
        });
    }
}
