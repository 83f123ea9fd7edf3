/*
 * Callback activity for WeChat. onCreate passes its intent to the SDK, which calls onResp with the
 * result. Pay responses are forwarded to WxPayUtils, and the activity closes in every case.
 */
package com.cytaza.globalspeed.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.cytaza.paylib.wxpay.WxPayUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat hands its pay result to this activity. The PayResp's code (0 paid, -1 failed, -2
 * cancelled) and message go on to the listener that PayActivity left with WxPayUtils.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // false means the intent held nothing the SDK could handle, so the activity ends at once
        // instead of staying open and blank.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses of other types are ignored but still close the activity.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            WxPayUtils.getInstance().onPayResult(resp.errStr, resp.errCode);
        }
        finish();
    }
}
