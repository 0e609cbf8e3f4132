/*
 * Builds the whole dialog in the constructor: content view, localized button labels, click
 * handlers and an 80% width. The confirm button dismisses the dialog and then calls
 * confirmListener. The cancel button and the back key both go through cancel(), whose
 * OnCancelListener calls cancelListener. Listeners are read only when a click happens, so they can
 * be set at any time before that.
 */
package com.torritor.mixture.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.torritor.mixture.util.LanguageUtils;
import com.torritor.topbuy.R;

/**
 * Message dialog with a confirm and a cancel button (layout dialog_hint_view). Either button closes
 * it and then runs its listener; the back key counts as cancel. Without the cancel button the
 * dialog can only be left by confirming.
 */
public class HintDialog extends Dialog {

    private final TextView hintText;
    private final TextView cancelText;
    private final View buttonDivider;
    private View.OnClickListener confirmListener;
    private View.OnClickListener cancelListener;

    public HintDialog(Context context) {
        super(context, R.style.dialog_hint);
        setContentView(R.layout.dialog_hint_view);
        // A touch outside does not close the dialog, so it always closes through a button or the
        // back key.
        setCanceledOnTouchOutside(false);
        hintText = findViewById(R.id.hint_tv);
        cancelText = findViewById(R.id.cancel_tv);
        buttonDivider = findViewById(R.id.line_iv);
        TextView confirmText = findViewById(R.id.tv_confirm);
        LanguageUtils.setLocalizedTextFallback("confirm", "Confirm", confirmText);
        LanguageUtils.setLocalizedTextFallback("cancel", "Cancel", cancelText);
        confirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss() does not fire the OnCancelListener, so confirming never runs
                // cancelListener.
                dismiss();
                if (confirmListener != null) {
                    confirmListener.onClick(v);
                }
            }
        });
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel() closes the dialog and fires the OnCancelListener below, the same path
                // the back key takes.
                cancel();
            }
        });
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (cancelListener != null) {
                    // The cancel TextView is passed as the clicked view, even when the back key
                    // caused the cancel.
                    cancelListener.onClick(cancelText);
                }
            }
        });
        if (getWindow() != null) {
            // On a screen 1080 px wide, the dialog becomes 864 px wide.
            WindowManager.LayoutParams params = getWindow().getAttributes();
            // 80% of the screen width, as the app's other dialogs.
            params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);
            getWindow().setAttributes(params);
        }
    }

    public void setHint(String hint) {
        hintText.setText(hint);
    }

    public void setConfirmListener(View.OnClickListener listener) {
        confirmListener = listener;
    }

    public void setCancelListener(View.OnClickListener listener) {
        cancelListener = listener;
    }

    public void hideCancelButton() {
        cancelText.setVisibility(View.GONE);
        buttonDivider.setVisibility(View.GONE);
        // A dialog that is not cancelable no longer closes on the back key, so only confirming can
        // close it.
        setCancelable(false);
    }
}
