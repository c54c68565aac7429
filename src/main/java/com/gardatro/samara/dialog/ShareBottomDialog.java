/*
 * Shows a bottom dialog of eight share rows and sends the current share content to whichever
 * platform the user taps. onCreateView inflates the layout and binds the rows with ButterKnife.
 * setUiBeforShow then gives each row a listener that builds that platform's ShareParams from the
 * title, text, url and imageUrl fields, starts the share with this dialog as listener, and
 * dismisses. The setters overwrite those fields only with non-null values, and a row reads them
 * when it is clicked. ShareSDK's result callbacks post message codes to the handler, which turns
 * each code into a short toast.
 */
package com.gardatro.samara.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.douban.Douban;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.tencent.weibo.TencentWeibo;
import cn.sharesdk.wechat.favorite.WechatFavorite;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.flyco.animation.FlipEnter.FlipVerticalSwingEnter;
import com.flyco.dialog.widget.base.BottomBaseDialog;
import com.gardatro.samara.R;

import java.util.HashMap;

//                底部弹窗
public class ShareBottomDialog extends BottomBaseDialog<ShareBottomDialog> implements PlatformActionListener{
    /**
     * Context from the constructor, used for SDK setup, inflation, some platform lookups and every
     * toast.
     */
    private Context mContext;
    /**
     * The eight row fields are filled by ButterKnife.bind in onCreateView; setUiBeforShow
     * dereferences them, so binding has to happen first.
     */
    @BindView(R.id.ll_sina_friend_circle)
    LinearLayout llSina;
    @BindView(R.id.ll_tencent_weibo)
    LinearLayout llTenctent;
    @BindView(R.id.ll_qzone)
    LinearLayout llZone;
    @BindView(R.id.ll_weixin_friend)
    LinearLayout llWeixin;
    @BindView(R.id.ll_wechat_circle)
    LinearLayout mLlWechatCircle;
    @BindView(R.id.ll_wechat_collect)
    LinearLayout mLlWechatCollect;
    @BindView(R.id.ll_qq)
    LinearLayout mLlQq;
    @BindView(R.id.ll_douban)
    LinearLayout llDouban;
    /**
     * Picks the message family the callbacks post: 1 selects the auth codes and any other value
     * the share codes; it starts at 0.
     */
    private int actions  = 0;
    /**
     * Default share content; the setters replace these fields only with non-null arguments.
     */
    private String title = "莫斯科旅游攻略";
    private String text = "@\"我在@示例出行网 发现了一个非常棒的自助游APP《莫斯科旅游攻略》，信息非常齐全，是莫斯科自助游必备APP，大家一起下来用吧！\"";
    private String url = "http://app.travel-guide.example/moscow.html";
    private String site = "示例出行网";
    private String siteUrl = "http://app.travel-guide.example/moscow.html";
    /**
     * Thumbnail sent with every share unless replaced through setImageUrl or the four-argument
     * setShareContent.
     */
    private String imageUrl = "https://gl.travel-guide.example/appweb/Upload/apps/big/20170419150511771.png";

    /**
     * Both constructors store the context and call ShareSDK.initSDK before any platform lookup can
     * run.
     */
    public ShareBottomDialog(Context context) {
        super(context);
        mContext = context;
        ShareSDK.initSDK(mContext);
    }

    /**
     * Same as the single-argument constructor, but also passes animateView to the base dialog.
     */
    public ShareBottomDialog(Context context, View animateView) {
        super(context, animateView);
        mContext = context;
        ShareSDK.initSDK(mContext);
    }
    @Override
    public View onCreateView() {
        showAnim(new FlipVerticalSwingEnter());

        //use default dismiss animation,so set null
        dismissAnim(null);
        // Inflated with no parent; ButterKnife.bind must follow, because the row views exist only
        // in this tree.
        View inflate = View.inflate(mContext, R.layout.dialog_share, null);
        ButterKnife.bind(this, inflate);
        return inflate;
    }
    /**
     * A null argument keeps the current image.
     */
    public void setImageUrl(String imageUrl){
        if (imageUrl!=null){
            this.imageUrl= imageUrl;
        }
    }
    public void setShareContent(){

    }
    /**
     * Each argument is applied on its own; for example, setShareContent(null, "hi", null) changes
     * only text and keeps the current title and url.
     */
    public void setShareContent(String title, String text, String url){
        if (title!=null){
            this.title= title;
        }
        if (text!=null){
            this.text= text;
        }
        if (url!=null){
            this.url= url;
        }
    }

