package com.gardatro.samara.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardatro.samara.R;
import com.gardatro.samara.url.D;

/**
 * Introduction tab: the title bar and the site page D.URL_WWW in a WebView.
 */
public class IntroductFragment extends Fragment {
    @BindView(R.id.tv_circuitTitle)
    TextView tv;
    @BindView(R.id.webview)
    WebView webView;

    public IntroductFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_introduct, null);
        ButterKnife.bind(this, view);
        tv.setText(R.string.introduct_title);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        // Links of the page open in this WebView rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(D.URL_WWW);
        return view;
    }
}
