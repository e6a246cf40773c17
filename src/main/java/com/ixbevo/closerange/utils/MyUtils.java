package com.ixbevo.closerange.utils;

import android.app.Activity;
import android.content.Context;

import com.hjq.permissions.XXPermissions;
import com.ixbevo.closerange.bean.ComplaintTypeBean;
import com.ixbevo.closerange.net.HttpClient;
import com.ixbevo.closerange.sp.LoginSp;
import com.ixbevo.closerange.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class MyUtils {

    /** Complaint categories; the server receives their positions in this list. */
    private static final String[] COMPLAINT_TYPES = {
            "色情低俗", "违法犯罪", "政治敏感", "垃圾广告", "欺诈骗钱", "侮辱谩骂", "侵犯隐私", "其他"
    };

    private MyUtils() {
    }

    public static boolean isLogin(Context context) {
        return LoginSp.getInstance().isLogin(context);
    }

    public static boolean login(Context context) {
        return LoginSp.getInstance().isLogin(context);
    }

    /**
     * Tells the user a permission was refused; when it was refused for good (quick), opens the
     * app's permission settings.
     */
    public static void noPermission(Activity activity, boolean quick) {
        if (quick) {
            Toast.showToast(activity, "权限被永久拒绝，请在设置中手动授予");
            XXPermissions.gotoPermissionSettings(activity);
        } else {
            Toast.showToast(activity, "获取权限失败，部分功能将无法使用");
        }
    }

    /** Sample image addresses on the app server, used as stand-in pictures by some pages. */
    public static String[] getImages() {
        String base = HttpClient.getBaseUrl();
        return new String[]{
                base + "images/sample1.jpg",
                base + "images/sample2.jpg",
                base + "images/sample3.jpg",
                base + "images/sample4.jpg"
        };
    }

    public static List<ComplaintTypeBean> getComplaintTypeList() {
        List<ComplaintTypeBean> list = new ArrayList<>();
        for (String name : COMPLAINT_TYPES) {
            list.add(new ComplaintTypeBean(name));
        }
        return list;
    }
}
