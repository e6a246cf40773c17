/*
 * Stores the signed-in user's session and profile in the private SharedPreferences file "LoginSp"
 * and reads them back with fixed defaults. Bulk savers copy a bean from a cellphone login, a
 * profile update, a WeChat phone binding or a user-detail response into keys. Single-value setters
 * patch one key after a local change, and every write commits synchronously. Several savers share
 * keys: the user id from every bean lands in SP_USER_ID, and the token plus expiry written by the
 * three session savers drive isLogin. The instance holds no preference data itself, so each getter
 * reads the current stored value through the supplied Context.
 */
package com.ixbevo.closerange.sp;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixbevo.closerange.bean.GetUserDetailBean;
import com.ixbevo.closerange.bean.LoginByCellphoneBean;
import com.ixbevo.closerange.bean.UpdateUserInfoBean;
import com.ixbevo.closerange.bean.WeChatBindPhoneBean;
import com.ixbevo.closerange.utils.BigDecimaUtils;
import com.ixbevo.closerange.utils.EmptyUtils;
import com.ixbevo.closerange.utils.TimeUtils;

import java.math.BigDecimal;

public class LoginSp {
    //=======================登录后存储字段================================
    private static final String SP_NAME = "LoginSp";

    /**
     * Keys are matched exactly, including the trailing space most of them carry, so changing any
     * key text leaves earlier stored values unreadable. SP_REGTYPE and SP_USER_REGTYPE are two
     * distinct keys, filled by different savers.
     */
    private static final String SP_REGTYPE = "spRegType ";//用户注册方式

    //------------------------avatarUrl 头像--------------------------------
    private static final String SP_AVATARURL = "spAvatarurl";

    //------------------------avatarLoginName 登录名--------------------------------
    private static final String SP_USER_AVATARLOGINNAME = "spUserAvatarLoginName ";

    //------------------------name 用户名--------------------------------
    private static final String SP_NICKNAME = "spNickName ";

    //------------------------id ID-----------------------------
    private static final String SP_ID = "spId ";

    //------------------------token 令牌-----------------------------
    private static final String SP_TOKEN = "spToken ";

    //------------------------cellphone 手机号-----------------------
    private static final String SP_CELLPHONE = "spCellphone ";

    //-------------------------spEmail 邮箱---------------------------
    private static final String SP_EMAIL = "spEmail ";

    //-------------------------spStatus 状态----------------------
    private static final String SP_STATUS = "spStatus ";

    //-------------------------spExpireTime 过期时间----------------------
    private static final String SP_EXPIRETIME = "spExpireTime ";

    //------------------------userAvatarUrl 头像--------------------------------
    private static final String SP_USER_AVATARURL = "spUserAvatarUrl ";

    //------------------------spUserCellphone 手机号--------------------------------
    private static final String SP_USER_CELLPHONE = "spUserCellphone ";

    //------------------------spUserCertificationStatus 是否已认证--------------------------------
    private static final String SP_USER_CERTIFICATIONSTATUS = "spUserCertificationStatus ";

    //------------------------spUserEmail 邮箱--------------------------------
    private static final String SP_USER_EMAIL = "spUserEmail ";

    //------------------------spUserId 用户ID--------------------------------
    private static final String SP_USER_ID = "spUserId ";

    //------------------------spUserIntegral 积分--------------------------------
    private static final String SP_USER_INTEGRAL = "spUserIntegral ";

    //------------------------spUserIsAnonymous 是否是匿名--------------------------------
    private static final String SP_USER_ISANONYMOUS = "spUserIsAnonymous ";

    //------------------------spUserIsDistanceLimit--------------------------------
    private static final String SP_USER_ISDISTANCELIMIT = "spUserIsDistanceLimit ";

    //------------------------spUserLevel 级别--------------------------------
    private static final String SP_USER_LEVEL = "spUserLevel ";

    //------------------------spUserNextArticleTime 下次发文时间--------------------------------
    private static final String SP_USER_NEXTARTICLETIME = "spUserNextArticleTime ";

    //------------------------spUserQq QQ号--------------------------------
    private static final String SP_USER_QQ = "spUserQq ";

