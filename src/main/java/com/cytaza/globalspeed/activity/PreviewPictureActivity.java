/*
 * Full-screen pager that previews the image URLs passed as the imgList extra, starting at the
 * index extra. initImgs builds one ImageView per URL up front and starts loading each one through
 * GlideUtils. PreViewPagerAdapter then attaches and detaches those same views by position, so
 * mImageViews must keep the size and order of imgList. A tap closes the screen with a fade. A long
 * press offers to download the image on a background thread and save it to public storage.
 */
package com.cytaza.globalspeed.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.gyf.immersionbar.ImmersionBar;
import com.cytaza.globalspeed.R;
import com.cytaza.globalspeed.util.GlideUtils;
import com.cytaza.globalspeed.util.SavePicUtil;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

/**
 * 预览图片界面
 */
public class PreviewPictureActivity extends Activity {

    /**
     * Replaced by the Intent's list in initView. The pager, the counter and the save action all
     * index into it.
     */
    private List<String> imgList = new ArrayList<>();
    private ViewPager mViewPager;
    private TextView mTextView;
    private CircleIndicator mCircleIndicator;
    /**
     * One prebuilt view per image, in imgList order. The adapter reuses these views instead of
     * creating new ones per page.
     */
    private List<ImageView> mImageViews = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_picture);
        initView();
    }

    protected void initView() {
        ImmersionBar.with(this).transparentStatusBar()
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.black)
                .navigationBarDarkIcon(true)
                .init();
        // The imgList extra is required, because size() is called on it right after.
        imgList = getIntent().getStringArrayListExtra("imgList");
        mViewPager = findViewById(R.id.viewpager);
        mTextView = findViewById(R.id.tv_picture_num);
        mCircleIndicator = findViewById(R.id.circle_indicator);

        // The counter text is set only when there is more than one image; for example, index 0 of
        // 3 gives "1/3". tv_picture_num stays hidden in both branches, and only the indicator dots
        // depend on the count.
        if (imgList.size() > 1) {
            mTextView.setVisibility(View.GONE);
            mTextView.setText((getIntent().getIntExtra("index", 0) + 1) + "/" + imgList.size());
            mCircleIndicator.setVisibility(View.VISIBLE);
        } else {
            mTextView.setVisibility(View.GONE);
            mCircleIndicator.setVisibility(View.GONE);
        }

        // The views must exist before the adapter is set, because instantiateItem reads
        // mImageViews by position.
        initImgs();
        mViewPager.setAdapter(new PreViewPagerAdapter());
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the counter text 1-based and in step with the current page.
                mTextView.setText((position + 1) + "/" + imgList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Jumps to the start page after the adapter is attached, and the indicator is bound after
        // that.
        mViewPager.setCurrentItem(getIntent().getIntExtra("index", 0));
        mCircleIndicator.setViewPager(mViewPager);
    }

    @Override
    public void finish() {
        super.finish();
        // Replaces the default exit animation with a fade.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }


    private void initImgs() {
        for (String img : imgList) {
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            mImageViews.add(imageView);

            // Loading starts now for every image, not when its page first shows. ic_img_default is
            // passed as the default image.
            GlideUtils.getInstance().setImageView(this, img, imageView, R.drawable.ic_img_default);
        }
    }


    class PreViewPagerAdapter extends PagerAdapter {

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Detaches the view but keeps it in mImageViews so it can be attached again.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Returns the prebuilt view for this position. Its click and long-click listeners are
            // set again each time it is attached.
            ImageView imageView = mImageViews.get(position);
            container.addView(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

            imageView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Index 0 saves and index 1 cancels.
                    String[] items = new String[]{"保存到本地", "取消"};
                    AlertDialog.Builder builder = new AlertDialog.Builder(PreviewPictureActivity.this);
                    builder.setTitle("");
                    builder.setItems(items, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // 只有"保存到本地"才保存图片
                            if (which != 0) {
                                return;
                            }
                            // Download and file write run off the main thread. Only the success
                            // toast is posted back to the UI thread, and a failed save shows
                            // nothing.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // Uses the position captured when this page was instantiated.
                                    Bitmap bitmap = SavePicUtil.returnBitMap(imgList.get(position));
                                    // Every save passes the same file name, xkbox.png.
                                    if (SavePicUtil.fileSaveToPublic(PreviewPictureActivity.this, "xkbox.png", bitmap) != null) {
                                        runOnUiThread(() -> {
                                            Toast.makeText(PreviewPictureActivity.this, "图片保存成功", Toast.LENGTH_SHORT).show();
                                        });
                                    }
                                }
                            }).start();
                        }
                    });
                    builder.show();
                    // Returning true consumes the long press, so it does not also trigger the
                    // click that closes the screen.
                    return true;

                }
            });
            return imageView;
        }

        @Override
        public int getCount() {
            // The page count follows imgList. mImageViews has the same size because initImgs
            // builds it from that list.
            return imgList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page object is the ImageView itself, as returned by instantiateItem.
            return view == object;
        }
    }
}
