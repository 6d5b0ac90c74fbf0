/*
 * Callbacks through which MainHandlerMsg reports login results, kick-outs, meeting invitations,
 * meeting removals and other users' online status to its registered listener.
 */
package com.gallelor.android.Natives;

import cn.com.lanrator.vo.CallBackRoomRemoveUser;
import cn.com.lanrator.vo.CallBackUserOnlineInfo;
import cn.com.lanrator.vo.CallBackUserStatus;

public interface UserStatusInterface {
	public void UpdateMyPhotoStatus();
	public void KickOutUserOnline();
	public void MySelfKickoutOnline();
	public void GetUserinviteMTInterface(CallBackUserOnlineInfo nCallUserOnlineInfo);
	public void GetUserMeetingDeleteInterface(CallBackRoomRemoveUser nCallBackRoomRemoveUser);
	public void GetUserOnlineinfoInterface(CallBackUserStatus callBackUserStatus);
}
