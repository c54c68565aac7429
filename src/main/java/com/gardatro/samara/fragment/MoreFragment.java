/*
 * Builds the "more" screen: a grid of recommended apps fetched from a web service, plus buttons
 * for sharing, the message and clause pages, the website, the phone dialer and a bottom sheet of
 * recommended apps. Loading takes two requests in a row. The first gives appNum, how many apps the
 * grid shows, and only its success starts the second, which fills data. initMgvData then drops
 * entries with ID 12, fills the grid with the first appNum entries and starts an icon load for
 * each entry, whose bitmaps land in mBm. The bottom sheet reads data and mBm when tapped, so it
 * lists only the apps whose icons have finished loading by then.
 */
package com.gardatro.samara.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.gardatro.samara.R;
import com.gardatro.samara.activity.ClauseActivity;
import com.gardatro.samara.adapter.MoreMgvAdapter;
import com.gardatro.samara.bean.AppBean;
import com.cocosw.bottomsheet.BottomSheet;
import com.gardatro.samara.dialog.ShareBottomDialog;
import com.gardatro.samara.url.D;
import com.gardatro.samara.util.DensityUtil;
import com.gardatro.samara.util.UtilNet;
import com.gardatro.samara.util.UtilOkHttp;
import com.gardatro.samara.util.XJson;
import com.gardatro.samara.widget.MyGridView;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import okhttp3.Call;

