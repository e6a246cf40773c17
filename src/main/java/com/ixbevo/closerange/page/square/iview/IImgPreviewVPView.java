/*
 * Empty view contract; it declares no methods a presenter could call.
 */
package com.ixbevo.closerange.page.square.iview;

public interface IImgPreviewVPView {
}
