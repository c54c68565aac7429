/*
 * Lists the pictures of one item in a two-column grid with paging. onCreate reads typeId, id and a
 * title from the intent, prepares the adapter and grid, shows a spinner dialog and requests page
 * 1. The adapter is attached to the RecyclerView only when that first request returns, whether it
 * succeeds with data or with a null response. Further pages are fetched through the adapter's
 * load-more callback, starting at page 2.
 */
package com.gardatro.samara.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gardatro.samara.R;
import com.gardatro.samara.adapter.PicAdapter;
import com.gardatro.samara.base.BaseActivity;
import com.gardatro.samara.bean.PicBean;
import com.gardatro.samara.url.D;
import com.gardatro.samara.util.DensityUtil;
import com.gardatro.samara.util.L;
import com.gardatro.samara.util.T;
import com.gardatro.samara.util.XJson;
import com.gardatro.samara.view.CustomLoadView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class PicActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.tv_around)
    TextView tvHead;
    @BindView(R.id.recyclerview_around)
    RecyclerView mRecyclerView;
    private Intent it;
    //列表适配
    private PicAdapter adapter;
    private int typeId;
    private int id;
    /**
     * Next page to request. Page 1 comes from getDataFromNet, and the value grows only after a
     * page with pictures arrives.
     */
    private int pageindex = 2;
    private List<PicBean.DsBean> data = new ArrayList<PicBean.DsBean>();
    private ProgressDialog dialog;

    private void initRecycleView() {
        adapter = new PicAdapter(this, data,typeId);
        adapter.setLoadMoreView(new CustomLoadView(this));
        adapter.setOnLoadMoreListener(this);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Even positions form the left column and get a right gap; odd positions form the
                // right column and get a left gap. This puts 10 dp between the columns and adds
                // nothing at the outer edges.
                if (parent.getChildAdapterPosition(view) % 2 == 0) {
                    // 0 2 4 6 8 10 均设置右边间距
                    outRect.right = DensityUtil.dip2px(mContext, 5);
                } else {
                    // 1 3 5 7 9 11 均设置左边间距
                    outRect.left = DensityUtil.dip2px(mContext, 5);
                }
            }
        });
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_around);
        initIntent();
        initRecycleView();
        initDialog();
        getDataFromNet();
    }

    private void initDialog() {
         dialog = new ProgressDialog(this);
                dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                dialog.setIndeterminate(false);// 设置进度条是否为明确
                dialog.setCancelable(true);
            dialog.setMessage("正在加载中...");
                dialog.show();// 让ProgressDialog显示
    }

    private void getDataFromNet() {

        OkHttpUtils.get().url(D.getAllImg(typeId, id, 1)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                T.show("错误");
                dialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                if (null != response) {
                    // The first page replaces the adapter's data. On a null response the adapter
                    // keeps the empty list it was built with, and it is still attached.
                    data = XJson.getJsonResult(response, PicBean.DsBean[].class);
                    adapter.setNewData(data);
                }
                mRecyclerView.setAdapter(adapter);
                dialog.dismiss();
            }
        });
    }

    private void initIntent() {
        it = getIntent();
        typeId = it.getIntExtra("typeId", 0);
        id = it.getIntExtra("id", 0);
        tvHead.setText(it.getStringExtra("name"));
    }

    @Override
    public void onLoadMoreRequested() {
//      数据有可能有，所以开启加载更多监控
        OkHttpUtils.get().url(D.getAllImg(typeId, id, pageindex)).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed page leaves pageindex unchanged, so the next attempt asks for the same
                // page.
                adapter.loadMoreFail();
            }

            @Override
            public void onResponse(String response, int id) {
                L.d(response);
                if (response != null) {
                    List<PicBean.DsBean> newData = XJson.getJsonResult(response, PicBean.DsBean[].class);
                    // An empty list, or one whose first entry has no picture path, ends paging.
                    if (newData == null || newData.size() <= 0 || newData.get(0).getImgPic() == null) {
                        // With fewer than 12 items loaded, loadMoreEnd(true) is called; otherwise
                        // plain loadMoreEnd() is called. For example, 8 pictures take the first
                        // branch and 20 take the second.
                        if (adapter.getItemCount() < 12) {
                            adapter.loadMoreEnd(true);

                        } else {

                            adapter.loadMoreEnd();

                        }
                    } else {
                        // Advanced before the data is appended, so the next request asks for the
                        // following page.
                        pageindex++;
                        adapter.addData(newData);
                        adapter.loadMoreComplete();
                    }
                }
            }
        });

    }
}
