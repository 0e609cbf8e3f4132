/*
 * Downloads an APK from a URL passed in the starting intent, writes it to external or internal app
 * storage, and reports progress through one custom notification and EventBus posts. onHandleIntent
 * reads the name and URL, builds the notification, then starts a thread that calls downloadApk.
 * The observer's onNext picks a directory through hasEnoughStorage, which also creates apkFile,
 * then streams the body into it. onComplete either opens the installer or shows a failure. These
 * steps share the fields, so apkFile and the notification objects must be set before the body is
 * written.
 */
package com.torritor.mixture.service;

import android.annotation.SuppressLint;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import com.torritor.mixture.application.UserApplication;
import com.torritor.mixture.entity.VersionUpdate;
import com.torritor.mixture.util.LanguageUtils;
import com.torritor.mixture.util.StorageUtils;
import com.torritor.mixture.net.NetManager;
import com.torritor.topbuy.R;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

public class UpdateService extends IntentService {
    private String appName = null;
    private String appUrl = null;
    private File fileDir = null;
    private File apkFile = null;
    private NotificationManager notificationManager = null;
    private Notification.Builder notificationBuilder = null;
    private RemoteViews remoteViews = null;
    private PendingIntent pendingIntent = null;
    // 用于记录当前通知展示到第几步了
    private int lastReportedStep = 0;

    /**
     * totalSize comes from the response's content length and downloadedSize is the running count
     * written so far. Both feed the notification, the EventBus event and the success check in
     * onComplete.
     */
    private long totalSize = 0;
    private long downloadedSize = 0;

    public UpdateService() {
        super("UpdateService");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        // Both values come from the starting intent. appName also names the APK file and appears
        // in every notification text.
        appName = intent.getStringExtra("appname");
        appUrl = intent.getStringExtra("appurl");
        initNotification();
        // The download thread reads the notification fields set just above, so initNotification
        // must run first.
        new Thread(new Runnable() {
            @Override
            public void run() {
                downloadApk(appUrl);
            }
        }).start();


    }

