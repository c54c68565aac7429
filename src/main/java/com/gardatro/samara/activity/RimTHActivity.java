/*
 * Shows one paged list of RimBean.DsBean items for the typeId given in the launching Intent, in a
 * RecyclerView with pull-to-refresh and load-more. loadData always fetches page 1, stores the raw
 * response under its request URL and replaces the list; onLoadMoreRequested fetches page index and
 * appends to it. The index field links the two: every first-page load resets it to 2, and every
 * accepted load-more page raises it by one. Swapping the empty view shows a loading view while
 * waiting, and a tap-to-retry error view when a first-page load fails with nothing stored.
 */
package com.gardatro.samara.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideTopExit;
import com.gardatro.samara.R;
import com.gardatro.samara.adapter.RimTHAdapter;
import com.gardatro.samara.base.BaseActivity;
import com.gardatro.samara.bean.RimBean;
import com.gardatro.samara.refresh.CustomRefreshView;
import com.gardatro.samara.refresh.DragDistanceConverterEg;
import com.gardatro.samara.refresh.RecyclerRefreshLayout;
import com.gardatro.samara.url.D;
import com.gardatro.samara.util.UtilOkHttp;
import com.gardatro.samara.util.XJson;
import com.gardatro.samara.view.CustomLoadView;
import com.gardatro.samara.view.RimPop;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

@SuppressLint("ValidFragment")
public class RimTHActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.tv_head)
    TextView tvHead;
    @BindView(R.id.iv_daohang_sort)
    ImageView ivSort;
    @BindView(R.id.iv_daohang_location)
    ImageView ivMap;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    RecyclerRefreshLayout mRecyclerRefreshLayout;
    private RimTHAdapter adapter;
    private List<RimBean.DsBean> data = new ArrayList<>();
    private int typeId;
    /**
     * id and newSort are never assigned in this class, so every request URL is built with 0 for
     * both.
     */
    private int id, newSort;
    /**
     * Next page to request on load-more. Page 1 is always fetched by loadData, so the count starts
     * at 2.
     */
    private int index = 2;
    private View loadingView;
    private TextView tvError;
    private RimPop rimPop;

    @OnClick(R.id.ll_daohang)
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_daohang:
                rimPop.anchorView(findViewById(R.id.ll_daohang))
                        .offset(0, 0).gravity(Gravity.BOTTOM)
                        .showAnim(new BounceTopEnter())
                        .dismissAnim(new SlideTopExit())
                        .dimEnabled(false)
                        .show();
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_th);
        initIntent();
        // initIntent must run first so typeId is set before the adapter and the header use it.
        adapter = new RimTHAdapter(data, typeId);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        initEmpty();
        initRefreshLayout();
        adapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        adapter.setOnLoadMoreListener(this);
        adapter.setLoadMoreView(new CustomLoadView(this));
        loadData();
    }

    private void initIntent() {
        // Defaults to 1 when the launching Intent carries no typeId.
        typeId = getIntent().getIntExtra("typeId", 1);
        tvHead.setText(D.getHeadStr(typeId));
        ivSort.setVisibility(View.GONE);
        ivMap.setVisibility(View.GONE);
        rimPop = new RimPop(this, typeId);
        rimPop.setClickHead(new RimPop.ClickHeadPosition() {
            @Override
            public void onClickPosition(int position) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(mContext, MainActivity.class));
        finish();
    }

    private void initEmpty() {
        // Inflated against the list's parent so its layout params resolve, but not attached to it;
        // the adapter shows it as the empty view.
        loadingView = LayoutInflater.from(this).inflate(R.layout.loading_view, (ViewGroup) recyclerView.getParent(), false);
        tvError = new TextView(this);
        tvError.setText("网络错误，点击重新加载");
        tvError.setBackgroundColor(Color.parseColor("#c3c9ce"));
        tvError.setGravity(Gravity.CENTER);
        tvError.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Tapping the error view puts the loading view back before retrying, so progress shows in
        // place of the stale error.
        tvError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adapter.setEmptyView(loadingView);
                loadData();
            }
        });
        // The loading view stays until the first response or failure replaces it.
        adapter.setEmptyView(loadingView);
    }

    private void initRefreshLayout() {
        mRecyclerRefreshLayout.setDragDistanceConverter(new DragDistanceConverterEg());
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mRecyclerRefreshLayout.setRefreshView(new CustomRefreshView(this), layoutParams);
        mRecyclerRefreshLayout.setOnRefreshListener(new RecyclerRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
    }

    private void loadData() {
        // Page argument 1: both refresh and the first load restart from the first page.
        final String url = D.getRimTypeUri(typeId, id, 1, newSort);
        UtilOkHttp.get(url, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Reset so that a later load-more continues from page 2 after this first page.
                index = 2;
                mRecyclerRefreshLayout.setRefreshing(false);
                // On failure this falls back to the response stored under the same URL by
                // putString in onResponse. The retry view appears only when isEmpty reports
                // nothing stored for it.
                if (isEmpty(url))
                    adapter.setEmptyView(tvError);
                else {
                    data = XJson.getJsonResult(getString(url), RimBean.DsBean[].class);
                    adapter.setNewData(data);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                // Saved before parsing so that a later failed request for this URL can still show
                // this data.
                putString(url, response);
                data = XJson.getJsonResult(response, RimBean.DsBean[].class);
                adapter.setNewData(data);
                // An empty list shows nothing in place of the loading view.
                if (data.isEmpty()) adapter.setEmptyView(new View(mContext));
                index = 2;
                mRecyclerRefreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // Example: after loadData, index is 2, so this asks for page 2. On success index becomes
        // 3, and the next call asks for page 3.
        UtilOkHttp.get(D.getRimTypeUri(typeId, id, index, newSort), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // index is left unchanged on failure, so the next load-more asks for the same page
                // again.
                adapter.loadMoreFail();
            }

            @Override
            public void onResponse(String response, int id) {
                List<RimBean.DsBean> newData = XJson.getJsonResult(response, RimBean.DsBean[].class);
                // A null or empty page, or one whose first item has an empty image field, is
                // treated as the end of the list.
                if (newData != null && newData.size() > 0 && !TextUtils.isEmpty(newData.get(0).getImgPic())) {
                    adapter.addData(newData);
                    adapter.loadMoreComplete();
                    index++;
                } else {
                    // Passing true hides the end-of-list footer instead of showing it.
                    adapter.loadMoreEnd(true);
                }
            }
        });
    }
}
