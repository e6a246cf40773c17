/*
 * Read-only pair of URL strings, uploadUrl and accessUrl, with no setters.
 */
package com.ixbevo.closerange.bean;

public class GetUploadInfoBean {
    private String uploadUrl;
    private String accessUrl;

    public String getUploadUrl() {
        return uploadUrl;
    }

    public String getAccessUrl() {
        return accessUrl;
    }
}
