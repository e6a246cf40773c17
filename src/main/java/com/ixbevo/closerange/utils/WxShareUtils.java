/*
 * Sends content to WeChat through its open SDK. shareWeb sends a link card with a thumbnail to a
 * chat. shareToMoment draws a View into a bitmap, saves it as a JPEG on external storage and
 * passes both the bitmap and the path to WXsharePic. WXsharePic shares the saved file when a path
 * is given and the bitmap otherwise, and sends to a chat or the timeline depending on its flag.
 * Each sender checks first that WeChat is installed and shows a toast if not.
 */
package com.ixbevo.closerange.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.View;

import com.hjq.toast.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class WxShareUtils {

    /**
     * 通过 WebPage 分享到微信
     * @param context      上下文
     * @param appId
     * @param webUrl
     * @param title
     * @param description  本次分享的描述内容
     */
    public static void shareWeb(Context context, String appId, String webUrl, String title, String description, Bitmap bitmap) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId, true);
        // 若没安装微信，则提示
        if (!api.isWXAppInstalled()) {
            ToastUtils.show("您还没有安装微信");
            return;
        }
        WXWebpageObject webPage = new WXWebpageObject();
        webPage.webpageUrl = webUrl; // 本次分享复制并粘贴到微信内的链接
        WXMediaMessage msg = new WXMediaMessage(webPage);
        msg.title = title;
        msg.description = description;
        msg.setThumbImage(bitmap);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage";
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession; // 分享到微信会话、朋友圈还是添加到微信收藏
        api.sendReq(req);
    }

    /**
     * 保存截图，分享到微信
     * @param context
     */
    public static void shareToMoment(Context context, String appId, View view) {
        Bitmap bitmap = BitmapUtils.viewChangeBitmap(view);
        String urlPath = saveImageToGallery(bitmap);
        // toSession is passed as true, so the image goes to WXSceneSession, a chat. WXsharePic
        // adds the time again when it builds the transaction, giving "he" plus two millisecond
        // values.
        String description = "he" + System.currentTimeMillis();
        WXsharePic(context, appId, description, true, bitmap, urlPath);
    }

    /**
     * 保存截图
     * @param bitmap
     */
    public static String saveImageToGallery(Bitmap bitmap) {
        // The folder sits at the external storage root, and mkdir creates only that last level. A
        // write failure returns null, which makes WXsharePic fall back to the in-memory bitmap.
        String basePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "dearxy";
        File appDir = new File(basePath);
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // The file name is the current millisecond count, so two saves in the same millisecond
        // write to the same file.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // JPEG quality 60 keeps the saved file small; the thumbnail in getBitmapByte uses
            // quality 100.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, fos);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return basePath + "/" + fileName;
    }

    public static void WXsharePic(Context context, final String appId, String description, boolean toSession, final Bitmap bitmap, final String urlPath) {
        final IWXAPI api = WXAPIFactory.createWXAPI(context, appId, true);
        // 若没安装微信，则提示
        if (!api.isWXAppInstalled()) {
            ToastUtils.show("您还没有安装微信");
            return;
        }
        WXImageObject imgObj = null;
        // 本地路径有效，则取本地图片
        if (!StringUtils.isEmpty(urlPath)) {
            imgObj = new WXImageObject();
            imgObj.setImagePath(urlPath);
        } else {
            imgObj = new WXImageObject(bitmap);
        }
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        // The thumbnail is forced to 200x200 whatever the source proportions. The source bitmap is
        // recycled right after, so the caller's bitmap can no longer be drawn once this returns.
        Bitmap thumbBitmap = Bitmap.createScaledBitmap(bitmap, 200, 200, true);
        bitmap.recycle();
        msg.thumbData = getBitmapByte(thumbBitmap);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Appending the current time makes each transaction tag different even when the
        // description repeats.
        req.transaction = description + Long.toString(System.currentTimeMillis());
        req.message = msg;
        req.scene = toSession ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }

    // bitmap to bytes
    public static byte[] getBitmapByte(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Closing a ByteArrayOutputStream has no effect, so toByteArray still returns the written
        // bytes afterwards.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        try {
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return out.toByteArray();
    }

    // bytes to bitmap
    public Bitmap getBitmapFromByte(byte[] temp) {
        // Unlike the other methods, this one needs an instance. It returns null for null input,
        // and decodeByteArray also returns null for bytes it cannot decode.
        if (temp != null) {
            return BitmapFactory.decodeByteArray(temp, 0, temp.length);
        } else {
            return null;
        }
    }

}
