/*
 * Shows a non-cancelable dialog built from the dialog_error layout. Both of its buttons close it
 * and finish the owning Activity, so leaving the dialog also leaves that screen.
 */
package com.cytaza.globalspeed.popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.cytaza.globalspeed.R;

public class BackChainDialog extends AlertDialog {


    TextView mEditText;
    /**
     * Kept as an Activity rather than a plain Context because both buttons call finish() on it.
     */
    private Activity activity;

    public BackChainDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_error);
        setCancelable(false);
        mEditText = findViewById(R.id.et_cdk);

        findViewById(R.id.tv_exchange).setOnClickListener(view -> {
           activity.finish();
            dismiss();
        });

        findViewById(R.id.iv_close).setOnClickListener(view -> {
            dismiss();
            activity.finish();
        });
    }

    @Override
    public void show() {
        super.show();
        // Assigning flags replaces every other window flag with FLAG_DIM_BEHIND; the transparent
        // background leaves only the layout visible.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getWindow().setAttributes(params);
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    }

}
