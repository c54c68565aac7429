/*
 * Shows a grid of eight image buttons under a fixed header title and opens WebViewActivity for
 * whichever button is tapped. ButterKnife binds the views and the click handler in onCreateView,
 * and Picasso then fills each button from the matching drawable in resId. A tap builds an Intent
 * carrying a 1-based position and a display title, and that pair is all WebViewActivity is given
 * to decide what to show.
 */
package com.gardatro.samara.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardatro.samara.R;
import com.gardatro.samara.activity.WebViewActivity;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

public class GooglveFragment extends Fragment {
    @BindView(R.id.ib_gonglve1)
    ImageButton ib1;
    @BindView(R.id.ib_gonglve2)
    ImageButton ib2;
    @BindView(R.id.ib_gonglve3)
    ImageButton ib3;
    @BindView(R.id.ib_gonglve4)
    ImageButton ib4;
    @BindView(R.id.ib_gonglve5)
    ImageButton ib5;
    @BindView(R.id.ib_gonglve6)
    ImageButton ib6;
    @BindView(R.id.ib_gonglve7)
    ImageButton ib7;
    @BindView(R.id.ib_gonglve8)
    ImageButton ib8;
    @BindView(R.id.tv_circuitTitle)
    TextView tv;
    private Intent intent;


    /**
     * Drawables in button order, from resId[0] on ib1 to resId[7] on ib8. onCreateView reads
     * indexes 0 to 7, so the array needs at least eight entries, and reordering it changes which
     * picture sits on which button.
     */
    private int [] resId={R.drawable.tips_01,R.drawable.tips_02,R.drawable.tips_03,R.drawable.tips_04,R.drawable.tips_05,
            R.drawable.tips_06,R.drawable.tips_07,R.drawable.tips_08};


    /**
     * Only the eight listed IDs reach this handler, so one case always matches. The position put
     * in the Intent is the button number, 1 for ib_gonglve1 up to 8, not a zero-based index into
     * resId.
     */
    @OnClick({R.id.ib_gonglve1, R.id.ib_gonglve2, R.id.ib_gonglve3, R.id.ib_gonglve4, R.id.ib_gonglve5, R.id.ib_gonglve6, R.id.ib_gonglve7, R.id.ib_gonglve8})
    void onClick(View view) {
        // A new Intent is built on every tap, so extras from an earlier tap never carry over even
        // though the field is reused.
        intent=new Intent(getContext(), WebViewActivity.class);
        switch (view.getId()) {
            case R.id.ib_gonglve1:
                intent.putExtra("position",1);
                intent.putExtra("name","最佳出游时间");
                break;
            case R.id.ib_gonglve2:
                intent.putExtra("position",2);
                intent.putExtra("name","俄罗斯签证");
                break;
            case R.id.ib_gonglve3:
                intent.putExtra("position",3);
                intent.putExtra("name","领事馆信息");
                break;
            case R.id.ib_gonglve4:
                intent.putExtra("position",4);
                intent.putExtra("name","应急电话与紧急救援");
                break;
            case R.id.ib_gonglve5:
                intent.putExtra("position",5);
                intent.putExtra("name","货币兑换");
                break;
            case R.id.ib_gonglve6:
                intent.putExtra("position",6);
                intent.putExtra("name","刷卡消费");
                break;
            case R.id.ib_gonglve7:
                intent.putExtra("position",7);
                intent.putExtra("name","电压与时差");
                break;
            case R.id.ib_gonglve8:
                intent.putExtra("position",8);
                intent.putExtra("name","注意事项");
                break;
        }
        startActivity(intent);
    }

    public GooglveFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_googlve, null);
        // Binding has to happen before tv and the image buttons are used below, because
        // ButterKnife assigns those fields from this view.
        ButterKnife.bind(this, view);
        tv.setText("出游锦囊");
        // Each load skips Picasso's memory cache and does not store the decoded bitmap there, so
        // the pictures are decoded again every time the view is created.
        Picasso.with(getContext()).load(resId[0]).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).into(ib1);
        Picasso.with(getContext()).load(resId[1]).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).into(ib2);
        Picasso.with(getContext()).load(resId[2]).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).into(ib3);
        Picasso.with(getContext()).load(resId[3]).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).into(ib4);
        Picasso.with(getContext()).load(resId[4]).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).into(ib5);
        Picasso.with(getContext()).load(resId[5]).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).into(ib6);
        Picasso.with(getContext()).load(resId[6]).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).into(ib7);
        Picasso.with(getContext()).load(resId[7]).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).into(ib8);
        return view;
    }

}
