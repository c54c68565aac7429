/*
 * Loads one guide entry by id and shows its HTML introduction in a WebView. The id comes from the
 * "position" extra, defaulting to 1, and is appended to url. The title shows the "name" extra or a
 * fixed fallback. The response is parsed into GooglveBean items, and the first item's
 * introduction, passed through UtilHtml.getHtmlContent, is loaded into the page.
 */
package com.gardatro.samara.activity;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.gardatro.samara.R;
import com.gardatro.samara.base.BaseActivity;
import com.gardatro.samara.base.GooglveBean;
import com.gardatro.samara.util.T;
import com.gardatro.samara.util.UtilHtml;
import com.gardatro.samara.util.UtilOkHttp;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

//加载网址的界面
public class WebViewActivity extends BaseActivity {
    @BindView(R.id.webview)
    WebView   webView;
    @BindView(R.id.tv_circuitTitle)
    TextView  tv;
    private   int         position;
    private   String      name;
    private   GooglveBean.DsBean bean;
    //获取内容的接口地址
    private   String            url = "https://api.travel.example/WebService.asmx/GetRFood2?cityid=7&did=4&id=";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);

        position = getIntent().getIntExtra("position", 1);
        name = getIntent().getStringExtra("name");
        if (name != null) {
            tv.setText(name);
        }else {
            tv.setText("攻略");
        }
        webView.getSettings().setJavaScriptEnabled(true);//支持js
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // The request starts after the WebView settings are in place, so the HTML is rendered with
        // JavaScript on and UTF-8 text.
        UtilOkHttp.get(url + position, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                T.show("错误");
            }

            @Override
            public void onResponse(String response, int id) {
                // Only the first item of the response is shown; an empty one shows nothing.
                List<GooglveBean.DsBean> result = GooglveBean.getGooglve(response);
                bean = result.isEmpty() ? null : result.get(0);
                if (bean != null && bean.getIntroduce() != null) {
                    // An empty base URL is given, so the HTML is loaded as data rather than
                    // fetched from a page address. Nothing is loaded when the introduction is
                    // null.
                    webView.loadDataWithBaseURL("", UtilHtml.getHtmlContent(bean.getIntroduce()), "text/html", "UTF-8", "");
                }
            }
        });

    }


}
