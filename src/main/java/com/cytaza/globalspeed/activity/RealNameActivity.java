/*
 * Lets the user submit a name and ID card number for real-name verification. initViews reads the
 * stored login and hides the form if it is already verified. The submit listener checks both
 * fields and that a login is stored, then verify posts them. On success the stored LoginEntity is
 * written back with its verify flag set.
 */
package com.cytaza.globalspeed.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.cytaza.globalspeed.R;
import com.cytaza.globalspeed.entity.LoginEntity;
import com.cytaza.globalspeed.http.BaseObserver;
import com.cytaza.globalspeed.http.BaseResponse;
import com.cytaza.globalspeed.http.NetWorkUtils;
import com.cytaza.globalspeed.util.LoginTypeUtils;
import com.cytaza.globalspeed.util.SPUtil;
import com.google.gson.JsonObject;

/**
 * Real-name verification: name and ID card number. On success the stored login is marked as
 * verified and the screen closes; reopened, it shows the verified state.
 */
public class RealNameActivity extends BaseSecondActivity {

    private EditText mEtName;
    private EditText mEtIdCard;

    @Override
    protected void initViews() {
        mEtName = findViewById(R.id.et_name);
        mEtIdCard = findViewById(R.id.et_id_card);
        // A verified user sees that state and no second submit.
        LoginEntity loginEntity = (LoginEntity) SPUtil.getObject(this, "login");
        // A null login, as for a signed-out user, leaves the form visible.
        if (loginEntity != null && loginEntity.isVerifyCard()) {
            findViewById(R.id.tv_verified).setVisibility(View.VISIBLE);
            findViewById(R.id.lay_form).setVisibility(View.GONE);
        }
    }

    @Override
    protected void setListener() {
        super.setListener();
        findViewById(R.id.tv_submit).setOnClickListener(v -> {
            String name = mEtName.getText().toString().trim();
            String idCard = mEtIdCard.getText().toString().trim();
            // Inputs are trimmed first, so a field holding only whitespace counts as empty and
            // stops the submit with a toast.
            if (name.isEmpty()) {
                Toast.makeText(this, "请输入您的姓名", Toast.LENGTH_SHORT).show();
                return;
            }
            if (idCard.isEmpty()) {
                Toast.makeText(this, "请输入您的身份证号", Toast.LENGTH_SHORT).show();
                return;
            }
            // With no stored login, the typed fields stay and the login flow starts instead; the
            // user must submit again after signing in.
            if (SPUtil.getObject(this, "login") == null) {
                LoginTypeUtils.getInstance().login(this);
                return;
            }
            verify(name, idCard);
        });
    }

    private void verify(String name, String idCard) {
        JsonObject object = new JsonObject();
        object.addProperty("name", name);
        object.addProperty("idCard", idCard);
        NetWorkUtils.realNameVerify(object, new BaseObserver<String>(this, true) {
            @Override
            public void onSuccess(String data) {
                // The login is read again here rather than reused from initViews, so the update
                // applies to the copy stored now. If it was cleared in the meantime, only the
                // toast and finish run.
                LoginEntity loginEntity = (LoginEntity) SPUtil.getObject(RealNameActivity.this, "login");
                if (loginEntity != null) {
                    loginEntity.setVerifyCard(1);
                    // Writing the object back under the same login key is what makes isVerifyCard
                    // true the next time initViews runs.
                    SPUtil.setObject(RealNameActivity.this, "login", loginEntity);
                }
                Toast.makeText(getBaseContext(), "认证成功", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onFail(BaseResponse<String> response) {
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_real_name;
    }

    @Override
    protected String getTitleText() {
        return "实名认证";
    }
}
