/*
 * Shares content to WeChat through its open SDK, either as a web link card or as an image. The
 * link card has a fixed title and description and a shrunken launcher-icon thumbnail; the image
 * gets a 150×150 thumbnail. Both paths create an IWXAPI with a fixed app id, show a toast and stop
 * when WeChat is not installed, and otherwise send a SendMessageToWX request whose scene is the
 * caller's wxFlag. The singleton is created lazily and keeps the last Context passed to it.
 */
package com.cytaza.globalspeed.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.cytaza.globalspeed.R;
import com.cytaza.paylib.utils.Util;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxShareUtils {
    private static WxShareUtils mInstance;

    public static WxShareUtils getInstance() {
        if (mInstance == null) {
            mInstance = new WxShareUtils();
        }
        return mInstance;
    }

    private WxShareUtils() {
    }

    /**
     * Every share call overwrites this with the latest Context.
     */
    private Context mContext;
    private Handler mHandler = new Handler(Looper.getMainLooper());

    private static IWXAPI api;

    /**
     * 微信分享网页
     */
    public void ShareToWx(Context context, String url, int wxFlag) {
        mContext = context;
        IWXAPI wxApi = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID_WEBPAGE");
        boolean isWXAppInstalle = wxApi.isWXAppInstalled();
        if (!isWXAppInstalle) {
            Toast.makeText(mContext, "您还没有安装微信", Toast.LENGTH_SHORT).show();
            return;
        }
        // 初始化一个WXWebpageObject对象
        WXWebpageObject mediaObject = new WXWebpageObject();
        mediaObject.webpageUrl = url;

        // 用WXWebpageObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage(mediaObject);
        msg.title = "发现一款超好用的加速器，一键网速起飞！";
        msg.description = "星链加速器通过多个优质的网络节点，经过智能路由技术，为用户提供网络加速服务，点击链接快来试试吧！";
        Bitmap bmp = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.ic_launcher_playstore);
        // Both sides of the icon are divided by 10 (for example, 512×512 becomes 51×51), which
        // keeps thumbData small.
        Bitmap thumbBmp = sizeCompress(bmp, 10);
        msg.thumbData = Util.bmpToByteArray(thumbBmp, true);


        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage";// transaction字段用于唯一标识一个请求
        req.message = msg;
        // wxFlag goes straight into scene, so the caller picks which WeChat target gets the
        // message.
        req.scene = wxFlag;
        wxApi.sendReq(req);

    }


    /**
     * Both sides are scaled by integer division by quality, so quality is a divisor, not a
     * compression level. Quality 0 throws ArithmeticException, and a side shorter than quality
     * gives a width or height of 0, which createBitmap rejects.
     */
    public static Bitmap sizeCompress(Bitmap bitmap, int quality) {
        // 按比例缩小为原图的 1/quality
        Bitmap compressedBitmap = Bitmap.createBitmap(bitmap.getWidth() / quality, bitmap.getHeight() / quality, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(compressedBitmap);
        Rect rect = new Rect(0, 0, bitmap.getWidth() / quality, bitmap.getHeight() / quality);
        // A null source rect draws the whole bitmap, scaled to fill rect.
        canvas.drawBitmap(bitmap, null, rect, null);

        return compressedBitmap;
    }

    /**
     * 微信分享图片
     */
    public void ShareToWx(Context context, Bitmap bitmap, int wxFlag) {
        mContext = context;//上下文
        IWXAPI wxApi = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID_IMAGE");
        boolean isWXAppInstalle = wxApi.isWXAppInstalled();
        if (!isWXAppInstalle) {
            Toast.makeText(mContext, "您还没有安装微信", Toast.LENGTH_SHORT).show();
            return;
        }
        WXImageObject imageObj = new WXImageObject(bitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObj;
        // 设置缩略图
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
        // The caller's bitmap is recycled after the thumbnail copy and the WXImageObject are built
        // from it, so the caller must not use it after this call.
        bitmap.recycle();
        msg.thumbData = Util.bmpToByteArray(thumbBmp, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "img"; // transaction字段用于唯一标识一个请求
        req.message = msg;
        req.scene = wxFlag;
        wxApi.sendReq(req);
    }


}
