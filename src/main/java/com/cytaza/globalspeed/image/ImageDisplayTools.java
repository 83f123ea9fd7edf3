/*
 * Loads an image from a File, a path string or a drawable resource into an ImageView through
 * Glide, optionally blurred, corner-rounded or circle-cropped. Every public overload fills in
 * defaults and hands off to displayImageBase, which checks the view and its hosting Activity,
 * builds one RequestOptions and starts the load. An errorResId of -1 means no error or placeholder
 * image. Circle cropping reaches the options through OnLoadBeforeCallback, a hook that can adjust
 * them just before they are applied.
 */
package com.cytaza.globalspeed.image;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.cytaza.globalspeed.util.ScreenUtils;

import java.io.File;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType;

public class ImageDisplayTools {

    public static void displayImage(ImageView imageView, File file) {
        displayImageBase(imageView, file, -1, null);
    }

    public static void displayImage(ImageView imageView, String path) {
        displayImageBase(imageView, path, -1, null);
    }

    public static void displayImage(ImageView imageView, String path, @DrawableRes int errorResId) {
        displayImageBase(imageView, path, errorResId, null);
    }

    public static void displayImage(ImageView imageView, String path, @DrawableRes int errorResId, Transformation transformation) {
        displayImageBase(imageView, path, errorResId, transformation);
    }

    /**
     * The default radius is 5 dp, converted to pixels by ScreenUtils, so blur strength scales with
     * screen density. The File and resource overloads use the same default.
     */
    public static void displayImageBlur(ImageView imageView, String path) {
        displayImageBlur(imageView, path, ScreenUtils.getInstance().dip2px(5));
    }

    public static void displayImageBlur(ImageView imageView, String path, int blurRadius) {
        if (imageView == null || imageView.getContext() == null) {
            return;
        }
        displayImageBase(imageView, path, -1, new BlurTransformation(blurRadius));
    }

    public static void displayImageBlur(ImageView imageView, String path, @DrawableRes int errorResId, int blurRadius) {
        if (imageView == null || imageView.getContext() == null) {
            return;
        }
        displayImageBase(imageView, path, errorResId, new BlurTransformation(blurRadius));
    }

    public static void displayImageBlur(ImageView imageView, File file) {
        displayImageBlur(imageView, file, ScreenUtils.getInstance().dip2px(5));
    }

    public static void displayImageBlur(ImageView imageView, File file, int blurRadius) {
        if (imageView == null || imageView.getContext() == null) {
            return;
        }
        displayImageBase(imageView, file, -1, new BlurTransformation(blurRadius));
    }

    public static void displayImageBlur(ImageView imageView, @DrawableRes int resId) {
        displayImageBlur(imageView, resId, ScreenUtils.getInstance().dip2px(5));
    }

    public static void displayImageBlur(ImageView imageView, @DrawableRes int resId, int blurRadius) {
        if (imageView == null || imageView.getContext() == null) {
            return;
        }
        displayImageBase(imageView, resId, -1, new BlurTransformation(blurRadius));
    }

    public static void displayImageRoundCorner(ImageView imageView, String path, int cornerRadius) {
        displayImageRoundCorner(imageView, path, -1, cornerRadius, CornerType.ALL);
    }

    public static void displayImageRoundCorner(ImageView imageView, String path, @DrawableRes int errorResId, int cornerRadius) {
        displayImageRoundCorner(imageView, path, errorResId, cornerRadius, CornerType.ALL);
    }

    public static void displayImageRoundCorner(ImageView imageView, String path, int cornerRadius, CornerType cornerType) {
        displayImageRoundCorner(imageView, path, -1, cornerRadius, cornerType);
    }

    /**
     * Corners are rounded with a margin of 0, so the rounding sits on the image edge. cornerType
     * picks which corners are rounded, and the shorter overloads pass ALL.
     */
    public static void displayImageRoundCorner(ImageView imageView, String path, @DrawableRes int errorResId, int cornerRadius, CornerType cornerType) {
        if (imageView == null || imageView.getContext() == null) {
            return;
        }
        displayImageBase(imageView, path, errorResId, new RoundedCornersTransformation(cornerRadius, 0, cornerType));
    }

    public static void displayImageCircle(ImageView imageView, String path) {
        displayImageCircle(imageView, path, -1);
    }

    public static void displayImageCircle(ImageView imageView, String path, @DrawableRes int errorResId) {
        if (imageView == null || imageView.getContext() == null) {
            return;
        }

        // No transformation is passed, so the base method also turns off animation. circleCrop is
        // added by the callback after the error and cache settings are already in place.
        displayImageBase(imageView, path, errorResId, null, new OnLoadBeforeCallback() {
            @Override
            public RequestOptions onLoadBefore(RequestOptions requestOptions) {
                return requestOptions.circleCrop();
            }
        });
    }

    private static void displayImageBase(ImageView imageView, Object model, @DrawableRes int errorResId, Transformation transformation) {
        displayImageBase(imageView, model, errorResId, transformation, null);
    }

    /**
     * Returns without loading when the view has no context or its context chain holds no live
     * Activity. A view created with a context that wraps no Activity therefore never loads here.
     */
    private static void displayImageBase(ImageView imageView, Object model, @DrawableRes int errorResId, Transformation transformation, OnLoadBeforeCallback onLoadBeforeCallback) {
        if (imageView == null || imageView.getContext() == null) {
            return;
        }
        Activity activity = getActivityFromView(imageView);
        // Glide rejects loads started for a destroyed Activity, so the request is dropped instead.
        if (null == activity || activity.isDestroyed() || activity.isFinishing()) {
            return;
        }
        RequestBuilder<Drawable> requestBuilder = Glide.with(imageView.getContext()).load(model);
        RequestOptions requestOptions = new RequestOptions();
        // Animation is turned off only when no transformation is given. Transformed loads keep
        // Glide's default animation.
        if (null == transformation) {
            // 不使用动画
            requestOptions.dontAnimate();
        } else {
            requestOptions.transform(transformation);
        }
        // 设置错误图片
        if (errorResId != -1) {
            requestOptions.error(errorResId);
            requestOptions.placeholder(errorResId);
        }
        //设置缓存
        requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);

        // The callback receives the fully built options, and what gets applied is its return
        // value, which need not be the same object.
        requestBuilder.apply(null != onLoadBeforeCallback ? onLoadBeforeCallback.onLoadBefore(requestOptions) : requestOptions);
        requestBuilder.into(imageView);
    }

    /**
     * Lets a caller amend or replace the request options just before they are applied to the load.
     */
    interface OnLoadBeforeCallback {
        RequestOptions onLoadBefore(RequestOptions requestOptions);
    }

    /**
     * Unwraps base contexts through any ContextWrapper layers until an Activity is found. Returns
     * null for a null view, or when the chain reaches a context that is not a ContextWrapper
     * without meeting an Activity.
     */
    private static Activity getActivityFromView(View view) {
        if (null != view) {
            Context context = view.getContext();
            while (context instanceof ContextWrapper) {
                if (context instanceof Activity) {
                    return (Activity) context;
                }
                context = ((ContextWrapper) context).getBaseContext();
            }
        }
        return null;
    }
}
