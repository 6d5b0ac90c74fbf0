/*
 * Defines the numeric codes placed in Message.what for the application's handlers, and static
 * helpers that obtain a Message from a handler with those fields filled in. The constants are
 * shorts; passing one where the helpers take an int widens it without loss. Receivers match on the
 * numeric value, so each value, not the constant's name or position in the list, identifies the
 * message. Every helper returns null when the handler is null, and otherwise returns a Message
 * whose target is that handler, not yet sent. The String overloads store a new String with the
 * same contents, and the String[] overload stores a copy of the array.
 */
package cn.com.lanrator.utils;

import android.os.Handler;
import android.os.Message;

public class AppMessage {
    /**
     * The first block runs upward from 0x03e9; declaration order is not value order, so always
     * compare against the named constant.
     */
    public static final short AppMessagePlayVolumeData = 0x03e9;
    public static final short AppMessageSetnativeOpenCloseVideo = 0x03ea;
    public static final short AppMessageRecorderVolumeData = 0x03eb;
    public static final short AppMessagebIsAdmin = 0x03ec;
    public static final short AppMessagehandler_ALBUM_OK = 0x03ed;
    public static final short AppMessageSetnativeEWBData = 0x03ee;
    public static final short AppMessageSetnativeShowBitmap = 0x03ef;
    public static final short AppMessageSetcallbackVideoData = 0x03f0;
    public static final short AppMessageSetcallbackScrData = 0x03f1;
    public static final short AppMessageSetRequestKeyFrame = 0x03f2;
    public static final short AppMessageCNTS_VideoCast11 = 0x03f3;
    public static final short AppMessageSETCNTS_CombineStreamInfo = 0x03f4;

    /**
     * Listed out of value order: 0x03f7 appears before 0x03f6, and 0x03fa before 0x03f8 and
     * 0x03f9.
     */
    public static final short AppMessagem_strCNT_LiveUpdateUrl = 0x03f5; // 直播地址
    public static final short AppMessageSETCNTS_BandwidthChanged = 0x03f7; // 带宽变化
    public static final short AppMessageST_HANDUP_MSG = 0x03f6; // 手势回调
    public static final short AppMessageNotifyKickout = 0x03fa; // 被踢出提示

    public static final short AppMessageLoginSuccess = 0x03f8;
    public static final short AppMessageReLoginFailure = 0x03f9;

    public static final short AppMessageCNTS_CALLPHONE_CANCEL = 0x03fc;
    public static final short AppMessageCNTS_CALLPHONE_OK = 0x03fd;
    public static final short AppMessageStartVoice = 0x03fe;
    public static final short AppMessageSendCNTS_CALLLOSTPACK = 0x03ff;
    public static final short AppMessageOpenCloseVoice = 0x0400;
    public static final short AppMessageStopVoice = 0x0401;
    public static final short AppMessageRecorderVolomeData = 0x0402;

    public static final short AppMessageCNTS_EWBPage = 0x0403;
    public static final short AppMessageCNTS_ScreenCast = 0x0404;
    public static final short AppMessageNotifyWebChat = 0x0405;

    public static final short AppMessageCMD_LAYOUT = 0x0406;
    public static final short AppMessageCMD_LAYMENU = 0x0407;
    public static final short AppMessageCMD_DECODE12LAYOUT0 = 0x0408;
    public static final short AppMessageEnableWbDraw = 0x0409; // 打开画笔
    public static final short AppMessageDisableWbDraw = 0x040a; // 关闭画笔
    public static final short AppMessageEnableRec = 0x040b; // 打开录制
    public static final short AppMessageDisableRec = 0x040c; // 关闭录制

    /**
     * In this pair Enable has the higher value, unlike the Wb and Rec pairs just above, so code
     * must not compute one code from the other.
     */
    public static final short AppMessageEnableText = 0x040e; // 打开输入框
    public static final short AppMessageDisableText = 0x040d; // 关闭输入框

    public static final short AppMessageEnableCastVideo = 0x0413; // 打开视频共享
    public static final short AppMessageDisableCastVideo = 0x0414; // 关闭视频共享

    public static final short AppMessageEnableSpeaker = 0x0415; // 打开扬声器
    public static final short AppMessageDisableSpeaker = 0x0416; // 关闭扬声器

    public static final short AppMessageEnableAdminMode = 0x0417; // 打开管理员模式
    public static final short AppMessageDisableAdminMode = 0x0418; // 关闭管理员模式

    public static final short AppMessageEnableSpeakFreeMode = 0x0419; // 自由发言
    public static final short AppMessageDisableSpeakFreeMode = 0x041a; // 麦序发言

    public static final short AppMessageNotifyRoomList = 0x041b; // 通知要显示房间列表了
    public static final short AppMessageNotifyRoomName = 0x041c; // 通知显示房间名称

    public static final short AppMessageNOTIFY_VIDEO_CAST = 0x041d; // 开始共享
    public static final short AppMessageNOTIFY_VIDEO_CAST_MCU_START = 0x041e; // MCU开始共享
    public static final short AppMessageNOTIFY_VIDEO_CAST_MCU_STOP = 0x041f; // MCU结束共享

