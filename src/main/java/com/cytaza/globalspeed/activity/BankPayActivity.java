/*
 * Collects the buyer's name, bank phone number, ID number, bank and card type for a package passed
 * in through the intent, then pays for it in two server calls. A tap on pay checks the fields, the
 * agreement box and the bank choice. bankPreOrder then creates an order, and on success bankPay
 * submits that order number. Only after both succeed does the screen open the web payment page,
 * report RESULT_OK and close. The bank comes back from BankListActivity through mLauncher, which
 * also sets cardType; the bottom-sheet picker can change it later. mLoadingDialog stays up across
 * both calls.
 */
package com.cytaza.globalspeed.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;

import com.aigestudio.wheelpicker.WheelPicker;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonObject;
import com.cytaza.globalspeed.R;
import com.cytaza.globalspeed.entity.BankListBean;
import com.cytaza.globalspeed.entity.BankPayBean;
import com.cytaza.globalspeed.entity.BankPreOrderBean;
import com.cytaza.globalspeed.entity.ComboEntity;
import com.cytaza.globalspeed.http.BaseObserver;
import com.cytaza.globalspeed.http.BaseResponse;
import com.cytaza.globalspeed.http.NetWorkUtils;
import com.cytaza.globalspeed.popup.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class BankPayActivity extends BaseSecondActivity implements View.OnClickListener {

    private ImageView  mIvSelect;
    private EditText   mEtName, mEtPhone, mEtCode;
    private TextView   mTvChooseBank, mTvChooseBankType, mTvPay, mTvAgreement;
    private TextView   mTvPackageAccount, mTvPackageName, mTvPackageDesc;
    private BankListBean mBankListBean; //选择的银行卡
    private String cardType;            //卡类型
    /**
     * Flipped by the checkbox image in onClick; pay is refused while this is false.
     */
    private boolean                   isAgree        = false;
    /**
     * Created in bankPreOrder and shared with bankPay, so one spinner covers both requests;
     * onDestroy dismisses it if it is still showing.
     */
    private LoadingDialog             mLoadingDialog;
    /**
     * Read from the PackageData extra in initViews; its id becomes productId in the pre-order
     * body.
     */
    private ComboEntity.RecordsBean   packageData;
    /**
     * Registered as a field initializer so registration happens before the activity starts, as the
     * result API requires. On RESULT_OK it reads the BankData extra and maps the bank's support
     * type to the type label and cardType. Any other support value leaves cardType and the label
     * as they were.
     */
    private final ActivityResultLauncher<Intent> mLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    result -> {
                        // 处理返回结果
                        if (result.getResultCode() == RESULT_OK) {
                            Intent data = result.getData();
                            mBankListBean = (BankListBean) data.getSerializableExtra("BankData");
                            mTvChooseBank.setText(mBankListBean.getBankName());
                            mTvChooseBankType.setVisibility(View.VISIBLE);
                            // Only type 1 keeps the type label clickable, so the user can switch
                            // between debit and credit; types 2 and 3 remove the listener and fix
                            // the type. For example, a type 3 bank shows the credit-only label and
                            // sends CREDIT.
                            if (mBankListBean.getBankSupportType() == 1) {
                                mTvChooseBankType.setText("借记卡");
                                mTvChooseBankType.setOnClickListener(this);
                                cardType = "DEBIT";
                            } else if (mBankListBean.getBankSupportType() == 2) {
                                mTvChooseBankType.setText("仅支持借记卡");
                                mTvChooseBankType.setOnClickListener(null);
                                cardType = "DEBIT";
                            } else if (mBankListBean.getBankSupportType() == 3) {
                                mTvChooseBankType.setText("仅支持贷记卡");
                                mTvChooseBankType.setOnClickListener(null);
                                cardType = "CREDIT";
                            }
                        }
                    });

    @Override
    protected void initViews() {
        mTvPackageName = findViewById(R.id.tv_package_name);
        mTvPackageAccount = findViewById(R.id.tv_package_account);
        mTvPackageDesc = findViewById(R.id.tv_package_desc);
        mEtName = findViewById(R.id.et_name);
        mEtPhone = findViewById(R.id.et_phone);
        mEtCode = findViewById(R.id.et_code);
        mTvChooseBank = findViewById(R.id.tv_choose_bank);
        mTvChooseBankType = findViewById(R.id.tv_choose_bank_type);
        mIvSelect = findViewById(R.id.iv_select);
        mTvPay = findViewById(R.id.tv_pay);
        mTvAgreement = findViewById(R.id.tv_agreement);
        mTvChooseBank.setOnClickListener(this);
        mIvSelect.setOnClickListener(this);
        mTvPay.setOnClickListener(this);

        // The caller supplies the package as the PackageData extra; its name, its price with a
        // yuan suffix and its sale text fill the header.
        packageData =
                (ComboEntity.RecordsBean) getIntent().getSerializableExtra("PackageData");

        mTvPackageName.setText(packageData.getName());
        mTvPackageAccount.setText(packageData.getSalePrice() + "元");
        mTvPackageDesc.setText(packageData.getSaleText());
        setAgreementTextView();
    }

    /**
     * One listener serves every clickable view, and the ids are checked one by one.
     * tv_choose_bank_type only reaches here while a type 1 bank is selected, because only then
     * does the launcher callback attach this listener.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_choose_bank) {
            Intent intent = new Intent(this, BankListActivity.class);
            mLauncher.launch(intent);
        }
        if (v.getId() == R.id.tv_choose_bank_type) {
            showChooseBankTypePopup();
        }
        if (v.getId() == R.id.iv_select) {
            if (isAgree) {
                isAgree = false;
                mIvSelect.setImageResource(R.drawable.ic_unselected);
            } else {
                isAgree = true;
                mIvSelect.setImageResource(R.drawable.ic_selected);
            }
        }
        // Checks run in a fixed order and stop at the first problem with one toast: name, phone,
        // ID number, agreement, then bank. So an empty form reports the name first, even with no
        // bank chosen.
        if (v.getId() == R.id.tv_pay) {
            String trim = mEtName.getText().toString().trim();
            String phone = mEtPhone.getText().toString().trim();
            String code = mEtCode.getText().toString().trim();
            if (trim.isEmpty()) {
                Toast.makeText(this, "请输入您的姓名", Toast.LENGTH_SHORT).show();
                return;
            }
            if (phone.isEmpty()) {
                Toast.makeText(this, "请输入银行预留手机号", Toast.LENGTH_SHORT).show();
                return;
            }
            if (code.isEmpty()) {
                Toast.makeText(this, "请输入您的身份证号", Toast.LENGTH_SHORT).show();
                return;
            }
            if (!isAgree) {
                Toast.makeText(this, "请阅读并勾选协议", Toast.LENGTH_SHORT).show();
                return;
            }
            // Once mBankListBean is set, the launcher callback has also set cardType for support
            // types 1 to 3.
            if (mBankListBean == null) {
                Toast.makeText(this, "请选择银行", Toast.LENGTH_SHORT).show();
                return;
            }
            bankPreOrder(trim, phone, code);
        }
    }

    /**
     * Builds the pre-order body from the checked inputs, the bank code, cardType and the package
     * id. On success the dialog stays open and control passes straight to bankPay with the
     * returned order number. On failure or error only the dialog is dismissed, so the filled form
     * stays for another try.
     */
    private void bankPreOrder(String name, String phone, String idCard) {
        mLoadingDialog = LoadingDialog.show(this, "请稍候...");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("bankCode", mBankListBean.getBankCode());
        jsonObject.addProperty("cardType", cardType);
        jsonObject.addProperty("idCard", idCard);
        jsonObject.addProperty("name", name);
        jsonObject.addProperty("phone", phone);
        jsonObject.addProperty("productId", packageData.getId());

        NetWorkUtils.bankPreOrder(jsonObject, new BaseObserver<BankPreOrderBean>(this) {
            @Override
            public void onSuccess(BankPreOrderBean bankPreOrderBean) {
                bankPay(bankPreOrderBean.getOrderNumber());
            }

            @Override
            public void onFail(BaseResponse<BankPreOrderBean> response) {
                mLoadingDialog.dismiss();
            }

            @Override
            public void onError(String e) {
                mLoadingDialog.dismiss();
            }
        });
    }

    /**
     * Second step, reached only from the bankPreOrder success path; it closes the dialog that step
     * opened.
     */
    private void bankPay(String orderNumber) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("orderNumber", orderNumber);
        NetWorkUtils.bankPay(jsonObject, new BaseObserver<BankPayBean>(this) {
            @Override
            public void onSuccess(BankPayBean bankPayBean) {
                mLoadingDialog.dismiss();
                Intent intent=new Intent(BankPayActivity.this, BankPayWebActivity.class);
                intent.putExtra("orderNum",orderNumber);
                startActivity(intent);
                // RESULT_OK tells the screen that opened this one that the order reached the web
                // step. finish removes this form, so backing out of the web page does not return
                // to it.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFail(BaseResponse<BankPayBean> response) {
                mLoadingDialog.dismiss();
            }

            @Override
            public void onError(String e) {
                mLoadingDialog.dismiss();
            }
        });
    }

    /**
     * Holds the last label the wheel reported and keeps it across popups. The confirm button
     * applies it only when it matches one of the two labels; otherwise cardType stays unchanged.
     */
    String chooseType = "";

    /**
     * Touching outside does not close the sheet, so it ends only through confirm or cancel. The
     * wheel choice reaches cardType and the label only on confirm; cancel discards it.
     */
    private void showChooseBankTypePopup() {
        @SuppressLint("InflateParams")
        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.CustomBottomSheetDialogTheme);
        View view = LayoutInflater.from(this).inflate(R.layout.popup_bank_list, null);
        dialog.setCanceledOnTouchOutside(false);
        ImageView    mIvCancel   = view.findViewById(R.id.iv_cancel);
        WheelPicker  wheelPicker = view.findViewById(R.id.wp_bank_type);
        TextView     mTvSure     = view.findViewById(R.id.tv_sure);

        List<String> data        = new ArrayList<>();
        data.add("借记卡");
        data.add("贷记卡");
        wheelPicker.setData(data);
        wheelPicker.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                // Stores the label text rather than the position, so the confirm handler compares
                // strings.
                chooseType = data.toString();
            }
        });
        mTvSure.setOnClickListener(v -> {
            if (chooseType.equals("借记卡")) {
                cardType = "DEBIT";
                mTvChooseBankType.setText("借记卡");
            } else if (chooseType.equals("贷记卡")) {
                cardType = "CREDIT";
                mTvChooseBankType.setText("贷记卡");
            }
            dialog.dismiss();
        });
        mIvCancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Joins the lead-in and three bracketed titles into one string and finds each title by
     * indexOf. Each title becomes a link to AgreementActivity with its own type value: 6, 1 and 5.
     * The lead-in is 7 characters and the titles are 10, 6 and 9, so the links cover 7–17, 17–23
     * and 23–32.
     */
    private void setAgreementTextView() {
        String protocolDeal      = "我已阅读并同意";
        String agreementText1    = "《快捷支付服务协议》";
        String agreementText2    = "《用户协议》";
        String deductionProtocol = "《扣款授权确认书》";
        protocolDeal += agreementText1;
        protocolDeal += agreementText2;
        protocolDeal += deductionProtocol;

        int      text1Begin    = protocolDeal.indexOf(agreementText1);
        int      text2Begin    = protocolDeal.indexOf(agreementText2);
        int      text3Begin    = protocolDeal.indexOf(deductionProtocol);
        int      text1End      = text1Begin + agreementText1.length();
        int      text2End      = text2Begin + agreementText2.length();
        int      text3End      = text3Begin + deductionProtocol.length();
        SpannableStringBuilder style = new SpannableStringBuilder();
        style.append(protocolDeal);

        style.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(BankPayActivity.this, AgreementActivity.class);
                intent.putExtra("type", 6);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.main_color));
                ds.setUnderlineText(false);
            }
        }, text1Begin, text1End, 0);

        style.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(BankPayActivity.this, AgreementActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
            }


            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.main_color));
                ds.setUnderlineText(false);
            }
        }, text2Begin, text2End, 0);

        style.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(BankPayActivity.this, AgreementActivity.class);
                intent.putExtra("type", 5);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.main_color));
                ds.setUnderlineText(false);
            }
        }, text3Begin, text3End, 0);

        // LinkMovementMethod lets the ClickableSpans receive taps. The transparent highlight stops
        // a pressed link from being tinted.
        mTvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        mTvAgreement.setText(style);
        mTvAgreement.setHighlightColor(Color.parseColor("#00000000"));
    }

    /**
     * Dismisses a spinner still showing, for example when the user leaves during a request, so it
     * is not left on a destroyed window.
     */
    @Override
    protected void onDestroy() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
        super.onDestroy();
    }

    /**
     * Read by BaseSecondActivity.initView for the shared title bar.
     */
    @Override
    protected String getTitleText() {
        return "银行卡支付";
    }

    /**
     * Inflated by BaseSecondActivity into its content frame before initViews runs.
     */
    @Override
    protected int getContentView() {
        return R.layout.activity_bank_pay;
    }
}
