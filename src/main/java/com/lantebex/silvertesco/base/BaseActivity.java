package com.lantebex.silvertesco.base;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.lantebex.silvertesco.manager.ActivityCollector;
import com.lantebex.silvertesco.model.HttpResultData;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.FlowableTransformer;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Base of every screen: sets the layout, binds the views, registers with ActivityCollector,
 * applies the status bar and then calls setUpView(). It emits its lifecycle events so requests
 * can be bound to it (bindToLifecycle ends a request at the event matching the one it started
 * in, e.g. CREATE to DESTROY, RESUME to PAUSE).
 */
public abstract class BaseActivity extends AppCompatActivity {

    private final BehaviorSubject<ActivityEvent> mLifecycleSubject = BehaviorSubject.create();
    private Unbinder mUnbinder;

    protected abstract int getLayoutId();

    protected abstract void setUpView();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLifecycleSubject.onNext(ActivityEvent.CREATE);
        setContentView(getLayoutId());
        mUnbinder = ButterKnife.bind(this);
        ActivityCollector.getInstance().addActivity(this);
        setStatusBar();
        setUpView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        mLifecycleSubject.onNext(ActivityEvent.START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mLifecycleSubject.onNext(ActivityEvent.RESUME);
    }

    @Override
    protected void onPause() {
        mLifecycleSubject.onNext(ActivityEvent.PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        mLifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mLifecycleSubject.onNext(ActivityEvent.DESTROY);
        ActivityCollector.getInstance().removeActivity(this);
        super.onDestroy();
        // Subclasses call super.onDestroy() first and then still release bound views (e.g. the
        // video player), so the views are unbound on the next main-loop turn, not here.
        final Unbinder unbinder = mUnbinder;
        mUnbinder = null;
        if (unbinder != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    unbinder.unbind();
                }
            });
        }
    }

    /** Status bar styling; screens that need one override it. */
    public void setStatusBar() {
    }

    public void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void goToNext(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * Ends an API request at the lifecycle event that matches the one it was subscribed in. Typed
     * over the response envelope so that {@code this.<X>bindToLifecycle()} fits a
     * {@code Flowable<HttpResultData<X>>}.
     */
    public <T> FlowableTransformer<HttpResultData<T>, HttpResultData<T>> bindToLifecycle() {
        return RxLifecycleAndroid.<HttpResultData<T>>bindActivity(mLifecycleSubject);
    }

    /** Ends a stream when the given lifecycle event arrives. */
    public <T> LifecycleTransformer<T> bindUntilEvent(ActivityEvent event) {
        return RxLifecycle.bindUntilEvent(mLifecycleSubject, event);
    }
}
