/*
 * Shows a cancellable dialog built from dialog_official_account with an image and a close view.
 * Long-pressing the image decodes the bundled ic_wx_official_account drawable and hands it to
 * SavePicUtil under the fixed name xkbox.png. A toast appears only when a path comes back. show()
 * gives the window a transparent background once the base dialog is shown.
 */
package com.cytaza.globalspeed.popup;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.cytaza.globalspeed.R;
import com.cytaza.globalspeed.util.SavePicUtil;

public class WxOfficialAccountDialog extends AlertDialog {


    private Context context;

    public WxOfficialAccountDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_official_account);
        setCancelable(true);
        findViewById(R.id.iv_wx_official_account).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The bitmap comes from the resource, not from the ImageView, so the saved picture
                // is always the packaged drawable, whatever the view currently shows.
                Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.ic_wx_official_account,null);
                // A null path is the only failure signal used here; on null nothing is shown to
                // the user.
                String imagePath = SavePicUtil.fileSaveToPublic(getContext(),"xkbox.png",bitmap);
                if (imagePath != null) {
                    Toast.makeText(getContext(), "图片保存成功", Toast.LENGTH_SHORT).show();
                }
                // Returning false leaves the long click unconsumed, so any other long-press
                // handling on the view still runs.
                return false;
            }
        });
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        getWindow().setAttributes(params);
        // Replaces the default dialog frame with a transparent one so only the layout's own
        // background is visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

}
