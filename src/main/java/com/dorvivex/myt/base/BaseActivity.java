package com.dorvivex.myt.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.dorvivex.myt.constants.Constants;

/**
 * Makes the presenter and attaches this screen to it before the subclass's own onCreate body
 * runs, and detaches it in onDestroy.
 */
public abstract class BaseActivity<V, P extends BasePresenter<V>> extends AppCompatActivity {
    protected P presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        presenter.attachView((V) this);
    }

    protected abstract P createPresenter();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    public void startActivity(Class cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * As BaseFragment's: a String goes under "url", an Integer under "type", and anything else
     * adds nothing. The bundle is always wrapped under ACTIVITY_BIND_KEY.
     */
    public void startActivity(Class<?> cls, Object object) {
        Intent intent = new Intent(this, cls);
        Bundle bundle = new Bundle();
        if (object instanceof String)
            bundle.putString("url", (String) object);
        else if (object instanceof Integer)
            bundle.putInt("type", (Integer) object);
        intent.putExtra(Constants.ACTIVITY_BIND_KEY, bundle);
        startActivity(intent);
    }

    public Activity getActivity() {
        return this;
    }
}