    //------------------------spUserRedEnvelopeNum 红包个数--------------------------------
    private static final String SP_USER_REDENVELOPENUM = "spUserRedEnvelopeNum ";

    //------------------------spUserRegType 注册方式--------------------------------
    private static final String SP_USER_REGTYPE = "spUserRegType ";

    //------------------------spUserSex 性别--------------------------------
    private static final String SP_USER_SEX = "spUserSex ";

    //------------------------spUserSign 签名--------------------------------
    private static final String SP_USER_SIGN = "spUserSign ";

    //------------------------spUserStatus 状态--------------------------------
    private static final String SP_USER_STATUS = "spUserStatus ";

    //------------------------spUserWechat 微信号--------------------------------
    private static final String SP_USER_WECHAT = "spUserWechat ";

    //------------------------spUserRedEnvrlope ：红包余额--------------------------------
    private static final String SP_USER_RED_ENVRLOPE = "spUserRedEnvrlope ";

    //------------------------spUserBalance：用户余额--------------------------------
    private static final String SP_USER_BALANCE = "spUserBalance";


    //------------------------spWxCertificationStatus ：微信认证状态--------------------------------
    private static final String SP_WX_CERTIFICATIONSTATUS = "spWxCertificationStatus";

    //------------------------spWXType ：微信类型--------------------------------
    private static final String SP_WX_TYPE = "spWXType";


    //微信状态
    private static final String SP_USER_WECHAT_STATE = "spUserWeChatState";

    //邀请码
    private static final String SP_INVITATION_CODE = "spInvitationCode";

    //关注我的人数
    private static final String SP_FLLOW_ME_NUMBER = "fllowMeNumber";

    //我关注的人数
    private static final String SP_FLLOW_NUMBER = "followNumber";

    //我是否关注用户
    private static final String SP_FOLLOW = "follow";

    //用户是否关注我
    private static final String SP_FOLLOW_ME = "followMe";

    /**
     * Red-envelope estimate keys; their values are stored and returned as plain strings, with no
     * parsing in this class.
     */
    private static final String SP_RED_ENVELOPE_RANGE ="redEnvelopeRange";
    private static final String SP_RED_ENVELOPE_NUMBER ="redEnvelopeNumber";
    private static final String SP_RED_ENVELOPE_AMOUNT ="redEnvelopeAmount";
    /**
     * Public, so other classes can refer to this key by name.
     */
    public static  final String SP_RED_ENVELOPE_AVDAMOUNT ="redEnvelopeAvdAmount";

    private static LoginSp sLoginSp;

    public static LoginSp getInstance(){
        // Creates the instance on the first call and returns that same object on later calls.
        if (sLoginSp == null){
            sLoginSp = new LoginSp();
        }
        return sLoginSp;
    }

    public void clear(Context context){
        SharedPreferences preferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        // Removes every key in the "LoginSp" file at once, so the token reads back as "" and the
        // expiry as -1 afterwards; the separate "spmeMoney" file is not touched.
        edit.clear();
        // commit writes synchronously on the calling thread and returns a success flag that is
        // ignored here; the same holds for every commit in this class.
        edit.commit(); //提交修改
    }

