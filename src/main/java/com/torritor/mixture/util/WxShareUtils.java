/*
 * Shares to WeChat through plain system ACTION_SEND intents pinned to its package. Image sharing
 * first stacks two bitmaps into one, saves the result through PictureUtils and sends the uri. Web
 * page sharing sends the title, description and link as a single text. Both paths end in send,
 * which shows a toast when no activity takes the intent.
 */
package com.torritor.mixture.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;

/**
 * 微信分享：不接微信 SDK，用系统分享 Intent 指定微信包名
 */
public class WxShareUtils {

    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    /**
     * 把页面截图（上）与商品图片（下，按截图宽度等比缩放）拼成一张图，保存后分享到微信
     */
    public static void shareImage(Context context, Bitmap picture, Bitmap topBitmap) {
        // Either bitmap may be null, in which case the other is shared alone; nothing happens when
        // both are null.
        Bitmap shareBitmap = mergeVertical(topBitmap, picture);
        if (shareBitmap == null) {
            return;
        }
        String imagePath = PictureUtils.saveShareImage(context, shareBitmap);
        // An empty path means saving failed, and nothing is shared.
        if (TextUtils.isEmpty(imagePath)) {
            return;
        }
        // A returned "content:" string is used as it is; anything else is treated as a file path.
        Uri uri = imagePath.startsWith("content:") ? Uri.parse(imagePath) : Uri.fromFile(new File(imagePath));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // This lets the receiving app read a content uri it could not otherwise open.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        send(context, intent);
    }

    /**
     * 分享网页：标题、描述和链接以文字发送到微信（系统 Intent 带不了网页缩略图，thumbUrl 不发送）
     */
    public static void shareWebpageFromUrl(Activity activity, String url, String title, String description, String thumbUrl) {
        StringBuilder text = new StringBuilder();
        if (!TextUtils.isEmpty(title)) {
            text.append(title).append('\n');
        }
        if (!TextUtils.isEmpty(description)) {
            text.append(description).append('\n');
        }
        if (!TextUtils.isEmpty(url)) {
            text.append(url);
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        // trim drops the trailing newline left when the url is empty, so title "A" and description
        // "B" give "A\nB".
        intent.putExtra(Intent.EXTRA_TEXT, text.toString().trim());
        send(activity, intent);
    }

    private static void send(Context context, Intent intent) {
        // Setting the package limits the intent to that one app, so no chooser appears; when the
        // app is missing, startActivity throws ActivityNotFoundException.
        intent.setPackage(WECHAT_PACKAGE);
        if (!(context instanceof Activity)) {
            // Starting an activity from a non-Activity context, such as the application, needs a
            // new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast(LanguageUtils.getLocalizedTextOrFallback("please_install_wechat_first", "Please install WeChat first"));
        }
    }

    private static Bitmap mergeVertical(Bitmap top, Bitmap bottom) {
        if (top == null) {
            return bottom;
        }
        if (bottom == null) {
            return top;
        }
        int width = top.getWidth();
        // The bottom image is scaled to the top image's width, keeping its aspect ratio: a top
        // 1080 px wide over a 720 x 960 bottom gives 960 x 1.5 = 1440 px, and never less than 1
        // px.
        int bottomHeight = Math.max(1, Math.round(bottom.getHeight() * (width / (float) bottom.getWidth())));
        Bitmap result = Bitmap.createBitmap(width, top.getHeight() + bottomHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(top, 0, 0, null);
        // A null source rect draws the whole bitmap scaled into the destination rect, just below
        // the top image.
        canvas.drawBitmap(bottom, null, new Rect(0, top.getHeight(), width, top.getHeight() + bottomHeight), null);
        return result;
    }
}
