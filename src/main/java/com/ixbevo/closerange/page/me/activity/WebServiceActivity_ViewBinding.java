/*
 * Binds the single WebView of WebServiceActivity to its field, starting from the decor view or a
 * given root. unbind clears the field and marks the binding as used, so a second call fails.
 */
package com.ixbevo.closerange.page.me.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixbevo.closerange.R;

public class WebServiceActivity_ViewBinding implements Unbinder {
    private WebServiceActivity target;
    @UiThread
    public WebServiceActivity_ViewBinding(WebServiceActivity target) {
        // Starting from the decor view lets the WebView be found anywhere in the window.
        this(target,target.getWindow().getDecorView());
    }

    @UiThread
    public WebServiceActivity_ViewBinding(WebServiceActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the layout has no WebView with this id.
        target.mWebServiceWeb = Utils.findRequiredViewAsType(source, R.id.web_service_web, "field 'mWebServiceWeb'", WebView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        WebServiceActivity target = this.target;
        // A repeated unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.mWebServiceWeb = null;
    }
}
