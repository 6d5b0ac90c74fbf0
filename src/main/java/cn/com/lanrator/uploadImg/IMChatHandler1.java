/*
 * Runs a one-at-a-time upload queue on the thread that created the handler and forwards results to
 * an IMChatFileCallBack1. getInstance creates the single static instance. UploadImgToServer1 sends
 * 9006, which picks the first queued descriptor with upload_status 2, marks it 1 and starts
 * ACIMChatUtils1.onPostFile with this handler as the reply target. The worker's 9002 reply goes to
 * the callback and then marks the current descriptor 3 on res 0 or 4 otherwise. Codes 8001, 9001
 * and 8002 only relay their descriptor to the callback.
 */
package cn.com.lanrator.uploadImg;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cn.com.lanrator.utils.ImmFileUtils;
import cn.com.lanrator.utils.UserLoginTool;
import cn.com.lanrator.vo.req.IMChatUploadFileVo1;

import com.belrelor.android.Natives.ConfigInfo;

import java.io.File;
import java.lang.ref.WeakReference;

public class IMChatHandler1 extends Handler {

    public static IMChatHandler1 mImChatHandler;
    /**
     * The descriptor being uploaded, shared by the 9006 and 9002 branches; it stays set after
     * completion so the next 9006 can test its status.
     */
    public static IMChatUploadFileVo1 m_curIMChatUploadFileVo;
    /**
     * Taken from the first callback passed to getInstance, which must therefore also be a Context.
     */
    public static Context m_context;
    ACIMFileUploadHttpUtils1.OnHttpProgressUtilListener m_onHttpProgressUtilListener = null;

    /**
     * Weak, so the handler does not keep the callback alive; handleMessage reads it again on every
     * message.
     */
    private WeakReference mActivity;

    public IMChatHandler1(IMChatFileCallBack1 fileupload) {
        mActivity = new WeakReference(fileupload);
    }

    public static IMChatHandler1 getInstance(ACIMFileUploadHttpUtils1.OnHttpProgressUtilListener m_onHttpProgressUtilListener,
                                             IMChatFileCallBack1 fileupload) {
        // Only the first call's listener and callback are kept; later calls return the existing
        // instance unchanged, even with different arguments.
        if (mImChatHandler == null) {
            m_context = ((Context) fileupload);
            mImChatHandler = new IMChatHandler1(fileupload);
            mImChatHandler.m_onHttpProgressUtilListener = m_onHttpProgressUtilListener;
        }
        return mImChatHandler;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        final IMChatFileCallBack1 fileupload = (IMChatFileCallBack1) mActivity.get();
        // Returns only when the callback is gone while logged in; a null callback when not logged
        // in reaches the cases below, where the call throws and the final catch discards it.
        if (fileupload == null && ConfigInfo.isLogined)
            return;
        try {
            switch (msg.what) {
                case 8001: {//将检查服务器是否存在该文件
                    IMChatUploadFileVo1 m_IMChatUploadFileVo_tmp = (IMChatUploadFileVo1) msg.obj;
                    fileupload.checkSrvHasCallBack(m_IMChatUploadFileVo_tmp);
                }
                    break;
                case 9001: {//检查服务器是否存在该文件的结果
                    IMChatUploadFileVo1 m_IMChatUploadFileVo_tmp = (IMChatUploadFileVo1) msg.obj;
                    fileupload.checkSrvHasCallBack(m_IMChatUploadFileVo_tmp);
                }
                    break;
                case 9002:
                    IMChatUploadFileVo1 m_IMChatUploadFileVo_tmp = (IMChatUploadFileVo1) msg.obj;
                    // The callback sees the result before the current descriptor's status changes
                    // below.
                    fileupload.uploadFileCallBack(msg.arg1, m_IMChatUploadFileVo_tmp);
                    //判断是否上传过了
                    if (m_curIMChatUploadFileVo != null) {
                        if (msg.arg1 == 0) {//上传成功
                            m_curIMChatUploadFileVo.upload_status = 3;//完成
                        } else {//上传失败
                            m_curIMChatUploadFileVo.upload_status = 4;//失败
                        }
                    }


                    break;
                case 8002: {//将保存文件信息
                    IMChatUploadFileVo1 m_IMChatUploadFileVo_tmp = (IMChatUploadFileVo1) msg.obj;
                    fileupload.saveFileInfoCallBack(msg.arg1, m_IMChatUploadFileVo_tmp);

                }

                break;
                case 9006://上传下一个文件
                    // An empty or missing queue means there is nothing to start.
                    if (UploadImgToServer1.m_UploadFileList == null || UploadImgToServer1.m_UploadFileList.size() <= 0)
                        return;
                    // First pass: take the first descriptor with status 2; if there is none,
                    // m_curIMChatUploadFileVo stays null and the check below returns.
                    if (m_curIMChatUploadFileVo == null) {//空 可以上传了
                        for (int i = 0; i < UploadImgToServer1.m_UploadFileList.size(); i++) {
                            if (UploadImgToServer1.m_UploadFileList.get(i).upload_status == 2) {
                                m_curIMChatUploadFileVo = UploadImgToServer1.m_UploadFileList.get(i);
                                break;
                            }
                        }

                    } else if (m_curIMChatUploadFileVo.upload_status == 5 || m_curIMChatUploadFileVo.upload_status == 4) {//完成了
                        boolean bCanUpload = false;
                        for (int i = 0; i < UploadImgToServer1.m_UploadFileList.size(); i++) {
                            if (UploadImgToServer1.m_UploadFileList.get(i).upload_status == 2) {
                                m_curIMChatUploadFileVo = UploadImgToServer1.m_UploadFileList.get(i);
                                bCanUpload = true;
                                break;
                            }
                        }
                        if (!bCanUpload) {//没有可以上传的了
                            return;
                        }
                    }
                    if (m_curIMChatUploadFileVo == null)
                        return;
                    File file = new File(m_curIMChatUploadFileVo.filepath);
                    // A missing file starts nothing and leaves the descriptor current with its old
                    // status, so the next 9006 reaches this check again.
                    if (file.exists()) {
                        // Status 1 means in progress; this keeps a repeated 9006 from starting a
                        // second upload of the same descriptor.
                        if (m_curIMChatUploadFileVo.upload_status != 1) {
                            m_curIMChatUploadFileVo.upload_status = 1;
                            m_curIMChatUploadFileVo.FileSumSize = ImmFileUtils.getFileOrFilesSize(m_curIMChatUploadFileVo.filepath);
                            // One base URL per entry of UserLoginTool.m_dbcallarr, in the same
                            // order, built from that entry's serverip and serverport; with no
                            // entries the array is empty.
                            String fileHostArr[] = new String[UserLoginTool.m_dbcallarr.size()];
                            for (int ii = 0; ii < UserLoginTool.m_dbcallarr.size(); ii++) {
                                String getfilepre = "http://" + UserLoginTool.m_dbcallarr.get(ii).serverip + ":" + UserLoginTool.m_dbcallarr.get(ii).serverport + "/rcs_upload/fileapi/";
                                fileHostArr[ii] = getfilepre;
                            }
                            // The imgtype argument is 0, but onPostFile takes the type from the
                            // descriptor; the reply returns to the static instance as 9002.
                            ACIMChatUtils1.onPostFile(m_onHttpProgressUtilListener, m_context, 0, file,
                                    fileHostArr, m_curIMChatUploadFileVo, IMChatHandler1.mImChatHandler);

                        }
                    }
                    break;

                default:
                    break;
            }
        } catch (Exception e) {

        }
    }
}
