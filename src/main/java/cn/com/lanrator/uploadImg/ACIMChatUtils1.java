/*
 * Runs a file upload on a background thread and reports the result back through an Android
 * Handler. onPostFile queues a task on a shared pool that builds a Request from the context, the
 * candidate upload host URLs and ACIMFileApiPublicResultParser1. The task fills form fields from
 * the current room, the current user and the upload descriptor, then calls
 * ACIMFileUploadHttpUtils1.uploadFile. A non-empty url from the reply is written into the
 * descriptor, and message 9002 carries the result code and the descriptor to the handler. The
 * remaining static methods have empty bodies and do nothing.
 */
package cn.com.lanrator.uploadImg;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.com.lanrator.vo.Request;
import cn.com.lanrator.vo.req.ACIMPublicResultVo1;
import cn.com.lanrator.vo.req.IMChatUploadFileVo1;

import com.gallelor.android.ActiveMeeting7.ActiveMeeting7Activity;
import com.gallelor.android.ActiveMeeting7.UserStatus;

import java.io.File;
import java.util.TreeMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class ACIMChatUtils1 {
    public final static String TAG = "ACIMChatUtils";
    /**
     * Shared by all uploads and sized at twice the processor count, so with 4 processors at most 8
     * uploads run at once and the rest wait in the queue.
     */
    public static Executor executor = Executors.newFixedThreadPool(Runtime
            .getRuntime().availableProcessors() * 2);

    public ACIMChatUtils1() {
    }

    /**
     * Empty body: a call has no effect and sends nothing to mHandler, which also holds for
     * checkMeetMngSrvHasFile and getFileTransUrl.
     */
    public static void checkServerHasFile(final int imgtype, final String[] fileHostArr, final Context mContext, final boolean isALLfile,
                                          final String raw_fileid, final Handler mHandler) {
    }

    public static void checkMeetMngSrvHasFile(final Context mContext, final boolean isALLfile, final int imgtype,
                                              final String raw_fileid, final Handler mHandler) {
    }


    /**
     * 上传文件
     */
    public static void onPostFile(final ACIMFileUploadHttpUtils1.OnHttpProgressUtilListener m_onHttpProgressUtilListener,
                                  final Context mContext, final int imgtype, final File file,
                                  final String fileHostArr[], final IMChatUploadFileVo1 m_IMChatUploadFileVo, final Handler mHandler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // If anything in this block throws, including a null mHandler, the catch drops the
                // exception and no 9002 message is sent.
                try {
                    Request mRequest = new Request();
                    mRequest.context = mContext;
                    mRequest.mIMFileHttpUrl = fileHostArr;
                    mRequest.jsonParser = new ACIMFileApiPublicResultParser1();
                    // TreeMap keeps the fields sorted by key, so iteration yields filename,
                    // imgtype, roomid, userid; all keys are Strings, so they compare without
                    // error.
                    TreeMap<Object, Object> postParams = new TreeMap<Object, Object>();
                    postParams.put("roomid", ActiveMeeting7Activity.m_roomid);
                    postParams.put("userid", UserStatus.mMyUserID + "");
                    postParams.put("imgtype", m_IMChatUploadFileVo.m_imgtype + "");
                    postParams.put("filename", m_IMChatUploadFileVo.m_CourseName);
                    mRequest.m_imgtype = m_IMChatUploadFileVo.m_imgtype;
                    mRequest.requestDataMap = postParams;
                    // The cast relies on the parser set above producing ACIMPublicResultVo1; a
                    // null result is handled below.
                    ACIMPublicResultVo1 response_tmp = (ACIMPublicResultVo1) ACIMFileUploadHttpUtils1
                            .uploadFile(m_onHttpProgressUtilListener, file, mRequest, "file");

                    // Only a non-empty url replaces the descriptor's url, so an earlier value
                    // survives a reply without one.
                    if (response_tmp != null) {
                        if (!TextUtils.isEmpty(response_tmp.url))
                            m_IMChatUploadFileVo.url = response_tmp.url;
                    }
                    Message message = mHandler.obtainMessage();
                    // 上传结果
                    message.what = 9002;
                    // arg1 is -1 when there was no reply, else the server's res; a reply that
                    // failed to parse gives -400, and both count as failure in IMChatHandler1.
                    message.arg1 = (response_tmp == null) ? -1 : response_tmp.res;
                    message.obj = m_IMChatUploadFileVo;
                    // The handler processes the message on its own thread, so IMChatHandler1
                    // updates upload state there and not on this worker.
                    mHandler.sendMessage(message);
                } catch (Exception e) {

                }
            }
        });
    }

    public static void getFileTransUrl(final Context mContext, final int raw_fileid) {
    }

}