    public static final short AppMessageNOTIFY_USER_STATUSCHAGNE = 0x0420; // 状态变更
    public static final short AppMessageNOTIFY_USER_OTHER_STATUS = 0x0421; // 其他状态变更
    public static final short AppMessageNOTIFY_USER_LIST = 0x0422; // 用户列表
    public static final short AppMessageNOTIFY_USER_LIST1 = 0x0423; // 用户列表基本
    public static final short AppMessageNOTIFY_USER_LOGIN = 0x0424; // 用户登录
    public static final short AppMessageNOTIFY_USER_LOGOUT = 0x0425; // 用户登出
    public static final short AppMessageNOTIFY_SEND_FILE = 0x0426; // 发送到文件服务器
    public static final short AppMessageNOTIFY_DownloadFile_Finish = 0x0427; // 下载完成
    public static final short AppMessageOPEN_CLOSE_VIDEO = 0x0428; // 打开关闭视频
    public static final short AppMessageNotify_ChangeAudioAlgorithm = 0x042a; // 改变音频类型
    public static final short AppMessageNOTIFY_USER_LIST22 = 0x042b;
    public static final short AppMessageNOTIFY_LoginOutClear = 0x042c; // 登出
    public static final short AppMessageNOTIFY_SHOWROOMLIST = 0x042d; // 登出成功后显示房间列表
    public static final short AppMessageNOTIFY_LoginSuccess = 0x042e; // 登录成功
    public static final short AppMessageNOTIFY_LoginFailed = 0x042f; // 登录失败

    public static final short AppMessageforceKickoutagain = 0x0430; // 再次提示被踢出
    public static final short AppMessageViewJpgFile = 0x0431; // 查看jpg图片
    public static final short AppMessagebtnChangeCamara = 0x0433; // 改变摄像头
    public static final short AppMessageonRcvRawData = 0x0432; // 视频数据
    public static final short AppMessagesNOTIFY = 0x0434; // 通知结束显示bitmap
    public static final short AppMessageshowlayout_bottom = 0x0435; // 显示下面的布局

    /**
     * These four take the values 0x040f to 0x0412, which lie between the Text pair above and the
     * CastVideo pair at 0x0413.
     */
    public static final short AppMessagenoDecoderCastVideoall = 0x040f;
    public static final short AppMessagenoDecoderCastVideo = 0x0410;
    public static final short AppMessagechangeEncodeSizeSmall = 0x0411;
    public static final short AppMessagemHandlerST_ASSIS_RUN_COURSE = 0x0412;

    /**
     * A second block starting at 0x07d0, far above the first block's values.
     */
    public static final short AppMessageShowLay_EwbScr_change = 0x07d0;
    public static final short AppMessageJsonParser = 0x07d1;
    public static final short MessageSETPAOMADENG = 0x07d2;
    public static final short handlerpaomadeng_id = 0x07d3;
    public static final short MessageSetcomputeScroll = 0x07d4;
    public static final short ST_BAN_PLAYVOC = 0x07d5;
    public static final short MessageExit = 0x07d6;
    public static final short MessageUpdateUserList = 0x07d7;
    public static final short MessageSpeakOpen = 0x07d8;
    public static final short MessageOSD = 0x07d9;
    public static final short MessageStreamItem = 0x07da;
    public static final short MessageDecodeError = 0x07db;

    public static final short Messagejoinnewmeeting = 0x07dc;
    public static final short AppMessageencCamerastart = 0x07dd;
    public static final short AppMessagesendcmpvideo = 0x07de;
    public static final short AppMessageControlRcvVideoStream = 0x07df;
    public static final short AppMessageParseVideoutil = 0x07e1;
    /**
     * Declared among the 0x07d0 block, but 0x0429 lies in the first block's range.
     */
    public static final short AppMessageAudioParamsChanged = 0x0429;
    public static final short AppMessagecallphone = 0x07e2;
    public static final short AppMessagesmallwindow = 0x07e3;
    public static final short AppMessageUserAutoOpenUserVideo = 0x07e4;
    public static final short AppMessageRemoveSmallwindow = 0x07e5;
    public static final short AppMessagecheckpower = 0x07e6;
    public static final short AppMessageSomehowthescreenChange = 0x07e7;
    public static final short AppMessagePlayslicesChange = 0x07e8;
    public static final short AppMessagePopwindowChange = 0x07e9;
    public static final short AppMessageMeetingStatus = 0x07ea;
    public static final short AppMessageEnableSpeakerToast = 0x07eb;
    public static final short AppMessageDBCallmeetingInfo = 0x07ec;

    public static final short AppMessageDshareZhuomian = 0x07ed;
    public static final short AppMessagehandupGone = 0x07ee;
    public static final short AppMessageupload_tv = 0x07ef;
    public static final short AppMessageupload_img_server = 0x07f0;

    public static final short AppMessageGlassCameraConnect = 0x07f2;
    public static final short AppMessageLoginSuccessAutoCamera = 0x07f1;

