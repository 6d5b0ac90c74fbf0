/*
 * Callback interface for meeting-flow events such as leaving screens, join success, waiting state,
 * wrong password, remote hang-up, login errors, logout and invites.
 */
package cn.com.lanrator.utils;

import android.app.Activity;

public interface MeetingListBack {
	void finishMeetingListBack();//加入会议：右手势退出界面
	void finishMeetingsuccessBack();//加入会议成功：右手势退出界面
	void finishMeetingwaittingBack(int value);//会议等待页面:值等于1代表页面有等待界面，值等于0代表页面没有等待界面
	void MeetingpassError();//密码错误
	void MeetingOtherPartyHangUp();//对方挂断
	void Meetinglistback();//返回按钮
	void ClickUploadPhoto();//点击上传图片
	void Medicaladvice();
	void OnLoginErrorCallback(int errorcode, String errorMsg);
	void OnLogoutServer();
	void onMeetInvite(Activity activity, int DQ_PeopleNum);//弹出Dilog点击显示的当前人数和可选人数
}
