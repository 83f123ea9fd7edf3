/*
 * A cancelable dialog where the user types a region and submits it to the server. A text watcher
 * keeps a live "n/15" counter. Submit trims the text and rejects empty input or input over 15
 * characters with a toast. Otherwise the text is sent through NetWorkUtils.submitRegion as a JSON
 * object with a "content" property. The dialog closes on a successful response, on the close icon,
 * or on a back press or outside tap. On error or failure it stays open with the text still in the
 * field.
 */
package com.cytaza.globalspeed.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.cytaza.globalspeed.R;
import com.cytaza.globalspeed.http.BaseObserver;
import com.cytaza.globalspeed.http.BaseResponse;
import com.cytaza.globalspeed.http.NetWorkUtils;

/**
 * 更多地区弹窗
 */
public class MoreRegionDialog extends AlertDialog {

    public MoreRegionDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_more_region);
        // Unlike the confirm dialogs, back presses and outside taps close this one.
        setCancelable(true);

        EditText mEtRegion = findViewById(R.id.et_region);
        TextView mTvSubmit = findViewById(R.id.tv_submit);
        TextView mTvInputCount = findViewById(R.id.tv_input_count);
        ImageView mIvClose = findViewById(R.id.iv_close);

        mEtRegion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The counter uses the raw, untrimmed length, so "  ab" shows 4/15 even though
                // submit checks the trimmed length of 2.
                mTvInputCount.setText(s.length() + "/" + "15");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mIvClose.setOnClickListener(view -> {
            dismiss();
        });

        mTvSubmit.setOnClickListener(view -> {
            // Trimming first makes whitespace-only input count as empty and keeps outer spaces out
            // of the length check and the request.
            String region = mEtRegion.getText().toString().trim();
            if (region.isEmpty()) {
                Toast.makeText(getContext(), "请输入地区", Toast.LENGTH_SHORT).show();
                return;
            }
            // Sixteen characters after trimming are rejected here; exactly 15 are sent.
            if (region.length() > 15) {
                Toast.makeText(getContext(), "地区最多输入15个字符", Toast.LENGTH_SHORT).show();
                return;
            }
            //提交内容
            submitRegion(region);

        });
    }

    /**
     * Builds {"content": region} and sends it; the BaseObserver is built with the dialog's
     * context.
     */
    private void submitRegion(String region) {
        JsonObject param = new JsonObject();
        param.addProperty("content", region);
        NetWorkUtils.submitRegion(param, new BaseObserver<String>(getContext()) {
            @Override
            public void onSuccess(String s) {
                // The qualified MoreRegionDialog.this makes both calls target the dialog, not the
                // anonymous observer, so success shows a toast and closes the dialog.
                Toast.makeText(MoreRegionDialog.this.getContext(), "提交成功", Toast.LENGTH_SHORT).show();
                MoreRegionDialog.this.dismiss();

            }

            @Override
            public void onError(String message) {

            }

            @Override
            public void onFail(BaseResponse<String> response) {

            }
        });

    }


    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getWindow().setAttributes(params);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
