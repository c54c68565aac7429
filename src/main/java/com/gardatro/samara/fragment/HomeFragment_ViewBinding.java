/*
 * Connects a HomeFragment to its inflated layout. The constructor looks up each required id in
 * source in a fixed order, casts it to the field's type and stores it in the fragment. It also
 * sets click listeners on nine views, keeping its own references to them. unbind runs once: it
 * copies out and clears target, nulls every fragment field it set, then detaches the nine
 * listeners and drops the references.
 */
package com.gardatro.samara.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardatro.samara.R;
import com.gardatro.samara.view.ObservableScrollView;
import com.gardatro.samara.widget.HorizontalRecyclerView;
import com.gardatro.samara.widget.NavImaLayout;

/**
 * Binds HomeFragment's banner, its nine rows and the search bar; the search bar goes to onSearch
 * and the eight tiles go to onClick.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind, and the check in unbind relies on
   * that.
   */
  private HomeFragment target;

  /**
   * Kept only so unbind can remove the listeners. The eight tile views have no field in the
   * fragment, so these are the only references this code holds to them.
   */
  private View rlSearchView;
  private View llHome1View;
  private View llHome2View;
  private View llHome3View;
  private View llHome4View;
  private View llHome5View;
  private View llHome6View;
  private View llHome7View;
  private View llHome8View;

  /**
   * source is expected to be the fragment's inflated root. The first id that is missing or has the
   * wrong type throws at that point, leaving every field bound before it already set.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType both finds and casts, so the view with this id must really be a
    // NavImaLayout, and the pager below must be a ViewPager.
    target.nil = Utils.findRequiredViewAsType(source, R.id.nil_home, "field 'nil'", NavImaLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp_home, "field 'vp'", ViewPager.class);
    // The number in each recyclerView field comes from the id it is bound to here, not from the
    // row's position on screen, so recyclerView1 is whatever view carries recyclerview_xianlu.
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerview_xianlu, "field 'recyclerView1'", HorizontalRecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerview_jiandian, "field 'recyclerView2'", HorizontalRecyclerView.class);
    target.recyclerView3 = Utils.findRequiredViewAsType(source, R.id.recyclerview_yule, "field 'recyclerView3'", HorizontalRecyclerView.class);
    target.recyclerView4 = Utils.findRequiredViewAsType(source, R.id.recyclerview_hotel, "field 'recyclerView4'", HorizontalRecyclerView.class);
    target.recyclerView5 = Utils.findRequiredViewAsType(source, R.id.recyclerview_food, "field 'recyclerView5'", HorizontalRecyclerView.class);
    target.recyclerView6 = Utils.findRequiredViewAsType(source, R.id.recyclerview_restaurant, "field 'recyclerView6'", HorizontalRecyclerView.class);
    target.recyclerView7 = Utils.findRequiredViewAsType(source, R.id.recyclerview_shop, "field 'recyclerView7'", HorizontalRecyclerView.class);
    target.recyclerView8 = Utils.findRequiredViewAsType(source, R.id.recyclerview_traffic, "field 'recyclerView8'", HorizontalRecyclerView.class);
    target.recyclerView9 = Utils.findRequiredViewAsType(source, R.id.recyclerview_holiday, "field 'recyclerView9'", HorizontalRecyclerView.class);
    // The search bar is found once and then cast, so the rlSearch field and the view that receives
    // clicks are the same RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onSearch'");
    target.rlSearch = Utils.castView(view, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    rlSearchView = view;
    // Debouncing drops a repeat click that arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike onClick, onSearch takes no argument, so the clicked view is discarded here.
        target.onSearch();
      }
    });
    // The order of the lookups only decides which missing view gets reported first. Nothing else
    // depends on scrollView and lv being bound between the search bar and the tiles.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_home, "field 'scrollView'", ObservableScrollView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    // The tiles are found as plain Views, with no cast, because only their listeners need them.
    view = Utils.findRequiredView(source, R.id.ll_home_1, "method 'onClick'");
    llHome1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight tiles reach the same onClick, which has to tell them apart from p0.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_2, "method 'onClick'");
    llHome2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_3, "method 'onClick'");
    llHome3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_4, "method 'onClick'");
    llHome4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_5, "method 'onClick'");
    llHome5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_6, "method 'onClick'");
    llHome6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_7, "method 'onClick'");
    llHome7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_8, "method 'onClick'");
    llHome8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the target to a local lets the field be cleared at once while the rest of unbind
    // still works on the fragment.
    HomeFragment target = this.target;
    // A second unbind() throws because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, the fragment's reads of these fields, in any callback that runs later,
    // return null.
    target.nil = null;
    target.vp = null;
    target.recyclerView1 = null;
    target.recyclerView2 = null;
    target.recyclerView3 = null;
    target.recyclerView4 = null;
    target.recyclerView5 = null;
    target.recyclerView6 = null;
    target.recyclerView7 = null;
    target.recyclerView8 = null;
    target.recyclerView9 = null;
    target.rlSearch = null;
    target.scrollView = null;
    target.lv = null;

    // Removing the listeners stops the views from holding the target after unbind.
    rlSearchView.setOnClickListener(null);
    // Each reference is dropped only after its listener is removed, so when unbind returns this
    // object holds no views.
    rlSearchView = null;
    llHome1View.setOnClickListener(null);
    llHome1View = null;
    llHome2View.setOnClickListener(null);
    llHome2View = null;
    llHome3View.setOnClickListener(null);
    llHome3View = null;
    llHome4View.setOnClickListener(null);
    llHome4View = null;
    llHome5View.setOnClickListener(null);
    llHome5View = null;
    llHome6View.setOnClickListener(null);
    llHome6View = null;
    llHome7View.setOnClickListener(null);
    llHome7View = null;
    llHome8View.setOnClickListener(null);
    llHome8View = null;
  }
}
