/*
 * A modal loading dialog styled with R.style.loadDialog that shows an image loaded through
 * PictureUtils. The view is built in onCreate, and setCancelable(false) means the back key cannot
 * close it. Only code calling cancel, cancelSafely or dismiss can close it.
 */
package com.torritor.mixture.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.ImageView;
import android.widget.TextView;

import com.torritor.mixture.util.PictureUtils;
import com.torritor.topbuy.R;

/**
 * Loading dialog
 */
public class LoadingDialog extends Dialog {

    private ImageView loadingImage;
    private TextView loadingText;
    private Context context;
    public LoadingDialog(@NonNull Context context) {
        super(context, R.style.loadDialog);
        this.context = context;
    }

    /**
     * Any exception thrown by cancel is printed and swallowed instead of reaching the caller.
     */
    public void cancelSafely() {
        try {
            this.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        loadingImage = findViewById(R.id.loading_iv);
        loadingText = findViewById(R.id.loading_tv);
        setCancelable(false);
        // Uses the Context stored by the constructor rather than getContext().
        PictureUtils.loadImage(context, R.mipmap.loading, loadingImage);
    }
}
