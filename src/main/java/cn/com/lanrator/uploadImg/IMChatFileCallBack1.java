/*
 * Callbacks for three chat file upload steps: server check, file-info save and upload, the latter
 * two with an int result.
 */
package cn.com.lanrator.uploadImg;

import cn.com.lanrator.vo.req.IMChatUploadFileVo1;

public interface IMChatFileCallBack1
{
	public void checkSrvHasCallBack(IMChatUploadFileVo1 uploadFileVo);
	
	public void saveFileInfoCallBack(int res, IMChatUploadFileVo1 uploadFileVo);
	
	public void uploadFileCallBack(int res, IMChatUploadFileVo1 uploadFileVo);
}
