/*
 * Shows the payment page for the order number passed by BankPayActivity in a WebView under its own
 * title bar and close button. initView moves the title bar below the status bar, sets up the
 * WebView, then loads the payment URL with the order number added as a query parameter. The
 * settings turn on JavaScript plus DOM and database storage, skip the cache so each load is
 * fetched fresh, and block mixed content on Lollipop and newer.
 */
package com.cytaza.globalspeed.activity;

import android.annotation.SuppressLint;
import android.os.Build;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cytaza.globalspeed.BaseActivity;
import com.cytaza.globalspeed.R;
import com.cytaza.globalspeed.util.ScreenUtils;

public class BankPayWebActivity extends BaseActivity {

    private WebView webView;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_bank_pay_web;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initView() {
        ConstraintLayout.LayoutParams layoutParams=
                (ConstraintLayout.LayoutParams) findViewById(R.id.lay_title).getLayoutParams();
        // A top margin of the status bar height keeps the title bar from sitting under the
        // transparent status bar.
        layoutParams.setMargins(0,ScreenUtils.getInstance().getStatusBarHeight(this),0,0);
        webView = findViewById(R.id.web);
        findViewById(R.id.iv_close).setOnClickListener(v -> finish());
        WebSettings webSettings = webView.getSettings();
        configureWebViewSettings(webSettings);
        String orderNum = getIntent().getStringExtra("orderNum");
        String url = "https://pay.example/#/orderjump?orderNumber=" + orderNum;
        Log.e(TAG, "initView: url = " + url );
        webView.loadUrl(url);
    }

    private void configureWebViewSettings(WebSettings webSettings) {
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webView.setScrollContainer(false);
        // Loading each new URL in the same view keeps the payment flow's redirects inside this
        // screen rather than handing them to another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

        });
    }
}
