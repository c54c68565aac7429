/*
 * Wires MoreFragment's layout to its fields and its click handler. The title, the grid and two
 * LinearLayouts are plain typed lookups, and btn_more_apptype is both a field and a click source.
 * Five more buttons are click sources only. Each of these six listeners sends its clicked view to
 * target.onClick. unbind may run once: it nulls the five fragment fields, then removes all six
 * listeners through the references kept here.
 */
package com.gardatro.samara.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardatro.samara.R;
import com.gardatro.samara.widget.MyGridView;

/**
 * Binds MoreFragment's title, app grid and containers; the six buttons go to onClick.
 */
public class MoreFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by the first unbind, which is what makes a second call fail.
   */
  private MoreFragment target;

  /**
   * btnMoreView is the same object as target.btnMore. The other five views are referenced only by
   * this binding.
   */
  private View btnMoreView;
  private View btnMoreMessageView;
  private View btnMoreClauseView;
  private View btnMorePhoneView;
  private View btnMoreNetView;
  private View btnMoreShareView;

  /**
   * Lookups run in the order shown, so the first id that is missing or mistyped stops binding
   * there, with an exception that names its field.
   */
  @UiThread
  public MoreFragment_ViewBinding(final MoreFragment target, View source) {
    this.target = target;

    View view;
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_circuitTitle, "field 'tvHead'", TextView.class);
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.mgd_more, "field 'mGridView'", MyGridView.class);
    // The view is found once and then cast, so btnMore and the view that receives its clicks are a
    // single Button.
    view = Utils.findRequiredView(source, R.id.btn_more_apptype, "field 'btnMore' and method 'onClick'");
    target.btnMore = Utils.castView(view, R.id.btn_more_apptype, "field 'btnMore'", Button.class);
    btnMoreView = view;
    // Debouncing drops a repeat click that arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six buttons share target.onClick, so the fragment must tell them apart using p0.
        target.onClick(p0);
      }
    });
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.llMoreTuiJian = Utils.findRequiredViewAsType(source, R.id.ll_more_tuijian, "field 'llMoreTuiJian'", LinearLayout.class);
    // This button and the next four have no field in MoreFragment. The view is kept here only so
    // its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.btn_more_message, "method 'onClick'");
    btnMoreMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_more_clause, "method 'onClick'");
    btnMoreClauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_more_phone, "method 'onClick'");
    btnMorePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_more_net, "method 'onClick'");
    btnMoreNetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_more_share, "method 'onClick'");
    btnMoreShareView = view;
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
    MoreFragment target = this.target;
    // A second unbind() throws because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // btnMore is nulled here, but its listener is removed further down through btnMoreView, which
    // points at the same view.
    target.tvHead = null;
    target.mGridView = null;
    target.btnMore = null;
    target.ll = null;
    target.llMoreTuiJian = null;

    // Removing the listeners stops the views from holding the target after unbind.
    btnMoreView.setOnClickListener(null);
    // Each reference is nulled after its listener is removed, so once unbind returns the binding
    // holds no views.
    btnMoreView = null;
    btnMoreMessageView.setOnClickListener(null);
    btnMoreMessageView = null;
    btnMoreClauseView.setOnClickListener(null);
    btnMoreClauseView = null;
    btnMorePhoneView.setOnClickListener(null);
    btnMorePhoneView = null;
    btnMoreNetView.setOnClickListener(null);
    btnMoreNetView = null;
    btnMoreShareView.setOnClickListener(null);
    btnMoreShareView = null;
  }
}
