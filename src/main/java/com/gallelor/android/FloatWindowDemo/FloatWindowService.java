/*
 * Runs a foreground service that shares the device screen as H.264 video and shows a floating
 * window while the meeting app is in the background. Start-up posts MessageInit. Its handler picks
 * a 1280x720 or 720x1280 encode size, obtains a MediaProjection from the stored result intent and
 * mirrors it through a virtual display into a surface-input AVC encoder. Encoder output is copied
 * in the codec callback and posted back to MainHandler. MainHandler captures the config packet
 * once, places it before IDR frames and passes each packet to NativeFuncs.nativeSendCmpVideo.
 * Orientation changes tear down and rebuild the display and encoder, and StopDShare releases
 * everything. A once-a-second timer task decides whether to create the floating window.
 */
package com.gallelor.android.FloatWindowDemo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.ImageReader;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Surface;
import android.view.WindowManager;

import androidx.core.app.NotificationCompat;

import com.belrelor.android.Natives.NativeFuncs;
import com.gallelor.android.ActiveMeeting7.ActiveMeeting7Activity;
import com.gallelor.android.ActiveMeeting7.AvcEncoder;
import com.gallelor.android.ActiveMeeting7.R;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class FloatWindowService extends Service {
    public static long encoder;
    /**
     * MessageInit is 1, the value onStartCommand posts as a literal. All these what codes are
     * dispatched in MainHandler.handleMessage.
     */
    static final int MessageInit = 1;
    static final int MessageendCmpVideo = 2;
    public static final int MessageStopDshare = 6;
    static final int MessageORIENTATION_LANDSCAPE = 4;
    static final int MessageORIENTATION_PORTRAIT = 5;

    /**
     * Assigned in onCreate so static callers, and the timer task when it creates the small window,
     * reach the live service.
     */
    public static FloatWindowService m_FloatWindowService;
    private ImageReader mImageReader;
    private int mScreenDensity = 0;
    private WindowManager mWindowManager;
    /**
     * After SetDsharePingmu these hold the encode size rather than the physical screen size, and
     * the orientation handlers swap them. m_h264, the encoder and the virtual display are all
     * sized from them.
     */
    private int mScreenWidth = -1;
    private int mScreenHeight = -1;

    /**
     * Static so it can be stored through setResultData before the service exists.
     * setUpMediaProjection passes it to getMediaProjection with RESULT_OK, and while it is null no
     * projection is created.
     */
    private static Intent mResultData;

    private MediaProjection mMediaProjection;
    private VirtualDisplay mVirtualDisplay;
    private Timer timer;
    private static int m_ENC_WIDTH = 1280;// 编码宽 
	private static int m_ENC_HEIGHT = 720;// 编码高
	
	public static Intent getResultData() {
		return mResultData;
	}

	public static void setResultData(Intent mResultData) {
		FloatWindowService.mResultData = mResultData;
	}
    
    public FloatWindowService() {
    }
    public void onCreate() {
    	super.onCreate();
    	startNotification();
    	m_FloatWindowService = this;
    	 
    }
    public AvcEncoder mAvcEncoder = null;
    byte[] m_h264 = null;
    /**
     * Created in a field initializer, so the no-argument constructor binds it to the looper of the
     * thread constructing the service. The timer and codec threads post work here.
     */
    public MainHandler handler = new MainHandler();
    public class MainHandler extends Handler {
    	public MainHandler() {
    		super();
    	}
		public MainHandler(Looper looper) {
			super(looper);
		};

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			try {
				switch (msg.what) {
				case MessageInit :
					SetDsharePingmu();
					break;
					case MessageStopDshare:
						StopDShare();
				break;
				case MessageendCmpVideo:
					// Packets are forwarded only while ActiveMeeting7Activity.m_isExit is true;
					// otherwise this message is dropped.
					if(!ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_isExit)
						return;
					byte[] yuv = (byte[]) msg.obj;
					

					// Allocated once at width*height*3/2, e.g. 1280*720*3/2 = 1,382,400 bytes.
					// Orientation swaps keep that product unchanged, so the same array still fits.
					if(m_h264 == null)
						m_h264 = new byte[mScreenWidth*mScreenHeight*3/2];
					if(m_info==null)
					{
						// A packet whose first four bytes are 00 00 00 01 reads as the big-endian
						// int 1 and is stored as m_info, which is later placed before key frames.
						// Packets before that, and the stored one itself, are not sent because
						// this branch always returns.
						int npinmu_size = ByteBuffer.wrap(yuv).getInt();
						if(npinmu_size == 1)
						{
							m_info = new byte[yuv.length];
							System.arraycopy(yuv, 0, m_info, 0, yuv.length);
							
						}						
						return;
					}
					getH264ImageData(yuv);
					
					// getH264ImageData has just appended one entry, so removing index 0 takes that
					// same packet back out and leaves the list empty again.
					H264EncoderBuffer buffer = mEncoderBufferList.remove(0);
		    		int n_out_length = buffer.mBufferSize;
		    		//编码前中加 帧头
		    		boolean isFrame = false ;
		    		// A leading 00 00 00 01 start code means the NAL header byte sits at index 4;
		    		// without one, it is the first byte.
		    		if((buffer.mBuffer[0] == (byte) 0x00)&&
    						(buffer.mBuffer[1] == (byte) 0x00)&&
    						(buffer.mBuffer[2] == (byte) 0x00)&&
    						(buffer.mBuffer[3] == (byte) 0x01) )
		    		{				    			
		    				isFrame = true;  				
		    		}
		    		byte tempChar;
		    		if(isFrame)
		    			tempChar = buffer.mBuffer[4];
		    		else
		    			tempChar = buffer.mBuffer[0];
		    		
					// The low five bits of the NAL header give the H.264 unit type, and 5 is an
					// IDR slice. For example, header 0x65 & 0x1f = 5 takes the key-frame branch,
					// while 0x41 & 0x1f = 1 does not.
					int nplanload = tempChar & 0x1f;
					if(nplanload == 5)
					{
						// Key frames are laid out after the reserved m_npack_head bytes as the
						// stored config packet followed by the frame, so every IDR carries it.
						System.arraycopy(m_info, 0, m_h264, m_npack_head, m_info.length);
						// When the encoder output has no start code, four bytes 00 00 00 01 are
						// written ahead of it and counted in n_out_length.
						if(isFrame == false)
						{
							//无帧头
							m_h264[m_npack_head +m_info.length+0] = (byte) 0x00;
							m_h264[m_npack_head +m_info.length+1] = (byte) 0x00;;
							m_h264[m_npack_head +m_info.length+2] = (byte) 0x00;;
							m_h264[m_npack_head +m_info.length+3] = (byte) 0x01;;
							n_out_length+=4;
							System.arraycopy(buffer.mBuffer,buffer.mPosOff ,m_h264, 4+m_npack_head +m_info.length, buffer.mBufferSize);
									
						}
						else
						{
							System.arraycopy(buffer.mBuffer,buffer.mPosOff ,m_h264, m_npack_head +m_info.length, buffer.mBufferSize);
						}
					}
					else
					{
						if(isFrame == false)
						{
							//无帧头
							m_h264[m_npack_head +0] = (byte) 0x00;
							m_h264[m_npack_head +1] = (byte) 0x00;;
							m_h264[m_npack_head +2] = (byte) 0x00;;
							m_h264[m_npack_head +3] = (byte) 0x01;;
							n_out_length+=4;
							System.arraycopy(buffer.mBuffer,buffer.mPosOff ,m_h264, 4+m_npack_head , buffer.mBufferSize);
									
						}
						else
						{
							System.arraycopy(buffer.mBuffer,buffer.mPosOff ,m_h264, m_npack_head , buffer.mBufferSize);
						}
					}					

					
					// The reserved m_npack_head bytes at the front of m_h264 are not counted in
					// n_out_length.
					if(nplanload == 5)
						n_out_length +=m_info.length;
					
					NativeFuncs.nativeSendCmpVideo(mScreenWidth, mScreenHeight, m_h264, n_out_length, 3,110);    
					
					break;					
				case MessageORIENTATION_LANDSCAPE:
					// The old virtual display and encoder are released first because initEncoder
					// creates new ones on the same MediaProjection.
					stopVirtual();						
					if(mEncoder!=null)
					{
						mEncoder.stop();						
						mEncoder.release();
						mEncoder = null;
					}
					
					try
					{
						if(mCaptureThread!=null)
						{
							// Whether stop returns or throws, the field ends null, which
							// encodeAsync needs in order to build and start a fresh thread.
							mCaptureThread.stop();
							mCaptureThread = null;
						}
					}
					catch (Exception e) {
						mCaptureThread = null;
						
					}
					// Puts the larger encode dimension in mScreenWidth. For example, m_ENC
					// 720x1280 gives a 1280x720 landscape encoder; the portrait case below does
					// the opposite.
					if(m_ENC_WIDTH<m_ENC_HEIGHT)
					{
						mScreenHeight = m_ENC_WIDTH;
						mScreenWidth = m_ENC_HEIGHT;
						
					}
					else
					{
						mScreenHeight = m_ENC_HEIGHT;
						mScreenWidth = m_ENC_WIDTH;
					}					
					initEncoder();
					encodeAsync();
					// Clearing m_info makes the handler capture the new encoder's config packet
					// before it sends frames at the new size.
					m_info = null;
					
					break;
				case MessageORIENTATION_PORTRAIT:
					stopVirtual();						
					if(mEncoder!=null)
					{
						mEncoder.stop();						
						mEncoder.release();
						mEncoder = null;
					}
					try
					{
						if(mCaptureThread!=null)
						{
							mCaptureThread.stop();
							mCaptureThread = null;
						}
						}
						catch (Exception e) {
							mCaptureThread = null;
							
					
					}
					if(m_ENC_WIDTH>m_ENC_HEIGHT)
					{
						mScreenHeight = m_ENC_WIDTH;
						mScreenWidth = m_ENC_HEIGHT;
						
					}
					else
					{
						mScreenHeight = m_ENC_HEIGHT;
						mScreenWidth = m_ENC_WIDTH;
					}
					
					initEncoder();
					encodeAsync();
					m_info = null;
					break;
				default:
					break;
				}
				
			} catch (Exception e) {
			}
			
		}
    	
    }
    private final String NOTIFICATION_CHANNEL_ID = "com.gallelor.android.FloatWindowDemo.FloatWindowService";
    private final String NOTIFICATION_CHANNEL_NAME = "com.gallelor.android.FloatWindowDemo.channel_name";
    private final String NOTIFICATION_CHANNEL_DESC = "com.gallelor.android.FloatWindowDemo.channel_desc";

    /**
     * Below API 26 the service is never moved to the foreground. From 26 on, the channel is
     * created before startForeground shows the notification with id 1.
     */
    public void startNotification() {
        if (Build.VERSION.SDK_INT < 26) {
            return;
        }

        Intent notificationIntent = new Intent(this, FloatWindowService.class);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                notificationIntent, 0);
        Notification notification = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.imm_chat_userlist))
                .setSmallIcon(R.drawable.imm_chat_userlist)
                .setContentTitle("Starting Service")
                .setContentText("Starting monitoring service")
                .setContentIntent(pendingIntent)
                .build();


        NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_NAME,
                NotificationManager.IMPORTANCE_DEFAULT);

        notificationChannel.setDescription(NOTIFICATION_CHANNEL_DESC);

        NotificationManager notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(notificationChannel);

        startForeground(1, notification);
    }
	public void setUpMediaProjection() {
		// Without a stored result intent, this only launches a launcher-category main intent and
		// mMediaProjection stays null. initEncoder, which follows in SetDsharePingmu, then ends
		// with mEncoder null.
		if (mResultData == null) {			
			Intent intent = new Intent(Intent.ACTION_MAIN);  
	        intent.addCategory(Intent.CATEGORY_LAUNCHER);  
	        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	        startActivity(intent);		 
		} else {
			mMediaProjection = getMediaProjectionManager().getMediaProjection(
					Activity.RESULT_OK, mResultData);
		}
	}
	private MediaProjectionManager getMediaProjectionManager() {
		return (MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE);
	}
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

		// Posts MessageInit after 10 ms. The timer is created only once, even if the service is
		// started repeatedly.
		handler.sendEmptyMessageDelayed(1, 10);
		if (timer == null) 
		{
			timer = new Timer();
			timer.scheduleAtFixedRate(new RefreshTask(), 0, 1000);
		}

		return super.onStartCommand(intent, flags, startId);
	}
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
    
	public void onDestroy() {
		super.onDestroy();

		this.StopDShare();
	}
	/**
	 * Clears m_sendDshare immediately so the codec callback stops forwarding output before the
	 * posted StopDShare runs on the handler's thread.
	 */
	public void SendHandlerStopDshare()
	{
		if(handler!=null)
			handler.sendEmptyMessage(MessageStopDshare);
		m_sendDshare = false;
	}
	/**
	 * Releases the timer, projection, virtual display and encoder in that order, drops the capture
	 * thread reference and clears the shared m_isPhoneDshare flag. It also runs from onDestroy.
	 */
	public void StopDShare(){
		
		m_sendDshare = false;
		if (timer != null)
		{
			timer.cancel();
			timer = null;
		}
		
		  tearDownMediaProjection();
     stopVirtual();
      if(mEncoder!=null)
			{
				mEncoder.stop();
				
				mEncoder.release();
				mEncoder = null;
      }
      mCaptureThread = null;
      ActiveMeeting7Activity.m_isPhoneDshare = false;
	}
	private void tearDownMediaProjection() {
		if (mMediaProjection != null) {
			
			mMediaProjection.stop();
			mMediaProjection = null;
		}
	}
	private void stopVirtual() {
		if (mVirtualDisplay != null) {
			mVirtualDisplay.release();
			mVirtualDisplay = null;
		}
	}
	class RefreshTask extends TimerTask {
		@Override
		public void run() {			

			// && binds tighter than ||, so the small window is created when it is not already
			// showing and either another app is on top or the meeting activity is paused during
			// phone sharing. Posting to handler moves window creation off the Timer thread.
			if ((!isCurrentAppTop() || ActiveMeeting7Activity.m_onPause && ActiveMeeting7Activity.m_isPhoneDshare) && !MyWindowManager.isWindowShowing()) {
				handler.post(new Runnable() {
					public void run() {
						// 当ActiveMeeting不处于栈顶时
						// 且悬浮球没有显示的时候，显示悬浮球
						MyWindowManager
								.createSmallWindow(m_FloatWindowService);
					}
				});
			}
		}
	}

	private boolean isHome() {
		ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> rti = activityManager
				.getRunningTasks(1);
		// getHomes lists packages that resolve the HOME category, and this checks whether the top
		// task's package is one of them.
		return getHomes().contains(rti.get(0).topActivity.getPackageName());
	}

	private boolean isCurrentAppTop() {
		ActivityManager mActivityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		return mActivityManager.getRunningTasks(1).get(0).topActivity
				.getPackageName().equals(getPackageName());
	}

	private List<String> getHomes() {
		List<String> names = new ArrayList<String>();
		PackageManager packageManager = this.getPackageManager();
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_HOME);
		List<ResolveInfo> resolveInfo = packageManager.queryIntentActivities(
				intent, PackageManager.MATCH_DEFAULT_ONLY);
		for (ResolveInfo ri : resolveInfo) {
			names.add(ri.activityInfo.packageName);
		}
		return names;
	}
	/**
	 * Refreshes density, pauses output forwarding and posts the rebuild 200 ms later. If
	 * SetDsharePingmu has not run yet, mWindowManager is null and the resulting exception is
	 * caught here.
	 */
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		try {
			int orientation = newConfig.orientation;
			if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
				
				DisplayMetrics metrics = new DisplayMetrics();
				mWindowManager.getDefaultDisplay().getMetrics(metrics);
				mScreenDensity = metrics.densityDpi;

								

				m_sendDshare = false;

				handler.sendEmptyMessageDelayed(MessageORIENTATION_LANDSCAPE,
						200);

			} else {

				m_sendDshare = false;

				DisplayMetrics metrics = new DisplayMetrics();
				mWindowManager.getDefaultDisplay().getMetrics(metrics);
				mScreenDensity = metrics.densityDpi;

				handler.sendEmptyMessageDelayed(MessageORIENTATION_PORTRAIT,
						200);

			}
		} catch (Exception e) {
		}

	}
    @SuppressLint("WrongConstant")
	public void SetDsharePingmu()
	{ 
    	
		mWindowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
		DisplayMetrics metrics = new DisplayMetrics();
		mWindowManager.getDefaultDisplay().getMetrics(metrics);
		mScreenDensity = metrics.densityDpi;
		mScreenWidth = metrics.widthPixels;
		mScreenHeight = metrics.heightPixels;		

		// The physical display's orientation picks the fixed encode size, e.g. a 1080x2340
		// portrait screen gives 720x1280. The real pixel counts are then overwritten.
		if (mScreenWidth > mScreenHeight)
		{
			m_ENC_WIDTH = 1280;
			m_ENC_HEIGHT = 720;
			
		}
		else
		{
			m_ENC_WIDTH = 720;
			m_ENC_HEIGHT = 1280;
			
		}
		mScreenWidth = m_ENC_WIDTH;
		mScreenHeight = m_ENC_HEIGHT;
		
			
		// Capture starts only when ActiveMeeting7Activity.m_isPhoneDshare is set. The projection
		// must exist before initEncoder creates the virtual display.
		if(ActiveMeeting7Activity.m_isPhoneDshare)
		{
				tearDownMediaProjection();
				stopVirtual();
				if(mEncoder!=null)
				{
					mEncoder.stop();
					mEncoder.release();
					mEncoder = null;
				}
				mCaptureThread = null;
				setUpMediaProjection();
				
				initEncoder();
				encodeAsync();
		}

	
	}
    MediaCodec mEncoder = null;
    /**
     * 10+16 = 26 bytes reserved at the start of m_h264, ahead of the payload the handler writes.
     */
    int m_npack_head = 10+16;
    public void initEncoder() {
		// Surface input means frames come from the virtual display rather than from queued
		// buffers. Requests 1,572,864 bits per second, 5 fps and a key frame every 3 seconds, with
		// constant bitrate above API 21.
		MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, mScreenWidth, mScreenHeight);
		format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
		format.setInteger(MediaFormat.KEY_BIT_RATE, 1572864);
		format.setInteger(MediaFormat.KEY_FRAME_RATE, 5);
		format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 3);
		
	
		if(Build.VERSION.SDK_INT>21)
			format.setInteger(MediaFormat.KEY_BITRATE_MODE, MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_CBR);
						 	
		
	try {
        mEncoder = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
        mEncoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        Surface surface = mEncoder.createInputSurface();
        // Renders the projection at exactly the encoder size into the encoder's input surface,
        // with density 1. If mMediaProjection is null this throws and mEncoder is reset to null.
        mVirtualDisplay = mMediaProjection.createVirtualDisplay("screen-mirror",
                mScreenWidth, mScreenHeight, 1,
                DisplayManager.VIRTUAL_DISPLAY_FLAG_PUBLIC, surface, null, null);
    } catch (Exception e) {
        if (mEncoder != null)
            mEncoder.release();
        mEncoder = null;
    }
	}	

	
	byte[] m_info = null;
	Thread mCaptureThread = null;
	boolean  m_sendDshare = false;
	/**
	 * mCaptureThread must be null or not yet started, because start() is called outside the null
	 * check. Starting an already started Thread throws IllegalThreadStateException.
	 */
	private void encodeAsync() {
		if(mCaptureThread == null)
		{
			
	      mCaptureThread =   new Thread(new Runnable() {
			
			@Override
			public void run() {							
				
				try {
					mEncoder.setCallback(new MediaCodec.Callback() {
						@Override
						public void onOutputBufferAvailable(MediaCodec codec, int index, MediaCodec.BufferInfo info) {
						if(m_sendDshare)
						{
							try {
								
								// The bytes are copied out before the buffer is released back to
								// the codec. The 40 ms sleep then spaces out forwarded packets on
								// the callback thread.
								ByteBuffer byteBuffer = mEncoder.getOutputBuffer(index);
								encodeFrame(byteBuffer, info.size);
								mEncoder.releaseOutputBuffer(index, false);
								Thread.sleep(40);
							} catch (Exception e) {
							}
						}

						}

						@Override
						public void onError(MediaCodec codec, MediaCodec.CodecException e) {
						}

						@Override
						public void onInputBufferAvailable(MediaCodec codec, int index) {
						}

						@Override
						public void onOutputFormatChanged(MediaCodec codec, MediaFormat format) {
						}
					});
					mEncoder.start();
				} catch (Exception e) {
				}
			}
		});
		}
		mCaptureThread.start();
		m_sendDshare = true;
		
		
	}

    	
	 /**
	  * rgbbuffer holds one encoder output packet from encodeFrame, and mPosOff becomes the offset
	  * of the start code after a leading 0x06 or 0x09 unit. For example, 00 00 00 01 09 F0 00 00
	  * 00 01 65 gives mPosOff 6 and mBufferSize length minus 6.
	  */
	 public void getH264ImageData( byte[] rgbbuffer )
	    {				 				    
	    	
			H264EncoderBuffer buffer = new H264EncoderBuffer();
			buffer.mPosOff = 0;
			
		
			// skip SEI / access unit delimiter NAL units up to the next start code
			if((rgbbuffer[4] == (byte) 0x06) || (rgbbuffer[4] == (byte) 0x09)){
				buffer.mPosOff = 4 ;
				for(int i=buffer.mPosOff;i<rgbbuffer.length;i++)
				{
					if((rgbbuffer[i]== (byte) 0x00)&&
							(rgbbuffer[i+1] == (byte) 0x00)&&
							(rgbbuffer[i+2] == (byte) 0x00)&&
							(rgbbuffer[i+3] == (byte) 0x01) )
					{									
							break;
						
					}
					buffer.mPosOff++;
				}
			}
		
		
			buffer.mBuffer = rgbbuffer;
			
			buffer.mBufferSize = rgbbuffer.length - buffer.mPosOff;
			mEncoderBufferList.add(buffer);		

	    }
    /**
     * mPosOff is where copying starts in mBuffer, and mBufferSize counts the bytes from there to
     * the end.
     */
    private class H264EncoderBuffer
	{
		public byte[] mBuffer;
		public int mBufferSize;
		public int mPosOff;
	};
	public ArrayList<H264EncoderBuffer> mEncoderBufferList = new ArrayList<H264EncoderBuffer>();
	/**
	 * Copies length bytes out of the codec buffer, because the caller releases that buffer right
	 * after this returns. The copy is posted as MessageendCmpVideo, and empty outputs are not
	 * posted.
	 */
	private void encodeFrame(ByteBuffer outputBuffer, int length) {
		try {
			byte[] yuv = new byte[length];

			outputBuffer.get(yuv);
			if (length > 0) {
				Message msg = Message.obtain();

				msg.what = MessageendCmpVideo;
				msg.obj = yuv;

				handler.sendMessage(msg);
			}
		}

		catch (Exception e) {
		}
	}

    public void saveFile(byte[] image, int len){
	}
}
