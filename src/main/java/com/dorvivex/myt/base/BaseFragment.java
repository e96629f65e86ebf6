/*
 * Base fragment for the presenter pattern: onCreateView creates the presenter and attaches this
 * fragment as its view of type V, and onDestroyView detaches it. onCreate sets a flag that lets
 * setUserVisibleHint report page start and end to Umeng analytics. Two startActivity helpers open
 * another activity, one optionally carrying a single string or integer in a nested bundle.
 */
package com.dorvivex.myt.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.umeng.analytics.MobclickAgent;
import com.dorvivex.myt.constants.Constants;
import com.dorvivex.myt.util.ActivityUtil;

public abstract class BaseFragment<V, P extends BasePresenter<V>> extends Fragment {
    /**
     * setUserVisibleHint can be called before onCreate, and this flag makes those early calls skip
     * analytics.
     */
    private boolean isCreated;
    protected P presenter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        presenter = createPresenter();
        // The cast is unchecked, so nothing here checks that the subclass really implements V.
        presenter.attachView((V) this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isCreated = true;
    }

    protected abstract P createPresenter();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter exists only if onCreateView ran, so a subclass that overrides onCreateView
        // must call super.
        presenter.detachView();
    }

    public void startActivity(Class cls) {
        getActivity().startActivity(new Intent(getActivity(), cls));
    }

    public void startActivity(Class<?> cls, Object object) {
        Intent intent = new Intent(getActivity(), cls);
        Bundle bundle = new Bundle();
        // A String goes under "url" and an Integer under "type". Any other object, including null,
        // leaves the bundle empty.
        if (object instanceof String)
            bundle.putString("url", (String) object);
        else if (object instanceof Integer)
            bundle.putInt("type", (Integer) object);

        intent.putExtra(Constants.ACTIVITY_BIND_KEY, bundle);
        // This calls the Fragment's startActivity(Intent), not the Class overload above.
        startActivity(intent);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isCreated) {//fragment未初始化
            return;
        }
        if (isVisibleToUser) {//当前fragment可见
            //页面经过访问量统计
            MobclickAgent.onPageStart(ActivityUtil.getCurrentFragmentName(this));
        } else {//不可见
            //页面经过访问量统计
            MobclickAgent.onPageEnd(ActivityUtil.getCurrentFragmentName(this));
        }
    }
}
