package com.gardatro.samara.view;

import android.content.Context;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.gardatro.samara.R;

/**
 * The lists' load-more footer: a spinner while loading, a failure line to tap for another try,
 * and a line saying there is no more.
 */
public class CustomLoadView extends LoadMoreView {

    public CustomLoadView() {
    }

    public CustomLoadView(Context context) {
        this();
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
