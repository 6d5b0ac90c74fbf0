/*
 * Copies a caller's list of upload descriptors into the static queue that IMChatHandler1 reads,
 * then sends 9006 to the given handler to start the first upload. Each construction replaces the
 * whole queue.
 */
package cn.com.lanrator.uploadImg;

import android.os.Handler;
import android.os.Message;

import cn.com.lanrator.vo.req.IMChatUploadFileVo1;

import java.util.ArrayList;

public class UploadImgToServer1 {

    public static ArrayList<IMChatUploadFileVo1> m_UploadFileList;//所有的文件

    public UploadImgToServer1(ArrayList<IMChatUploadFileVo1> m_UploadFileList_tmp, Handler mHandler) {
        m_UploadFileList = new ArrayList<IMChatUploadFileVo1>();
        m_UploadFileList.addAll(m_UploadFileList_tmp);
        Message msg = Message.obtain();
        // 开始上传下一个文件
        msg.what = 9006;
        mHandler.sendMessage(msg);
    }

}
