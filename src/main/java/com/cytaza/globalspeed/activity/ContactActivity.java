/*
 * Shows a contact page. A long press on the official-account image opens a two-item dialog. The
 * first item decodes the bundled image and saves it to public storage as "xkbox.png"; the second
 * closes the dialog.
 */
package com.cytaza.globalspeed.activity;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.cytaza.globalspeed.R;
import com.cytaza.globalspeed.util.SavePicUtil;

public class ContactActivity extends BaseSecondActivity {

    @Override
    protected int getContentView() {
        return R.layout.activity_contact;
    }

    @Override
    protected String getTitleText() {
        return "联系我们";
    }

    @Override
    protected void initViews() {
        findViewById(R.id.iv_wx_official_account).setOnLongClickListener(v -> {
            showListDialog();
            // Returning false leaves the long click unconsumed, so other long-press handling on
            // the view can still run.
            return false;
        });
    }

    private void showListDialog() {
        final String[] types = new String[]{"保存到本地", "取消"};
        AlertDialog.Builder builder = new AlertDialog.Builder(ContactActivity.this);
        builder.setItems(types, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_wx_official_account, null);
                    // The success toast appears only when the save returns a non-null result; a
                    // failed save shows no message.
                    if (SavePicUtil.fileSaveToPublic(ContactActivity.this, "xkbox.png", bitmap) != null) {
                        Toast.makeText(ContactActivity.this, "图片保存成功", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }
}
