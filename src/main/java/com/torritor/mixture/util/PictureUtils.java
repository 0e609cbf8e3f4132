/*
 * Loads images with Glide and saves bitmaps to the shared Pictures folder, under a subfolder named
 * after the app. saveImage and saveBitmap choose the storage path by platform level. From Android
 * Q the bitmap goes through MediaStore as a pending entry that is published after writing; below Q
 * it is written to a file, and a scan broadcast is sent after a storage permission check.
 * saveImageFromUrl chains a Glide bitmap download into saveBitmap, and the rest writes share
 * images, shrinks a bitmap toward a byte budget and turns content or file URIs into paths through
 * the MediaStore data column.
 */
package com.torritor.mixture.util;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.widget.ImageView;

import com.torritor.mixture.application.GlideApp;
import com.torritor.mixture.application.GlideRequest;
import com.torritor.mixture.application.UserApplication;
import com.torritor.mixture.common.PicturePathHelper;
import com.torritor.mixture.view.DialogBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 图片工具
 *
 */
public class PictureUtils {
    public static void loadImage(Context context, Integer url, ImageView imageView) {
        GlideApp.with(context).load(url).into(imageView);
    }

    public static void showPicDialog(Context context, String headimg) {
        // The content view is set first because the image and dismiss-click ids refer to views
        // inside that layout.
        final DialogBuilder builder = new DialogBuilder(context);
        builder.setContentView(com.torritor.topbuy.R.layout.dialog_product_pic);
        builder.setImage(com.torritor.topbuy.R.id.cpv_product_pic, headimg);
        builder.setDismissClick(com.torritor.topbuy.R.id.cpv_product_pic);
        builder.expand();
        builder.show();
    }


