/*
 * View contract with one callback that is handed a page number to show.
 */
package com.ixbevo.closerange.page.square.iview;

public interface IImgPreviewView {
    void showPageNum(int pageNum);
}
