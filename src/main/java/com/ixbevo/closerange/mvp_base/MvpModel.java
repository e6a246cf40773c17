/*
 * Network helper for presenters: it subscribes Retrofit observables on the IO scheduler, delivers
 * results on the main thread and drops them once the owning activity or fragment is destroyed.
 * Images are uploaded either as a single multipart file or in two steps, where the upload info
 * from the first request supplies the URL that the raw bytes are sent to. Results reach the caller
 * through OnRequestCallback.
 */
package com.ixbevo.closerange.mvp_base;

import com.ixbevo.closerange.api.RequestApi;
import com.ixbevo.closerange.bean.BaseBean;
import com.ixbevo.closerange.bean.GetUploadInfoBean;
import com.ixbevo.closerange.net.HttpClient;
import com.ixbevo.closerange.net.HttpClientOss;
import com.ixbevo.closerange.net.HttpSubscriber;
import com.ixbevo.closerange.net.HttpSubscriberOss;
import com.ixbevo.closerange.utils.HeaderUtils;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;

@SuppressWarnings({"unused"})
public class MvpModel {

    // Result callback for the upload methods; onFailed receives a readable message from the
    // subscriber, either the server's msg or a mapped network error.
    public interface OnRequestCallback<T>{
        void onSuccess(BaseBean<T> resp);
        void onFailed(String message);
    }

    // Only one of the two owner fields is set, depending on the constructor; the other stays null.
    protected MvpActivity mvpActivity;
    protected MvpLazyFragment mvpLazyFragment;
    public MvpModel(MvpActivity mvpActivity) {
        this.mvpActivity = mvpActivity;
    }

    public MvpModel(MvpLazyFragment mvpLazyFragment) {
        this.mvpLazyFragment = mvpLazyFragment;
    }

    // Requires the activity constructor, since mvpActivity is dereferenced here; emissions stop at
    // the activity's DESTROY event.
    protected <T> void doActivitySubscribe(Observable<T> observable, Observer<T> observer) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mvpActivity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(observer);
    }
    // Fragment counterpart; requires the fragment constructor.
    protected <T> void doFragmentSubscribe(Observable<T> observable, Observer<T> observer) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mvpLazyFragment.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(observer);
    }

    /**
     * 图片上传第一步  获取上传连接
     * @param fileByte
     * @param onRequestCallback
     */
    public void getUploadInfo(byte[] fileByte,OnRequestCallback onRequestCallback){
        // Every upload method goes through doActivitySubscribe and passes mvpActivity as context,
        // so they need a model built with an activity.
        doActivitySubscribe(
                HttpClient.getService(RequestApi.class).getUploadInfo(HeaderUtils.getInstance().getHeader()),
                new HttpSubscriber<GetUploadInfoBean>(mvpActivity,false) {
                    @Override
                    public void onSuccess(BaseBean<GetUploadInfoBean> resp) {
                        // On success the second step starts at once with the same bytes and
                        // callback, so the caller hears only once, after both steps or at the
                        // first failure.
                        getUploadInfoTwo(fileByte,resp,onRequestCallback);
                    }

                    @Override
                    public void onError(String message) {
                        onRequestCallback.onFailed(message);
                    }
                }
        );
    }

    /**
     *图片上传第二步
     */
    public void getUploadInfoTwo(byte[] bytes, BaseBean<GetUploadInfoBean> getUploadInfoBean, OnRequestCallback onRequestCallback){
        doActivitySubscribe(
                HttpClientOss.getService(RequestApi.class).getUploadInfoTwo(getUploadInfoBean.getData().getUploadUrl(),bytes),
                new HttpSubscriberOss<Response<Void>>(mvpActivity,false) {
                    @Override
                    public void onSuccess(Response<Void> resp) {
                        // The caller receives the step-one response carrying the upload info, not
                        // the storage response, whose body type is Void.
                        onRequestCallback.onSuccess(getUploadInfoBean);
                    }

                    @Override
                    public void onError(String message) {
                        onRequestCallback.onFailed(message);
                    }
                }
        );

    }




    /**
     * 普通 单张图片上传
     */
    public void upImage(File file,OnRequestCallback onRequestCallback) {
        // 表单类型
        RequestBody photoRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // Sent as form field "file" under the file's own name; the callback gets the server's list
        // of strings.
        MultipartBody.Part photo = MultipartBody.Part.createFormData("file", file.getName(), photoRequestBody);
        doActivitySubscribe(
                HttpClient.getService(RequestApi.class).upLoadSingleImage(photo,HeaderUtils.getInstance().getHeader()),
                new HttpSubscriber<List<String>>(mvpActivity,false) {
                    @Override
                    public void onSuccess(BaseBean<List<String>> resp) {
                        onRequestCallback.onSuccess(resp);
                    }

                    @Override
                    public void onError(String message) {
                        onRequestCallback.onFailed(message);
                    }
                }
        );
    }


}
