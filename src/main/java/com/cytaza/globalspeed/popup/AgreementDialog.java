/*
 * Shows a non-cancelable consent dialog whose text carries two tappable links, each opening
 * AgreementActivity with a type extra of 1 or 2. Agreeing calls the caller's OnCloseListener and
 * then dismisses. Refusing reports a negative grant to UMConfigure, dismisses and kills the whole
 * process. The close icon only dismisses, without calling the listener.
 */
package com.cytaza.globalspeed.popup;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Process;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.cytaza.globalspeed.R;
import com.cytaza.globalspeed.activity.AgreementActivity;
import com.umeng.commonsdk.UMConfigure;

public class AgreementDialog extends AlertDialog {

    /**
     * Called only from the agree button, before the dialog is dismissed.
     */
    private OnCloseListener mOnCloseListener;
    TextView mTextView;

    public AgreementDialog(Context context, OnCloseListener onCloseListener) {
        super(context);
        mOnCloseListener = onCloseListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_agreement);
        setCancelable(false);
        mTextView = findViewById(R.id.tv_agreement);
        setAgreementTextView();

        findViewById(R.id.tv_agree).setOnClickListener(view -> {
            mOnCloseListener.close();
            dismiss();
        });

        findViewById(R.id.tv_cancel).setOnClickListener(view -> {
            // The refusal is reported before the process is killed, since nothing after
            // killProcess on the own pid can be relied on to run; System.exit follows as a second
            // way out.
            UMConfigure.submitPolicyGrantResult(getContext(), false);
            dismiss();
            Process.killProcess(Process.myPid());
            System.exit(1);
        });

        findViewById(R.id.iv_close).setOnClickListener(view -> {
            dismiss();
        });
    }

    private void setAgreementTextView() {
        String string="更多内容请您认真阅读并了解" +"《用户协议》"+"和"+"《隐私政策》"+"，点击同意即表示您已阅读并同意全部条款。";
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append((CharSequence)string);
        // Offsets are character indices into string. The 13-character lead-in fills 0 to 12, so
        // the first bracketed title spans 13 up to 19 (exclusive), the joining character sits at
        // 19, and the second title spans 20 up to 26. Any edit to the text means recomputing these
        // offsets.
        builder.setSpan(new ClickableSpan(){
            @Override
            public void onClick(View widget) {
                Intent intent=new Intent(getContext(),AgreementActivity.class);
                // The two spans differ only in this type value: 1 here for the first title, 2
                // below for the second.
                intent.putExtra("type",1);
                getContext().startActivity(intent);
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                // Link text is drawn in the app's main color without the default underline.
                super.updateDrawState(ds);
                int mMainColor=getContext().getResources().getColor(R.color.main_color);
                ds.setColor( mMainColor);
                ds.setUnderlineText(false);
            }
        }, 13, 19, 0);
        builder.setSpan(new ClickableSpan(){
            @Override
            public void onClick(View widget) {
                Intent intent=new Intent(getContext(),AgreementActivity.class);
                intent.putExtra("type",2);
                getContext().startActivity(intent);
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                int mMainColor=getContext().getResources().getColor(R.color.main_color);
                ds.setColor( mMainColor);
                ds.setUnderlineText(false);
            }
        }, 20, 26 , 0);
        // LinkMovementMethod is what lets the spans receive taps; the transparent highlight hides
        // the colored highlight on a pressed link.
        mTextView.setMovementMethod(LinkMovementMethod.getInstance());
        mTextView.setText(builder);
        mTextView.setHighlightColor(Color.parseColor("#00000000"));

    }

    /**
     * Implemented by the caller to go on once the user has agreed.
     */
    public interface OnCloseListener {
        void close();
    }

    @Override
    public void show() {
        super.show();
        // Re-applies the current window attributes unchanged, then makes the window background
        // transparent so only the layout is drawn.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        getWindow().setAttributes(params);
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT)); }
}
