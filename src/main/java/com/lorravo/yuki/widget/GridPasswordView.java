/*
 * An EditText capped at seven characters that reports its text to one optional listener after each
 * change. Every change reports the current text, and a change that leaves the field empty also
 * reports the clear. Masking can be switched on and off, and clear() empties the field through
 * setText, so it fires both callbacks.
 */
package com.lorravo.yuki.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 7 位车辆编号输入框
 */
public class GridPasswordView extends EditText {
    private static final int PASSWORD_LENGTH = 7;

    private OnPasswordChangedListener listener;

    public GridPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // setFilters replaces any filters set from XML attributes; longer input, pasted text
        // included, is cut to seven characters.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASSWORD_LENGTH)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Changes made before a listener is set are not reported.
                if (listener == null) return;
                listener.onPasswordChanged(s.toString());
                // onPasswordChanged always runs first, so on clearing the listener sees the empty
                // string there before onPasswordCleared.
                if (s.length() == 0) listener.onPasswordCleared(s.toString());
            }
        });
    }

    public String getPassWord() {
        return getText().toString();
    }

    /**
     * true 显示明文，false 显示为圆点
     */
    public void setPasswordVisibility(boolean visible) {
        // A null transformation method shows the raw text.
        setTransformationMethod(visible ? null : PasswordTransformationMethod.getInstance());
    }

    public void clear() {
        setText("");
    }

    public void setOnPasswordChangedListener(OnPasswordChangedListener listener) {
        this.listener = listener;
    }

    public interface OnPasswordChangedListener {
        void onPasswordChanged(String psw);

        void onPasswordCleared(String psw);
    }
}
