package com.lantebex.silvertesco.model;

/**
 * The envelope of every backend reply: {"code":200,"msg":"成功","data":...}. Code 200 is
 * success; any other code carries the message the user is shown, and data is then null.
 * RxUtils.handleResult unwraps it.
 */
public class HttpResultData<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
