/*
 * Binds RimContentView to its layout. This is the class ButterKnife.bind(this, view) looks up for
 * RimContentView. The constructor finds each annotated view by id in source, casts it, and stores
 * it in the target's field. It also attaches debounced click listeners that route the four
 * "around" shortcuts to onLookRim and the "more" button and reserve link to onClcik. The clickable
 * views are kept in fields so unbind can detach their listeners and clear every reference once.
 */
package com.gardatro.samara.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.WearMapView;
import com.gardatro.samara.R;

public class RimContentView_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind. A null target marks the bindings as already cleared.
     */
    private RimContentView target;

    /**
     * The clickable views are held only so unbind can remove their listeners later.
     */
    private View ll1View;

    private View ll2View;

    private View ll3View;

    private View ll4View;

    private View btnMoreView;

    private View tvReserveView;

    @UiThread
    public RimContentView_ViewBinding(RimContentView target) {
        // With one argument, the target view is also the root searched for child ids.
        this(target, target);
    }

    @UiThread
    public RimContentView_ViewBinding(final RimContentView target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing or the view has the wrong type. The
        // description string names the field in that error.
        target.tvHtml = Utils.findRequiredViewAsType(source, R.id.tv_html, "field 'tvHtml'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTheme = Utils.findRequiredViewAsType(source, R.id.tv_etitle, "field 'tvTheme'", TextView.class);
        target.tvRegion = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'tvRegion'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvTraffic = Utils.findRequiredViewAsType(source, R.id.tv_traffic, "field 'tvTraffic'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        // tv_reserve is both a field and a click target. It is found once, cast for the field, and
        // also given the click listener.
        view = Utils.findRequiredView(source, R.id.tv_reserve, "field 'tvReserve' and method 'onClcik'");
        target.tvReserve = Utils.castView(view, R.id.tv_reserve, "field 'tvReserve'", TextView.class);
        tvReserveView = view;
        // DebouncingOnClickListener ignores repeated clicks that come in quick succession, so a
        // double tap starts only one activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClcik(p0);
            }
        });
        target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_index, "field 'imageView'", ImageView.class);
        target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
        target.llRegion = Utils.findRequiredViewAsType(source, R.id.ll_cregion, "field 'llRegion'", LinearLayout.class);
        // viewRegion and viewPrice are plain View fields, so no cast is needed.
        target.viewRegion = Utils.findRequiredView(source, R.id.view_region, "field 'viewRegion'");
        target.llAround = Utils.findRequiredViewAsType(source, R.id.ll_around, "field 'llAround'", LinearLayout.class);
        target.tvAround = Utils.findRequiredViewAsType(source, R.id.tv_around, "field 'tvAround'", TextView.class);
        target.viewPrice = Utils.findRequiredView(source, R.id.view_price, "field 'viewPrice'");
        target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", WearMapView.class);
        target.tvCType = Utils.findRequiredViewAsType(source, R.id.tv_changeType, "field 'tvCType'", TextView.class);
        target.tvCTime = Utils.findRequiredViewAsType(source, R.id.tv_ctime, "field 'tvCTime'", TextView.class);
        // ll_1 to ll_4 have no fields, only the click binding. onLookRim tells them apart by id.
        view = Utils.findRequiredView(source, R.id.ll_1, "method 'onLookRim'");
        ll1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLookRim(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_2, "method 'onLookRim'");
        ll2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLookRim(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_3, "method 'onLookRim'");
        ll3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLookRim(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_4, "method 'onLookRim'");
        ll4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLookRim(p0);
            }
        });
        // btn_more shares onClcik with the reserve link, which switches on the view id.
        view = Utils.findRequiredView(source, R.id.btn_more, "method 'onClcik'");
        btnMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClcik(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RimContentView target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is captured locally and the field cleared first, so the rest of the method
        // works on the local copy.
        this.target = null;

        target.tvHtml = null;
        target.tvTitle = null;
        target.tvTheme = null;
        target.tvRegion = null;
        target.tvType = null;
        target.tvTime = null;
        target.tvPrice = null;
        target.tvTraffic = null;
        target.tvAddress = null;
        target.tvReserve = null;
        target.imageView = null;
        target.llPrice = null;
        target.llRegion = null;
        target.viewRegion = null;
        target.llAround = null;
        target.tvAround = null;
        target.viewPrice = null;
        target.mapView = null;
        target.tvCType = null;
        target.tvCTime = null;

        // Removing the listeners drops the closures over target held by these views.
        tvReserveView.setOnClickListener(null);
        tvReserveView = null;
        ll1View.setOnClickListener(null);
        ll1View = null;
        ll2View.setOnClickListener(null);
        ll2View = null;
        ll3View.setOnClickListener(null);
        ll3View = null;
        ll4View.setOnClickListener(null);
        ll4View = null;
        btnMoreView.setOnClickListener(null);
        btnMoreView = null;
    }
}
