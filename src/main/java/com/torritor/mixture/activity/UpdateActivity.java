/*
 * Shows an app-update prompt whose form depends on the isForced extra, and after write-storage
 * permission is granted shows a progress dialog and starts UpdateService with the download link.
 * Value 1 gives a single non-cancelable update button, value 0 adds a later option, and any other
 * value shows nothing. Progress arrives as VersionUpdate events on the main thread, moves the bar
 * and finishes the activity once the parsed progress text reads "100". Choosing later or
 * background download records the choice in AppPrefs, copies versionKey into
 * UserApplication.baseUrl and finishes.
 */
package com.torritor.mixture.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.torritor.mixture.application.AppPrefs;
import com.torritor.mixture.application.UserApplication;
import com.torritor.mixture.base.BaseActivity;
import com.torritor.mixture.entity.VersionUpdate;
import com.torritor.mixture.service.UpdateService;
import com.torritor.mixture.util.LanguageUtils;
import com.torritor.mixture.util.PermissionUtils;
import com.torritor.mixture.util.ToastUtils;
import com.torritor.mixture.util.ViewUtils;
import com.torritor.topbuy.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UpdateActivity extends BaseActivity {

    @BindView(R.id.ll_dialog)
    LinearLayout ll_dialog;

    private ProgressBar progressBar;
    private Dialog progressDialog;
    private Dialog updateDialog;
    /**
     * 1 means forced and 0 optional, per the branches below; this initializer is overwritten in
     * initData, where a missing extra yields 0.
     */
    private int forceUpdateType = 1;
    private String versionKey;
    private String downloadLink;
    /**
     * Resolved once when the activity object is constructed, with the English text as fallback.
     */
    private String updateMessage = LanguageUtils.getLocalizedTextOrDefault("download_it", "We Have The Latest Version, Come To Get It", R.string.download_it);
    /**
     * Built on the first showUpdateDialog call and reused, so re-showing after a permission denial
     * creates a fresh dialog with the same buttons and message.
     */
    private AlertDialog.Builder dialogBuilder;

    /**
     * 显示下载进度对话框并启动下载服务
     */
    private void startDownload(){
        // Both branches build the same non-cancelable progress dialog and start the service; the
        // optional branch only adds a button that lets the user leave the screen.
        if (forceUpdateType == 1){//强制更新
            AlertDialog.Builder builder = new AlertDialog.Builder(activityContext);
            builder.setTitle(LanguageUtils.getLocalizedTextOrDefault("software_version_update", "Software version update", R.string.software_version_update));
            builder.setCancelable(false);
            View view = LayoutInflater.from(activityContext).inflate(R.layout.progress, null);
            // progressBar is replaced on every call and is the bar getEventBus updates, which it
            // only reaches while progressDialog is showing.
            progressBar = (ProgressBar) view.findViewById(R.id.progress);
            builder.setView(view);
            progressDialog = builder.create();
            progressDialog.show();
            startDownloadService();
        }else if (forceUpdateType == 0){//非强制更新
            AlertDialog.Builder builder = new AlertDialog.Builder(activityContext);
            builder.setTitle(LanguageUtils.getLocalizedTextOrDefault("software_version_update", "Software version update", R.string.software_version_update));
            builder.setCancelable(false);
            View view = LayoutInflater.from(activityContext).inflate(R.layout.progress, null);
            progressBar = (ProgressBar) view.findViewById(R.id.progress);
            builder.setView(view);
            builder.setNegativeButton(LanguageUtils.getLocalizedTextOrDefault("background_download", "Background download", R.string.background_download), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // Background download copies versionKey into baseUrl and sets the backstage
                    // flag before finishing; the service started below is not stopped here.
                    UserApplication.baseUrl = versionKey;
                    AppPrefs.setBackstageUpdate(true);
                    dialogInterface.dismiss();
                    finish();
                }
            });
            progressDialog = builder.create();
            progressDialog.show();
            startDownloadService();
        }
    }
    private void showUpdateDialog(){
        if (forceUpdateType == 1){
            if (dialogBuilder == null){
                dialogBuilder = new AlertDialog.Builder(activityContext);
                String title = LanguageUtils.getLocalizedTextOrDefault("software_version_update", "Software version update", R.string.software_version_update);
                String yes = LanguageUtils.getLocalizedTextOrDefault("update", "Update", R.string.update);
                dialogBuilder.setTitle(title);
                dialogBuilder.setMessage(updateMessage);
                dialogBuilder.setCancelable(false);
                // In forced mode the only button, labelled Update, sits in the negative slot; with
                // cancel disabled, the back key cannot close the dialog.
                dialogBuilder.setNegativeButton(yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        // The dialog is dismissed before asking for permission; a denial shows a
                        // toast and calls showUpdateDialog again, so the prompt repeats until
                        // permission is granted.
                        PermissionUtils.requestWriteStorage(UpdateActivity.this, new PermissionUtils.PermissionCallback() {
                            @Override
                            public void onGranted() {
                                startDownload();
                            }

                            @Override
                            public void onDenied() {
                                ToastUtils.showToast(LanguageUtils.getLangValue("No permissions"));
                                showUpdateDialog();
                            }
                        });
                    }
                });
                updateDialog = dialogBuilder.create();
                updateDialog.show();
            }else {
                // Re-entry after a denial: the cached builder makes a new dialog instance,
                // replacing the reference that onDestroy dismisses.
                updateDialog = dialogBuilder.create();
                updateDialog.show();
            }
        }else if (forceUpdateType == 0){
            if (dialogBuilder == null){
                dialogBuilder = new AlertDialog.Builder(activityContext);
                String title = LanguageUtils.getLocalizedTextOrDefault("software_version_update", "Software version update", R.string.software_version_update);
                String yes = LanguageUtils.getLocalizedTextOrDefault("download", "Download", R.string.download);
                String no = LanguageUtils.getLocalizedTextOrDefault("later", "Later", R.string.later);
                dialogBuilder.setTitle(title);
                dialogBuilder.setMessage(updateMessage);
                dialogBuilder.setCancelable(false);
                dialogBuilder.setPositiveButton(yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        PermissionUtils.requestWriteStorage(UpdateActivity.this, new PermissionUtils.PermissionCallback() {
                            @Override
                            public void onGranted() {
                                startDownload();
                            }

                            @Override
                            public void onDenied() {
                                ToastUtils.showToast(LanguageUtils.getLangValue("No permissions"));
                                showUpdateDialog();
                            }
                        });
                    }
                });
                dialogBuilder.setNegativeButton(no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Later stores versionKey both in UserApplication.baseUrl and under
                        // version_key in the fixed config preferences; commit writes synchronously
                        // before the activity finishes.
                        UserApplication.baseUrl = versionKey;
                        AppPrefs.setLaterUpdate(true);
                        SharedPreferences settings = UserApplication.getContext().getSharedPreferences(AppPrefs.fixedConfigFileName, 0);
                        SharedPreferences.Editor editor = settings.edit();
                        editor.putString("version_key", versionKey);
                        editor.commit();
                        dialogInterface.dismiss();
                        finish();
                    }
                });
                updateDialog = dialogBuilder.create();
                updateDialog.show();
            }else {
                updateDialog = dialogBuilder.create();
                updateDialog.show();
            }
        }
    }

    private void startDownloadService() {
        Intent intent = new Intent(activityContext, UpdateService.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The service gets the app name resource and the download link as the appname and appurl
        // extras; a missing download_link extra is passed on as null.
        intent.putExtra("appname", getResources().getString(R.string.app_name));
        intent.putExtra("appurl", downloadLink);
        startService(intent);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventBus(VersionUpdate versionUpdate) {
        if(progressDialog != null && progressDialog.isShowing()) {
            // The progress text is the second space-separated token of getSize with its first
            // character and last four dropped: an eight-character token such as "(100.0%)" gives
            // "100". With fewer than two tokens the text is empty; a second token shorter than
            // five characters makes substring throw.
            String[] s = versionUpdate.getSize().split(" ");
            String progress = s.length >= 2 ? s[1].substring(1, s[1].length() - 4) : "";
            // The bar follows getProgress regardless of what the size text parses to.
            progressBar.setProgress(versionUpdate.getProgress());
            if ("100".equals(progress)) {
                progressDialog.dismiss();
                finish();
            }
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the subscription made in initData, and both dialogs are dismissed so they do
        // not outlive the window.
        EventBus.getDefault().unregister(this);
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (updateDialog != null){
            updateDialog.dismiss();
        }
    }
    @Override
    protected void initData(Bundle savedInstanceState) {
        forceUpdateType = getIntent().getIntExtra("isForced",0);
        versionKey = getIntent().getStringExtra("version_key");
        downloadLink = getIntent().getStringExtra("download_link");
        // The prompt is shown before this object registers with EventBus, so events posted in
        // between are not delivered to it.
        showUpdateDialog();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        // The layout's own dialog container stays hidden; every prompt here is an AlertDialog.
        ViewUtils.setVisibleOrGone(ll_dialog,false);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_update;
    }
}
