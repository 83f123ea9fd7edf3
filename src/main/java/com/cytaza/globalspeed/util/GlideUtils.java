/*
 * A lazily created singleton that routes image loading. Resource ids are set directly, or through
 * Glide when the resource is an animated GIF. URL loads are delegated to ImageDisplayTools, with
 * optional placeholder, circle crop or rounded corners.
 */
package com.cytaza.globalspeed.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cytaza.globalspeed.image.ImageDisplayTools;

public class GlideUtils {
    private static String TAG = "GlideUtils";
    private static GlideUtils mInstance;

    public static GlideUtils getInstance(){
        if(mInstance == null){
            mInstance = new GlideUtils();
        }
        return mInstance;
    }

    public void setImageView(Context context, ImageView imageView, int int_source){
        imageView.setImageResource(int_source);
    }

    public void setImageViewWithGif(Context context,ImageView imageView, int int_source){
        // asGif makes Glide decode the resource as an animated GIF instead of a static image.
        Glide.with(context).asGif().load(int_source).into(imageView);
    }

    public void setImageView(Context context, String url, ImageView imageView){
        ImageDisplayTools.displayImage(imageView,url);
    }


    public void setImageView(Context context, String url, ImageView imageView, int defaultResid){
        ImageDisplayTools.displayImage(imageView,url,defaultResid);
    }

    public void setRoundImageView(String url, ImageView imageView, int defaultResid){
        ImageDisplayTools.displayImageCircle(imageView,url,defaultResid);
    }

    public void setRadiusImageView(String url, ImageView imageView, int defaultResid, int radius){
        // The radius goes through ScreenUtils.dip2px before use, so callers give it in dp rather
        // than pixels.
        ImageDisplayTools.displayImageRoundCorner(imageView,url,defaultResid,ScreenUtils.getInstance().dip2px(radius));
    }
}
