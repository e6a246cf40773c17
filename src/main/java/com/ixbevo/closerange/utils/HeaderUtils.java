package com.ixbevo.closerange.utils;

import android.content.Context;
import android.provider.Settings;

import com.ixbevo.closerange.constants.Constant;
import com.ixbevo.closerange.sp.LoginSp;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the request header maps: {uuid, imei} without login, plus {tokens} with login.
 * The maps are built anew on every call from Constant and LoginSp, so a new token is used at once.
 */
public class HeaderUtils {

    public static final String HEADER_TOKENS = "tokens";

    private static final HeaderUtils INSTANCE = new HeaderUtils();

    private HeaderUtils() {
    }

    public static HeaderUtils getInstance() {
        return INSTANCE;
    }

    public Map<String, Object> getHeaderNoLogin() {
        Map<String, Object> header = new HashMap<>();
        String uuid = Constant.getUUID16();
        header.put(CryptoConfig.HEADER_UUID, uuid == null ? "" : uuid);
        header.put(CryptoConfig.HEADER_IMEI, getImei());
        return header;
    }

    public Map<String, Object> getHeader() {
        Map<String, Object> header = getHeaderNoLogin();
        header.put(HEADER_TOKENS, getSpToken());
        return header;
    }

    public Map<String, Object> getToken() {
        Map<String, Object> header = new HashMap<>();
        header.put(HEADER_TOKENS, getSpToken());
        return header;
    }

    /**
     * Called after a login. Nothing user-related is held here (every map is read fresh from
     * LoginSp), so there is nothing to drop: the next getHeader() already carries the new token.
     */
    public void closeUserInfo() {
    }

    private String getSpToken() {
        return LoginSp.getInstance().getSpToken(BaseUtils.getApp());
    }

    private String getImei() {
        Context context = BaseUtils.getApp();
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