    /**
     * Turns a byte count into text with one decimal, using steps of 1024. 1536 gives 1536/1024 =
     * 1.5, so "1.5KB", and 5242880 gives "5.0MB". Negative sizes and sizes of 1024 MB or more
     * match no branch and return the empty string.
     */
    public static String formatSize(long size){
        String formatedSize="";
        if(size>=0&&size<1024){
            double s2=Math.round(size*10)/10.0;
            return formatedSize=s2+"B";
        }else if(size>=1024&&size<1024*1024){
            double s2= Math.round((float)size/1024*10)/10.0;

            return formatedSize=s2+"KB";
        }else if(size>=1024*1024&&(float)size<1024f*1024*1024){
            double s2=Math.round((float)size/(1024*1024)*10)/10.0;
            return formatedSize=s2+"MB";
        }
        return formatedSize;
    }
    @SuppressLint("NewApi")
    private void initNotification() {

        // Builds the single notification that the whole download updates. Every later notify call
        // reuses id 122, so each state replaces the previous entry instead of adding a new one.
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationBuilder = new Notification.Builder(this);
        //通知栏图标
        notificationBuilder.setSmallIcon(R.mipmap.app_logo);
        String downloading = LanguageUtils.getLangValue("downloading");
        // Falls back to English text when the language table has no value for the key.
        if (TextUtils.isEmpty(downloading)){
            downloading = "Downloading";
        }
        //下载中的提示
        notificationBuilder.setTicker(downloading+" \n" + appName);
        notificationBuilder.setWhen(System.currentTimeMillis());
        Intent nfIntent = new Intent(this, UserApplication.class);
        // While downloading, a tap on the notification uses this intent. onComplete later replaces
        // it with the installer intent.
        pendingIntent = PendingIntent.getActivity(this, 0, nfIntent, 0);
        //设置通知栏跳转出去的intent
        notificationBuilder.setContentIntent(pendingIntent);
        remoteViews = new RemoteViews(getPackageName(), R.layout.notification_item);
        remoteViews.setTextViewText(R.id.notificationTitle, appName+" "+downloading);
        remoteViews.setTextViewText(R.id.notificationPercent, "0MB (0%)");
        // The bar uses a 0 to 10000 scale, so a percent can carry two decimals. It stays
        // indeterminate until the first progress report in onNext.
        remoteViews.setProgressBar(R.id.notificationProgress, 100 *100, 0, true);
        //设置notification布局管理
        notificationBuilder.setCustomContentView(remoteViews);
        //设置notification其他属性
        notificationBuilder.setDefaults(Notification.DEFAULT_SOUND);
        notificationBuilder.build().flags |= Notification.FLAG_AUTO_CANCEL;
        // From Android O a notification needs a channel. The app name string is the channel id
        // here and must match the id passed to setChannelId below.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel(getResources().getString(com.torritor.topbuy.R.string.app_name), getResources().getString(com.torritor.topbuy.R.string.app_name) + "_channel", NotificationManager.IMPORTANCE_DEFAULT);
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.GREEN);
            mChannel.setShowBadge(true);
            notificationManager.createNotificationChannel(mChannel);
            notificationBuilder.setChannelId(getResources().getString(com.torritor.topbuy.R.string.app_name));
        }
        notificationManager.notify(122, notificationBuilder.build());
    }

    /**
     * Gives the percent with one decimal in brackets. formatPercent(1536, 4096) gives 37.5, so
     * "(37.5%)". A zero total gives "(0.0%)" without dividing.
     */
    public static String formatPercent(long currentSize, long totalSize) {
        String percent="0.0";
        if(totalSize!=0){
            DecimalFormat df1 = new DecimalFormat("0.0");
            percent  = df1.format((double)currentSize/totalSize*100);
        }
        return "("+percent+"%"+")";
    }

    @SuppressLint("NewApi")
    private void downloadApk(String url) {
        // NetManager delivers the response body to this observer. onNext does the whole copy, and
        // onComplete or onError set the final notification.
        NetManager.downloadFile(url, new Observer<ResponseBody>() {
            @SuppressLint("NewApi")
            @Override
            public void onNext(ResponseBody c) {
                try {

                    InputStream is = c.byteStream();
                    totalSize = c.contentLength();
                    //估计所需要空间
                    if (!hasEnoughStorage(totalSize)){
                        return;
                    }
                    // false truncates any existing file instead of appending to it.
                    FileOutputStream fileOutputStream = new FileOutputStream(apkFile,false);
                    byte[] buffer = new byte[4096];
                    int readSize = 0;
                    while ((readSize = is.read(buffer)) > 0) {
                        fileOutputStream.write(buffer, 0, readSize);
                        downloadedSize += readSize;
                        // Reports on the first chunk, then whenever the whole percent reaches the
                        // threshold. The threshold rises by only 5 per report, so a jump from 3%
                        // to 17% triggers reports on several following chunks until it catches up.
                        // For example, 2500000 of 10000000 gives 25, which is reported when the
                        // threshold is 25 or less.
                        if (lastReportedStep == 0 || (int) ((downloadedSize * 100)/(totalSize)) >= lastReportedStep) {
                            // 本次通知是在原来的进度上增加
                            lastReportedStep += 5;

                            String progress = formatProgress(downloadedSize, totalSize);
                            remoteViews.setTextViewText(R.id.notificationPercent, progress);
                            // downloaded*10000/total matches the 10000 maximum set in
                            // initNotification, so 2500000 of 10000000 gives 2500, a quarter of
                            // the bar. Passing false here replaces the initial indeterminate bar.
                            remoteViews.setProgressBar(R.id.notificationProgress, 10000, (int) ((downloadedSize * 10000)/(totalSize)), false);
                            notificationBuilder.setCustomContentView(remoteViews);
                            notificationManager.notify(122, notificationBuilder.build());

                            // Subscribers get the same numbers as the notification. progress uses
                            // the 0 to 10000 scale, and size is the text from formatProgress.
                            VersionUpdate versionUpdate = new VersionUpdate();
                            versionUpdate.setFile_size(totalSize);
                            versionUpdate.setLoad_size(downloadedSize);
                            versionUpdate.setProgress((int)((downloadedSize*10000)/(totalSize)));
                            versionUpdate.setSize(progress);
                            EventBus.getDefault().post(versionUpdate);
                        }
                    }
                    fileOutputStream.flush();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onComplete() {
                // A finished stream counts as success only when the bytes written reach the
                // announced length. Otherwise the failure branch runs.
                if (downloadedSize >= totalSize){
                    //下载成功 执行安装操作
                    //1.执行修改文件权限操作
                    String command = "chmod 644 " + apkFile.getPath();
                    try {
                        Runtime.getRuntime().exec(command).waitFor();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (InterruptedException e) {
                        // Restores the interrupt flag that waitFor cleared, so code further up
                        // this thread can still see it.
                        Thread.currentThread().interrupt();
                        e.printStackTrace();
                    }
                    //2.获取上下文的文件URI
                    Uri uri ;
                    // From Android N a file URI may not be handed to another app, so a content URI
                    // from FileProvider is used. The authority built here must match a provider
                    // declared with exactly that authority.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        //通过FileProvider创建一个content类型的Uri
                        uri = FileProvider.getUriForFile(UpdateService.this, getApplicationInfo().processName+".fileProvider", apkFile);
                    } else {
                        uri = Uri.fromFile(apkFile);
                    }
                    //3.设置安装内容
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                        // Lets the receiving installer read the content URI it is given.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }
                    intent.setDataAndType(uri, "application/vnd.android.package-archive");
                    // A tap on the finished notification now opens the installer too, besides the
                    // direct startActivity below.
                    pendingIntent = PendingIntent.getActivity(UpdateService.this, 0, intent, 0);
                    notificationBuilder.setContentIntent(pendingIntent);
                    remoteViews.setTextViewText(R.id.notificationPercent, "");
                    remoteViews.setTextViewText(R.id.notificationTitle, "Download Success");
                    remoteViews.setViewVisibility(R.id.notificationProgress,View.GONE);
                    notificationBuilder.setTicker(appName + "Download Success");
                    notificationBuilder.setCustomContentView(remoteViews);
                    notificationManager.notify(122, notificationBuilder.build());
                    startActivity(intent);
                    UpdateService.this.stopSelf();
                }
                else {
                    //如果因为存储空间不足引起的下载失败
                    if (!hasEnoughStorage(totalSize)){
                        remoteViews.setTextViewText(R.id.notificationTitle, "Storage Full");
                        notificationBuilder.setTicker(appName + "Download Failed");
                        notificationBuilder.setCustomContentView(remoteViews);
                        notificationManager.notify(122, notificationBuilder.build());
                        UpdateService.this.stopSelf();
                    }
                    else {
                        remoteViews.setTextViewText(R.id.notificationPercent, "Download Failed");
                        notificationBuilder.setTicker(appName + "Download Failed");
                        notificationBuilder.setCustomContentView(remoteViews);
                        notificationManager.notify(122, notificationBuilder.build());
                        UpdateService.this.stopSelf();
                    }

                }
            }

            @Override
            public void onError(Throwable e) {
                remoteViews.setTextViewText(R.id.notificationPercent, "Download Failed");
                notificationBuilder.setTicker(appName + "Download Failed");
                notificationBuilder.setCustomContentView(remoteViews);
                notificationManager.notify(122, notificationBuilder.build());
                UpdateService.this.stopSelf();
            }
        });
    }

    //是否有足够的空间下载
    private boolean hasEnoughStorage(long fileSize) {
        fileSize = fileSize+1024*1024;
        if (StorageUtils.isExternalStorageMounted()){
            if (StorageUtils.getExternalAvailableSize() > fileSize){
                prepareFile(true);
                return true;
            }
            else {
                if (StorageUtils.getDataAvailableSize() > fileSize){
                    prepareFile(false);
                    return true;
                }
                return false;
            }
        }
        else {
            if (StorageUtils.getDataAvailableSize() > fileSize){
                prepareFile(false);
                return true;
            }
            else {
                return false;
            }
        }
    }

    /**
     * Joins both sizes and the percent, for example formatProgress(1536, 4096) gives "1.5KB/4.0KB
     * (37.5%)".
     */
    public static String formatProgress(long currentSize, long totalSize) {
        StringBuffer sb = new StringBuffer();
        sb.append(formatSize(currentSize));
        sb.append("/");
        sb.append(formatSize(totalSize));
        sb.append(" ");
        sb.append(formatPercent(currentSize, totalSize));
        return sb.toString();
    }

    /**
     * Sets fileDir and apkFile, which downloadApk and onComplete read afterwards.
     */
    private void prepareFile(boolean isExternal) {
        if (isExternal){
            // Above API 29 the app-specific external directory comes from getExternalFilesDir.
            // Otherwise the matching path is built by hand from the storage root and the process
            // name.
            if (Build.VERSION.SDK_INT > 29) {
                fileDir = new File(""+this.getExternalFilesDir(null));
            } else {
                //将文件存储在外部存储根目录的Android/data/包名/files目录下
                fileDir = new File(Environment.getExternalStorageDirectory() + "/Android/data/"+getApplicationInfo().processName+"/files/");
            }
        }
        else {
            //将文件存储在应用私有目录
            fileDir = this.getFilesDir();
        }
        //创建apk文件
        apkFile = new File(fileDir.getPath(), new File(appName+".apk").getName());
        // apkFile keeps only the last path segment of appName + ".apk", so it always sits directly
        // in fileDir. The directory is created here if it is missing.
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        // Both branches end with a new empty file, so any earlier partial download is discarded.
        if (!apkFile.exists()) {
            try {
                apkFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            apkFile.delete();
            try {
                apkFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

}
