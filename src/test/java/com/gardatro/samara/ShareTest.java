/*
 * Checks that share and third-party sign-in failures reach the user as toasts. The share test
 * covers every platform in the dialog opened from the main screen, and the sign-in test covers QQ
 * through LoginApi. Platform answers onError on the main looper only after the call returns, so
 * each toast is read once the click or the idle has run that post.
 */
package com.gardatro.samara;

import android.app.Dialog;
import android.os.Looper;

import com.gardatro.samara.activity.MainActivity;
import com.gardatro.samara.dialog.ShareBottomDialog;
import com.gardatro.samara.login.LoginApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.sharesdk.tencent.qq.QQ;

import static com.gardatro.samara.Live.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sharing and third-party sign-in, through the service stand-in that answers with an error. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    @Before
    public void setUp() {
        Live.server();
    }

    @Test
    public void everySharePlatformReportsTheFailure() {
        MainActivity activity = MainActivityTest.start();
        click(activity.findViewById(R.id.iv_mian_4));
        int[] platforms = {R.id.ll_sina_friend_circle, R.id.ll_tencent_weibo, R.id.ll_qzone, R.id.ll_weixin_friend,
                R.id.ll_wechat_circle, R.id.ll_wechat_collect, R.id.ll_qq, R.id.ll_douban};
        // The dialog is opened again for each platform because each round dismisses it. The toast
        // is reset so that an earlier round's toast cannot pass the check.
        for (int platform : platforms) {
            click(activity.findViewById(R.id.btn_more_share));
            Dialog share = ShadowDialog.getLatestDialog();
            assertTrue(share instanceof ShareBottomDialog && share.isShowing());
            ShadowToast.reset();
            click(share.findViewById(platform));
            assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
            share.dismiss();
        }
    }

    @Test
    public void thirdPartyLoginShowsTheError() {
        // Nothing in the app starts LoginApi yet; it is used the way its API reads.
        MainActivity activity = MainActivityTest.start();
        LoginApi api = new LoginApi();
        api.setPlatform(QQ.NAME);
        api.login(activity);
        // Runs the posted onError before the toast is read.
        shadowOf(Looper.getMainLooper()).idle();
        String toast = ShadowToast.getTextOfLatestToast();
        // The toast must name the platform, so the error shown is the one reported for QQ.
        assertTrue(toast, toast.startsWith("caught error: ") && toast.contains(QQ.NAME));
    }
}
