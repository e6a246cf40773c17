/*
 * Holds the integer and string codes used by the socket messaging code. Every constant, including
 * the WebSocket command names and the response key, is declared inside the nested ResponseType
 * class, so code reaches them as SocketConstants.ResponseType.X.
 */
package com.ixbevo.closerange.socket;

/**
 * 存放socket里用到的常量值
 */
public class SocketConstants {

  //WebSocket服务器的返回参数集合
  public static class ResponseType {

      //发送的标识类型
      public static final int SYSTEM_MESSAGE_TYPE = 0;//系统消息
      /**
       * The system message codes 0 to 4 overlap the content type codes 0 to 4 below, so a bare
       * number only has meaning together with the field it was read from.
       */
      public static final int SYSTEM_MESSAGE_TYPE_DASHANGE = 1;//打赏
      public static final int SYSTEM_MESSAGE_TYPE_CALL = 2; //点赞
      public static final int SYSTEM_MESSAGE_TYPE_FENXIANG = 3;//分享
      public static final int SYSTEM_MESSAGE_TYPE_PINGLUN = 4;//评论

      public static final int MESSAGE_TYPE_XIAOXI = 0;//文字类型
      public static final int MESSAGE_TYPE_TUPIAN = 1;//网络图片类型
      public static final int MESSAGE_TYPE_YINPIN = 2;//声音类型
      public static final int MESSAGE_TYPE_SHIPIN = 3;//视频类型
      public static final int MESSAGE_TYPE_WENJIAN = 4;//PDF等文件类型
      /**
       * Codes 5 and 6 are not assigned in this class.
       */
      public static final int MESSAGE_TYPE_LOCALTUPIAN = 7;//本地发送图片类型
      public static final String EVENT_LOGIN = "logOut";


    //以下是WebSocket相关
    public static final String WEBSOCKET_HEARTBEAT = "HEARTBEAT";//心跳检测
    public static final String WEBSOCKET_SIGNED_MESSAGE = "SIGNED_MESSAGE";//签收消息
    public static final String WEBSOCKET_CLEAR_UNSIGNED_MESSAGE = "CLEAR_UNSIGNED_MESSAGE";//清除未签收消息
    public static final String WEBSOCKET_MESSAGE = "MESSAGE";//正常聊天消息
    public static final String WEBSOCKET_HISTORY_MESSAGE = "HISTORY_MESSAGE";//拉取历史聊天消息
    public static final String WEBSOCKET_SHARE_CONTENT = "SHARE_CONTENT";//内容分享
    public static final String WEBSOCKET_LIKE_CONTENT = "LIKE_CONTENT";//内容点赞
    public static final String WEBSOCKET_VIEWS_CONTENT = "VIEWS_CONTENT";//内容查看
    public static final String WEBSOCKET_DISGUST_CONTENT = "DISGUST_CONTENT";//内容讨厌

    //网络请求消息返回内容key值
    public static final String RESPONSE_STRING_MESSAGE = "string_message";
 }
}
