package com.lantebex.silvertesco.utils.http;

import com.lantebex.silvertesco.model.HttpResultData;

import org.reactivestreams.Publisher;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * Unwraps the server envelope: requests run on the io scheduler and answer on the main thread;
 * code 200 passes data on, any other code becomes an {@link ApiException} with the server's
 * code and msg (RxSubUtils shows the msg).
 */
public class RxUtils {

    /** The envelope code of a successful reply. */
    public static final int SUCCESS_CODE = 200;

    private RxUtils() {
    }

    public static <T> FlowableTransformer<HttpResultData<T>, T> handleResult() {
        return new FlowableTransformer<HttpResultData<T>, T>() {
            @Override
            public Publisher<T> apply(Flowable<HttpResultData<T>> upstream) {
                return upstream
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .flatMap(new Function<HttpResultData<T>, Publisher<T>>() {
                            @Override
                            public Publisher<T> apply(HttpResultData<T> result) {
                                if (result == null) {
                                    return Flowable.error(new ApiException(-1, "数据为空"));
                                }
                                if (result.getCode() != SUCCESS_CODE) {
                                    String msg = result.getMsg();
                                    return Flowable.error(new ApiException(result.getCode(),
                                            msg == null || msg.isEmpty() ? "请求失败" : msg));
                                }
                                if (result.getData() == null) {
                                    // The server sends no null data on success; RxJava cannot
                                    // carry null, so report it rather than dropping the reply.
                                    return Flowable.error(new ApiException(result.getCode(), "数据为空"));
                                }
                                return Flowable.just(result.getData());
                            }
                        });
            }
        };
    }

    /** A reply whose envelope code is not 200. */
    public static class ApiException extends RuntimeException {

        private final int code;

        public ApiException(int code, String msg) {
            super(msg);
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }
}