    public void saveUserInfo(Context context, GetUserDetailBean info){
        // Copies the user-detail bean into the SP_USER_* keys plus the invitation and follow data
        // in one commit; it does not write the token or expiry, so the session stored by the login
        // savers survives.
        SharedPreferences preferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString(SP_USER_AVATARURL, info.getAvatarUrl());
        // SharedPreferences has no double type, so the balance is stored as the double's raw
        // 64-bit pattern; getSpUserBalance reverses it with Double.longBitsToDouble and
        // setSpUserMoney uses the same encoding, so all three must stay in step.
        edit.putLong(SP_USER_BALANCE, Double.doubleToRawLongBits(info.getBalance()));
        edit.putString(SP_USER_CELLPHONE, info.getCellphone());
        edit.putInt(SP_USER_CERTIFICATIONSTATUS, info.getCertificationStatus());
        // This is the same key the session savers write the id to, so a detail response overwrites
        // it.
        edit.putString(SP_USER_ID, info.getId());
        edit.putLong(SP_USER_INTEGRAL, info.getIntegral());
        edit.putInt(SP_USER_ISANONYMOUS, info.getIsAnonymous());
        edit.putInt(SP_USER_ISDISTANCELIMIT, info.getIsDistanceLimit());
        edit.putInt(SP_USER_LEVEL, info.getLevel());
        // Stored as the bean's string; getSpUserNextarticletime turns it into a long only when
        // read.
        edit.putString(SP_USER_NEXTARTICLETIME, info.getNextArticleTime());
        edit.putString(SP_USER_QQ, info.getQq());
        edit.putInt(SP_USER_REDENVELOPENUM, info.getRedEnvelopeNum());
        edit.putInt(SP_USER_REGTYPE, info.getRegType());
        edit.putInt(SP_USER_SEX, info.getSex());
        edit.putString(SP_USER_SIGN, info.getSign());
        edit.putInt(SP_USER_STATUS, info.getStatus());
        // Same key that savWeChatBindPhoneInfo and setWeChatOpenId write, so whichever ran last
        // decides what getSpUserWechat returns.
        edit.putString(SP_USER_WECHAT, info.getWechat());

        //邀请码
        edit.putString(SP_INVITATION_CODE, info.getInviteCode());
        //关注我的人数
        edit.putInt(SP_FLLOW_ME_NUMBER, info.getFollowMeNum());
        //我关注的人数
        edit.putInt(SP_FLLOW_NUMBER, info.getFollowNum());
        //用户是否关注我
        edit.putBoolean(SP_FOLLOW_ME, info.isFollowMe());
        //我是否关注用户
        edit.putBoolean(SP_FOLLOW, info.isFollow());


        edit.commit(); //提交修改
    }

    public void save(Context context,LoginByCellphoneBean bean){
        // Stores the session from a cellphone login: token and expiry feed isLogin, and the id
        // goes to SP_USER_ID rather than SP_ID, so getSpId and getSpUserId both see it.
        SharedPreferences preferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString(SP_AVATARURL, bean.getAvatarUrl());
        edit.putString(SP_USER_ID, bean.getId());
        edit.putString(SP_NICKNAME, bean.getNickName());
        edit.putString(SP_TOKEN, bean.getToken());
        edit.putString(SP_CELLPHONE, bean.getCellphone());
        edit.putString(SP_EMAIL, bean.getEmail());
        // The expiry is compared against TimeUtils.getNowMills() in isLogin, so it must be in the
        // same unit as that value.
        edit.putLong(SP_EXPIRETIME, bean.getExpireTime());
        edit.putInt(SP_REGTYPE,bean.getRegType());
        edit.putInt(SP_STATUS,bean.getStatus());
        edit.commit(); //提交修改
    }

    public void save(Context context,UpdateUserInfoBean bean){
        // Writes the same nine keys as the login save, so an update response also replaces the
        // token and expiry; a bean carrying an expiry already in the past ends the session as far
        // as isLogin is concerned.
        SharedPreferences preferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString(SP_AVATARURL, bean.getAvatarUrl());
        edit.putString(SP_USER_ID, bean.getId());
        edit.putString(SP_NICKNAME, bean.getNickName());
        edit.putString(SP_TOKEN, bean.getToken());
        edit.putString(SP_CELLPHONE, bean.getCellphone());
        edit.putString(SP_EMAIL, bean.getEmail());
        edit.putLong(SP_EXPIRETIME, bean.getExpireTime());
        edit.putInt(SP_REGTYPE,bean.getRegType());
        edit.putInt(SP_STATUS,bean.getStatus());
        edit.commit(); //提交修改
    }

