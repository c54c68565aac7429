/*
 * Shows the results of a text search, taken from the "search" intent extra, as a list that loads
 * more on scroll. onCreate URL-encodes the text, starts the first request in loadData, then builds
 * the adapter and its empty views. Further requests come from the adapter through
 * onLoadMoreRequested, which passes index and advances it after each page that has items. Until
 * results arrive the list shows a loading view, and after a failed first request it shows a
 * tappable error view.
 */
package com.gardatro.samara.activity;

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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gardatro.samara.R;
import com.gardatro.samara.adapter.SearchAdapter;
import com.gardatro.samara.base.BaseActivity;
import com.gardatro.samara.bean.SearchBean;
import com.gardatro.samara.url.D;
import com.gardatro.samara.util.UtilOkHttp;
import com.gardatro.samara.util.XJson;
import com.gardatro.samara.view.CustomLoadView;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 搜索的内容列表的
 */

public class SearchContentActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.refresh_view)
    RecyclerView         recyclerView;
    @BindView(R.id.tv_search_head)
    TextView             tvHead;
    private List<SearchBean.DsBean> data = new ArrayList<>();
    private SearchAdapter adapter;
    private View         loadingView;

    /**
     * loadData always passes 1, so this starts at 2. It is reset to 2 after a good first response
     * and rises by 1 after each non-empty extra page, so after two such pages it is 4.
     */
    private int     index    = 2;
    private String  strWhere;
    private String  encodedURL;
    private TextView tvError;
    private String searchUrl = "https://api.travel.example/WebService.asmx/GetSearch?cityid=1&strwhere=%E8%8E%AB%E6%96%AF%E7%A7%91&pagesize=10&pageindex=1";

    private int[] pics = new int[]{R.drawable.train_02,R.drawable.train_04,R.drawable.train_03,R.drawable.train_05,R.drawable.train_01};
    //图片的位置
    private int picPostion;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_content);
        strWhere = getIntent().getStringExtra("search");
        initView();

        tvHead.setText(strWhere);
        // UTF-8 is a charset every Java platform must support, so the catch is not expected to
        // run.
        try {
            //网络参数传递中文乱码
            encodedURL = URLEncoder.encode(strWhere, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // This only starts the request. Its callbacks use adapter, which initRecyclerView creates
        // next, and initEmpty needs that adapter too, so these calls keep this order.
        loadData();
        initRecyclerView();
        initEmpty();
    }

    private void initEmpty() {
        //自定义空布局
        loadingView = LayoutInflater.from(this).inflate(R.layout.loading_view, (ViewGroup) recyclerView.getParent(), false);
        tvError = new TextView(this);
        tvError.setText("网络错误，点击重新加载");
        tvError.setBackgroundColor(Color.parseColor("#c3c9ce"));
        tvError.setGravity(Gravity.CENTER);
        tvError.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        tvError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adapter.setEmptyView(loadingView);
                loadData();
            }
        });
        adapter.setEmptyView(loadingView);

    }

    private void loadData() {
        UtilOkHttp.get(D.getSearchUrl(encodedURL, 1), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                adapter.setEmptyView(tvError);
            }

            @Override
            public void onResponse(String response, int id) {
                data = XJson.getJsonResult(response, SearchBean.DsBean[].class);
                // Results count only when the list is non-null and non-empty and its first item
                // has a non-zero SId; otherwise the adapter keeps its current data and empty view.
                if (data != null && data.size() != 0 && (data.get(0).getSId()) != 0) {
                    adapter.setNewData(data);
                    index = 2;
                }
            }
        });
    }

    private void initRecyclerView() {
        adapter = new SearchAdapter(data);
        adapter.setLoadMoreView(new CustomLoadView());
        adapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        // The adapter calls onLoadMoreRequested when the user reaches the end of the list.
        adapter.setOnLoadMoreListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }

    private void initView() {

    }

    @Override
    public void onLoadMoreRequested() {
        UtilOkHttp.get(D.getSearchUrl(encodedURL, index), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The index is left unchanged, so the next attempt repeats the same request.
                adapter.loadMoreFail();
            }

            @Override
            public void onResponse(String response, int id) {
                List<SearchBean.DsBean> newData = XJson.getJsonResult(response, SearchBean.DsBean[].class);
                // An extra page counts when its first item has a non-empty CTitle, unlike the SId
                // check of the first load; loadMoreComplete then lets the adapter ask again.
                if (newData != null && newData.size() > 0 && !TextUtils.isEmpty(newData.get(0).getCTitle())) {
                    //成功获取到数据
                    adapter.addData(newData);
                    index++;
                    adapter.loadMoreComplete();
                } else {
                    //获取不到数据结束上拉加载
                    //判断是否多于3条数据
                    if (data.size() > 3) {
                        // With more than three items in data the end footer is shown; otherwise
                        // loadMoreEnd(true) hides it, so a short list shows no end marker. Either
                        // call stops further load-more requests.
                        adapter.loadMoreEnd();
                    } else {
                        adapter.loadMoreEnd(true);
                    }
                }
            }
        });
    }
}
