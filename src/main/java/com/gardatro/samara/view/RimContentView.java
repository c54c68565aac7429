/*
 * Shows the details of one place entry: title, area, time, traffic, address, price, introduction,
 * a star image and a static map marker. bind(bean, typeId) is the entry point. It stores the bean,
 * sets up the map from its "lat,lng" string, fills the text rows, and then renames or hides rows
 * for the category given by typeId. The click handlers read the stored bean, so they depend on
 * bind having run. They open AroundActivity with the coordinates and a category, LookMoreActivity
 * with the title and full introduction, or a browser on the entry's web URL.
 */
package com.gardatro.samara.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.maps.WearMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.gardatro.samara.R;
import com.gardatro.samara.activity.AroundActivity;
import com.gardatro.samara.activity.LookMoreActivity;
import com.gardatro.samara.bean.RimContentBean;
import com.gardatro.samara.url.D;
import com.gardatro.samara.util.DensityUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RimContentView extends LinearLayout {

    /**
     * Set by bind and read again by the click handlers and by cameraLocation.
     */
    private RimContentBean.DsBean bean;
    private Context mContext;
    /**
     * Because inflate is called with attachToRoot true, it returns this view itself, so
     * view.findViewById searches the inflated rows.
     */
    private View view;
    @BindView(R.id.tv_html)
    TextView tvHtml;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_etitle)
    TextView tvTheme;
    @BindView(R.id.tv_region)
    TextView tvRegion;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_traffic)
    TextView tvTraffic;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_reserve)
    TextView tvReserve;
    @BindView(R.id.iv_index)
    ImageView imageView;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.ll_cregion)
    LinearLayout llRegion;
    @BindView(R.id.view_region)
    View viewRegion;
    @BindView(R.id.ll_around)
    LinearLayout llAround;
    @BindView(R.id.tv_around)
    TextView tvAround;
    @BindView(R.id.view_price)
    View viewPrice;
    @BindView(R.id.map_view)
    WearMapView mapView;
    @BindView(R.id.tv_changeType)
    TextView tvCType;
    @BindView(R.id.tv_ctime)
    TextView tvCTime;

    private AMap aMap;
    /**
     * Parts of the bean's LAL string split on commas. The list is empty until bind runs, and
     * cameraLocation needs at least two entries.
     */
    private List<String> location = new ArrayList<>();
    private int typeId;

    public RimContentView(Context context) {
        this(context, null);
    }

    public RimContentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RimContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        view = LayoutInflater.from(context).inflate(R.layout.scroll_scenery, this, true);
        ButterKnife.bind(this, view);
    }

    /**
     * Reads LAL as "lat,lng". For "39.9,116.4" the split gives two parts, and a marker is placed
     * at latitude 39.9, longitude 116.4. Any other part count hides the map and the "around"
     * shortcuts. A null LAL skips all of this and leaves the map visible. A part that is not a
     * number makes parseDouble throw NumberFormatException.
     */
    private void initAmap() {
        if (bean.getLAL() != null) {
            location = new ArrayList<>(Arrays.asList(bean.getLAL().split(",")));
            if (location.size() != 2) {
                mapView.setVisibility(View.GONE);
                llAround.setVisibility(GONE);
                tvAround.setVisibility(GONE);
            }
            else {
                aMap = mapView.getMap();
                aMap.setTrafficEnabled(true);
                // All gestures and zoom controls are turned off, so the map acts as a fixed
                // preview of the spot.
                aMap.getUiSettings().setAllGesturesEnabled(false);
                aMap.getUiSettings().setZoomControlsEnabled(false);
                // The marker icon is the point drawable in a 20×32 dp ImageView, rendered into a
                // bitmap by fromView.
                ImageView iv = new ImageView(mContext);
                iv.setImageResource(R.drawable.point);
                iv.setLayoutParams(new ViewGroup.LayoutParams(DensityUtil.dip2px(mContext, 20), DensityUtil.dip2px(mContext, 32)));
                aMap.addMarker(new MarkerOptions().position(new LatLng(Double.parseDouble(location.get(0)), Double.parseDouble(location.get(1)))).icon(BitmapDescriptorFactory.fromView(iv)));
                cameraLocation();
            }
        }
    }

    /**
     * Calls loadWorldGridMap(true) every time, then animates to the parsed location at zoom 12.
     * The camera only moves when the map exists, a bean is bound and at least two coordinate parts
     * were parsed. Before bind, or with a bad LAL, it does nothing else.
     */
    public void cameraLocation() {
        MapsInitializer.loadWorldGridMap(true);
        if (aMap != null && bean != null && location.size() > 1) {
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(location.get(0)), Double.parseDouble(location.get(1))), 12));
        }
    }

    public WearMapView getMapView() {
        return mapView;
    }

    /**
     * Forwards the host's saved state Bundle to the map view's onCreate.
     */
    public void setBundle(Bundle bundle) {
        mapView.onCreate(bundle);
    }

    public void bind(RimContentBean.DsBean bean, int typeId) {
        this.bean = bean;
        this.typeId = typeId;
        // The map is set up first, because in the entertainment case below the map is hidden again
        // whatever initAmap did.
        initAmap();
        setText(tvTitle, bean.getCTitle());
        setText(tvTheme, bean.getETitle());
        setText(tvRegion, bean.getAreaName());
        setText(tvTime, bean.getSEDate());
        setText(tvTraffic, bean.getTraffic());
        setVisibile((View) tvTraffic.getParent(), true);
        // The int overload here does hide the traffic divider by id.
        setVisibile(R.id.view_traffic, false);
        setText(tvAddress, bean.getAddress());
        // The reserve link is hidden when there is no web URL, so onClcik only parses a URL that
        // is present.
        setVisibile(tvReserve, bean.getWebUrl());
        // Default type value. The category cases below overwrite it with the cuisine, type name or
        // star name.
        setText(tvType, bean.getType());
        // Each category sets its own caption for the type row. Hotels reuse the time row as a
        // room-price row. Entertainment hides the map, the "around" shortcuts, and the region and
        // type rows, and shows ll_all. Any other typeId keeps the default labels.
        switch (typeId) {
            case D.TYPE_VIEW:
                // Only scenic entries hide the time row and its divider when SEDate is null or
                // empty.
                isEmptyStr(tvTime, bean.getSEDate(), R.id.view_time);
                break;
            case D.TYPE_DINING:
                setText(tvCType, "餐厅菜系");
                setText(tvType, bean.getCuisine());
                break;
            case D.TYPE_ENTERTAIN:
                setText(tvCType, "娱乐类型");
                setText(tvType, bean.getTypeName());
                setVisibile(mapView, false);
                setVisibile(tvAround, false);
                setVisibile(llAround, false);
                setVisibile(llRegion, false);
                setVisibile(viewRegion, false);
                setVisibile(R.id.ll_type, false);
                setVisibile(R.id.view_type, false);
                setVisibile(R.id.ll_all, true);
                break;
            case D.TYPE_HOTEL:
                setText(tvCType, "酒店类型");
                setText(tvType, bean.getStarName());
                setText(tvCTime, "房价　　");
                setText(tvTime, bean.getPrice());
                setVisibile(R.id.ll_serve, true);
                break;
            case D.TYPE_SHOP: // 购物
                setText(tvCType, "购物类型");
                setText(tvType, bean.getTypeName());
                break;
        }
        // A null or empty price hides the price row and its divider. For hotels the price also
        // shows in the reused time row.
        if (bean.getPrice() == null || bean.getPrice().equals("")) {
            setVisibile(llPrice, false);
            setVisibile(viewPrice, false);
        }
        else {
            setText(tvPrice, bean.getPrice());
        }
        // Looks up the region row and divider by id again instead of using llRegion and
        // viewRegion. Both point to the same ids.
        if (bean.getAreaName() == null || bean.getAreaName().equals("")) {
            setVisibile(view.findViewById(R.id.ll_cregion), false);
            setVisibile(view.findViewById(R.id.view_region), false);
        }
        else {
            setText(tvRegion, bean.getAreaName());
        }
        // Keeps only the text before the first "<img" and strips the HTML tags. An introduce that
        // starts with an image gives empty text. With no introduce the text is left empty.
        if (bean.getIntroduce() != null) {
            tvHtml.setText(Html.fromHtml(bean.getIntroduce().split("<img")[0]).toString());
        }
        // The star image is the resource id that D.getStar returns for the recommend value.
        imageView.setImageResource(D.getStar(bean.getRecommend()));
    }

    /**
     * Sets the text when content is non-empty. Otherwise it hides the text view's parent row and
     * the divider with the given id. TextUtils.isEmpty treats null as empty too. Returns true when
     * the row was hidden.
     */
    private boolean isEmptyStr(TextView tv, String content, int id) {
        boolean isEmpty = false;
        if (content != null && !TextUtils.isEmpty(content)) {
            tv.setText(content);
        }
        else {
            ((View) tv.getParent()).setVisibility(GONE);
            view.findViewById(id).setVisibility(GONE);
            isEmpty = true;
        }
        return isEmpty;
    }

    /**
     * The id overload is the only one that can make a view VISIBLE as well as GONE.
     */
    private void setVisibile(int id, boolean flag) {
        if (!flag) {
            view.findViewById(id).setVisibility(GONE);
        }
        else {
            view.findViewById(id).setVisibility(VISIBLE);
        }
    }

    /**
     * This overload only hides: passing true leaves the visibility unchanged.
     */
    private void setVisibile(View view, boolean flag) {
        if (!flag) {
            view.setVisibility(GONE);
        }
    }

    /**
     * Hides the view when the content is null or empty, and otherwise leaves it alone.
     */
    private void setVisibile(View view, String content) {
        if (content == null || TextUtils.isEmpty(content)) {
            view.setVisibility(GONE);
        }
    }

    /**
     * Null content leaves the text view's previous text, such as the layout's default caption, in
     * place.
     */
    private void setText(TextView tv, String content) {
        if (tv != null && content != null) {
            tv.setText(content);
        }
    }

    /**
     * The four "around" shortcuts share this handler. Each passes the raw LAL string under
     * "jingwei" and the category constant that matches the tapped shortcut.
     */
    @OnClick({R.id.ll_1, R.id.ll_2, R.id.ll_3, R.id.ll_4})
    void onLookRim(View view) {
        Intent it = new Intent(mContext, AroundActivity.class);
        it.putExtra("jingwei", bean.getLAL());
        switch (view.getId()) {
            case R.id.ll_1:
                it.putExtra("typeId", D.TYPE_VIEW);
                break;
            case R.id.ll_2:
                it.putExtra("typeId", D.TYPE_HOTEL);
                break;
            case R.id.ll_3:
                it.putExtra("typeId", D.TYPE_SHOP);
                break;
            case R.id.ll_4:
                it.putExtra("typeId", D.TYPE_DINING);
                break;
        }
        mContext.startActivity(it);
    }

    /**
     * "More" passes the full introduction, not the part shown before the first image. Reserve
     * opens the web URL in any app that handles ACTION_VIEW. The null check covers ids that match
     * neither case.
     */
    @OnClick({R.id.btn_more, R.id.tv_reserve})
    void onClcik(View view) {
        Intent it = null;
        switch (view.getId()) {
            case R.id.btn_more:
                it = new Intent(mContext, LookMoreActivity.class);
                it.putExtra("name", bean.getCTitle());
                it.putExtra("introduct", bean.getIntroduce());
                break;
            case R.id.tv_reserve:
                it = new Intent(Intent.ACTION_VIEW, Uri.parse(bean.getWebUrl()));

                break;
        }
        if (it != null) {
            mContext.startActivity(it);
        }
    }
}