    /**
     * 0x0436 to 0x0438 lie above the 0x0434 and 0x0435 codes of the first block.
     */
    public static final short AppMessageSetnativeEWBDataToUser = 0x0438; // 回调到用户界面

    public static final short AppMessageUpoladDocument = 0x0436; // 上传文件

    public static final short AppMessageUpdateDocumentStatus = 0x0437; // 更新文档转成图片的状态


    public static final short AppMessageCMD_loudspeaker = 0x07e0; // 喇叭开

    /**
     * 0x03fb lies between 0x03fa and 0x03fc in the first block.
     */
    public static final short AppMessageCMD_exit = 0x03fb;

    /**
     * obtainMessage gives a Message from the shared pool with its target already set to ahandler,
     * so the result can go straight to sendToTarget; arg1, arg2 and obj keep their defaults of 0,
     * 0 and null.
     */
    public static Message GetMessage(Handler ahandler, final int apMessage) {
        if (ahandler == null)
            return null;
        Message pMessage = ahandler.obtainMessage();
        pMessage.what = apMessage;
        return pMessage;
    }

    /**
     * When this message is dispatched, the Runnable runs in place of handleMessage, and what stays
     * 0.
     */
    public static Message GetMessage(Handler ahandler, Runnable r) {
        if (ahandler == null)
            return null;
        return Message.obtain(ahandler, r);
    }

    // 回传对象，参数1，参数2
    public static Message GetMessage(Handler ahandler, final int apMessage, final Object obj, final int arg1, final int arg2) {
        if (ahandler == null)
            return null;
        Message pMessage = ahandler.obtainMessage();
        pMessage.what = apMessage;
        pMessage.arg1 = arg1;
        pMessage.arg2 = arg2;
        pMessage.obj = obj;
        return pMessage;
    }

    /**
     * Only what and arg1 are set; arg2 stays 0 and obj null.
     */
    public static Message GetMessage(Handler ahandler, final int apMessage, final int arg1) {
        if (ahandler == null)
            return null;
        Message pMessage = ahandler.obtainMessage();
        pMessage.what = apMessage ;
        pMessage.arg1 = arg1;
        return pMessage ;
    }

    /**
     * Sets two ints and no object, so obj stays null.
     */
    public static Message GetMessage(Handler ahandler, final int apMessage, final int arg1, final int arg2) {
        if (ahandler == null)
            return null;
        Message pMessage = ahandler.obtainMessage();
        pMessage.what = apMessage;
        pMessage.arg1 = arg1;
        pMessage.arg2 = arg2;
        return pMessage;
    }

    /**
     * Unlike the String overloads, no copy is made; a String argument selects the String overload
     * rather than this one, and a bare null argument matches Object, String and String[] and fails
     * to compile.
     */
    public static Message GetMessage(Handler ahandler, final int apMessage, final Object aoj) {
        if (ahandler == null)
            return null;
        Message pMessage = ahandler.obtainMessage();
        pMessage.what = apMessage;
        pMessage.obj = aoj;
        return pMessage;
    }

    /**
     * A null strArr throws NullPointerException at strArr.length after a Message has already been
     * obtained; the copy is shallow but holds immutable Strings.
     */
    public static Message GetMessage(Handler ahandler, final int apMessage, final String[] strArr) {
        if (ahandler == null)
            return null;
        Message pMessage = ahandler.obtainMessage();
        String str_tmparrd[] = new String[strArr.length];
        System.arraycopy(strArr, 0, str_tmparrd, 0, strArr.length);
        pMessage.what = apMessage;
        pMessage.obj = str_tmparrd;
        return pMessage;
    }

    /**
     * A null input stays null in obj; otherwise obj holds a new String equal to the input.
     */
    public static Message GetMessage(Handler ahandler, final int apMessage, final String strInputText) {
        if (ahandler == null)
            return null;
        Message pMessage = ahandler.obtainMessage();
        String str_tmp = null;
        if (strInputText != null)
            str_tmp = new String(strInputText);
        pMessage.what = apMessage;
        pMessage.obj = str_tmp;
        return pMessage;
    }

    /**
     * Same copy as the overload above, plus arg1; arg2 stays 0.
     */
    public static Message GetMessage(Handler ahandler, final int apMessage, final String strInputText, final int arg1) {
        if (ahandler == null)
            return null;
        Message pMessage = ahandler.obtainMessage();
        String str_tmp = null;
        if (strInputText != null)
            str_tmp = new String(strInputText);
        pMessage.what = apMessage;
        pMessage.obj = str_tmp;
        pMessage.arg1 = arg1;
        return pMessage;
    }

    /**
     * Same copy as the String overload, plus arg1 and arg2.
     */
    public static Message GetMessage(Handler ahandler, final int apMessage, final String strInputText, final int arg1, final int arg2) {
        if (ahandler == null)
            return null;
        Message pMessage = ahandler.obtainMessage();
        String str_tmp = null;
        if (strInputText != null)
            str_tmp = new String(strInputText);
        pMessage.what = apMessage;
        pMessage.arg1 = arg1;
        pMessage.arg2 = arg2;
        pMessage.obj = str_tmp;
        return pMessage;
    }

}
