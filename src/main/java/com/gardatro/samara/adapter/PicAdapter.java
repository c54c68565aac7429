/*
 * Shows pictures at half the screen width and opens ImagePreviewActivity at the tapped one. The
 * constructor, setNewData and addData each keep two lists in step with the adapter data: full URLs
 * in pic and ImageInfo entries in imageInfo. Both are built from the string D.getImgPic(typeId)
 * returns, followed by each item's image name. convert binds by position, loads pic.get(position)
 * and records in ivs which ImageView shows each position. On a click, every position that has a
 * view gets its current on-screen bounds written into its ImageInfo, and then the whole list goes
 * to the preview.
 */
package com.gardatro.samara.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gardatro.samara.R;
import com.gardatro.samara.bean.PicBean;
import com.gardatro.samara.preimg.ImageInfo;
import com.gardatro.samara.preimg.ImagePreviewActivity;
import com.gardatro.samara.url.D;
import com.gardatro.samara.util.UtilScreen;
import com.squareup.picasso.Picasso;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PicAdapter extends BaseQuickAdapter<PicBean.DsBean, BaseViewHolder> {

    private int width;
    private ArrayList<String> pic;
    private String imgurl;
    private int typeId;
    /** The view that shows each position now, by adapter position. */
    private SparseArray<ImageView> ivs = new SparseArray<>();
    private List<ImageInfo> imageInfo;

    public PicAdapter(Context mContext, List<PicBean.DsBean> data, int typeId) {
        super(R.layout.item_pic, data);
        this.typeId = typeId;
        // Each picture is half the screen wide. convert takes the height as width*648/1152, so 540
        // wide gives 303 high.
        width = UtilScreen.getScreenWidth(mContext) / 2;
        pic = new ArrayList<>();
        imageInfo = new ArrayList<>();
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                imgurl = D.getImgPic(typeId) + data.get(i).getImgPic();
                pic.add(imgurl);
                ImageInfo bean = new ImageInfo();
                // The same URL serves as both the thumbnail and the large image.
                bean.setThumbnailUrl(imgurl);
                bean.setBigImageUrl(imgurl);
                imageInfo.add(bean);
            }
        }
    }

    @Override
    public void setNewData(List<PicBean.DsBean> data) {
        super.setNewData(data);
        // Both lists are replaced rather than appended to, so they match the new data index for
        // index.
        pic = new ArrayList<>();
        imageInfo = new ArrayList<>();
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                imgurl = D.getImgPic(typeId) + data.get(i).getImgPic();
                pic.add(imgurl);
                ImageInfo bean = new ImageInfo();
                bean.setThumbnailUrl(imgurl);
                bean.setBigImageUrl(imgurl);
                imageInfo.add(bean);
            }
        }
    }

    @Override
    public void addData(List<PicBean.DsBean> data) {
        super.addData(data);
        // Entries are appended in the same order super.addData appends items, so index n in
        // imageInfo still lines up with position n.
        for (int i = 0; i < data.size(); i++) {
            imgurl = D.getImgPic(typeId) + data.get(i).getImgPic();
            pic.add(imgurl);
            ImageInfo bean = new ImageInfo();
            bean.setThumbnailUrl(imgurl);
            bean.setBigImageUrl(imgurl);
            imageInfo.add(bean);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, PicBean.DsBean item) {

        // i indexes pic, and the click listener below captures it as the preview's starting item.
        int i = helper.getPosition();

        ImageView iv = helper.getView(R.id.iv_pic);
        // A recycled view leaves the position it showed before, so the click handler maps image n
        // to the view that shows it now, if any.
        int old = ivs.indexOfValue(iv);
        if (old >= 0) {
            ivs.removeAt(old);
        }
        ivs.put(i, iv);

        iv.getLayoutParams().width = width;
        // This is the same size as the resize call below, so Picasso decodes the image at the
        // view's own size.
        iv.getLayoutParams().height = width * 648 / 1152;

        helper.setVisible(R.id.tv_pic,false);

        Picasso.with(mContext).load(pic.get(i))
                .placeholder(R.drawable.mrp1).error(R.drawable.mrp1)
                .resize(width, width * 648 / 1152)
                .tag(mContext)
                .into(iv);

        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // record each shown thumbnail's on-screen bounds for the preview transition
                for (int n = 0; n < imageInfo.size(); n++) {
                    ImageInfo imageInfo1 = imageInfo.get(n);
                    ImageView imageView = ivs.get(n);
                    // Positions with no registered view keep whatever bounds they were given
                    // before.
                    if (imageView == null) {
                        continue;
                    }
                    imageInfo1.imageViewWidth = imageView.getWidth();
                    imageInfo1.imageViewHeight = imageView.getHeight();
                    int[] points = new int[2];
                    imageView.getLocationInWindow(points);
                    imageInfo1.imageViewX = points[0];
                    // Y is read in window coordinates, minus UtilScreen.getStatusHeight(mContext).
                    imageInfo1.imageViewY = points[1] - UtilScreen.getStatusHeight(mContext);
                }

                // The list and the tapped position go into a Bundle under IMAGE_INFO and
                // CURRENT_ITEM. The cast that follows needs mContext to be an Activity;
                // overridePendingTransition(0, 0) then turns off the system's activity animation.
                Intent intent = new Intent(mContext, ImagePreviewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("IMAGE_INFO", (Serializable) imageInfo);//传入ImageInfo图片集合
                bundle.putInt("CURRENT_ITEM", i);//传入点击图片的位置
                intent.putExtras(bundle);
                mContext.startActivity(intent);
                ((Activity) mContext).overridePendingTransition(0, 0);
            }
        });
    }

}
