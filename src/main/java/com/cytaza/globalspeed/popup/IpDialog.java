/*
 * A dialog that can't be cancelled, with a text field and three buttons. Each button only
 * dismisses the dialog, and the shown code never reads the field's text. show() dims the
 * background and makes the window background transparent.
 */
package com.cytaza.globalspeed.popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.cytaza.globalspeed.R;

public class IpDialog extends AlertDialog {
    private Activity activity;
    /**
     * Assigned in onCreate, so it stays null until the dialog has been shown once.
     */
    TextView mEditText;

    public IpDialog(@NonNull Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_ip);
        // Back presses and taps outside are ignored; only the buttons close it.
        setCancelable(false);
        mEditText = findViewById(R.id.et_cdk);

        findViewById(R.id.tv_exchange)
                .setOnClickListener(view -> {

                    dismiss();
                });

        findViewById(R.id.iv_close).setOnClickListener(view -> {

            dismiss();
        });

        findViewById(R.id.tv_cancel).setOnClickListener(view -> {
            dismiss();
        });
    }


    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Replaces all window flags with FLAG_DIM_BEHIND, then the transparent background lets the
        // layout's rounded shape show.
        params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getWindow().setAttributes(params);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
