/*
 * Shows one tab's list of entries, loaded page by page from D.getRimTypeUri with the type, tab ID
 * and sort kept in the arguments. loadData fetches the first page at start, on pull-to-refresh and
 * when the error text is tapped; it replaces the list and resets the page counter.
 * onLoadMoreRequested fetches later pages as the list reaches its end, appends them to the adapter
 * and advances index. The adapter's empty view shows loading, the error text or a blank view,
 * depending on how the last first-page load ended.
 */
package com.gardatro.samara.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixnelio.okgo.callback.StringCallback;
import com.gardatro.samara.R;
import com.gardatro.samara.adapter.RimAdapter;
import com.gardatro.samara.base.BaseFragment;
import com.gardatro.samara.bean.RimBean;
import com.gardatro.samara.refresh.CustomRefreshView;
import com.gardatro.samara.refresh.DragDistanceConverterEg;
import com.gardatro.samara.refresh.RecyclerRefreshLayout;
import com.gardatro.samara.url.D;
import com.gardatro.samara.util.UtilOkHttp;
import com.gardatro.samara.util.XJson;
import com.gardatro.samara.view.CustomLoadView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

@SuppressLint("ValidFragment")
public class RimFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.refresh_layout)
    RecyclerRefreshLayout mRecyclerRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * id is the tab's ID; newSort is passed through to the request URL.
     */
    private int typeId, id, newSort;
    private View loadingView;
    private RimAdapter adapter;
    /**
     * Entries from the last first-page load, which getData hands to the parent.
     */
    private List<RimBean.DsBean> data = new ArrayList<>();
    /**
     * Next page for load-more. loadData always fetches page 1, so counting starts at 2.
     */
    private int index = 2;
    /**
     * Created once in initEmpty and set as the empty view when a first-page load fails.
     */
    private TextView tvError;

    public RimFragment() {
    }

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rim_all, null);
        ButterKnife.bind(this, view);
        // The arguments outlive the fields when the system makes the page anew.
        typeId = getArguments().getInt("typeId");
        id = getArguments().getInt("id");
        newSort = getArguments().getInt("newSort");
        // The adapter is built before initEmpty runs, since that method sets its empty view.
        adapter = new RimAdapter(data, typeId);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        initEmpty();
        initRefreshLayout();
        return view;
    }

    public List<RimBean.DsBean> getData() {
        return data;
    }

    public RimFragment(int typeId, int id, int newSort) {
        this.typeId = typeId;
        this.id = id;
        this.newSort = newSort;
        Bundle args = new Bundle();
        args.putInt("typeId", typeId);
        args.putInt("id", id);
        args.putInt("newSort", newSort);
        setArguments(args);
    }

    private void initEmpty() {
        // Inflated against the list's parent without attaching, so it takes that parent's layout
        // params but appears only as the adapter's empty view.
        loadingView = LayoutInflater.from(getContext()).inflate(R.layout.loading_view, (ViewGroup) recyclerView.getParent(), false);
        tvError = new TextView(getContext());
        tvError.setText("网络错误，点击重新加载");
        tvError.setBackgroundColor(Color.parseColor("#c3c9ce"));
        tvError.setGravity(Gravity.CENTER);
        tvError.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        tvError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The loading view goes back in before the retry, so the tap shows at once that a
                // new load has started.
                adapter.setEmptyView(loadingView);
                loadData();
            }
        });

        adapter.setEmptyView(loadingView);
    }

    @Override
    protected void initData() {
        adapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        adapter.setOnLoadMoreListener(this);
        adapter.setLoadMoreView(new CustomLoadView(getContext()));
        // Load-more is set up before the first fetch so it is ready once the first page shows.
        loadData();
    }

    private void initRefreshLayout() {
        mRecyclerRefreshLayout.setDragDistanceConverter(new DragDistanceConverterEg());
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mRecyclerRefreshLayout.setRefreshView(new CustomRefreshView(getContext()), layoutParams);
        mRecyclerRefreshLayout.setOnRefreshListener(new RecyclerRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
    }

    private void loadData() {
        // Always asks for page 1, so a refresh or retry drops any pages that load-more added.
        UtilOkHttp.get(D.getRimTypeUri(typeId, id, 1, newSort), new StringCallback() {
            @Override
            public void onSuccess(String response) {
                // The parsed list replaces data and the adapter's contents, leaving only page 1 on
                // screen.
                data = XJson.getJsonResult(response, RimBean.DsBean[].class);
                adapter.setNewData(data);
                // An empty list shows nothing in place of the loading view.
                if (data.isEmpty()) adapter.setEmptyView(new View(recyclerView.getContext()));
                // After a fresh first page, load-more starts again from page 2.
                index = 2;
                // Ends the refresh spinner whether or not this load came from a pull.
                mRecyclerRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onError() {
                // On failure the tap-to-retry text takes the empty view's place and the spinner
                // stops.
                adapter.setEmptyView(tvError);
                mRecyclerRefreshLayout.setRefreshing(false);
            }
        });
    }


    @Override
    protected void setDefaultFragmentTitle(String title) {

    }

    @Override
    public void onLoadMoreRequested() {
        // Fetches page index, the one after the last page added.
        UtilOkHttp.get(D.getRimTypeUri(typeId, id, index, newSort), new com.zhy.http.okhttp.callback.StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                adapter.loadMoreFail();
            }

            @Override
            public void onResponse(String response, int id) {
                List<RimBean.DsBean> newData = XJson.getJsonResult(response, RimBean.DsBean[].class);
                // A page counts as more data only if it has entries and its first entry has an
                // image. Anything else ends loading.
                if (newData != null && newData.size() > 0 && !TextUtils.isEmpty(newData.get(0).getImgPic())) {
                    adapter.addData(newData);
                    adapter.loadMoreComplete();
                    // Advanced only on success, so after loadMoreFail a retry asks for the same
                    // page again.
                    index++;
                } else if (data.size() < 4) {
                    adapter.loadMoreEnd(true);
                } else {
                    adapter.loadMoreEnd();
                }
            }
        });
    }
}
