/*
 * Declares the JNI entry points of a native IM protocol library and the static Java methods that
 * native code calls back into. nativeCreateIMProtocol returns a long, and every other native
 * method takes that value as ptrIM, so one handle is threaded through logins, subscriptions,
 * messaging and database calls. nativeIMProSqlQuery likewise returns a long that the row, value
 * and close methods take as ptrQuery. Text crosses the boundary as byte arrays, never as String.
 * Every On_ callback here only writes a line through LogUtils.e, and the status callback returns
 * 0.
 */
package com.lanrator.android.ActiveIM;

import me.jessyan.autosize.utils.LogUtils;

public class ActiveIMActivity {

    /**
     * All native methods are static, so they are called on the class with the handle passed
     * explicitly rather than through an instance.
     */
    public static native boolean IMProAddTopicSubscrible(long ptrIM, int reqNo, byte[] topic);

    public static native boolean IMProAddUserStatusSubscribe(long ptrIM, int reqNo, int[] UserArr);

    public static native void IMProAskAppToken(long ptrIM, int reqNo);

    public static native int IMProGetNextMsgReqIndex(long ptrIM);

    public static native boolean IMProGetUserOnlineStatus(long ptrIM, int reqNo, int[] UserArr);

    public static native boolean IMProRemoveAllTopicSubscrible(long ptrIM, int reqNo);

    public static native boolean IMProRemoveAllUserStatusSubscribe(long ptrIM, int reqNo);

    public static native boolean IMProRemoveTopicSubscrible(long ptrIM, int reqNo, byte[] topic);

    public static native boolean IMProRemoveUserStatusSubscribe(long ptrIM, int reqNo, int[] UserArr);

    public static native boolean IMProSendMessageToTopic(long ptrIM, byte[] topic, int MsgType, byte[] strMsg, int positionType);

    public static native boolean IMProSendMessageToUser(long ptrIM, int toUID, int MsgType, byte[] strMsg, int positionType);

    public static native boolean IMProSendMessageToUserArray(long ptrIM, int[] UserArr, int MsgType, byte[] strMsg, int positionType);

    public static native void IMProSetMultiServerInfo(long ptrIM, byte[] strJsonServer);

    public static native void IMProUploadMyStatus(long ptrIM, int MyStatus, int subState, boolean bDnDState, int dwDnDLeftSeconds, byte[] szDnDBlockIP);

    /**
     * The returned long is the only link to the native session; Java keeps it as a plain number,
     * and it has to be passed back unchanged to each later call.
     */
    public static native long nativeCreateIMProtocol(byte[] protocolBufferConfFile);

    public static native void nativeDestroyIMProtocol(long ptrIM);

    public static native byte[] nativeIMProGetDBCallURL(long ptrIM);

    public static native byte[] nativeIMProGetMyInfo(long ptrIM);

    public static native boolean nativeIMProLoginServer(long ptrIM, byte[] protocolBufferData);

    public static native void nativeIMProLogoutServer(long ptrIM);

    public static native boolean nativeIMProOpenDB(long ptrIM, byte[] DBNameAsUTF8);

    public static native void nativeIMProSqlCloseQuery(long ptrIM, long ptrQuery);

    public static native boolean nativeIMProSqlExecute(long ptrIM, byte[] strSql);

    public static native int nativeIMProSqlGetRowCount(long ptrIM, long ptrQuery);

    /**
     * A column can be read by name bytes here or by int index in the next method; both return raw
     * bytes that the caller decodes.
     */
    public static native byte[] nativeIMProSqlGetValue(long ptrIM, long ptrQuery, byte[] UTF8Name);

    public static native byte[] nativeIMProSqlGetValueByColumnIndex(long ptrIM, long ptrQuery, int fieldIndex);

    public static native boolean nativeIMProSqlNextRow(long ptrIM, long ptrQuery);

    public static native long nativeIMProSqlQuery(long ptrIM, byte[] strSql);

    /**
     * Native code receives an int from this callback; it is 0 for every dwStatus, after the status
     * number is logged.
     */
    public static int On_IM_Protocol_StatusCallBack(int dwStatus,byte[] arrData){
        LogUtils.e("ActiveIMActivity 111 On_IM_Protocol_StatusCallBack:dwStatus:"+dwStatus);
        return 0;
    }


    /**
     * These callbacks are static, so native code can invoke them through the class without any
     * ActiveIMActivity instance; each logs a fixed numbered tag string, here 222, and runs on
     * whatever thread the native code calls from.
     */
    public static void On_IM_RCV_SYS_TIME(byte[] strTime){
        LogUtils.e("ActiveIMActivity 222 On_IM_RCV_SYS_TIME:dwStatus:");
    }


    public static void On_IM_RCV_MSG_CallBack(int srcUID,byte[] jarrNickName,byte[] jarrMsg,
                                              boolean bOfflineMsg,long tSenTime){
        LogUtils.e("ActiveIMActivity 333 On_IM_RCV_MSG_CallBack:srcUID:"+srcUID+" ");
    }


    public static void On_IM_TOPIC_MSG_CallBack(byte[] strTopicFrom, int dwSrcUID, byte[] strNickName,
                                                byte[] strMsg, boolean bOfflineMsg, long tSenTime){
        LogUtils.e("ActiveIMActivity 444 On_IM_TOPIC_MSG_CallBack:srcUID:");
    }


    public static void On_IM_SEND_MSG_RES_CallBack(int msgID, int[] arrUID, int nRes){
        LogUtils.e("ActiveIMActivity 555 On_IM_SEND_MSG_RES_CallBack:srcUID:");
    }


    public static void On_IM_SEND_REQ_RES_CallBack(int reqNo,int dwCmdID, int nRes){
        LogUtils.e("ActiveIMActivity 666 On_IM_SEND_REQ_RES_CallBack:srcUID:");
    }


    public static void On_IM_RCV_USERINFO_STATUS_CallBack(int reqNo, byte[] strJsonUserInfo,boolean bFullUserInfo){
        LogUtils.e("ActiveIMActivity 777 On_IM_RCV_USERINFO_STATUS_CallBack:srcUID:");
    }

    public static void On_IM_CLT_RCV_TOKEN_CallBack(int erroCode, byte[] szToken, long startSecond,long expireSecond){
        LogUtils.e("ActiveIMActivity 888 On_IM_CLT_RCV_TOKEN_CallBack:srcUID:");
    }


}