    /**
     * Same rule as the three-argument form, with imageUrl checked as well.
     */
    public void setShareContent(String imageUrl,String title, String text, String url){
        if (imageUrl!=null){
            this.imageUrl= imageUrl;
        }
        if (title!=null){
            this.title= title;
        }
        if (text!=null){
            this.text= text;
        }
        if (url!=null){
            this.url= url;
        }
    }

    private int imagePic;
    private String iamgePath;
    public void setImagePic(int imagePic) {
        this.imagePic = imagePic;
    }

    /**
     * The listeners read the content fields when clicked rather than when registered, so setter
     * calls made after this point still reach the share.
     */
    @Override
    public void setUiBeforShow() {
        llSina.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This row looks up its platform with mContext; the rows that use the ShareSDK
                // helper call the overload without a context.
                Platform wb = ShareSDK.getPlatform(mContext, SinaWeibo.NAME);
                SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();

                // 设置微博的文字
                sp.setTitle(title);
                sp.setText(text);
                sp.setTitleUrl(url);
                sp.setImageUrl(imageUrl);
                // The listener is set before share() so the result reaches onComplete, onCancel or
                // onError.
                wb.setPlatformActionListener(ShareBottomDialog.this);
                wb.share(sp);

                // Dismisses right after starting the share; the result arrives later through the
                // callbacks and the handler.
                dismiss();
            }
        });
        llTenctent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TencentWeibo.ShareParams sp = new TencentWeibo.ShareParams();
                sp.setTitle(title);
                sp.setText(text);
                sp.setImageUrl(imageUrl);
                sp.setUrl(url);
                // The helper sets this dialog as listener and then starts the share.
                ShareSDK(ShareSDK.getPlatform(TencentWeibo.NAME), sp);

                dismiss();
            }
        });
        llZone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Platform qq = ShareSDK.getPlatform(mContext, QZone.NAME);
                QZone.ShareParams sp = new QZone.ShareParams();

                sp.setTitle(title);

                sp.setTitleUrl(url); // 标题的超链接
                sp.setText(text);

                sp.setImageUrl(imageUrl);

                qq.setPlatformActionListener(ShareBottomDialog.this);
                qq.share(sp);
                dismiss();
            }
        });
        llWeixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Wechat.ShareParams sp = new Wechat.ShareParams();
                // SHARE_WEBPAGE asks ShareSDK to send this as a web page share with url as its
                // target, together with the title, text and image.
                sp.setShareType(Platform.SHARE_WEBPAGE);
                sp.setTitle(title);
                sp.setText(text);
                sp.setImageUrl(imageUrl);

                sp.setUrl(url);
                ShareSDK(ShareSDK.getPlatform(Wechat.NAME), sp);

                dismiss();
            }
        });
        mLlWechatCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WechatMoments.ShareParams sp = new WechatMoments.ShareParams();
                sp.setShareType(Platform.SHARE_WEBPAGE);
                sp.setTitle(title);
                sp.setText(text);
                sp.setImageUrl(imageUrl);

                sp.setUrl(url);
                ShareSDK(ShareSDK.getPlatform(WechatMoments.NAME), sp);

                dismiss();
            }
        });
        mLlWechatCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Like the Sina row, this one looks up its platform and registers the listener
                // inline instead of going through the helper.
                Platform weixin = ShareSDK.getPlatform(mContext, WechatFavorite.NAME);
                WechatFavorite.ShareParams sp = new WechatFavorite.ShareParams();
                sp.setShareType(Platform.SHARE_WEBPAGE);
                sp.setUrl(url);
                sp.setText(text);
                sp.setTitle(title);
                sp.setImageUrl(imageUrl);
                weixin.setPlatformActionListener(ShareBottomDialog.this);
                weixin.share(sp);
                dismiss();
            }
        });

        mLlQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QQ.ShareParams sp = new QQ.ShareParams();
                sp.setTitle(title);
                sp.setText(text);

                sp.setImageUrl(imageUrl);
                // 标题的超链接
                sp.setTitleUrl(url);
                // The QQ row is the only one that also sends site and siteUrl.
                sp.setSite(site);
                sp.setSiteUrl(siteUrl);

                ShareSDK(ShareSDK.getPlatform(QQ.NAME), sp);
                dismiss();
            }
        });
        llDouban.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Douban.ShareParams sp = new Douban.ShareParams();
                sp.setTitle(title);
                sp.setText(text);
                sp.setImageUrl(imageUrl);
                sp.setUrl(url);
                ShareSDK(ShareSDK.getPlatform(Douban.NAME), sp);

                dismiss();
            }
        });
    }
    /**
     * Sets this dialog as listener, turns SSO off, then starts authorization on the platform.
     */
    private void LoginSDK(Platform plat) {
        plat.setPlatformActionListener(this);
        plat.SSOSetting(false);
        plat.authorize();
    }
    /**
     * Used by the rows that don't look up their platform inline; setting the listener before
     * share() keeps the callbacks wired.
     */
    private void ShareSDK(Platform plat, Platform.ShareParams sp) {
        plat.setPlatformActionListener(this);
        plat.share(sp);
    }
    /**
     * Builds an OnekeyShare with its own fixed content, not the dialog's fields, and opens its
     * share UI with mContext.
     */
    private void OneKeyShare() {
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // title标题
        oks.setTitle("mob");
        oks.setTitleUrl("http://www.mob.com");
        // text是分享文本
        oks.setText("ShareSDK");
        oks.setImageUrl("https://ss2.baidu.com/6ONYsjip0QIZ8tyhnq/it/u=3956038193,2397454070&fm=58&s=0614EE22C7E05D030C5498D40000C0B3");
        oks.setUrl("http://www.mob.com");
        oks.setComment("我是测试评论文本");
        oks.setSiteUrl("http://www.mob.com");
        // 启动分享GUI
        oks.show(mContext);
    }

    @Override
    public void onCancel(Platform plat, int action) {
        if (actions == 1) {
            handler.sendEmptyMessage(MSG_AUTH_CANCEL);
        } else {
            handler.sendEmptyMessage(MSG_SHARE_CANCEL);
        }
        System.out.print("onCancel :: " + "onCancel");
    }

    @Override
    public void onComplete(Platform plat, int action, HashMap<String, Object> map) {
        // With actions at 1 a success posts MSG_AUTH_COMPLETE, otherwise MSG_SHARE_COMPLETE.
        if (actions == 1) {
            handler.sendEmptyMessage(MSG_AUTH_COMPLETE);
        } else {
            handler.sendEmptyMessage(MSG_SHARE_COMPLETE);
        }
        System.out.print("onComplete :: " + "onComplete");
    }

    @Override
    public void onError(Platform plat, int action, Throwable throwable) {

        if (actions == 1) {
            handler.sendEmptyMessage(MSG_AUTH_ERROR);
        } else {
            handler.sendEmptyMessage(MSG_SHARE_ERROR);
        }
        // Logs the throwable's text after the error code has been posted.
        System.out.print("share :: " + throwable.toString());
    }

    /**
     * The six codes are distinct values from 1 to 6, which handleMessage needs because it switches
     * on them.
     */
    private static final int MSG_SHARE_ERROR = 5;
    private static final int MSG_SHARE_CANCEL = 4;
    private static final int MSG_AUTH_COMPLETE = 3;
    private static final int MSG_AUTH_ERROR = 2;
    private static final int MSG_AUTH_CANCEL = 1;
    private static final int MSG_SHARE_COMPLETE = 6;

    /**
     * The handler is built on the thread that creates the dialog, and handleMessage runs there, so
     * every Toast call happens on that thread; any other code matches no case and shows nothing.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_AUTH_CANCEL:
                    Toast.makeText(mContext, R.string.auth_cancel, Toast.LENGTH_SHORT).show();
                    break;
                case MSG_AUTH_ERROR:
                    Toast.makeText(mContext, R.string.auth_error, Toast.LENGTH_SHORT).show();
                    break;
                case MSG_AUTH_COMPLETE:
                    Toast.makeText(mContext, R.string.auth_complete, Toast.LENGTH_SHORT).show();
                    break;
                case MSG_SHARE_COMPLETE:
                    Toast.makeText(mContext, "分享成功", Toast.LENGTH_SHORT).show();
                    break;
                case MSG_SHARE_ERROR:
                    Toast.makeText(mContext, "分享失败", Toast.LENGTH_SHORT).show();
                    break;
                case MSG_SHARE_CANCEL:
                    Toast.makeText(mContext, "分享取消", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };
}
