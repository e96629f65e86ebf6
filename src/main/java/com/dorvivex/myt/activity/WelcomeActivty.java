/*
 * Acts as a start screen: two seconds after creation it loads any saved user into Constants.user,
 * then opens MainActivity if one was found or LoginActivity if not, and finishes itself in both
 * cases.
 */
package com.dorvivex.myt.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.dorvivex.myt.constants.Constants;
import com.dorvivex.myt.util.SharedPreUtil;

public class WelcomeActivty extends AppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Handler is created on the main thread, so run executes on the UI thread after 2000
        // ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //读取已保存的用户
                Constants.user = SharedPreUtil.getUser();
                if (Constants.user != null) {//登录过
                    Intent intent = new Intent(WelcomeActivty.this, MainActivity.class);
                    startActivity(intent);
                    // Finishing removes this screen from the back stack, so Back does not return
                    // to it.
                    finish();
                } else {//未登录过
                    Intent intent = new Intent(WelcomeActivty.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        }, 2000);
    }
}
