/*
 * Wraps an OutsideTouchDialog in a chainable builder. The constructor creates the dialog at 80% of
 * screen width. setContentView inflates the layout that the click and image setters then search by
 * id, and show and dismiss open and close the dialog. The size setters all edit one shared
 * WindowManager.LayoutParams and write it back, so a width set earlier survives a later height
 * change. When editText is set, show and dismiss also move keyboard focus after a 100 ms delay.
 */
package com.torritor.mixture.view;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.IdRes;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;

import com.torritor.mixture.util.PictureUtils;
import com.torritor.mixture.util.ViewUtils;
import com.torritor.topbuy.R;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.Objects;

public class DialogBuilder {

    // 对话框
    private OutsideTouchDialog hintDialog;
    private Context context;
    private View contentView;
    /**
     * The dialog window's own attribute object, kept so each size setter changes one field and
     * re-applies the whole set.
     */
    private WindowManager.LayoutParams windowParams;
    /**
     * Screen size, read once in initDialog; every ratio setter multiplies these pixel values.
     */
    private DisplayMetrics displayMetrics;
    private LayoutInflater inflater;
    private EditText editText;

    public DialogBuilder(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        initDialog();
    }

    private void initDialog() {
        hintDialog = new OutsideTouchDialog(context, R.style.dialog_hint);
        displayMetrics = new DisplayMetrics();
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        manager.getDefaultDisplay().getMetrics(displayMetrics);
        windowParams = hintDialog.getWindow().getAttributes();
        // The cast truncates, so a 1080 px wide screen gives 864 px; height stays as the dialog
        // style sets it.
        windowParams.width = (int) (displayMetrics.widthPixels * 0.8);
        hintDialog.getWindow().setAttributes(windowParams);
        // Sends the dialog's own outside-touch dismissal through dismiss(), so the keyboard-hiding
        // step runs there as well.
        hintDialog.setDismissListener(new OutsideTouchDialog.DismissListener() {
            @Override
            public void onDismiss() {
                dismiss();
            }
        });
    }


    public DialogBuilder setGravity2(int gravity) {
        hintDialog.getWindow().setGravity(gravity);
        return this;
    }

    /**
     * Must be called before setImage or any click setter, because those look up ids in
     * contentView. With no parent given, the layout root's own layout_ width and height attributes
     * are not applied.
     */
    public DialogBuilder setContentView(int layout) {
        contentView = inflater.inflate(layout, null);
        hintDialog.setContentView(contentView);
        return this;
    }

    /**
     * Replaces any ratio size with MATCH_PARENT in both directions; requireNonNull throws if the
     * dialog has no window.
     */
    public DialogBuilder expand() {
        ViewUtils.setTransparentDialogStatusBar(hintDialog);
        Objects.requireNonNull(hintDialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return this;
    }


    public void show() {
        if (hintDialog != null) {
            hintDialog.show();
            if (editText != null) {
                // The 100 ms delay lets the newly shown window attach before focus is requested
                // and the keyboard opened. new Handler() binds to the calling thread's looper, so
                // show must run on a looper thread such as the main thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        editText.setFocusable(true);
                        editText.setFocusableInTouchMode(true);
                        editText.requestFocus();
                        ViewUtils.showKeyboard(context, editText);
                    }
                }, 100);
            }
        }
    }

    public DialogBuilder setImage(@IdRes int viewId, String imgUrl) {
        // Ratios of 1 for both height and width are applied before loading, so the picture window
        // covers the whole display.
        setHeightRatio(1);
        setWidthRatio(1);
        PhotoView imageView = contentView.findViewById(viewId);
        imageView.setVisibility(View.VISIBLE);
        // image_default is passed for both drawable arguments of loadImage.
        PictureUtils.loadImage(context, imgUrl, R.mipmap.image_default, R.mipmap.image_default, imageView);
        return this;
    }

    public DialogBuilder setDismissClickListener(@IdRes int viewId, final View.OnClickListener clickListener) {
        contentView.findViewById(viewId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the caller's listener runs; a null listener just turns
                // the view into a close button.
                dismiss();
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
            }
        });
        return this;
    }

    public DialogBuilder setDismissClick(@IdRes int viewId) {
        contentView.findViewById(viewId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return this;
    }

    public DialogBuilder setWidthRatio(float ratio) {
        // Example: ratio 0.5 on a 1080 px wide screen gives 540 px.
        windowParams.width = (int) (displayMetrics.widthPixels * ratio);
        hintDialog.getWindow().setAttributes(windowParams);
        return this;
    }

    public DialogBuilder setClickListener(@IdRes int viewId, final View.OnClickListener clickListener) {
        contentView.findViewById(viewId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
            }
        });
        return this;
    }

    public DialogBuilder setHeightRatio(float ratio) {
        windowParams.height = (int) (displayMetrics.heightPixels * ratio);
        hintDialog.getWindow().setAttributes(windowParams);
        return this;
    }

    public DialogBuilder setCancelable(boolean cancelable) {
        // Sets both the platform outside-touch cancel flag and OutsideTouchDialog's own flag, so
        // one switch governs both.
        hintDialog.setCanceledOnTouchOutside(cancelable);
        hintDialog.setOutsideTouchEnabled(cancelable);
        return this;
    }

    public void dismiss() {
        if (hintDialog != null) {
            if (editText != null) {
                // The keyboard is hidden 100 ms later, while the dialog itself is dismissed at
                // once.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ViewUtils.hideKeyboard(context, editText);
                    }
                }, 100);
            }
            hintDialog.dismiss();
        }
    }
}
