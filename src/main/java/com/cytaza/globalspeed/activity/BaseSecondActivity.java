/*
 * Base for secondary screens with a shared title bar; subclasses supply the title text, a content
 * layout and initViews. initView makes the status bar transparent with dark icons, wires the close
 * icon to finish, and fills in the title. It then inflates the subclass layout into lay_content
 * and calls initViews, so the subclass's views exist when it looks them up. Last, it pushes the
 * title bar down by the status bar height.
 */
package com.cytaza.globalspeed.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.cytaza.globalspeed.BaseActivity;
import com.cytaza.globalspeed.R;
import com.cytaza.globalspeed.util.ScreenUtils;

import timber.log.Timber;

public abstract class BaseSecondActivity extends BaseActivity {

    private ImageView mIvClose;
    private TextView mTvTitle;
    protected TextView mTvRight;
    private FrameLayout mContentView;
    private RelativeLayout mLayTitle;

    @Override
    protected int getLayoutResID(){
        return R.layout.base_second_activity;
    }

    protected abstract String getTitleText();

    protected String setRightText(){
        return null;
    }

    protected String setRightListener(){
        return null;
    }

    protected abstract int getContentView();

    protected abstract void initViews();

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.main_bg_color)
                .navigationBarDarkIcon(true)
                .init();
        mIvClose = findViewById(R.id.iv_close);
        mTvTitle = findViewById(R.id.tv_title);
        mTvRight = findViewById(R.id.tv_right);
        mContentView = findViewById(R.id.lay_content);
        mLayTitle = findViewById(R.id.lay_title);
        mIvClose.setOnClickListener(v -> finish());
        mTvTitle.setText(getTitleText());
        // With a null parent the root's layout attributes are dropped, and addView gives it the
        // FrameLayout's default params.
        View inflate = View.inflate(this, getContentView(), null);
        mContentView.addView(inflate);

        // Must come after addView, because subclasses such as BankPayActivity find their views by
        // id in initViews.
        initViews();

        // The cast expects lay_title's parent in the base layout to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mLayTitle.getLayoutParams();
        layoutParams.setMargins(0,ScreenUtils.getInstance().getStatusBarHeight(this),0,0);
        Timber.e("状态栏高度：" + ScreenUtils.getInstance().getStatusBarHeight(this));
    }
}
