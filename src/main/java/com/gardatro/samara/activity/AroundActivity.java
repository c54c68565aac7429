/*
 * Shows a vertical list of nearby items for one category and opens a detail screen when an item's
 * child view is clicked. The launching intent supplies typeId and jingwei. initView maps typeId to
 * a header text and to the numeric id sent to the server, then creates the adapter that initEmpty
 * needs for its loading and error views. loadData requests the list and swaps in the error view on
 * failure. On success it replaces the data list that the click handler indexes into. Tapping the
 * error view shows the loading view again and repeats the request.
 */
package com.gardatro.samara.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.gardatro.samara.R;
import com.gardatro.samara.adapter.AroundAdapter;
import com.gardatro.samara.base.BaseActivity;
import com.gardatro.samara.bean.AroundBean;
import com.gardatro.samara.url.D;
import com.gardatro.samara.util.UtilOkHttp;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class AroundActivity extends BaseActivity {


    @BindView(R.id.recyclerview_around)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_around)
    TextView tvHead;
    private int id;
    private int typeId;
    private Intent intent;
    private AroundAdapter adapter;
    /**
     * This list is replaced wholesale on each usable response, and the click handler reads
     * positions from whichever list is current.
     */
    private List<AroundBean.DsBean> data = new ArrayList<>();
    private View loadingView;
    private TextView tvError;
    /**
     * Read from the intent extra and appended to the request query as is.
     */
    private String jingwei;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_around);
        // initIntent must run before initView because the switch reads typeId. initView must run
        // before initEmpty and loadData because both use adapter.
        initIntent();
        initView();
        initEmpty();
        loadData();
        initListener();
    }

    private void initListener() {
        mRecyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void SimpleOnItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // typeId is forwarded unchanged, along with the ID of the item at the clicked
                // position in the current data list.
                Intent it = new Intent(mContext, RimContentActivity.class);
                it.putExtra("typeId", typeId);
                it.putExtra("id", data.get(position).getID());
                mContext.startActivity(it);
            }
        });
    }

    private void initEmpty() {
        // Inflating against the RecyclerView's parent without attaching gives the loading view
        // proper layout params, and the adapter then shows it as its empty view.
        loadingView = LayoutInflater.from(this).inflate(R.layout.loading_view, (ViewGroup) mRecyclerView.getParent(), false);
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
        // The typeid query value is the server-side number chosen in initView, or 0 if typeId
        // matched no case.
        UtilOkHttp.get("https://api.example/WebService.asmx/getUserNearProduct?cityid=7&typeid=" + id + "&jingwei=" + jingwei, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                adapter.setEmptyView(tvError);
            }

            @Override
            public void onResponse(String response, int id) {
                data = AroundBean.getAround(response);
                // A null or empty list, or a first item with ID 0, leaves the adapter untouched,
                // so it keeps showing its current empty view.
                if (data == null || data.size() == 0 || data.get(0).getID() == 0)
                    return;
                adapter.setNewData(data);
            }
        });
    }

    private void initIntent() {
        intent = getIntent();
        // A missing extra yields 0.
        typeId = intent.getIntExtra("typeId", 0);
        jingwei = intent.getStringExtra("jingwei");
    }

    private void initView() {
        // For example, D.TYPE_HOTEL sets the header and id 2, so the request asks for typeid=2. An
        // unmatched typeId leaves id at 0 and the header as laid out.
        switch (typeId) {
            case D.TYPE_VIEW:
                tvHead.setText("热门景点");
                id = 1;
                break;
            case D.TYPE_DINING:
                tvHead.setText("餐厅美食");
                id = 4;
                break;
            case D.TYPE_HOTEL:
                tvHead.setText("推荐酒店");
                id = 2;
                break;
            case D.TYPE_SHOP:
                tvHead.setText("休闲购物");
                id = 3;
                break;
            default:
                break;
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // The cast assumes the RecyclerView sits in a LinearLayout, otherwise it throws
        // ClassCastException. The margins are zeroed on the existing params object.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mRecyclerView.getLayoutParams();
        lp.leftMargin = 0;
        lp.rightMargin = 0;

        // The adapter starts with the still-empty data list and gets typeId as well.
        adapter = new AroundAdapter(data, typeId);
        mRecyclerView.setAdapter(adapter);
    }
}
