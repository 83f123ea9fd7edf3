/*
 * Screen that shows its layout under a transparent status bar with dark bar icons, and gives one
 * text view two actions. A tap opens a fixed web address with whichever app handles viewing it. A
 * long press copies a fixed registration string to the clipboard.
 */
package com.cytaza.globalspeed.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.cytaza.globalspeed.R;

public class AboutUsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_xkbox);

        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.main_bg_color)
                .navigationBarDarkIcon(true)
                .init();

        findViewById(R.id.tv_icp).setOnClickListener(v -> {
            Uri uri = Uri.parse("https://beian.miit.gov.cn/#/home");
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(it);
        });

        // Returning true consumes the long press, so the tap listener does not also fire for the
        // same gesture.
        findViewById(R.id.tv_icp).setOnLongClickListener(v -> {
            copyTxt("浙ICP备2024121394号-4A");
            Toast.makeText(this, "已复制", Toast.LENGTH_SHORT).show();
            return true;
        });
    }

    /**
     * Puts txt on the primary clipboard as plain text, then shows its own confirmation toast.
     */
    public void copyTxt(String txt) {
        //获取剪贴板管理器
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("label", txt);

        clipboard.setPrimaryClip(clip);
        Toast.makeText(this, "复制成功", Toast.LENGTH_SHORT).show();
    }
}
