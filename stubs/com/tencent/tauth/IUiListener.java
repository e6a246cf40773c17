// Stand-in for the QQ open SDK (com.tencent.tauth), written for this app from its call sites: the answer to a QQ call.
package com.tencent.tauth;

public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
