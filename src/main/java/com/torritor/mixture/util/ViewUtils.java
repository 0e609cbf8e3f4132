/*
 * Static helpers that screens use to size views around the status bar, toggle visibility, and
 * apply colour and drawable resources. They also move focus and the soft keyboard, stretch a
 * GridView to its full content height, and render a scroll view's content to a bitmap. Each method
 * works only on the views passed in and keeps no state of its own.
 */
package com.torritor.mixture.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

/**
 * View helpers shared by the screens: bars sized for the status bar, visibility, colours and
 * resources, keyboard, grid height, and long screenshots.
 */
public class ViewUtils {

    /**
     * Makes a top bar height dp plus the status bar tall (the screen is drawn beneath the status
     * bar), with dark status bar icons when darkIcons is true.
     */
    public static void setLayoutHeightWithStatusBar(Activity activity, View layout, int height, boolean darkIcons) {
        ViewGroup.LayoutParams params = layout.getLayoutParams();
        // For example, height 44 at density 3 gives 132 px, and a 72 px status bar makes it 204
        // px; the view must already have LayoutParams.
        params.height = DensityUtils.dpToPx(height) + getStatusBarHeight(activity);
        layout.setLayoutParams(params);
        AppInfo.setLightStatusBar(activity, darkIcons);
    }

    /** Makes view exactly as tall as the status bar. */
    public static void setViewHeightToStatusBar(Activity activity, View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = getStatusBarHeight(activity);
        view.setLayoutParams(params);
    }

    public static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // A resource id of 0 means the system dimension was not found, and the height is then
        // taken as 0.
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    public static void setVisibleOrGone(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void setVisibleOrInvisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    public static void setImageResource(ImageView view, int resId) {
        view.setImageResource(resId);
    }

    public static void setTextColorRes(TextView view, int colorRes) {
        // A colour state list keeps selector resources working, so pressed or selected states
        // still change the text colour.
        view.setTextColor(ContextCompat.getColorStateList(view.getContext(), colorRes));
    }

    public static void setBackgroundColorRes(View view, int colorRes) {
        // Unlike setTextColorRes, this resolves one plain colour, so a selector resource gives
        // only its default colour.
        view.setBackgroundColor(ContextCompat.getColor(view.getContext(), colorRes));
    }

    public static void setBackgroundDrawableRes(View view, int drawableRes) {
        view.setBackgroundResource(drawableRes);
    }

    /** Focuses the field with the cursor after its text. */
    public static void requestEditFocus(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // The cursor goes after the last character so typing continues the existing text.
        editText.setSelection(editText.getText().length());
    }

    public static void showKeyboard(Context context, EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT asks for the keyboard without forcing it; showSoftInput acts on a field
        // that already has focus, for example through requestEditFocus.
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideKeyboard(Context context, EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding goes through the field's window token, so any field of the same window can be
        // passed; a field not yet attached has no token.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * Sizes a GridView inside a scrolling parent to show all its rows: the height of each row's
     * first cell plus verticalSpacing between rows.
     */
    public static void fitGridViewHeight(GridView grid, int numColumns, int verticalSpacing) {
        ListAdapter adapter = grid.getAdapter();
        if (adapter == null) {
            return;
        }
        // This is ceiling division: 7 items in 3 columns give (7 + 2) / 3 = 3 rows, and an empty
        // adapter gives 0 rows and height 0.
        int rows = (adapter.getCount() + numColumns - 1) / numColumns;
        int height = 0;
        for (int row = 0; row < rows; row++) {
            // Only the first cell of each row is created and measured, so every cell in a row is
            // taken to be as tall as that one.
            View cell = adapter.getView(row * numColumns, null, grid);
            // MeasureSpec.UNSPECIFIED also serves as a whole spec with size 0, so the cell takes
            // its natural size.
            cell.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            height += cell.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = grid.getLayoutParams();
        // Spacing goes only between rows: 3 rows of 100 px with 10 px spacing give 320 px, and
        // Math.max stops the total going negative for 0 rows.
        params.height = height + verticalSpacing * Math.max(rows - 1, 0);
        grid.setLayoutParams(params);
    }

    /**
     * Draws the whole content of a scroll view (its one child, not only the visible part) on white, with
     * bottomSpace of blank space below it.
     */
    public static Bitmap captureScrollView(ViewGroup scrollView, int bottomSpace) {
        View content = scrollView.getChildAt(0);
        // The content must already be laid out, because its current width and height size the
        // bitmap; bottomSpace is added below it.
        Bitmap bitmap = Bitmap.createBitmap(content.getWidth(), content.getHeight() + bottomSpace, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // White is drawn first so transparent parts of the content and the bottomSpace strip come
        // out white.
        canvas.drawColor(Color.WHITE);
        content.draw(canvas);
        return bitmap;
    }

    /** Lets a full-screen dialog reach under a transparent status bar. */
    public static void setTransparentDialogStatusBar(Dialog dialog) {
        Window window = dialog.getWindow();
        // setStatusBarColor takes effect only when FLAG_TRANSLUCENT_STATUS is cleared and
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set, hence these steps come before the colour.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // These flags lay the dialog's content out beneath the status bar while the bar itself
        // stays visible.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }
}
