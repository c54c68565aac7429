/*
 * Runs a third-party login through ShareSDK and hands the results to listeners on the main thread.
 * setPlatform must be called before login, or login does nothing. login looks up that platform and
 * does one of two things: it clears an authorization that is still valid, or it registers a
 * PlatformActionListener and requests the user's profile. The SDK callbacks wrap user-info results
 * into Messages and post them to a main-looper Handler, and handleMessage turns these into toasts
 * or an OnLoginListener call. The OnLoginStateListener is called straight from onComplete, without
 * passing through the handler.
 */
package com.gardatro.samara.login;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.gardatro.samara.util.L;
import com.gardatro.samara.util.T;

import java.util.HashMap;

/**
 * 第三方登录
 */
public class LoginApi implements Handler.Callback {
    /**
     * Message codes shared between the SDK callbacks, which set them as what, and the switch in
     * handleMessage.
     */
    private static final int MSG_AUTH_CANCEL = 1;
    private static final int MSG_AUTH_ERROR = 2;
    private static final int MSG_AUTH_COMPLETE = 3;
    /**
     * Set in login, so handleMessage can only show toasts after login has run.
     */
    private Context context;
    private Handler handler;
    private String platform;
    private OnLoginStateListener listener;
    private OnLoginListener loginListener;

    public LoginApi() {
        // Bound to the main looper with this class as callback, so each posted message reaches
        // handleMessage on the UI thread, whichever thread the SDK calls back on.
        handler = new Handler(Looper.getMainLooper(), this);
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setOnLoginListener(OnLoginListener login) {
        this.loginListener = login;
    }

    /**
     * 执行授权，获取用户信息
     */
    public void login(Context context) {
        // Only the application context is kept, so the stored field does not hold the calling
        // screen; the passed context is still what initSDK receives.
        this.context = context.getApplicationContext();
        if (platform != null) {
            ShareSDK.initSDK(context);
            Platform plat = ShareSDK.getPlatform(platform);
            if (plat != null) {
                // 如果授权就删除授权资料
                if (plat.isAuthValid()) {
                    // In this branch the call only removes the account and never requests the
                    // profile, so a further login call is what starts a fresh authorization.
                    plat.removeAccount(true);
                } else {
                    // 使用SSO授权，通过客户单授权
                    plat.SSOSetting(false);
                    // 设置分享事件回调
                    plat.setPlatformActionListener(new PlatformActionListener() {
                        public void onComplete(Platform plat, int action,
                                               HashMap<String, Object> res) {
                            // Only the user-info action is forwarded. obj packs the platform name
                            // and the raw profile map as a two-element array, and the
                            // MSG_AUTH_COMPLETE case unpacks it in that order.
                            if (action == Platform.ACTION_USER_INFOR) {
                                Message msg = new Message();
                                msg.what = MSG_AUTH_COMPLETE;
                                msg.arg2 = action;
                                msg.obj = new Object[]{plat.getName(), res};
                                handler.sendMessage(msg);

                            }
                            // Runs for every completed action, not just user info, and passes the
                            // platform's exported database string straight to the state listener.
                            listener.onComplete(plat.getDb().exportData());
                        }


                        public void onError(Platform plat, int action, Throwable t) {
                            if (action == Platform.ACTION_USER_INFOR) {
                                Message msg = new Message();
                                msg.what = MSG_AUTH_ERROR;
                                msg.arg2 = action;
                                msg.obj = t;
                                handler.sendMessage(msg);
                            }
                            t.printStackTrace();
                        }

                        public void onCancel(Platform plat, int action) {
                            if (action == Platform.ACTION_USER_INFOR) {
                                Message msg = new Message();
                                msg.what = MSG_AUTH_CANCEL;
                                msg.arg2 = action;
                                msg.obj = plat;
                                handler.sendMessage(msg);
                            }
                        }
                    });
                    // Starts the profile request; the outcome arrives only through the listener
                    // registered just above.
                    plat.showUser(null);
                    L.d("showUser");
                }
            }
        }
    }

    /**
     * On the UI thread, cancel and error show a toast, while complete gives the platform name and
     * profile map to loginListener. Returning false lets the Handler's own handleMessage run too.
     */
    public boolean handleMessage(Message msg) {
        String text;
        switch (msg.what) {
            case MSG_AUTH_CANCEL: {
                text = "取消";
                Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
            }
            break;
            case MSG_AUTH_ERROR: {
                Throwable t = (Throwable) msg.obj;
                text = "caught error: " + t.getMessage();
                L.d("error", t.getMessage());
                Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
                t.printStackTrace();

            }
            break;
            case MSG_AUTH_COMPLETE: {
                Object[] objs = (Object[]) msg.obj;
                String plat = (String) objs[0];
                @SuppressWarnings("unchecked")
                HashMap<String, Object> res = (HashMap<String, Object>) objs[1];
                // The 注册 toast appears only when a loginListener is set and its onLogin returns
                // true.
                if (loginListener != null && loginListener.onLogin(plat, res)) {
                    T.show("注册");
                }
            }
            break;
        }

        return false;
    }

    public void setLoginSateListener(OnLoginStateListener l) {
        listener = l;
    }

    /**
     * Receives the exported database string of a platform after any of its actions completes.
     */
    public interface OnLoginStateListener {

        void onComplete(String user);

    }
}
