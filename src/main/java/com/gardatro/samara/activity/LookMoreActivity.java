/*
 * Shows a title and an HTML introduction passed in the intent. The name extra becomes the title,
 * and the app name is used when it is absent. The introduct extra is wrapped by UtilHtml and
 * rendered in the WebView; a fixed placeholder text is shown when it is absent.
 */
package com.gardatro.samara.activity;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.gardatro.samara.R;
import com.gardatro.samara.base.BaseActivity;
import com.gardatro.samara.util.UtilHtml;

public class LookMoreActivity extends BaseActivity {

    @BindView(R.id.webview)
    WebView webView;
    @BindView(R.id.tv_circuitTitle)
    TextView tv;
    private Intent it;
    private String introduct;
    private String name;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_web);
        it = getIntent();
        name = it.getStringExtra("name");
        introduct = it.getStringExtra("introduct");
        if (name!=null) {
            tv.setText(name);
        }else {
            tv.setText(R.string.app_name);
        }
        // JavaScript is enabled for the rendered introduction, and text is decoded as UTF-8 to
        // match the data passed below.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        // 自适应屏幕大小
        webView.getSettings().setLayoutAlgorithm(
                WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        if (introduct!=null) {
            webView.loadDataWithBaseURL("", UtilHtml.getHtmlContent(introduct),
                    "text/html", "UTF-8", "");

        }else {
            webView.loadDataWithBaseURL("", "没有更多了",
                    "text/html", "UTF-8", "");
        }
    }
}
