/*
 * Status view that RecyclerRefreshLayout drives through the three RefreshStatus calls, each
 * setting the spinner's visibility and the text. It inflates its own layout into itself, centred,
 * and starts in the pull state so it reads right before the first pull.
 */
package com.gardatro.samara.refresh;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.gardatro.samara.R;

/**
 * The status view above a pulled list: "pull to refresh", "release to refresh", and a spinner
 * with "refreshing".
 */
public class CustomRefreshView extends LinearLayout implements RecyclerRefreshLayout.RefreshStatus {
    private ProgressBar pbRefresh;
    private TextView tvRefresh;

    public CustomRefreshView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // attachToRoot true makes this LinearLayout the parent of the inflated children, so the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.view_refresh, this, true);
        pbRefresh = findViewById(R.id.pb_refresh);
        tvRefresh = findViewById(R.id.tv_refresh);
        pullToRefresh();
    }

    @Override
    public void pullToRefresh() {
        pbRefresh.setVisibility(View.GONE);
        tvRefresh.setText(R.string.refresh_pull);
    }

    @Override
    public void releaseToRefresh() {
        pbRefresh.setVisibility(View.GONE);
        tvRefresh.setText(R.string.refresh_release);
    }

    @Override
    public void refreshing() {
        // Only this state shows the spinner.
        pbRefresh.setVisibility(View.VISIBLE);
        tvRefresh.setText(R.string.refresh_refreshing);
    }
}
