/*
 * Working replacement of the MVP base fragment of the com.jaydenxiao.common library, which no
 * registry serves: written from what this app calls.
 */
package com.jaydenxiao.common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * Inflates getLayoutResource once, binds the views, makes the presenter and model from the type
 * arguments, then calls initPresenter and initView.
 */
public abstract class BaseFragment<T extends BasePresenter, E extends BaseModel> extends Fragment {
    protected View rootView;
    public T mPresenter;
    public E mModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutResource(), container, false);
        }
        ButterKnife.bind(this, rootView);
        mPresenter = BasePresenter.newTypeArgument(this, 0);
        mModel = BasePresenter.newTypeArgument(this, 1);
        if (mPresenter != null) {
            mPresenter.mContext = getActivity();
        }
        initPresenter();
        initView();
        return rootView;
    }

    protected abstract int getLayoutResource();

    public abstract void initPresenter();

    protected abstract void initView();
}
