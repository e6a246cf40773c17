package com.ixbevo.closerange.oss;

import com.ixbevo.closerange.net.HttpClient;

/**
 * OSS settings read by OssUtils.
 */
public class Config {
    /**
     * URL prefix put before an uploaded object's key to make its public link: the bucket "dx-file"
     * on the OSS endpoint (the app's server host, path style).
     */
    public static String prefix = HttpClient.getBaseUrl() + "dx-file/";
}