    public void savWeChatBindPhoneInfo(Context context, WeChatBindPhoneBean bean){
        // Writes the same session keys as the other two savers, plus the WeChat type and
        // certification status.
        SharedPreferences preferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString(SP_USER_ID, bean.getId());
        edit.putString(SP_AVATARURL, bean.getAvatarUrl());
        edit.putString(SP_TOKEN, bean.getToken());
        edit.putString(SP_NICKNAME, bean.getNickName());
        edit.putLong(SP_EXPIRETIME, bean.getExpireTime());
        edit.putString(SP_CELLPHONE, bean.getCellphone());
        edit.putString(SP_EMAIL, bean.getEmail());
        edit.putInt(SP_REGTYPE,bean.getRegType());
        edit.putInt(SP_STATUS,bean.getStatus());
        edit.putInt(SP_WX_TYPE,bean.getType());
        edit.putInt(SP_WX_CERTIFICATIONSTATUS,bean.getCertificationStatus());
        // The WeChat id goes into the shared SP_USER_WECHAT key rather than a WeChat-only key.
        edit.putString(SP_USER_WECHAT, bean.getWechatId());

        edit.commit(); //提交修改
    }

    //是否登录
    public boolean isLogin(Context context){
        // Stays false unless the stored expiry passes both checks below, so a missing expiry never
        // counts as logged in.
        boolean time = false;
        // getSpExpiretime gives -1 when nothing is stored; it is read twice, once for this check
        // and once for the comparison.
        if(EmptyUtils.isNotEmpty(getSpExpiretime(context))){
            // The comparison is inclusive: with expiry 1,700,000 and now 1,700,000 the session is
            // still valid, at 1,700,001 it is not; a missing expiry of -1 falls below any positive
            // current time.
            if (getSpExpiretime(context) >=  TimeUtils.getNowMills()){
                time = true;
            }else {
                time = false;
            }
        }
        // Both conditions must hold: a non-empty token with a past expiry, or a valid expiry with
        // an empty token, each give false.
        return EmptyUtils.isNotEmpty(getSpToken(context)) && time;
    }

    //是否已关注
    public Boolean getSpIsFollow(Context context){
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return sp.getBoolean(SP_FOLLOW,false);
    }

    //avatarUrl 头像
    public String getSpAvatarurl(Context context){
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return sp.getString(SP_AVATARURL,"");
    }

    //avatarLoginName 登录名
    public String getSpAvatarloginname(Context context){
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return sp.getString(SP_USER_AVATARLOGINNAME,"");
    }

    //cellphone 手机号
    public String getSpCellphone(Context context){
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return sp.getString(SP_CELLPHONE,"");
    }

    //spEmail 邮箱
    public String getSpEmail(Context context){
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return sp.getString(SP_EMAIL,"");
    }

    //spExpireTime 有效期
    public long getSpExpiretime(Context context){
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        if(EmptyUtils.isNotEmpty(sp)){
            // The default is -1, the same as the fallback below, so callers get -1 whether the key
            // or the preferences object is missing.
            return sp.getLong(SP_EXPIRETIME,Long.parseLong(String.valueOf(-1)));
        }
        return -1;
    }

    //id  ID
    public String getSpId(Context context){
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        // Reads SP_USER_ID, not SP_ID, so it returns the same value as getSpUserId.
        if(EmptyUtils.isNotEmpty(sp)){
            return sp.getString(SP_USER_ID,"");
        }
        return "";
    }

    //name 昵称
    public String getSpNickname(Context context){
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return sp.getString(SP_NICKNAME,"");
    }

    //regType 注册方式
    public int getSpRegtype(Context context){
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return sp.getInt(SP_REGTYPE,-1);
    }

    //spStatus 状态
    public int getSpStatus(Context context){
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return sp.getInt(SP_STATUS,-1);
    }

    //token 令牌
    public String getSpToken(Context context){
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return sp.getString(SP_TOKEN,"");
    }

    //spUserAvatarurl 用户头像
    public String getSpUserAvatarurl(Context context){
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return sp.getString(SP_USER_AVATARURL,"");
    }

    //spUserBalance 用户余额
    public BigDecimal getSpUserBalance(Context context){
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        // BigDecimal.valueOf reads the stored double as its decimal value (37.66 stays 37.66, where
        // new BigDecimal(double) would give 37.659999...), then format keeps 2 places. A
        // missing key reads as bits 0, which is 0.0.
        return BigDecimaUtils.format(BigDecimal.valueOf(Double.longBitsToDouble(sp.getLong(SP_USER_BALANCE,0))), 2);
    }

