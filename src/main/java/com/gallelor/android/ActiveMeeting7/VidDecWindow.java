/*
 * Keeps a video window backed by a DrawTextureView for one slot index. It records the canvas size
 * given at creation, forwards received media packets to the decoder that the view owns, and can
 * stop and drop that decoder. The constructor also picks software decoding on old SDK levels and
 * stores the slot index.
 */
package com.gallelor.android.ActiveMeeting7;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.Build;

import cn.com.lanrator.view.DrawTextureView;

public class VidDecWindow
{	
	private ActiveMeeting7Activity mContext = null;

	int mSizeX = 0;
	int mSizeY = 0;

	int mCanvasX = 0;
	int mCanvasY = 0;
	int mOrgCanvasX = 0;
	int mOrgCanvasY = 0;

	Thread thThis = null;
	boolean mbLoop = false;
	Bitmap VideoBit = null;
	int mViewMode = 0;

	private Boolean mbOpen = false;
	
	int mode = 0;
    Matrix mmatrix= new Matrix();//设置矩阵为原始图象
    Matrix savedMatrix = new Matrix();//设置保存原始图象的矩阵
    PointF start = new PointF();
    PointF end = new PointF();
    PointF mid = new PointF();

    PointF drawStart = new PointF();
  
	float oldDist = 1f;
	float mOldScale = 1f;
	private static final int NONE = 0;//初始状态  
    private static final int DRAG = 1;//拖动  
    private static final int ZOOM = 2;//缩放  
    private Context m_Context;

	public AvcDecoder mAvcDecoder = null;

	public boolean m_isDecorderVideo = true;
	private int mID = -1;
	private int mChannel = -1;
	private boolean bSoftdecode = false;//是否软解码，默认硬解码
	private int m_index = -1;
	public	int		m_decodetype = 0;

	DrawTextureView	m_DrawTextureView = null;
	
	/**
	 * ctx must be an ActiveMeeting7Activity, or the cast throws. SetClearDecWindowData runs first
	 * because it nulls mContext; calling it after the assignment would lose the context.
	 */
	public VidDecWindow(Context ctx,int index)
	{   
		SetClearDecWindowData();

		mContext = (ActiveMeeting7Activity) ctx;
		m_Context = ctx;
		int nVer = Build.VERSION.SDK_INT;
		if(nVer<16)//android version < 4.1版号是16
		{
			bSoftdecode = true;
		}
		m_index = index;
	}
	
	public void SetClearDecWindowData()
	{   
		mContext = null;
		mSizeX = 0;mSizeY = 0;
		mCanvasX = 0;mCanvasY = 0;
		mOrgCanvasX = 0;mOrgCanvasY = 0;
		thThis = null;
		mbLoop = false;
		mViewMode = 0;
		mbOpen = false;
	}

    // 设置预览图像显示模式
	public void setViewMode(int nMode)
	{
		mViewMode = nMode;
	}

	private void ViewJpgFile(String strFileName)
	{
	}
	
	public void createVv(DrawTextureView dwView, int CanvasX,int CanvasY,int Bottom)
	{
		m_DrawTextureView = dwView;

		m_DrawTextureView.setScaleX(1.00001f);// near-identity scale on the view
		
		mOrgCanvasX = mCanvasX = CanvasX;
		mOrgCanvasY = mCanvasY = CanvasY;
		
		mSizeX = CanvasX;
		mSizeY = CanvasY;
	}
	
	public int SetBitmapSize(int nSizeX, int nSizeY)
	{
		return 0;
	}

	/**
	 * Stops the decoder held by the view and nulls the view's reference, so later onRcvH264Data
	 * calls return early until a decoder is attached again. Does nothing when no view or decoder
	 * is set.
	 */
	public   void   SetStopMediaDecoder()
	{
	    	if (m_DrawTextureView != null)
		{
		    	if(m_DrawTextureView.mAvcDecoder != null)
		    	{
			    	m_DrawTextureView.mAvcDecoder.StopMediaDecoder();
			    	m_DrawTextureView.mAvcDecoder	 = null;
		    	}
		}
	}

	public Boolean isOpen()
	{
		return mbOpen;
	}

	public void setOpen(Boolean bOpen)
	{
		mbOpen = bOpen;
	}
	
	public void refresh()
	{
	}

	public void onRcvH264Data(long ID,int nChannel,int TimeStamp,int wFlags,int media_type,int payload_type,byte[] lpData, int dwOffset,int dwLen)
	{
		try{
			// A packet goes on only when the static activity reference is null or its m_isExit
			// flag is true; in every other case it is dropped here.
			if(ActiveMeeting7Activity.m_ActiveMeeting7Activity != null && !ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_isExit)
				return;

			if (m_DrawTextureView == null || m_DrawTextureView.mAvcDecoder == null)
				return ;
			
			// ID is narrowed to int for storage, while the full long still goes to the decoder.
			// Any exception from the decoder is swallowed, so a bad packet is simply lost.
			mID = (int)ID;
			mChannel = nChannel;

			m_DrawTextureView.mAvcDecoder.OnRcvMeidaData(ID,  nChannel, TimeStamp, wFlags, media_type, payload_type, lpData, dwOffset, dwLen);

		} catch (Exception e) {
		}
	}

	public void setSoftDecode()
	{
	}
}
