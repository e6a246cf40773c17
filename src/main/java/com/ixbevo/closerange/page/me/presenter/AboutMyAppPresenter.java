/*
 * Presenter typed to IAboutMyAppView that adds no fields or methods to MvpPresenter.
 */
package com.ixbevo.closerange.page.me.presenter;

import com.ixbevo.closerange.mvp_base.MvpPresenter;
import com.ixbevo.closerange.page.me.iview.IAboutMyAppView;

public class AboutMyAppPresenter extends MvpPresenter<IAboutMyAppView> {
}