    //spUserCellphone 用户手机号
    public String getSpUserCellphone(Context context){
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return sp.getString(SP_USER_CELLPHONE,"");
    }

    //spUserCertificationStatus 是否认证
    public int getSpUserCertificationstatus(Context context){
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        // This default is 0 rather than -1, so an unset certification status cannot be told apart
        // from a stored 0; level and the two follow counts behave the same way.
        return sp.getInt(SP_USER_CERTIFICATIONSTATUS,0);
    }

    //spUserEmail 邮箱号
    public String getSpUserEmail(Context context){
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return sp.getString(SP_USER_EMAIL,"");
    }

    //spUserId 用户ID
    public String getSpUserId(Context context){
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return sp.getString(SP_USER_ID,"");
    }

    //spUserIntegral 积分
    public Long getSpUserIntegral(Context context){
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return sp.getLong(SP_USER_INTEGRAL,Long.parseLong("0"));
    }

    //spUserIsAnonymous 是否匿名
    public int getSpUserIsanonymous(Context context){
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return sp.getInt(SP_USER_ISANONYMOUS,-1);
    }

    //spUserIsDistanceLimit 是否限制距离
    public int getSpUserIsdistancelimit(Context context){
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return sp.getInt(SP_USER_ISDISTANCELIMIT,-1);
    }

    //spUserLevel 级别
    public int getSpUserLevel(Context context){
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return sp.getInt(SP_USER_LEVEL,0);
    }

