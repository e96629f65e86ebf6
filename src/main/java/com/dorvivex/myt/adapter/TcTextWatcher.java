package com.dorvivex.myt.adapter;

import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.TextWatcher;

/**
 * After each change, shows the message as the layout's error while the text does not match the
 * pattern, and turns the error off once it does; callers read isErrorEnabled().
 */
public class TcTextWatcher implements TextWatcher {
    private TextInputLayout layout;
    private String message;
    private String regex;

    public TcTextWatcher(TextInputLayout layout, String message, String regex) {
        this.layout = layout;
        this.message = message;
        this.regex = regex;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.toString().matches(regex)) {
            layout.setErrorEnabled(false);
        } else {
            layout.setError(message);
        }
    }
}
