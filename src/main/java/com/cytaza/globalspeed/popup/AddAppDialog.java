/*
 * Shows a non-cancelable dialog where the user types an app name, can pick a category, and sends
 * both to the server. Tapping the category field fetches the category list, fills two lists in the
 * same order (display names and full entities), then opens a drop-down popup under that field.
 * Picking an entry there stores the category name, which submitApp sends only if one was picked. A
 * successful submit shows a toast and closes the dialog, while errors and failures leave it open
 * with no message.
 */
package com.cytaza.globalspeed.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;
import com.cytaza.globalspeed.R;
import com.cytaza.globalspeed.entity.AppClassEntity;
import com.cytaza.globalspeed.http.BaseObserver;
import com.cytaza.globalspeed.http.BaseResponse;
import com.cytaza.globalspeed.http.NetWorkUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class AddAppDialog extends AlertDialog {

    private DownSelectionPopupWindow mPopupWindow;
    private TextView mTvClass;
    private EditText mEtName;
    private TextView mTvSubmit;
    /**
     * Display names shown in the drop-down, kept index-aligned with mAppList so that a popup
     * position picks the same category in both lists.
     */
    private List<String> mClassList = new ArrayList<>();
    private List<AppClassEntity> mAppList = new ArrayList<>();
    private Context mContext;
    private int classId;
    /**
     * Stays null until the user picks from the popup; while null, submitApp leaves categoryName
     * out of the request.
     */
    private String className;

    public AddAppDialog(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_app);
        setCancelable(false);

        mEtName = findViewById(R.id.et_app_name);
        mTvClass = findViewById(R.id.tv_app_class);
        mTvSubmit = findViewById(R.id.tv_submit);

        findViewById(R.id.iv_close).setOnClickListener(view -> dismiss());

        // An empty list means no fetch has succeeded yet, so the tap fetches first and the success
        // callback opens the popup. Once the list is filled, taps only toggle the popup and the
        // list is not fetched again.
        findViewById(R.id.tv_app_class).setOnClickListener(view -> {
            if (mClassList.size() <= 0) {
                getAppClassList();
            } else {
                showPopup();
            }
        });

        mEtName.setOnClickListener(view -> {
            showKeyBoard(mEtName);
        });

        mTvSubmit.setOnClickListener(view -> {
            // Trimming first makes input of only spaces count as empty, so it gets the toast
            // instead of being submitted.
            String name = mEtName.getText().toString().trim();
            if (TextUtils.isEmpty(name)){
                Toast.makeText(getContext(), R.string.pls_input_app_name, Toast.LENGTH_SHORT).show();
            }else{
                submitApp(name);
            }
        });

    }

    /**
     * 获取应用分类列表
     */
    private void getAppClassList() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("platForm", 1);

        NetWorkUtils.getAppClassList(jsonObject, new BaseObserver<List<AppClassEntity>>(getContext()) {
            @Override
            public void onSuccess(List<AppClassEntity> list) {
                // Both lists are cleared and refilled in one loop in the same order, so popup
                // position i names entity i.
                mAppList.clear();
                mClassList.clear();
                mAppList.addAll(list);
                for (AppClassEntity entity : list) {
                    mClassList.add(entity.getCategoryName());
                }
                showPopup();
            }

            // Error and failure are ignored: no popup opens and the list stays empty, so the next
            // tap on the field sends the request again.
            @Override
            public void onError(String msg) {

            }

            @Override
            public void onFail(BaseResponse<List<AppClassEntity>> listBaseResponse) {

            }
        });
    }

    /**
     * 提交App
     */
    private void submitApp(String name) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("appName", name);
        // With no category picked, the field is left out of the request rather than sent empty.
        if (!TextUtils.isEmpty(className))
            jsonObject.addProperty("categoryName", className);
        jsonObject.addProperty("platform", 1);
        NetWorkUtils.addApp(jsonObject, new BaseObserver<String>(getContext()) {
            @Override
            public void onSuccess(String s) {
                Toast.makeText(AddAppDialog.this.getContext(), "提交成功", Toast.LENGTH_SHORT).show();
                AddAppDialog.this.dismiss();
            }

            // On error or failure the dialog stays open with its input kept, so the user can tap
            // submit again.
            @Override
            public void onError(String msg) {

            }

            @Override
            public void onFail(BaseResponse<String> stringBaseResponse) {

            }
        });
    }

    private void showPopup() {
        // The popup is built only once and keeps the width the category field had at that moment.
        if (mPopupWindow == null) {
            mPopupWindow = new DownSelectionPopupWindow(mContext, mTvClass.getWidth(), mClassList, new DownSelectionPopupWindow.OnItemClick() {
                @Override
                public void onItemClick(int position) {
                    // The position indexes both lists, which were filled in the same order.
                    mTvClass.setText(mClassList.get(position));
                    classId = mAppList.get(position).getId();
                    className = mAppList.get(position).getCategoryName();
                }
            });
        }

        // A tap toggles the popup: it closes it while showing, otherwise drops it down under the
        // category field.
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        } else {
            mPopupWindow.showAsDropDown(mTvClass);
        }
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

    @Override
    public void show() {
        super.show();
        // Runs after super.show() so the window exists. Assigning flags replaces every other
        // window flag with FLAG_DIM_BEHIND, and the transparent background leaves only the
        // layout's own drawing visible.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        getWindow().setAttributes(params);
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    }
}