    //spUserNextArticleTime 下次发文时间
    public long getSpUserNextarticletime(Context context){
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        // A missing key gives "", which fails to parse and so returns -1.
        String nextArticleTime = sp.getString(SP_USER_NEXTARTICLETIME, "");
        try {
            // trim strips surrounding spaces, so " 1500 " parses to 1500, while text such as
            // "12:30" throws and returns -1.
            return Long.parseLong(nextArticleTime.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    //spUserQq qq号
    public String getSpUserQq(Context context){
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return sp.getString(SP_USER_QQ,"");
    }

    //spUserRedEnvelopeNum 红包个数
    public int getSpUserRedenvelopenum(Context context){
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return sp.getInt(SP_USER_REDENVELOPENUM,-1);
    }

    //spUserRegType 注册方式
    public int getSpUserRegtype(Context context){
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return sp.getInt(SP_USER_REGTYPE,-1);
    }

    //spUserSex 性别
    public int getSpUserSex(Context context){
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return sp.getInt(SP_USER_SEX,-1);
    }

    //spUserSign 签名
    public void setSpUserSign(Context context,String sign){
        SharedPreferences preferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString(SP_USER_SIGN, sign);
        edit.commit(); //提交修改
    }

    //spUserSex 性别
    public void setSpUserSex(Context context,int sex){
        SharedPreferences preferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putInt(SP_USER_SEX, sex);
        edit.commit(); //提交修改
    }

    //spNickName 昵称
    public void setSpNickname(Context context,String spNickName){
        SharedPreferences preferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString(SP_NICKNAME, spNickName);
        edit.commit(); //提交修改
    }

    //spUserAvatarUrl 头像
    public void setSpAvatarurl(Context context,String userAvatarUrl){
        SharedPreferences preferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        // Writes the URL to both avatar keys so getSpAvatarurl and getSpUserAvatarurl agree after
        // a local change.
        edit.putString(SP_USER_AVATARURL, userAvatarUrl);
        edit.putString(SP_AVATARURL, userAvatarUrl);
        edit.commit(); //提交修改
    }

    //avatarLoginName 登录名
    public void setSpAvatarloginname(Context context,String avatarLoginName){
        SharedPreferences preferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString(SP_USER_AVATARLOGINNAME, avatarLoginName);
        edit.commit(); //提交修改
    }

    //红包余额
    public void setSpRedEnvelopeMoney(Context context,String money){
        // Uses its own file "spmeMoney", so clear leaves this value in place;
        // getSpRedEnvelopeMoney must read the same file name.
        SharedPreferences preferences = context.getSharedPreferences("spmeMoney", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString(SP_USER_RED_ENVRLOPE, money);
        edit.commit(); //提交修改
    }

    //红包余额
    public String getSpRedEnvelopeMoney(Context context){
        SharedPreferences sp = context.getSharedPreferences("spmeMoney", Context.MODE_PRIVATE);
        return sp.getString(SP_USER_RED_ENVRLOPE,"");
    }

    //spUserSign 签名
    public String getSpUserSign(Context context){
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return sp.getString(SP_USER_SIGN,"");
    }

    //spUserStatus 状态
    public int getSpUserStatus(Context context){
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return sp.getInt(SP_USER_STATUS,-1);
    }

    //spUserWechat 微信号
    public String getSpUserWechat(Context context){
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return sp.getString(SP_USER_WECHAT,"");
    }

    //微信状态
    public void setWeChatState(Context context,int s){
        SharedPreferences preferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putInt(SP_USER_WECHAT_STATE, s);
        edit.commit(); //提交修改
    }

    //微信状态
    public int getWeChatState(Context context){
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        // Returns -1 when no WeChat state has been set.
        return sp.getInt(SP_USER_WECHAT_STATE,-1);
    }



    //spUserWechat 微信号
    public void setWeChatOpenId(Context context,String openId){
        SharedPreferences preferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        // Shares SP_USER_WECHAT with the WeChat id written by the savers, so an open id set here
        // is what getSpUserWechat returns until another saver overwrites it.
        edit.putString(SP_USER_WECHAT, openId);
        edit.commit(); //提交修改
    }

    //修改余额
    public void setSpUserMoney(Context context,double money){
        SharedPreferences preferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        // Same raw-bits encoding as saveUserInfo; for example, 12.5 is read back by
        // getSpUserBalance as 12.50.
        edit.putLong(SP_USER_BALANCE, Double.doubleToRawLongBits(money));
        edit.commit(); //提交修改
    }

    //邀请码
    public String getSpInvitationCode(Context context){
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return sp.getString(SP_INVITATION_CODE,"");
    }

    //关注我的人数
    public int getSpFollowMeNumber(Context context){
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return sp.getInt(SP_FLLOW_ME_NUMBER,0);
    }

    //我关注的人数
    public int getFollowNumber(Context context){
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return sp.getInt(SP_FLLOW_NUMBER,0);
    }

    //保存预计领取的红包范围
    public void  setSpRedEnvelopeRange(Context context,String redEnvelopeRange){
        // Chained editor call; like the other setters it commits synchronously and keeps the
        // caller's string as is.
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putString(SP_RED_ENVELOPE_RANGE,redEnvelopeRange).commit();
    }

    //保存预计领取的红包个数
    public void  setSpRedEnvelopeNumber(Context context,String redEnvelopeNumber){
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putString(SP_RED_ENVELOPE_NUMBER,redEnvelopeNumber).commit();
    }

    //保存预计领取的红包总额度
    public void  setSpRedEnvelopeAmount(Context context,String redEnvelopeAmount){
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putString(SP_RED_ENVELOPE_AMOUNT,redEnvelopeAmount).commit();
    }

    //保存预计领取的红包平均额度
    public void  setSpRedEnvelopeAvdamount(Context context,String redEnvelopeAvdAmount){
        // Written under the public key SP_RED_ENVELOPE_AVDAMOUNT and read back by
        // getSpRedEnvelopeAvdamount.
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putString(SP_RED_ENVELOPE_AVDAMOUNT,redEnvelopeAvdAmount).commit();
    }

    //获取预计领取的红包范围
    public String getSpRedEnvelopeRange(Context context){
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return sp.getString(SP_RED_ENVELOPE_RANGE,"");
    }

    //获取预计领取的红包个数
    public String getSpRedEnvelopeNumber(Context context){
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return sp.getString(SP_RED_ENVELOPE_NUMBER,"");
    }

    //获取预计领取的红包总额度
    public String getSpRedEnvelopeAmount(Context context){
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return sp.getString(SP_RED_ENVELOPE_AMOUNT,"");
    }

    //获取预计领取的红包平均额度
    public String getSpRedEnvelopeAvdamount(Context context){
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return sp.getString(SP_RED_ENVELOPE_AVDAMOUNT,"");
    }
}
