/*
 * Drives a notice's detail screen. Each public method reads ids, the page number or the location
 * from the INoticeDisplayView, sends them through a NoticeDisplayModel built from the activity,
 * and routes the asynchronous result back to that same view. A successful response is unwrapped by
 * casting BaseBean.getData() to the bean type the view expects, so the model's reply for each
 * request must carry that type. Red-envelope work is split in two: getRedEnvelopeGrabType reports
 * the envelope's state, and only its code 0 branch hands control back through redEnvelopGrabType,
 * while redEnvelopeGrab sends the grab itself. Both read the envelope id from the view's current
 * notice info.
 */
package com.ixbevo.closerange.page.square.presenter;

import android.app.Dialog;
import android.util.Log;

import com.hjq.toast.ToastUtils;
import com.orhanobut.logger.Logger;
import com.ixbevo.closerange.bean.BaseBean;
import com.ixbevo.closerange.bean.ListBean;
import com.ixbevo.closerange.bean.NoticeDetailBean;
import com.ixbevo.closerange.bean.RedEnvelopeGrabBean;
import com.ixbevo.closerange.bean.RedEnvelopeInfoBean;
import com.ixbevo.closerange.mvp_base.MvpActivity;
import com.ixbevo.closerange.mvp_base.MvpModel;
import com.ixbevo.closerange.mvp_base.MvpPresenter;
import com.ixbevo.closerange.page.square.iview.INoticeDisplayView;
import com.ixbevo.closerange.page.square.model.NoticeDisplayModel;
import com.ixbevo.closerange.utils.EmptyUtils;

public class NoticeDisplayPresenter extends MvpPresenter {

    /**
     * View that supplies every request parameter and receives every result; it is set once in the
     * constructor and never replaced.
     */
    private INoticeDisplayView mINoticeDisplayView;
    /**
     * Model created from the activity passed to the constructor; every network request in this
     * class goes through it.
     */
    private NoticeDisplayModel mNoticeDisplayModel;

    public NoticeDisplayPresenter(INoticeDisplayView mINoticeDisplayView, MvpActivity mvpActivity) {
        this.mINoticeDisplayView = mINoticeDisplayView;
        mNoticeDisplayModel = new NoticeDisplayModel(mvpActivity);
    }

    /**
     * Requests the notice detail for the view's notice id and location. On success the payload is
     * cast to NoticeDetailBean before it reaches the view, so any other payload type would throw
     * ClassCastException inside the callback.
     */
    public void loadContentDetail() {
        mNoticeDisplayModel.loadContentDetail(mINoticeDisplayView.getNoticeId(),
                mINoticeDisplayView.getAmapLocation(), new MvpModel.OnRequestCallback() {
                    @Override
                    public void onSuccess(BaseBean t) {
                        NoticeDetailBean bean = (NoticeDetailBean) t.getData();
                        mINoticeDisplayView.loadContentDetail(bean);
                    }

                    @Override
                    public void onFailed(String msg) {

                    }
                });
    }

    /**
     * Fetches one page of comments. The page is whatever getPageNum returns at the moment of the
     * call, together with the notice id and location read at the same time.
     */
    public void loadCommentList() {
        mNoticeDisplayModel.loadCommentList(mINoticeDisplayView.getPageNum(),
                                            mINoticeDisplayView.getNoticeId(),
                                            mINoticeDisplayView.getAmapLocation(), new MvpModel.OnRequestCallback() {
                    @SuppressWarnings("unchecked")
                    @Override
                    public void onSuccess(BaseBean t) {
                        ListBean bean = (ListBean) t.getData();
                        mINoticeDisplayView.loadCommentList(bean);
                    }

                    @Override
                    public void onFailed(String msg) {
                        // A failed request still reaches the view, as an empty ListBean, so the
                        // view gets a list callback whether the request succeeds or fails.
                        mINoticeDisplayView.loadCommentList(new ListBean<>());
                    }
                });
    }

    /**
     * Posts a comment, or a reply when isReplyComment is true. The content id, user id and comment
     * id are read from the view, while the text and share text come from the caller. The dialog is
     * not touched here; it is passed through to commentAddOk together with the server message. On
     * failure the message is only toasted and the dialog is left as it was.
     */
    public void commentAdd(Dialog showCommentDialog,String content,String shareText,boolean isReplyComment) {
        mNoticeDisplayModel.commentAdd(mINoticeDisplayView.getContentId(),
                                       mINoticeDisplayView.getUserID(),
                                       content,
                                       shareText,
                                       mINoticeDisplayView.getAmapLocation(),
                                       isReplyComment,
                                       mINoticeDisplayView.getCommentId(),
                                       new MvpModel.OnRequestCallback() {
                                           @Override
                                           public void onSuccess(BaseBean t) {
                                               mINoticeDisplayView.commentAddOk(showCommentDialog,t.getMsg());
                                           }

                                           @Override
                                           public void onFailed(String msg) {
                                              ToastUtils.show(msg);
                                           }
                                       });
    }

