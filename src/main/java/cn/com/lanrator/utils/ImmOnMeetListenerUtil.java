/*
 * Holds one static listener each for meeting exit, invite and share, and forwards the static
 * onMeet calls to them, doing nothing while a listener is null. The setters are instance methods
 * but write the static fields, so a listener set through any instance replaces the previous one
 * for every caller.
 */
package cn.com.lanrator.utils;

import android.app.Activity;

import java.util.HashMap;

public class ImmOnMeetListenerUtil {
	/**
	 * 离开会议监听器
	 */
	public interface ImmOnMeetExitListener {
		
		public void SmallActivityCallBackClick();
		
		public void onMeetExit();
		
	}

	protected static ImmOnMeetExitListener immOnMeetExitListener = null;

	/**
	 * Passing null switches the exit and small-window callbacks off again.
	 */
	public void setImmOnMeetExitListener(ImmOnMeetExitListener listener) {
		this.immOnMeetExitListener = listener;
	}

	public static void onMeetExit() {
		if (immOnMeetExitListener != null) {
			immOnMeetExitListener.onMeetExit();
		}
	}
	
	public static void onMeetSmallActivityCallBackClick() {
		if (immOnMeetExitListener != null) {
			immOnMeetExitListener.SmallActivityCallBackClick();
		}
	}

	/**
	 * 邀请与会者监听器
	 * 
	 * @Description: onMeetInvite在你需要的Activity中实现
	 */
	public interface ImmOnMeetInviteListener {
		public void onMeetInvite(Activity activity, HashMap<String, String> param);
	}

	protected static ImmOnMeetInviteListener immOnMeetInviteListener = null;

	public void setImmOnMeetInviteListener(ImmOnMeetInviteListener listener) {
		this.immOnMeetInviteListener = listener;
	}

	public static void onMeetInvite(Activity activity, HashMap<String, String> param) {
		if (immOnMeetInviteListener != null) {
			immOnMeetInviteListener.onMeetInvite(activity, param);
		}
	}

	/**
	 * 会中分享
	 * @Description: onMeetShare在你需要的Activity中实现
	 */
	public interface ImmOnMeetShareListener {
		public void onMeetShare(Activity activity, HashMap<String, String> param);
	}

	protected static ImmOnMeetShareListener immOnMeetShareListener = null;

	public void setImmOnMeetShareListener(ImmOnMeetShareListener listener) {
		this.immOnMeetShareListener = listener;
	}

	public static void onMeetShare(Activity activity, HashMap<String, String> param) {
		if (immOnMeetShareListener != null) {
			immOnMeetShareListener.onMeetShare(activity, param);
		}
	}

	/**
	 * Key names for parameter maps; the ID and password constants hold Imm_Key_Room_Id and
	 * Imm_Key_Room_Pwd, which differ from their field names, so use the constants rather than
	 * retyping the names.
	 */
	public static final String Imm_Key_Room_Name = "Imm_Key_Room_Name";
	public static final String Imm_Key_Room_ID = "Imm_Key_Room_Id";
	public static final String Imm_Key_Room_Password = "Imm_Key_Room_Pwd";
	public static final String Imm_Key_Room_Host = "Imm_Key_Room_Host";
	public static final String Imm_Key_Start_Time = "Imm_Key_Start_Time";
	public static final String Imm_Key_End_Time = "Imm_Key_End_Time";
}
