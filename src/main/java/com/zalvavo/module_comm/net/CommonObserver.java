/*
 * Base RxJava observer that turns a request's outcome into callbacks. Each emitted value goes to
 * onSuccess and then onFinish. An error is sorted by exception class into onFailure, either with
 * the server's own code and message or, through onException, with code -10001 and a generic retry
 * message. onFinish follows both paths, while onSubscribe and onComplete do nothing, so the
 * Disposable is never kept.
 */
package com.zalvavo.module_comm.net;

import android.os.Handler;
import android.os.Looper;

import com.zalvavo.module_lib.utils.LogUtil;
import com.google.gson.JsonParseException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * 自定义Observer， 对异常进行统一处理
 */
public abstract class CommonObserver<T> implements Observer<T> {


    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(T response) {
        // onFinish runs after every emitted value, so a stream that emits several values calls it
        // several times.
        onSuccess(response);
        onFinish();
    }


    @Override
    public void onError(Throwable e) {
        LogUtil.E("Retrofit", e.getMessage());
        // The checks run in this order. HttpException means a non-2xx status.
        // SocketTimeoutException extends InterruptedIOException, so timeouts land in
        // CONNECT_TIMEOUT.
        if (e instanceof HttpException) {
            onException(ExceptionType.BAD_NETWORK);
        } else if (e instanceof ConnectException
                || e instanceof UnknownHostException) {
            onException(ExceptionType.CONNECT_ERROR);
        } else if (e instanceof InterruptedIOException) {
            onException(ExceptionType.CONNECT_TIMEOUT);
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            onException(ExceptionType.PARSE_ERROR);
        } else if (e instanceof ServerResponseException) {
            // CustomGsonResponseBodyConverter throws this for any envelope code other than 10000,
            // and the code is passed on unchanged.
            ServerResponseException serverResponseException = (ServerResponseException) e;
            // 修改 ServerResponse 提示
            String changeMessageTip = changeMessageTip(serverResponseException);
            onFailure(serverResponseException.getCode(), changeMessageTip);
        } else {
            onException(ExceptionType.UNKNOWN_ERROR);
        }
        onFinish();
    }


    /**
     * 修改错误提示
     */
    private String changeMessageTip(ServerResponseException serverResponseException) {
        // A null message, or one containing the server's unknown-error text, is replaced with the
        // generic retry message.
        if (serverResponseException.getMessage() == null) {
            return "网络开小差了，请稍后重试";
        } else if (serverResponseException.getMessage().contains("发生未知异常")) {
            return "网络开小差了，请稍后重试";
        }
        return serverResponseException.getMessage();
    }

    /**
     * 网络或其它异常错误统一处理方法
     */
    public void onException(ExceptionType eType) {
        // eType does not change the outcome: every category reports code -10001 with the same
        // message.
        onFailure(-10001, "网络开小差了，请稍后重试");
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
        });
    }

    @Override
    public void onComplete() {

    }

    /**
     * 请求为空，错误码不为成功的统一方法
     */
    public void onFailure(int code, String msg) {

    }

    /**
     * 成功-1 结束-1
     */
    public void onFinish() {

    }

    /**
     * 成功-2 结束-2
     */
    public abstract void onSuccess(T response);

}
