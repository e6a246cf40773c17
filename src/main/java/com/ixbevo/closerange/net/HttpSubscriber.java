/*
 * RxJava observer base for API calls returning BaseBean. Before the request starts it checks
 * connectivity and, if offline, reports through onError(String) and disposes the call. Responses
 * with code 200 go to onSuccess; other codes, and any thrown error mapped to a short Chinese
 * message, go to onError(String), the one failure callback subclasses implement.
 */
package com.ixbevo.closerange.net;

import android.content.Context;
import android.util.Log;

import com.google.gson.JsonParseException;
import com.hjq.toast.ToastUtils;
import com.ixbevo.closerange.bean.BaseBean;
import com.ixbevo.closerange.utils.InternetUtils;
import com.ixbevo.closerange.widget.Toast;
import com.ixbevo.closerange.widget.dialog.LoadingDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

import retrofit2.adapter.rxjava2.HttpException;

public abstract class HttpSubscriber<T> implements Observer<BaseBean<T>> {
    private boolean isShowToas = true;
    /**
     * Controls the toast in onError(Throwable); only the four-argument constructor can turn it
     * off.
     */
    private boolean isShowErrorToast = true;
    private Context context;
    private LoadingDialog loadingDialog;

    private boolean isShowDialog;

    public HttpSubscriber(Context context, boolean isShowDialog, boolean isShowToas) {
        this.context = context;
        this.isShowDialog = isShowDialog;
        this.isShowToas = isShowToas;
    }

    /**
     * Leaves both toast flags at their default of true.
     */
    public HttpSubscriber(Context context, boolean isShowDialog) {
        this.context = context;
        this.isShowDialog = isShowDialog;
    }

    public HttpSubscriber(Context context, boolean isShowDialog, boolean isShowToas,Boolean isShowErrorToast) {
        this.context = context;
        this.isShowDialog = isShowDialog;
        this.isShowToas = isShowToas;
        this.isShowErrorToast = isShowErrorToast;
    }


    @Override
    public void onSubscribe(Disposable d) {
        Log.i("tag", "onStart");
        // The string argument selects the abstract String overload, so offline failures do not
        // also pass through onError(Throwable) or its toast; the only toast is the one shown here.
        if (!InternetUtils.checkNet(context)) {
            Toast.showToast(context, "暂无网络");
            onError("暂无网络");
            if (!d.isDisposed()) {
                d.dispose();
            }
            return;
        }
        if (loadingDialog == null && isShowDialog) {
        }
    }

    /**
     * 返回的code为200时回调
     *
     * @param resp 返回的数据
     */
    public abstract void onSuccess(BaseBean<T> resp);

    public abstract void onError(String message);

    @Override
    public void onNext(BaseBean<T> tBaseBean) {
        // Any code other than 200 is a failure; e.g. code 500 with msg "x" calls onError("x")
        // without a toast, and a msg containing openid first shows an extra toast.
        if (tBaseBean.getCode() != 200) {
            if (tBaseBean.getMsg().contains("openid")) {
                ToastUtils.show("您还未绑定微信 请绑定微信后提现");
            }
            onError(tBaseBean.getMsg());
        } else {
            onSuccess(tBaseBean);
        }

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
        // Checked in order; anything not listed, including non-Exception throwables, gets the
        // generic unknown-network message. HttpException covers non-2xx HTTP statuses reported by
        // Retrofit.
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
        // errorMessage is set on every branch above, so onError(String) is always called here.
        if (!errorMessage.isEmpty()) {
            onError(errorMessage);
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
        if (loadingDialog != null && isShowDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
}
