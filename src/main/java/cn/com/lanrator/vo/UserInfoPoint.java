/*
 * Stores a user's id, channel and video region. SetUserInfoPoint scales that region from the mould
 * size to the screen size, both read from the static ActiveMeeting7Activity instance, and keeps
 * the result in mRectTool. That instance and its mParamSet must exist before the call.
 */
package cn.com.lanrator.vo;

import android.graphics.RectF;

import com.gallelor.android.ActiveMeeting7.ActiveMeeting7Activity;

public class UserInfoPoint {
	public int m_userid = -1;
	public int m_userchannel = -1;
	int m_videox = -1;
	int m_videoy = -1;
	int m_videow = -1;
	int m_videoh = -1;
	
	public RectF mRectTool = null;
	//是否打开userinfo界面
	public boolean m_isOpenUserinfo = false;
	/**
	 * 设置UserInfoPoint，并将视频坐标按屏幕尺寸换算为RectF
	 */
	public void SetUserInfoPoint(int userid , int userchannel , int videox , int videoy , int videow , int videoh )
	{
		m_userid = userid;
		m_userchannel = userchannel;
		int mwidth , mheight ;
		mwidth = ActiveMeeting7Activity.m_ActiveMeeting7Activity.mParamSet.width;
		mheight = ActiveMeeting7Activity.m_ActiveMeeting7Activity.mParamSet.height;
		m_videox = videox;
		m_videoy = videoy;
		m_videow = videow;
		m_videoh = videoh;
		// Each value is multiplied before it is divided. Example: videox 320, screen width 1920
		// and nMouldWidth 1280 give 320*1920/1280 = 480. The third and fourth values become
		// RectF's right and bottom edges.
		mRectTool = new RectF(m_videox * mwidth / ActiveMeeting7Activity.m_ActiveMeeting7Activity.nMouldWidth,
				m_videoy * mheight / ActiveMeeting7Activity.m_ActiveMeeting7Activity.nMouldHeight,
				m_videow * mwidth / ActiveMeeting7Activity.m_ActiveMeeting7Activity.nMouldWidth,
				m_videoh * mheight/ ActiveMeeting7Activity.m_ActiveMeeting7Activity.nMouldHeight);
	}
	public int getM_userid() {
		return m_userid;
	}
	public void setM_userid(int m_userid) {
		this.m_userid = m_userid;
	}
	public int getM_userchannel() {
		return m_userchannel;
	}
	public void setM_userchannel(int m_userchannel) {
		this.m_userchannel = m_userchannel;
	}
	public int getM_videox() {
		return m_videox;
	}
	/**
	 * The video setters change only the stored field; mRectTool is rebuilt only by
	 * SetUserInfoPoint.
	 */
	public void setM_videox(int m_videox) {
		this.m_videox = m_videox;
	}
	public int getM_videoy() {
		return m_videoy;
	}
	public void setM_videoy(int m_videoy) {
		this.m_videoy = m_videoy;
	}
	public int getM_videow() {
		return m_videow;
	}
	public void setM_videow(int m_videow) {
		this.m_videow = m_videow;
	}
	public int getM_videoh() {
		return m_videoh;
	}
	public void setM_videoh(int m_videoh) {
		this.m_videoh = m_videoh;
	}
	
	
}
