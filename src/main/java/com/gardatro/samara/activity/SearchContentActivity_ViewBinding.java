/*
 * Butter Knife binding for SearchContentActivity. The constructor looks up the two annotated views
 * in the given root, or in the window's decor view by default, and stores them in the activity's
 * fields; it fails if either view is missing or of the wrong type. unbind clears those fields and
 * the stored target, and a second call throws IllegalStateException.
 */
package com.gardatro.samara.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardatro.samara.R;

public class SearchContentActivity_ViewBinding implements Unbinder {
    private SearchContentActivity target;

    @UiThread
    public SearchContentActivity_ViewBinding(SearchContentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchContentActivity_ViewBinding(SearchContentActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'recyclerView'", RecyclerView.class);
        target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_search_head, "field 'tvHead'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchContentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.tvHead = null;
    }
}
