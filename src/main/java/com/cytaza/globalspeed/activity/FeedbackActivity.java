/*
 * Lets the user type feedback text and post it to the server, closing the screen once the post
 * succeeds. The overrides supply the layout and title, and the inherited right-hand text view
 * mTvRight is relabelled to open the feedback history screen.
 */
package com.cytaza.globalspeed.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.cytaza.globalspeed.R;
import com.cytaza.globalspeed.http.BaseObserver;
import com.cytaza.globalspeed.http.BaseResponse;
import com.cytaza.globalspeed.http.NetWorkUtils;

public class FeedbackActivity extends BaseSecondActivity {

    private EditText mEditText;
    private TextView mTvSubmit;

    @Override
    protected void initViews() {
        mEditText = findViewById(R.id.et_feedback);
        mTvSubmit = findViewById(R.id.tv_submit);
        mTvRight.setText("历史反馈");
    }

    @Override
    protected void setListener() {
        super.setListener();
        findViewById(R.id.iv_close).setOnClickListener(v -> finish());

        mTvRight.setOnClickListener(v -> startActivity(new Intent(FeedbackActivity.this, FeedbackHistoryActivity.class)));
        mTvSubmit.setOnClickListener(v -> {
            // Trimming makes input of only spaces count as empty, so it shows a toast instead of
            // sending a request.
            String text = mEditText.getText().toString().trim();
            if (!TextUtils.isEmpty(text)) {
                submit(text);
            } else {
                Toast.makeText(FeedbackActivity.this, "请输入反馈内容", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void submit(String text) {
        // The text goes out as a JSON object with a single "content" property.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("content", text);
        NetWorkUtils.submitFeedback(jsonObject, new BaseObserver<String>(FeedbackActivity.this, true) {
            @Override
            public void onSuccess(String s) {
                Toast.makeText(getBaseContext(), "提交成功", Toast.LENGTH_SHORT).show();
                // The screen closes only on success, so the typed text stays in place if the
                // request does not succeed.
                finish();
            }

            @Override
            public void onError(String s) {

            }

            @Override
            public void onFail(BaseResponse<String> baseResponse) {

            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_feedback;
    }

    @Override
    protected String getTitleText() {
        return "意见反馈";
    }
}
