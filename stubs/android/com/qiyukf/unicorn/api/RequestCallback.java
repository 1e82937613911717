// Stand-in for com.qiyukf.unicorn.api (Qiyu customer-service SDK; not served): a request's result.
package com.qiyukf.unicorn.api;

/**
 * Result of a Unicorn request, delivered on the main thread.
 */
public interface RequestCallback<T> {
    void onSuccess(T param);

    void onFailed(int code);

    void onException(Throwable exception);
}
