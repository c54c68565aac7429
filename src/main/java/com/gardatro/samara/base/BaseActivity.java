package com.gardatro.samara.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.gardatro.samara.R;
import com.gardatro.samara.activity.App;
import com.gardatro.samara.util.UtilScreen;

/**
 * Base of the app's screens. setContentView also binds the @BindView fields; the status bar takes
 * the colour of setStatusBarColor(), and with isFits() false the content draws under it.
 */
public abstract class BaseActivity extends FragmentActivity {

    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, setStatusBarColor()));
        if (!isFits()) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        ButterKnife.bind(this);
        getContentRoot().setFitsSystemWindows(isFits());
    }

    /**
     * true: the content sits below the status bar. false: it starts at the top of the screen,
     * under the status bar.
     */
    protected boolean isFits() {
        return true;
    }

    /**
     * The colour resource of the status bar.
     */
    protected int setStatusBarColor() {
        return R.color.statusbar_bg;
    }

    /**
     * With true the content is padded down by the status bar's height, with false it goes back
     * under the status bar.
     */
    protected void setStatusBarHeight(boolean isHeight) {
        View root = getContentRoot();
        root.setPadding(root.getPaddingLeft(), isHeight ? UtilScreen.getStatusHeight(this) : 0,
                root.getPaddingRight(), root.getPaddingBottom());
    }

    private View getContentRoot() {
        return ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
    }

    protected void putString(String key, String value) {
        App.putString(key, value);
    }

    protected String getString(String key) {
        return App.getString(key);
    }

    protected boolean isEmpty(String key) {
        return TextUtils.isEmpty(App.getString(key));
    }
}
