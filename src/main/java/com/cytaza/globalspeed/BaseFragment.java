/*
 * Base for fragments that inflate their layout once, keep it in mRootView and run initView,
 * setListener and initData on every onCreateView.
 */
package com.cytaza.globalspeed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {
    protected View mRootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Later calls reuse the cached view but still rerun the three init methods on it.
        if (mRootView == null) {
            mRootView = inflater.inflate(getLayoutResID(), container, false);
        }
        initView();
        setListener();
        initData();
        if (getUserVisibleHint()) {
            setUserVisibleHint(true);
        }
        return mRootView;
    }

    protected abstract int getLayoutResID();

    protected abstract void initView();

    protected void setListener() {

    }

    protected void initData() {

    }

    /**
     * Before the first onCreateView mRootView is null, so this throws a NullPointerException.
     */
    public <T extends View> T findViewById(int id) {
        return (T) mRootView.findViewById(id);
    }
}
