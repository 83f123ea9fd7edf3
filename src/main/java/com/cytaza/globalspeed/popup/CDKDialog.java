/*
 * Shows a non-cancelable dialog for entering a redemption code and hands a valid code to the
 * caller's OnExchangeListener. Tapping the field focuses it and raises the keyboard after a short
 * delay. The exchange button checks the trimmed text, while cancel and close only dismiss without
 * telling the listener.
 */
package com.cytaza.globalspeed.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.cytaza.globalspeed.R;

import java.util.Timer;
import java.util.TimerTask;

public class CDKDialog extends AlertDialog {

    /**
     * Receives the code only after the length check; the dialog itself sends nothing anywhere.
     */
    OnExchangeListener mListener;
    EditText mEditText;

    public CDKDialog(Context context, OnExchangeListener listener) {
        super(context);
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_cdk);
        setCancelable(false);
        mEditText = findViewById(R.id.et_cdk);


        mEditText.setOnClickListener(view -> {
            showKeyBoard(mEditText);
        });


        findViewById(R.id.tv_exchange).setOnClickListener(view -> {

            // 兑换码须为5位
            String code = mEditText.getText().toString().trim();
            // Length is checked after trimming. For example, " AB12 " becomes "AB12" with length
            // 4, so it is rejected with a toast and the dialog stays open, while "AB123" passes.
            if (TextUtils.isEmpty(code) || code.length() != 5) {
                Toast.makeText(getContext(), "请输入5位兑换码", Toast.LENGTH_SHORT).show();
            } else {
                // The listener runs before dismiss, so it gets the code while the dialog is still
                // showing.
                mListener.onExchangeListener(code);
                dismiss();
            }
        });

        findViewById(R.id.tv_cancel).setOnClickListener(view -> {
            dismiss();
        });

        findViewById(R.id.iv_close).setOnClickListener(view -> {
            dismiss();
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

    /**
     * 显示键盘并定位
     */
    public static void showKeyBoard(final EditText editText) {
        if (editText != null) {
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            // Every call creates a new Timer, cancelled once its task has run. The keyboard is
            // requested 300 ms after requestFocus, on the Timer's thread, and any exception is only
            // logged.
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                public void run() {
                    try {
                        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(editText, 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    timer.cancel();
                }
            }, 300);
        }
    }

    /**
     * Implemented by the caller to act on a code that has passed the five-character check.
     */
    public interface OnExchangeListener {
        void onExchangeListener(String code);
    }

}
