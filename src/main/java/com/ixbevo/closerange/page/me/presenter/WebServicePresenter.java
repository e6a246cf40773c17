/*
 * Binds MvpPresenter to IWebServiceView as its type argument and adds no members.
 */
package com.ixbevo.closerange.page.me.presenter;

import com.ixbevo.closerange.mvp_base.MvpPresenter;
import com.ixbevo.closerange.page.me.iview.IWebServiceView;

public class WebServicePresenter extends MvpPresenter<IWebServiceView> {
}