    /**
     * Grabs the red envelope whose id comes from the view's current notice info, so getNoticeInfo
     * must not return null when this runs. The result bean and the server message both go to
     * redEnvelopeGrabOver.
     */
    public void redEnvelopeGrab() {
        Log.e("notice","redEnvelopeGrab: " + mINoticeDisplayView.getNoticeInfo().getRedEnvelopeId());
        mNoticeDisplayModel.redEnvelopeGrab(mINoticeDisplayView.getNoticeInfo().getRedEnvelopeId(), new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean t) {
                RedEnvelopeGrabBean bean = (RedEnvelopeGrabBean) t.getData();
                mINoticeDisplayView.redEnvelopeGrabOver(bean, t.getMsg());
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

    /**
     * Asks the server for the state of the current notice's red envelope, then maps its isDel code
     * to a single view call.
     */
    public void getRedEnvelopeGrabType() {
        mNoticeDisplayModel.getRedEnvelopeGrabType(mINoticeDisplayView.getNoticeInfo()
                                                                      .getRedEnvelopeId(),
                new MvpModel.OnRequestCallback() {
                    @Override
                    public void onSuccess(BaseBean t) {
                        RedEnvelopeInfoBean redEnvelopeInfoBean = (RedEnvelopeInfoBean) t.getData();

                        // The code branch runs only when EmptyUtils finds both the bean and its
                        // isDel non-empty; otherwise the message-text fallback below decides.
                        if(EmptyUtils.isNotEmpty(redEnvelopeInfoBean) && EmptyUtils.isNotEmpty(redEnvelopeInfoBean.getIsDel())){
                            Logger.e("抢红包:"+redEnvelopeInfoBean.getIsDel());
                            // Codes 1 and 2 pass the user's grabbed amount, and only code 2 passes
                            // true. Codes 3 and 4 pass "0". Code 0 goes on to the grab flow. Any
                            // other code causes no view call.
                            if(redEnvelopeInfoBean.getIsDel() == 1) {
                                mINoticeDisplayView.redEnvelopeOver(1,redEnvelopeInfoBean.getMoney(),false);
                            } else if(redEnvelopeInfoBean.getIsDel() == 0) {
                                Logger.e("抢红包"+redEnvelopeInfoBean.getIsDel());
                                mINoticeDisplayView.redEnvelopGrabType();
                            } else if(redEnvelopeInfoBean.getIsDel() == 2) {
                                mINoticeDisplayView.redEnvelopeOver(2,redEnvelopeInfoBean.getMoney(),true);
                            } else if(redEnvelopeInfoBean.getIsDel() == 3) {
                                mINoticeDisplayView.redEnvelopeOver(3,"0",false);
                            } else if (redEnvelopeInfoBean.getIsDel() == 4) {
                                mINoticeDisplayView.redEnvelopeOver(4,"0",false);
                            }
                        }else if (t.getMsg().contains("红包已经被抢完了")) {
                            // With no usable state but a message containing that fixed text, the
                            // view gets the same result as code 4; any other message leaves the
                            // view untouched.
                            mINoticeDisplayView.redEnvelopeOver(4,"0",false);
                        }

                    }
                    @Override
                    public void onFailed(String msg) {

                    }
                });
    }

    /**
     * Adds the article to the collection and hands the whole BaseBean, not just its data, to
     * loadCollectionInfo, so the view reads whatever it needs from the raw response.
     */
    public void addCollectionArticle(String article_id){
        mNoticeDisplayModel.addCollectionArticle(article_id, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean t) {
                mINoticeDisplayView.loadCollectionInfo(t);
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

    /**
     * Removes the article from the collection. The view's callback takes no arguments, so it
     * learns only that the request succeeded.
     */
    public void cancelCollectionArticle(String article_id){
        mNoticeDisplayModel.cancelCollectionArticle(article_id, new MvpModel.OnRequestCallback() {
            @Override
            public void onSuccess(BaseBean t) {
                mINoticeDisplayView.loadCancelCollectionArticleInfo();
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

}
