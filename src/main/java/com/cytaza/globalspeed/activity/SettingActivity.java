/*
 * Shows the app version on the update row, and opens the about and contact screens from their
 * rows. Tapping the version row asks the server for version info with platform 1. isNewer then
 * compares the server's renewVersion with the local version name to choose between the update
 * dialog and an up-to-date toast.
 */
package com.cytaza.globalspeed.activity;

import android.content.Intent;
import android.widget.TextView;
import android.widget.Toast;

import com.cytaza.globalspeed.BuildConfig;
import com.cytaza.globalspeed.R;
import com.cytaza.globalspeed.entity.VersionEntity;
import com.cytaza.globalspeed.http.BaseObserver;
import com.cytaza.globalspeed.http.BaseResponse;
import com.cytaza.globalspeed.http.NetWorkUtils;
import com.cytaza.globalspeed.updatedownload.UpdateTestDialog;
import com.google.gson.JsonObject;

/**
 * Settings: about us, contact us, and the update check.
 */
public class SettingActivity extends BaseSecondActivity {

    private TextView mTvVersion;

    @Override
    protected void initViews() {
        mTvVersion = findViewById(R.id.tv_version);
        mTvVersion.setText("检查更新（当前版本 " + BuildConfig.VERSION_NAME + "）");
    }

    @Override
    protected void setListener() {
        super.setListener();
        findViewById(R.id.tv_about).setOnClickListener(v -> startActivity(new Intent(this, AboutUsActivity.class)));
        findViewById(R.id.tv_contact).setOnClickListener(v -> startActivity(new Intent(this, ContactActivity.class)));
        mTvVersion.setOnClickListener(v -> checkUpdate());
    }

    private void checkUpdate() {
        JsonObject object = new JsonObject();
        object.addProperty("platform", 1);
        NetWorkUtils.getVersionInfo(object, new BaseObserver<VersionEntity>(this, true) {
            @Override
            public void onSuccess(VersionEntity data) {
                if (data != null && isNewer(data.getRenewVersion(), BuildConfig.VERSION_NAME)) {
                    new UpdateTestDialog(SettingActivity.this, data, false, () -> { }).show();
                } else {
                    Toast.makeText(SettingActivity.this, "已是最新版本", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(BaseResponse<VersionEntity> response) {
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    /**
     * Compares dotted version numbers part by part, e.g. 3.10.0 is newer than 3.9.1.
     */
    static boolean isNewer(String server, String local) {
        // A missing server version never counts as newer, so no dialog shows.
        if (server == null) {
            return false;
        }
        // split takes a regex, so the dot is escaped; an unescaped dot would match every
        // character.
        String[] a = server.split("\\.");
        String[] b = local.split("\\.");
        // The shorter version is padded with zeros. 3.1 against 3.1.0 compares 3,1,0 with 3,1,0
        // and is not newer, while 3.1.1 against 3.1 is decided at the third part, where 1 > 0.
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            // Each part is parsed as an int, so a part that is not a plain number throws
            // NumberFormatException.
            int x = i < a.length ? Integer.parseInt(a[i]) : 0;
            int y = i < b.length ? Integer.parseInt(b[i]) : 0;
            if (x != y) {
                return x > y;
            }
        }
        // Equal in every part means not newer.
        return false;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_setting;
    }

    @Override
    protected String getTitleText() {
        return "设置";
    }
}
