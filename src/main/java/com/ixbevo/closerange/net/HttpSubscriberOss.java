/*
 * RxJava observer base for calls that return a bare Retrofit Response with no parsed body, used
 * for direct storage uploads. It checks connectivity before the request, optionally shows a
 * loading dialog while it runs, hands each emitted response to onSuccess and maps thrown errors to
 * a short message for onError(String). The dialog is closed on completion or error.
 */
package com.ixbevo.closerange.net;

import android.content.Context;
import android.util.Log;

import com.google.gson.JsonParseException;
import com.ixbevo.closerange.utils.InternetUtils;
import com.ixbevo.closerange.widget.Toast;
import com.ixbevo.closerange.widget.dialog.LoadingDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

import retrofit2.Response;
import retrofit2.adapter.rxjava2.HttpException;

public abstract class HttpSubscriberOss<T> implements Observer<Response<Void>> {
    private boolean isShowToas = true;
    private boolean isShowErrorToast = true;
    private Context context;
    /**
     * Created in onSubscribe only when isShowDialog is true, and reset to null when dismissed so a
     * later subscription builds a new one.
     */
    private LoadingDialog loadingDialog;

    private boolean isShowDialog;

    public HttpSubscriberOss(Context context, boolean isShowDialog, boolean isShowToas) {
        this.context = context;
        this.isShowDialog = isShowDialog;
        this.isShowToas = isShowToas;
    }

    public HttpSubscriberOss(Context context, boolean isShowDialog) {
        this.context = context;
        this.isShowDialog = isShowDialog;
    }

    public HttpSubscriberOss(Context context, boolean isShowDialog, boolean isShowToas,Boolean isShowErrorToast) {
        this.context = context;
        this.isShowDialog = isShowDialog;
        this.isShowToas = isShowToas;
        this.isShowErrorToast = isShowErrorToast;
    }


    @Override
    public void onSubscribe(Disposable d) {
        Log.i("tag", "onStart");
        // Offline: the toast and onError(String) run and the call is disposed before any dialog is
        // created, so nothing is left to dismiss.
        if (!InternetUtils.checkNet(context)) {
            Toast.showToast(context, "暂无网络");
            onError("暂无网络");
            if (!d.isDisposed()) {
                d.dispose();
            }
            return;
        }
        if (loadingDialog == null && isShowDialog) {
            loadingDialog = new LoadingDialog.Builder(context).create();
            loadingDialog.show();
        }
    }

    /**
     * 收到响应时回调
     *
     * @param resp 响应
     */
    public abstract void onSuccess(Response<Void> resp);

    public abstract void onError(String message);

    @Override
    public void onNext(Response<Void> tBaseBean) {
        // The status code is not inspected here; the Response is forwarded as is, so subclasses
        // that care must read it from resp.
        onSuccess(tBaseBean);
    }

    /**
     * 此处error相当于RxJava 2.x 中的onError()
     *
     * @param e throwable
     */
    @Override
    public void onError(Throwable e) {
        Log.i("tag", "onErrorString" + e.toString() + "onErrorMessage：" + e.getMessage());
        e.printStackTrace();
        String errorMessage = "";
        // Same mapping as HttpSubscriber: parse errors, refused connections, timeouts, HTTP errors
        // and unknown hosts each get their own message; everything else, Error included, gets the
        // generic one.
        if (e instanceof Exception) {
            if (e instanceof JsonParseException || e instanceof JSONException) {//数据解析异常
                errorMessage = "数据解析异常";
            } else if (e instanceof ConnectException) {//连接异常
                errorMessage = "网络连接异常";
            } else if (e instanceof SocketTimeoutException) {//连接超时
                errorMessage = "请求超时";
            } else if (e instanceof HttpException) {//服务器返回异常
                errorMessage = "服务异常";
            } else if (e instanceof UnknownHostException) {//域名解析异常
                errorMessage = "服务Host异常";
            } else {
                errorMessage = "未知网络异常";
            }
        } else {
            errorMessage = "未知网络异常";
            //得到未知异常(非Exception)
        }
        if (!errorMessage.isEmpty()) {
            onError(errorMessage);
            // Suppressed only when built with the four-argument constructor and isShowErrorToast
            // false.
            if (isShowErrorToast) {
                Toast.showToast(context, errorMessage);
            }
        }
        if (loadingDialog != null && isShowDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * 此处complete相当于RxJava 2.x 中的onCompleted()
     */
    @Override
    public void onComplete() {
        Log.i("tag", "onCompleted");
        // onNext leaves the dialog up; it closes here after the single response, or in onError.
        if (loadingDialog != null && isShowDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
}
