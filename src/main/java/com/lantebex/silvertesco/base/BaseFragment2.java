package com.lantebex.silvertesco.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.trello.rxlifecycle2.components.support.RxFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the tab and page fragments: inflates getLayoutId(), binds the views with ButterKnife and
 * calls setUpView(). Lifecycle binding (bindToLifecycle, bindUntilEvent) comes from RxFragment.
 * The bound fields are cleared in onDestroy (or just before the view is bound again), not in
 * onDestroyView: subclasses still use them after super.onDestroyView(), and a reply to a request
 * made in setUpView may arrive between the two.
 */
public abstract class BaseFragment2 extends RxFragment {

    private Unbinder mUnbinder;

    protected abstract int getLayoutId();

    protected abstract void setUpView();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbindViews();
        mUnbinder = ButterKnife.bind(this, view);
        setUpView();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbindViews();
    }

    private void unbindViews() {
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    public void toast(String msg) {
        if (getContext() != null) {
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    public void goToNext(Class<?> cls) {
        startActivity(new Intent(getContext(), cls));
    }
}
