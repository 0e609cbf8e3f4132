/*
 * The watcher reformats the whole text on every change. It strips the spaces, puts one back after
 * the third character and after every fourth one from there on, and moves the cursor back behind
 * the same digit it followed before.
 */
package com.torritor.mixture.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

/**
 * EditText for phone numbers that groups what is typed as "xxx xxxx xxxx ..." (3 characters, then
 * blocks of 4) for reading; callers strip the spaces from getText() before use.
 */
public class PhoneEditText extends AppCompatEditText {

    /**
     * This is set while format replaces the text, so the afterTextChanged that the replacement
     * triggers does not format again.
     */
    private boolean formatting;

    public PhoneEditText(Context context) {
        this(context, null);
    }

    public PhoneEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PhoneEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!formatting) {
                    format(editable);
                }
            }
        });
    }

    private void format(Editable editable) {
        String text = editable.toString();
        // A selection end of -1, meaning no selection, is treated as a cursor at the end.
        int cursor = getSelectionEnd() < 0 ? text.length() : getSelectionEnd();
        // The cursor keeps its place among the non-space characters.
        int charsBeforeCursor = 0;
        // charsBeforeCursor counts only non-space characters to the left of the cursor; spaces in
        // the old text are not counted.
        StringBuilder plain = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c != ' ') {
                plain.append(c);
                if (i < cursor) {
                    charsBeforeCursor++;
                }
            }
        }
        StringBuilder grouped = new StringBuilder();
        int newCursor = 0;
        for (int i = 0; i < plain.length(); i++) {
            // Spaces go before indices 3, 7, 11 and so on, so "13812345678" becomes "138 1234
            // 5678".
            if (i == 3 || (i > 3 && (i - 3) % 4 == 0)) {
                grouped.append(' ');
            }
            grouped.append(plain.charAt(i));
            if (i < charsBeforeCursor) {
                // newCursor ends just after the last character that stood before the cursor, or at
                // 0 when there were none.
                newCursor = grouped.length();
            }
        }
        // Returning when nothing changed skips a replace, and the text change it would cause, when
        // the text is already grouped.
        if (grouped.toString().equals(text)) {
            return;
        }
        formatting = true;
        editable.replace(0, editable.length(), grouped);
        formatting = false;
        // The position is clamped to the text length, since setSelection throws for an index
        // beyond it.
        setSelection(Math.min(newCursor, length()));
    }
}
