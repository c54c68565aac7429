/*
 * Displays six fixed images with rounded corners and opens RimAllActivity with a position matching
 * the tapped image. onCreate sets the layout and loads the pictures through Picasso at a fixed
 * target size, which is scaled down on older platforms. The click handler sends the tapped image's
 * position and D.TYPE_ENTERTAIN as typeId.
 */
package com.gardatro.samara.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gardatro.samara.R;
import com.gardatro.samara.base.BaseActivity;
import com.gardatro.samara.url.D;
import com.gardatro.samara.util.DensityUtil;
import com.squareup.picasso.Picasso;

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

public class EntertainmentActivity extends BaseActivity {


    @BindView(R.id.iv_entertainment_1)
    ImageView iv1;
    @BindView(R.id.iv_entertainment_2)
    ImageView iv2;
    @BindView(R.id.iv_entertainment_3)
    ImageView iv3;
    @BindView(R.id.iv_entertainment_4)
    ImageView iv4;
    @BindView(R.id.iv_entertainment_5)
    ImageView iv5;
    @BindView(R.id.iv_entertainment_6)
    ImageView iv6;

    /**
     * These are the target pixel sizes for every image. initPic scales these fields in place, and
     * it runs once per instance, from onCreate.
     */
    private int width = 660;
    private int height = 371;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entertainment);
        initPic();
    }

    @OnClick({R.id.iv_entertainment_1, R.id.iv_entertainment_2, R.id.iv_entertainment_3, R.id.iv_entertainment_4, R.id.iv_entertainment_5, R.id.iv_entertainment_6})
    void onClick(View view) {
        Intent it = new Intent(this, RimAllActivity.class);
        // The annotation binds exactly the six image ids and each case sets a value, so the
        // position sent is always between 1 and 6.
        int fragmentPosition = 0;
        switch (view.getId()) {
            case R.id.iv_entertainment_1:
                fragmentPosition = 1;
                break;
            case R.id.iv_entertainment_2:
                fragmentPosition = 2;
                break;
            case R.id.iv_entertainment_3:
                fragmentPosition = 3;
                break;
            case R.id.iv_entertainment_4:
                fragmentPosition = 4;
                break;
            case R.id.iv_entertainment_5:
                fragmentPosition = 5;
                break;
            case R.id.iv_entertainment_6:
                fragmentPosition = 6;
                break;
        }
        it.putExtra("fragmentPosition", fragmentPosition);
        it.putExtra("typeId", D.TYPE_ENTERTAIN);
        startActivity(it);
    }

    private void initPic() {
        // On API 18 and below the size shrinks to two thirds using integer division. 660x371
        // becomes 440x247, because 742/3 truncates to 247.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            width = width * 2 / 3;
            height = height * 2 / 3;
        }

        // Each load resizes the drawable to width by height and rounds all four corners with a 10
        // dp radius converted to pixels, with zero margin. The six calls differ only in drawable
        // and target view.
        Picasso.with(this).load(R.drawable.yule_01).resize(width, height).transform(new RoundedCornersTransformation(DensityUtil.dip2px(this, 10), 0, RoundedCornersTransformation.CornerType.ALL)).into(iv1);
        Picasso.with(this).load(R.drawable.yule_02).resize(width, height).transform(new RoundedCornersTransformation(DensityUtil.dip2px(this, 10), 0, RoundedCornersTransformation.CornerType.ALL)).into(iv2);
        Picasso.with(this).load(R.drawable.yule_03).resize(width, height).transform(new RoundedCornersTransformation(DensityUtil.dip2px(this, 10), 0, RoundedCornersTransformation.CornerType.ALL)).into(iv3);
        Picasso.with(this).load(R.drawable.yule_04).resize(width, height).transform(new RoundedCornersTransformation(DensityUtil.dip2px(this, 10), 0, RoundedCornersTransformation.CornerType.ALL)).into(iv4);
        Picasso.with(this).load(R.drawable.yule_05).resize(width, height).transform(new RoundedCornersTransformation(DensityUtil.dip2px(this, 10), 0, RoundedCornersTransformation.CornerType.ALL)).into(iv5);
        Picasso.with(this).load(R.drawable.yule_06).resize(width, height).transform(new RoundedCornersTransformation(DensityUtil.dip2px(this, 10), 0, RoundedCornersTransformation.CornerType.ALL)).into(iv6);
    }
}
