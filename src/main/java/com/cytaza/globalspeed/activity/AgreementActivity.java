/*
 * Screen that loads one of six agreement pages into a WebView, chosen by the integer extra "type",
 * and sets the matching title. Types 1 to 4 read their URLs from string resources and types 5 and
 * 6 use fixed addresses. Any other value, including the default 0, leaves url empty, so nothing
 * loads and the title keeps its layout text. The title bar is moved below the status bar by using
 * the status bar height as its top margin.
 */
package com.cytaza.globalspeed.activity;

import android.content.Intent;
import android.os.Build;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytaza.globalspeed.BaseActivity;
import com.cytaza.globalspeed.R;
import com.cytaza.globalspeed.util.ScreenUtils;

public class AgreementActivity extends BaseActivity {

    private ImageView closeImageView;

    private TextView textView;
    private TextView titleTextView;
    private WebView webView;


    @Override
    protected int getLayoutResID() {
        return R.layout.activity_agreement;
    }

    @Override
    protected void initView() {
        closeImageView = findViewById(R.id.iv_close);
        textView = findViewById(R.id.tv_agreement);
        titleTextView = findViewById(R.id.tv_title);
        webView = findViewById(R.id.webview);
        View mLayoutTitle = findViewById(R.id.lay_title);
        // The cast assumes the title bar's parent is a LinearLayout; any other parent type would
        // throw ClassCastException here.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mLayoutTitle.getLayoutParams();
        params.setMargins(0, ScreenUtils.getInstance().getStatusBarHeight(this), 0, 0);

        // 设置 WebView 的一些参数
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true); // 启用 JavaScript 功能
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);

        // Pages are always fetched from the network, never from the WebView cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets an HTTPS page load HTTP resources; the version check is there because this
            // setting does not exist before Lollipop.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        webView.setScrollContainer(false);

        // 根据传入的类型选择要加载的协议页面
        Intent intent = getIntent();
        int type = intent.getIntExtra("type", 0);

        String title ="";
        String url = "";
        switch (type) {
            case 1:
                url = getString(R.string.url_user);
                title = "服务协议";
                break;
            case 2:
                url = getString(R.string.url_privacy);
                title = "隐私协议";
                break;
            case 3:
                url = getString(R.string.url_buy);
                title = "购买协议";
                break;
            case 4:
                url = getString(R.string.url_autorenew);
                title = "自动续费协议";
                break;
            case 5:
                url = "https://share.vendor.example/#/xlautoagree";
                title = "扣款授权确认书";
                break;
            case 6:
                url = "https://share.vendor.example/#/xlexpress";
                title = "快捷支付服务协议";
                break;
        }
        // An empty url means the type matched no case, so loading, the title and logging are all
        // skipped.
        if (!url.isEmpty()) {
            webView.loadUrl(url);
            titleTextView.setText(title);
            // 输出日志，打印加载的 URL
            Log.d(TAG, "加载的 URL 为：" + url);
        }

        // The separate agreement text view is made scrollable on its own, independent of the
        // WebView.
        textView.setMovementMethod(ScrollingMovementMethod.getInstance());

        findViewById(R.id.iv_close).setOnClickListener(v ->{finish();});
    }


}