@SuppressLint("ValidFragment")
public class MoreFragment extends Fragment {
    @BindView(R.id.tv_circuitTitle)
    TextView tvHead;
    @BindView(R.id.mgd_more)
    MyGridView mGridView;
    @BindView(R.id.btn_more_apptype)
    Button btnMore;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.ll_more_tuijian)
    LinearLayout llMoreTuiJian;
    /**
     * Shared by the message and clause buttons. Each tap writes the "message" extra again, so the
     * last button tapped decides its value.
     */
    private Intent intent;
    /**
     * How many of the loaded apps the grid shows. It is set from the first request before the list
     * request is sent.
     */
    private int appNum;
    /**
     * Gates the icon loads in initMgvData. Nothing in this class sets it to false, so every
     * entry's icon is requested.
     */
    private boolean isSame = true;

    /**
     * App entries from the list request, with ID 12 entries removed by initMgvData. The grid
     * click, the sheet items and the sheet click all index into this list.
     */
    private List<AppBean.DsBean> data = new ArrayList<>();
    /**
     * Loaded icons in the order their loads finished.
     */
    private List<Bitmap> mBitmaps = new ArrayList<>();
    private MoreMgvAdapter mgvAdapter;
    /**
     * Icon bitmaps keyed by image URL, so the sheet can find an entry's icon whatever order the
     * loads finished in.
     */
    private Map<String, Bitmap> mBm = new HashMap<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_more, null);
        ButterKnife.bind(this, view);
        intent = new Intent();
        tvHead.setText("更多");
        mGridView.setFocusable(false);
        // Starts the two-step fetch. The grid stays empty until both responses have arrived.
        loadData();
        // The recommendation block is shown or hidden only once, when the view is created.
        if (UtilNet.isNetworkAvailable(getContext()))
            llMoreTuiJian.setVisibility(View.VISIBLE);
        else llMoreTuiJian.setVisibility(View.GONE);
        return view;
    }

    private void loadData() {
        // The count request goes first because initMgvData needs appNum to know how many entries
        // go in the grid. A failure is ignored, so the grid stays empty.
        UtilOkHttp.get("https://gl.trip-guide.example/ListServiceg.asmx/getTopAppscount?appname=萨马拉旅游攻略", new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                // The response body is read as a bare integer, such as "8" for eight grid slots.
                appNum = Integer.parseInt(response);
                // Sent only after the count has arrived, so appNum is set before initMgvData reads
                // it. A failure here is ignored too.
                UtilOkHttp.get("https://gl.trip-guide.example/ListServiceg.asmx/getAppsList?appname=萨马拉旅游攻略", new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // A fragment that has left its screen has no context to load icons with.
                        if (getContext() == null) {
                            return;
                        }
                        // Replaces the list wholesale. Icons, grid entries and sheet items all
                        // come from this new list.
                        data = XJson.getAppType(response);
                        initMgvData();
                    }
                });
            }
        });
    }

    /**
     * Walks data once, pruning it and choosing grid entries in the same pass. Trace IDs [5, 12,
     * 12, 7] with appNum 2: at i=0 entry 5 goes in; at i=1 both 12s are removed, the list becomes
     * [5, 7], and 7 goes in. Removals only happen at or after i, so grid position k is always data
     * index k, which the item click below relies on.
     */
    private void initMgvData() {
        List<AppBean.DsBean> mgvData = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            // A while rather than an if, so that a run of 12s is removed in full before index i is
            // used.
            while (i < data.size() && data.get(i).getID() == 12)
                data.remove(i);
            // The removals may have emptied the tail, leaving no entry at i.
            if (i >= data.size())
                break;
            // Only the first appNum entries go in the grid. The rest still have their icons loaded
            // for the sheet.
            if (data.size() != 0 && i < appNum)
                mgvData.add(data.get(i));
            if (isSame) {
                //按应用设置圆角半径
                final int finalI = i;
                // Radius in dp: 1 by default, 55 for ID 2 and 70 for IDs 1 and 3. dip2px turns it
                // into pixels before the transform.
                int conner = 1;
                if (data.get(i).getID() == 2) conner = 55;
                if (data.get(i).getID() == 3 || data.get(i).getID() == 1) conner = 70;
                // Loads the icon as a bitmap with all four corners rounded and no margin, and
                // hands it to the target below instead of to a view.
                Glide.with(getContext()).load(D.getAppImg(data.get(i).getAppImage())).
                        asBitmap().transform(new RoundedCornersTransformation(getContext(), DensityUtil.dip2px(getContext(), conner), 0, RoundedCornersTransformation.CornerType.ALL)).
                        into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                // Bitmaps arrive asynchronously and in completion order. mBm maps
                                // each image URL to its bitmap for lookup by entry.
                                mBitmaps.add(resource);
                                mBm.put(D.getAppImg(data.get(finalI).getAppImage()), resource);
                            }

                        });
            }
        }
        // The adapter gets only the grid subset; data still holds every entry.
        mgvAdapter = new MoreMgvAdapter(mgvData, getContext());
        mGridView.setAdapter(mgvAdapter);
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String url = data.get(position).getAdUrl();
                // ACTION_VIEW passes the entry's ad URL to an app that can view it.
                Intent gvIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(url));
                getContext().startActivity(gvIntent);
            }
        });
    }

    /**
     * One handler serves all six buttons and picks the action by view ID.
     */
    @OnClick({R.id.btn_more_apptype, R.id.btn_more_message, R.id.btn_more_clause, R.id.btn_more_phone, R.id.btn_more_net, R.id.btn_more_share})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_more_share: {
                ShareBottomDialog shareBottomDialog = new ShareBottomDialog(getContext(), ll);
                // The link ends with this app's package name, read at run time.
                shareBottomDialog.setShareContent(getContext().getString(R.string.app_name), "示例出行站（www.trip-guide.example）之【莫斯科旅游攻略】提供莫斯科线路、景点、住宿、交通、餐饮、购物、娱乐等各方面自助旅游信息。", "http://a.app.qq.com/o/simple.jsp?pkgname=" + getContext().getPackageName());
                shareBottomDialog.setImageUrl(D.getAppImg("201705061410343560.png"));
                shareBottomDialog.show();
            }
            break;
            case R.id.btn_more_message: {
                // The "message" extra is 0 here and 1 for the clause button, and both open
                // ClauseActivity with that value.
                intent.putExtra("message", 0);
                intent.setClass(getContext(), ClauseActivity.class);
                getContext().startActivity(intent);
            }
            break;
            case R.id.btn_more_clause: {
                intent.putExtra("message", 1);
                intent.setClass(getContext(), ClauseActivity.class);
                getContext().startActivity(intent);
            }
            break;
            case R.id.btn_more_net: {
                Uri uri = Uri.parse("http://www.trip-guide.example");
                Intent net = new Intent(Intent.ACTION_VIEW, uri);
                getContext().startActivity(net);
            }
            break;
            case R.id.btn_more_phone: {
                // ACTION_DIAL opens the dialer with the number filled in; the user still places
                // the call.
                Intent it = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:020-55501234"));
                getContext().startActivity(it);
            }
            break;
            case R.id.btn_more_apptype: {
                // BottomSheet.Builder takes an Activity, so the fragment's context, its host
                // activity, is cast. grid() lays the items out as icons in a grid.
                final BottomSheet.Builder builder = new BottomSheet.Builder(((Activity) getContext())).grid();
                // limit caps the rows shown at first at the bs_initial_grid_row resource value.
                BottomSheet s = builder.limit(R.integer.bs_initial_grid_row).title("推荐应用").
                        build();

                // Each entry's data index is used as its sheet item ID, so skipping an entry
                // leaves a gap in the IDs but keeps the mapping back to data intact.
                for (int i = 0; i < data.size(); i++) {
                    CharSequence c = data.get(i).getAppName();
                    if (i == 4) {
                        // An item is added once its icon has loaded. Before that the sheet opens
                        // without it.
                        if (mBm.get(D.getAppImg(data.get(i).getAppImage())) != null)
                            builder.sheet(i, new BitmapDrawable(mBm.get(D.getAppImg(data.get(i).getAppImage()))), c);
                    } else {
                        if (mBm.get(D.getAppImg(data.get(i).getAppImage())) != null)
                            builder.sheet(i, new BitmapDrawable(mBm.get(D.getAppImg(data.get(i).getAppImage()))), c);
                    }

                }
                builder.listener(new DialogInterface.OnClickListener() {

                    public void onClick(@NonNull DialogInterface dialog, int which) {
                        // which is the ID given to sheet, that is the data index, so the tapped
                        // item's ad URL is looked up directly in data.
                        String url = data.get(which).getAdUrl();
                        Intent dialogIt = new Intent(Intent.ACTION_VIEW,
                                Uri.parse(url));
                        getContext().startActivity(dialogIt);
                    }
                });
                s.show();
            }

            break;
        }
    }

}
