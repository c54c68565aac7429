/*
 * Popup of three sort choices that highlights the tapped choice and reports its index to a
 * RimPop.ClickHeadPosition. onCreatePopupView collects the three labels and three marker images
 * into parallel lists, which onClick uses to reset every entry to grey with its marker hidden
 * before highlighting the chosen one. setOnClickPosition must be called before the user taps,
 * because onClick calls the listener without a null check.
 */
package com.gardatro.samara.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.widget.popup.base.BasePopup;
import com.gardatro.samara.R;

import java.util.ArrayList;
import java.util.List;

public class SortPop extends BasePopup<SortPop> {
    private RimPop.ClickHeadPosition click;
    private OnItemCheckListener onItemCheckListener;
    /**
     * Parallel to mIvs: the label and the marker at the same index belong to one sort entry. Both
     * are filled in onCreatePopupView, so onClick relies on that having run.
     */
    private List<TextView> mTvs;
    private List<ImageView> mIvs;
    @BindView(R.id.tv_sort_defalut)
    TextView tvSort1;
    @BindView(R.id.tv_sort_gone)
    TextView tvSort2;
    @BindView(R.id.tv_sort_think)
    TextView tvSort3;
    @BindView(R.id.iv_sort_defalut)
    ImageView ivSort1;
    @BindView(R.id.iv_sort_gone)
    ImageView ivSort2;
    @BindView(R.id.iv_sort_think)
    ImageView ivSort3;

    public SortPop(Context context) {
        super(context);
    }

    @Override
    public void setUiBeforShow() {

    }

    @Override
    public View onCreatePopupView() {
        View inflate = View.inflate(mContext, R.layout.popup_haohang_sort, null);
        ButterKnife.bind(this, inflate);
        mTvs = new ArrayList<>();
        mIvs = new ArrayList<>();
        // Filled after binding so the lists hold the bound views, not nulls.
        mTvs.add(tvSort1);
        mTvs.add(tvSort2);
        mTvs.add(tvSort3);
        mIvs.add(ivSort1);
        mIvs.add(ivSort2);
        mIvs.add(ivSort3);
        return inflate;
    }

    @OnClick({R.id.rl_sort_defalut, R.id.rl_sort_gone, R.id.rl_sort_think})
    void onClick(View view) {
        // Resets all entries first, so only one entry is highlighted after any tap.
        for (int i = 0; i < mTvs.size(); i++) {
            mTvs.get(i).setTextColor(Color.parseColor("#b4b4b4"));
            mIvs.get(i).setVisibility(View.GONE);
        }
        switch (view.getId()) {
            case R.id.rl_sort_defalut: // 默认
                tvSort1.setTextColor(Color.parseColor("#0083cb"));
                ivSort1.setVisibility(View.VISIBLE);
                // Positions reported follow layout order: 0 for default, 1 for gone, 2 for think.
                click.onClickPosition(0);
                break;
            case R.id.rl_sort_gone: // 去过
                tvSort2.setTextColor(Color.parseColor("#0083cb"));
                ivSort2.setVisibility(View.VISIBLE);
                click.onClickPosition(1);
                break;
            case R.id.rl_sort_think: // 想去
                tvSort3.setTextColor(Color.parseColor("#0083cb"));
                ivSort3.setVisibility(View.VISIBLE);
                click.onClickPosition(2);
                break;
        }
    }

    public void setOnClickPosition(RimPop.ClickHeadPosition click) {
        this.click = click;
    }
    public void setOnItemCheckListener(OnItemCheckListener onItemCheckListener) {
        this.onItemCheckListener = onItemCheckListener;
    }
    public interface OnItemCheckListener {
        void onCheck(int id);
    }
}