    /**
     * Android P及以下保存图片方法
     *
     * @param context  上下文
     * @param bmp      Bitmap
     * @param fileName 图片名称
     * @return 图片存储路径
     */
    public static String saveToPicturesLegacy(Context context,
                                         Bitmap bmp, String fileName) {
        // A null or empty name falls back to the current time in milliseconds plus .jpg, so two
        // saves in the same millisecond write the same file.
        if (TextUtils.isEmpty(fileName)) {
            fileName = System.currentTimeMillis() + ".jpg";
        }
        // Resolves to external storage, then Pictures, then the app name, with a trailing
        // separator; mkdirs below creates any missing levels.
        String savePath = Environment.getExternalStorageDirectory() +
                File.separator + Environment.DIRECTORY_PICTURES + File.separator +
                UserApplication.getContext().getResources().getString(com.torritor.topbuy.R.string.app_name) + File.separator;

        OutputStream fos;
        try {
            File file = new File(savePath);
            if (!file.exists()) {
                file.mkdirs();
            }

            LogUtils.logText("saveAndGetImage:" + file);
            final File filePath = new File(file + "/" + fileName);
            LogUtils.logText("filePath:" + filePath);
            fos = new FileOutputStream(filePath);
            if (bmp.compress(Bitmap.CompressFormat.PNG, 100, fos)) {
                fos.flush();
                fos.close();
            }
            LogUtils.logText("saveAndGetImage:END");


            // From Android M the scan broadcast waits on the write-storage request, which casts
            // context to FragmentActivity, so callers on these versions must pass one or get a
            // ClassCastException. The file is already written either way, and its path is returned
            // whatever the user chooses.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PermissionUtils.requestWriteStorage((FragmentActivity) context, new PermissionUtils.PermissionCallback() {

                    @Override
                    public void onDenied() {
                        ToastUtils.showToast(LanguageUtils.getLangValue("failed_pls_open_photos_permission"));
                    }

                    @Override
                    public void onGranted() {
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(filePath));
                        context.sendBroadcast(intent);
                    }
                });
            } else {
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(filePath));
                context.sendBroadcast(intent);
            }

            return filePath.getAbsolutePath();
        } catch (FileNotFoundException e) {
            LogUtils.logText("FileNotFoundException e.toString: " + e.toString());
            e.printStackTrace();
        } catch (IOException e) {
            LogUtils.logText("IOException e.toString: " + e.toString());
            e.printStackTrace();
        }
        // Reached only after a file or stream exception; callers test for the empty string to
        // detect failure.
        return "";
    }

    /**
     * Android Q保存图片方法
     *
     * @param context     上下文
     * @param bmp         Bitmap
     * @param displayName 图片名称
     * @return 图片存储路径
     */
    public static String saveToMediaStore(Context context,
                                          Bitmap bmp, String displayName) {
        OutputStream fos = null;
        String imageUri = "";
        // One timestamp feeds all three date columns so they agree; MediaStore takes them in
        // seconds, hence the division by 1000.
        Long current = System.currentTimeMillis();

        if (TextUtils.isEmpty(displayName)) {
            displayName = System.currentTimeMillis() + ".jpg";
        }

        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.ImageColumns.RELATIVE_PATH,
                Environment.DIRECTORY_PICTURES + "/" + context.getResources().getString(com.torritor.topbuy.R.string.app_name));
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, displayName);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/JPEG");
        values.put(MediaStore.MediaColumns.DATE_ADDED, current / 1000);
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, current / 1000);
        // The entry is inserted pending and set to expire a day (86,400 seconds) after it was
        // added, so the system can discard one left behind by a failed write.
        values.put(MediaStore.MediaColumns.DATE_EXPIRES,
                (current + DateUtils.DAY_IN_MILLIS) / 1000);
        values.put(MediaStore.MediaColumns.IS_PENDING, 1);

        ContentResolver resolver = context.getContentResolver();
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        try {
            // 先写入图片数据
            try {
                // The inner finally closes the stream even when compress fails, before the
                // IOException reaches the outer catch.
                fos = resolver.openOutputStream(uri);
                // 根据uri获取输出流
                if (!bmp.compress(Bitmap.CompressFormat.PNG, 100, fos)) {
                    throw new IOException("Failed to compress");
                }
            } finally {
                if (fos != null) {
                    fos.close();
                }
            }

            // Everything went well above, publish it!
            values.clear();
            // Publishing clears the pending flag and the expiry in one update; only after this
            // does the image become a normal visible entry.
            values.put(MediaStore.MediaColumns.IS_PENDING, 0);
            values.putNull(MediaStore.MediaColumns.DATE_EXPIRES);
            resolver.update(uri, values, null, null);
            // The returned path comes from the data column lookup and may be null, which
            // saveBitmap treats as a failure just like the empty string.
            imageUri = getPathFromUri(context, uri);
        } catch (IOException e) {
            LogUtils.logText(e.getMessage());
        }
        return imageUri;
    }

    /**
     * 保存图片
     *
     * @param context 上下文
     * @param bmp     Bitmap
     * @param path    图片名称
     */
    public static String saveImage(Context context, Bitmap bmp, String path) {
        // path is used as the display or file name, not a directory; an empty value gets a
        // timestamp name in either branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return saveToMediaStore(context, bmp, path);
        }
        return saveToPicturesLegacy(context, bmp, path);
    }

    public static void loadImage(Context context, String url, int errorImg, int defImg, ImageView imageView) {

        // errorImg shows after a failed load, and defImg shows while loading.
        GlideRequest<Drawable> builder = GlideApp.with(context).load(url);
        builder.error(errorImg);
        builder.placeholder(defImg);
        builder.listener(new RequestListener<Drawable>() {

            // Both listener methods return false, so Glide still applies the placeholder, error
            // image or loaded drawable to the view as usual.
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                return false;
            }
        })
                .into(imageView);
    }

    /**
     * 保存图片
     *
     * @param context 上下文
     * @param bmp     Bitmap
     */
    public static boolean saveBitmap(Context context, Bitmap bmp, String path) {
        // Success means the chosen save method returned a non-empty path; a null path from
        // MediaStore also counts as failure.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return !TextUtils.isEmpty(saveToMediaStore(context, bmp, path));
        }
        return !TextUtils.isEmpty(saveToPicturesLegacy(context, bmp, path));
    }

    /**
     * 从url加载图片保到本地
     */
    public static void saveImageFromUrl(Context context, String url) {
        // Saving happens inside Glide's ready callback with an empty name, so the file gets a
        // timestamp name. On Android M through P, context must be a FragmentActivity for the
        // permission step in saveToPicturesLegacy.
        GlideApp.with(context)
                .asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(@NonNull Bitmap res, @Nullable Transition<? super Bitmap> transition) {
                        if (res != null) {
                            boolean save = PictureUtils.saveBitmap(context, res, "");
                            if (save) {
                                ToastUtils.showToast(LanguageUtils.getLangValue("saved_to_photos_sfy"));
                            } else {
                                ToastUtils.showToast(LanguageUtils.getLangValue("save_failed"));
                            }
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable placeholder) {
                        super.onLoadFailed(placeholder);
                        ToastUtils.showToast(LanguageUtils.getLangValue("save_failed"));
                    }
                });
    }

    public static String saveShareImage2(Context context, Bitmap bitmap) {
        File file;
        // Above API 29, that is from 30, the path is built from the app's own external Pictures
        // directory and a timestamp name.
        if (Build.VERSION.SDK_INT > 29){
            String sdCard = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
            String fileName = System.currentTimeMillis() + ".jpg";
            String pathImage = sdCard + fileName;
            file = new File(pathImage);
        }else{
            // Below that the file path comes from PicturePathHelper, while the shared Pictures
            // folder for the app name is created beforehand.
            String picturePath = PicturePathHelper.getPicturePath();
            String dirPath = Environment.getExternalStorageDirectory() + "/Pictures/" +
                    UserApplication.getContext().getResources().getString(com.torritor.topbuy.R.string.app_name) + "/";
            File appDir = new File(dirPath);
            if (!appDir.exists()) {
                appDir.mkdirs();
            }
            file = new File(picturePath);
        }
        if(!file.exists()){
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // Share images are written as JPEG at quality 60, smaller than the PNG saves above.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, fos);
            fos.flush();
            fos.close();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // From Android N a plain file path can't be handed to another app in an intent, so
                // a FileProvider URI is returned instead. Its authority is the process name plus
                // .fileProvider and must match a provider declared in the manifest, and read
                // access on the URI is granted to one fixed external package.
                Uri fileUri = FileProvider.getUriForFile(context,
                        context.getApplicationInfo().processName + ".fileProvider", file);
                context.grantUriPermission("com.tencent.mm", fileUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                return fileUri.toString();
            } else {
                return file.getAbsolutePath();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached after a write failure; the path is still returned even though the file may be
        // empty or missing.
        return file.getAbsolutePath();
    }

    /**
     * size is a byte limit. The first pass is lossless PNG; while the result is larger, the bitmap
     * is re-encoded as JPEG at quality 100, 90 and so on down to 20, because quality drops after
     * each pass and the loop stops once it reaches 10. If quality 20 is still too large, those
     * bytes are returned anyway, so the result can exceed size.
     */
    public static byte[] compressToSize(Bitmap src, int size) {
        // 创建ByteArrayOutputStream对象
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // 压缩质量为 100，压缩位图
        src.compress(Bitmap.CompressFormat.PNG, 100, baos);
        int quality = 100;
        // 字节数组大于指定大小且质量未降到最小压缩质量时继续压缩
        while (baos.toByteArray().length > size && quality != 10) {
            // 重置 ByteArrayOutputStream 对象
            baos.reset();
            // 再次压缩位图
            src.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            // 每次将质量减少 10
            quality -= 10;
        }

        // 返回压缩后的字节数组
        byte[] byteArray = baos.toByteArray();
        return byteArray;
    }


    /**
     * 分享图片
     */
    public static String saveShareImage(Context context, Bitmap bitmap) {
        // Returns a FileProvider URI string from Android N and a plain path before that.
        return saveShareImage2(context, bitmap);
    }

    /**
     * 从Uri中获取文件路径
     */
    @SuppressLint("NewApi")
    public static String getPathFromUri(Context context, Uri uri) {
        // Returns null when the URI fits none of the cases below or the lookup finds no row.
        String path = null;
        if (DocumentsContract.isDocumentUri(context, uri)) {
            // 如果是document类型的Uri，则通过document id处理
            String docId = DocumentsContract.getDocumentId(uri);
            // Media document ids look like type:number, for example image:42, and the part after
            // the colon is the row id. An id without a colon throws
            // ArrayIndexOutOfBoundsException, and the lookup always uses the images table.
            if (isMediaDocument(uri)) {
                // 如果是media类型的Uri，则解析出其中的id
                String id = docId.split(":")[1];
                // 构造相关查询条件，并调用getDataColumn()方法获取真实路径
                String selection = MediaStore.Images.Media._ID + "=?";
                String[] selectionArgs = new String[]{id};
                path = getDataColumn(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection, selectionArgs);
            } else if (isDownloadsDocument(uri)) {
                // 如果是downloads类型的Uri，则直接获取其真实路径
                Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                // The downloads document id is parsed with Long.valueOf and appended to the public
                // downloads URI, so a non-numeric id throws NumberFormatException.
                path = getDataColumn(context, contentUri, null, null);
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            path = getDataColumn(context, uri, null, null);
        } else if ("file".equals(uri.getScheme())) {
            // 如果是file类型的Uri，则直接获取其真实路径
            path = uri.getPath();
        }
        return path;
    }

    /**
     * Returns the data column of the first matching row, or null when the cursor is null or empty.
     * The cursor is always closed, and a provider without that column makes getColumnIndexOrThrow
     * throw.
     */
    private static String getDataColumn(Context context,
                                       Uri uri, String selection,
                                       String[] selectionArgs) {
        Cursor cursor = null;
        final String column = MediaStore.Images.Media.DATA;
        final String[] projection = {column};
        try {
            cursor = context.getContentResolver().query(
                    uri, projection,
                    selection, selectionArgs,
                    null);
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(columnIndex);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    private static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    private static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }
}
