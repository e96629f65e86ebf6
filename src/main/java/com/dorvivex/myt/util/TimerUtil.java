/*
 * Counts down on a TextView that acts as a resend button. While running, it blocks clicks and
 * shows the remaining whole seconds with the first two characters in red. When done, it restores
 * the prompt to get a verification code again and re-enables clicks.
 */
package com.dorvivex.myt.util;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

public class TimerUtil extends CountDownTimer {

    private TextView mTextView;
    public TimerUtil(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mTextView=textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setClickable(false);
        mTextView.setText(millisUntilFinished / 1000 + "秒");
        SpannableString spannableString = new SpannableString(mTextView.getText().toString());
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.RED);
        // Characters 0 to 2 cover both digits of "59秒" but only "12" of "120秒". The text is always
        // at least two characters, a digit plus the unit.
        spannableString.setSpan(colorSpan, 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mTextView.setText(spannableString);
    }

    @Override
    public void onFinish() {//计时完毕时触发
        cancel();
        mTextView.setText("重新获取验证码");
        mTextView.setClickable(true);
        mTextView.setTextColor(Color.parseColor("#ff5b8cee"));
    }
}
