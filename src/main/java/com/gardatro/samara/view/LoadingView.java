/*
 * A loading or error panel that inflates view_loading into itself and binds its error text and
 * loading image. The loading image is hidden when there is no network at creation. onError makes a
 * tap on the error text retry through the caller's listener when online, and otherwise shows a
 * toast. dismiss hides the whole panel.
 */
package com.gardatro.samara.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardatro.samara.R;
import com.gardatro.samara.util.T;
import com.gardatro.samara.util.UtilNet;

public class LoadingView extends LinearLayout {
    private Context mContext;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        // attachToRoot is true, so the layout's views become children of this view and are bound
        // from there.
        View v = LayoutInflater.from(context).inflate(R.layout.view_loading, this, true);
        ButterKnife.bind(this, v);
        // Offline at construction: only the loading image is hidden, which leaves the error text
        // showing.
        if (!UtilNet.isNetworkAvailable(context)) {
            ivLoading.setVisibility(GONE);
        }
    }

    public void dismiss() {
        setVisibility(GONE);
    }

    /**
     * Until this is called, taps on the error text do nothing. Each call replaces the previous
     * click listener.
     */
    public void onError(final ErrorListener listener) {
        tvError.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Online: shows the spinner again before asking the caller to reload. Offline:
                // only the toast asking the user to connect is shown.
                if (UtilNet.isNetworkAvailable(mContext)) {
                    ivLoading.setVisibility(VISIBLE);
                    listener.reload();
                }
                else {
                    T.show("亲，请先联网!");
                }
            }
        });
    }

    public interface ErrorListener {
        void reload();
    }
}
