/*
 * Popup menu of eight place categories built on BasePopup: when its view is created it labels each
 * entry with a total count taken from a comma-separated string read through App.getString, and a
 * tap on an entry opens a list screen for that category and closes the popup. Entries 1, 2, 3 and
 * 5 open RimAllActivity and entries 4, 6, 7 and 8 open RimTHActivity, each with the category's
 * typeId extra. It also declares ClickHeadPosition, the callback SortPop uses to report a chosen
 * sort position.
 */
package com.gardatro.samara.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.dialog.widget.popup.base.BasePopup;
import com.gardatro.samara.R;
import com.gardatro.samara.activity.App;
import com.gardatro.samara.activity.RimAllActivity;
import com.gardatro.samara.activity.RimTHActivity;
import com.gardatro.samara.url.D;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RimPop extends BasePopup<RimPop> {

    @BindView(R.id.tv_popup_1)
    TextView tv1;
    @BindView(R.id.tv_popup_2)
    TextView tv2;
    @BindView(R.id.tv_popup_3)
    TextView tv3;
    @BindView(R.id.tv_popup_4)
    TextView tv4;
    @BindView(R.id.tv_popup_5)
    TextView tv5;
    @BindView(R.id.tv_popup_6)
    TextView tv6;
    @BindView(R.id.tv_popup_7)
    TextView tv7;
    @BindView(R.id.tv_popup_8)
    TextView tv8;
    private Intent it;
    private int typeId;
    private ClickHeadPosition click;

    public RimPop(Context context) {
        super(context);
    }

    public RimPop(Context context, int typeId) {
        super(context);
        this.typeId = typeId;
    }

    @Override
    public void setUiBeforShow() {

    }

    @Override
    public View onCreatePopupView() {
        View view = View.inflate(mContext, R.layout.popup_daohang, null);
        ButterKnife.bind(this, view);
        // Splitting follows String.split rules: trailing empty values are dropped, so "4,9,,,,,,"
        // yields two items and no label is changed.
        List<String> countStr = new ArrayList<>(Arrays.asList(App.getString(D.URL_COUNT).split(",")));
        // eight comma-separated counts are expected, one per entry
        if (countStr.size() >= 8) {
            // Item i labels entry i+1; e.g. "3,10,5,7,2,1,4,6" gives tv1 "共3条线路" and tv8 "共6条节日".
            // Values past the eighth are ignored.
            setText(tv1, countStr.get(0), 1);
            setText(tv2, countStr.get(1), 2);
            setText(tv3, countStr.get(2), 3);
            setText(tv4, countStr.get(3), 4);
            setText(tv5, countStr.get(4), 5);
            setText(tv6, countStr.get(5), 6);
            setText(tv7, countStr.get(6), 7);
            setText(tv8, countStr.get(7), 8);
        }
        return view;
    }

    @OnClick({R.id.rl_daohang_1, R.id.rl_daohang_2, R.id.rl_daohang_3, R.id.rl_daohang_4,
            R.id.rl_daohang_5, R.id.rl_daohang_6, R.id.rl_daohang_7, R.id.rl_daohang_8})
    void onClick(View view) {

        // Defaults to RimAllActivity; the cases that need RimTHActivity replace the intent before
        // adding their typeId.
        this.it = new Intent(getContext(), RimAllActivity.class);
        switch (view.getId()) {
            case R.id.rl_daohang_1: // 线路
                this.it.putExtra("typeId", D.TYPE_Line);
                break;
            case R.id.rl_daohang_2: // 景点
                this.it.putExtra("typeId", D.TYPE_VIEW);
                break;
            case R.id.rl_daohang_3: // 酒店
                this.it.putExtra("typeId", D.TYPE_HOTEL);
                break;
            case R.id.rl_daohang_4: // 美食
                this.it = new Intent(getContext(), RimTHActivity.class);
                this.it.putExtra("typeId", D.TYPE_DINING);
                break;
            case R.id.rl_daohang_5: // 购物
                this.it.putExtra("typeId", D.TYPE_SHOP);
                break;
            case R.id.rl_daohang_6:
                this.it = new Intent(getContext(), RimTHActivity.class);
                this.it.putExtra("typeId", D.TYPE_ENTERTAIN);
                break;
            case R.id.rl_daohang_7:
                this.it = new Intent(getContext(), RimTHActivity.class);
                this.it.putExtra("typeId", D.TYPE_TRAFFIC);
                break;
            case R.id.rl_daohang_8: // 节日
                this.it = new Intent(getContext(), RimTHActivity.class);
                this.it.putExtra("typeId", D.TYPE_HOLIDAY);
                break;
        }
        if (this.it != null) {
            getContext().startActivity(this.it);
            // Cleared after starting so the field does not keep the intent between taps.
            this.it = null;
        }
        // The popup closes after every tap on an entry.
        dismiss();
    }

    public void setClickHead(ClickHeadPosition click) {
        this.click = click;
    }

    /**
     * position 1 to 8 picks the wording for the matching entry and builds "共" + count + suffix;
     * any other position, or a null view or content, leaves the text as it is.
     */
    private void setText(TextView tv, String content, int position) {
        if (tv != null && content != null) {
            switch (position) {
                case 1:
                    tv.setText("共" + content + "条线路");
                    break;
                case 2:
                    tv.setText("共" + content + "条景点信息");
                    break;
                case 3:
                    tv.setText("共" + content + "条酒店信息");
                    break;
                case 4:
                    tv.setText("共" + content + "条美食信息");
                    break;
                case 5:
                    tv.setText("共" + content + "条购物信息");
                    break;
                case 6:
                    tv.setText("共" + content + "条娱乐");
                    break;
                case 7:
                    tv.setText("共" + content + "条交通");
                    break;
                case 8:
                    tv.setText("共" + content + "条节日");
                    break;
            }
        }
    }


    /**
     * Callback with a zero-based position; SortPop passes 0, 1 or 2 for the entry tapped.
     */
    public interface ClickHeadPosition {
        void onClickPosition(int position);
    }
}
