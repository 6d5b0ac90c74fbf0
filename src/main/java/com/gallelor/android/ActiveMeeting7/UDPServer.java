/*
 * Receives UDP datagrams on a local port and passes each one to the activity as a typed packet.
 * create() must bind the socket before run() starts receiving on it. run() then loops on its own
 * thread, reusing one 256 KB buffer. callbackParseCmd() reads a big-endian type word and the
 * header fields, and forwards them to ActiveMeeting7Activity callbacks. end() stops the loop from
 * another thread, and the static helpers decode integers in both byte orders for this class and
 * UserStatus.
 */
package com.gallelor.android.ActiveMeeting7;

import android.content.Context;
import android.os.Process;

import java.net.DatagramPacket;
import java.net.DatagramSocket;

public class UDPServer extends Thread {
	/**
	 * Static, so it lasts across instances: create() moves it past ports that failed to bind, and
	 * a later create() starts from the last port reached.
	 */
	public static int PORT = 8000;
	private DatagramSocket dataSocket;
	private DatagramPacket dataPacket;
	private byte[] receiveByte;
	ActiveMeeting7Activity mContext;
	/**
	 * Volatile because end() clears it from another thread while run() polls it.
	 */
	volatile boolean mActive = true;
	/**
	 * Packet type codes, compared with the big-endian int in the first four bytes of a datagram.
	 */
	static int TUT_EWB   = 1;
	static int TUT_VID   = 2;
	static int TUT_VOC   = 3;
	static int TUT_SCR   = 5;
	static int TUT_H264  = 6;
	static boolean isRcvVideo = false;
	private static int mPackIndex = -1; 

	private final String TAG ="UDPServer";

	public UDPServer(Context context) {
		mContext = (ActiveMeeting7Activity)context;
	}

	/**
	 * Closes the socket and drops the buffers and the activity reference; mActive is left true.
	 */
	public void ClearUDPServerData(){
		if(dataSocket != null)
			dataSocket.close();
		dataSocket=null;
		dataPacket=null;
		receiveByte=null;
		mContext = null;
		mActive = true;
	}

	/**
	 * Retries one port higher after each failed bind and returns the port that bound, e.g. with
	 * 8000 taken and 8001 free it returns 8001 and PORT stays 8001.
	 */
	public int create()
	{
		int port;

		// try successive ports until one can be bound
		while(true) {
			try{
				dataSocket = new DatagramSocket(PORT);
			} catch(Exception e){
				PORT=PORT+1;
				port = PORT;
				e.printStackTrace();
				continue;
			}


			port = PORT;
			break;
		}
		return port;
	}

	public int getPort()
	{
		return dataSocket.getLocalPort();
	}

	public void end()
	{
		// Closing the socket makes a receive() blocked in run() throw, so the loop ends without
		// waiting for another datagram; the local copy keeps a concurrent ClearUDPServerData from
		// nulling the field between the check and close.
		mActive = false;
		DatagramSocket s = dataSocket;
		if (s != null)
			s.close();
	}

	/**
	 * Little-endian 16-bit: ary[1] is the high byte, so {0x34, 0x12} gives 0x1234.
	 */
	public static short toShort(byte[] ary) {
		short i = 0;
		i = (short) (((short) ary[1] & 0xff | (i << 8)));
		i = (short) ((short) ary[0] & 0xff | (i << 8));
		return i;
	}

	public static short toShort2(byte[] ary,int offset) {
		short i = 0;
		i = (short) (((short) ary[offset + 1] & 0xff | (i << 8)));
		i = (short) ((short) ary[offset + 0] & 0xff | (i << 8));
		return i;
	}

	@Override
	public void run() {
		try {   
			// One buffer for all datagrams; callbackParseCmd reads it before the next receive
			// overwrites it.
			receiveByte = new byte[256*1024];
			dataPacket = new DatagramPacket(receiveByte,receiveByte.length);
			Process.setThreadPriority(Process.THREAD_PRIORITY_AUDIO);

			while (mActive) {


				// The loop ends once the activity's m_isExit is false; callbackParseCmd applies
				// the same test.
				if (!ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_isExit) {
					mActive = false;
					return;
				}

				// receive() shrinks the length to the last datagram's size, so without this reset
				// a later, larger datagram would be truncated.
				dataPacket.setLength(receiveByte.length);

				dataSocket.receive(dataPacket);

				int iRcvLen = dataPacket.getLength();
				if (iRcvLen > 0) {
					callbackParseCmd(receiveByte, iRcvLen);
				} else
					Thread.sleep(10);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if(dataSocket != null)
			dataSocket.close();
	}

	/**
	 * Big-endian: {0, 0, 0, 2} gives 2.
	 */
	public static int toInteger(byte[] data)
	{
		int d = 0;
		d = data[0] & 0xff;
		d = (d << 8) | data[1] & 0xff;
		d = (d << 8) | data[2] & 0xff;
		d = (d << 8) | data[3] & 0xff;
		return d;
	}

	/**
	 * Little-endian: {2, 0, 0, 0} gives 2.
	 */
	public static int toIntegerLE(byte[] data)
	{
		int d = 0;
		d = data[3] & 0xff;
		d = (d << 8) | data[2] & 0xff;
		d = (d << 8) | data[1] & 0xff;
		d = (d << 8) | data[0] & 0xff;
		return d;
	}

	/**
	 * Reads only two bytes, little-endian: {0x34, 0x12} gives 0x1234.
	 */
	public static int toIntegerLE2(byte[] data)
	{
		int d = 0;

		d = (d << 8) | data[1] & 0xff;
		d = (d << 8) | data[0] & 0xff;
		return d;
	}

	/**
	 * Reads four little-endian bytes starting at offset.
	 */
	public static int toIntegerLE2(byte[] data,int offset)
	{
		int d = 0;
		d = data[offset + 3] & 0xff;
		d = (d << 8) | data[offset + 2] & 0xff;
		d = (d << 8) | data[offset + 1] & 0xff;
		d = (d << 8) | data[offset + 0] & 0xff;
		return d;
	}

	public static int tobyte(byte[] data)
	{
		int d = 0;
		d = data[0] & 0xff;

		return d;
	}

	public void callbackParseCmd(byte[] pData,int iRcvLen)
	{      
		if( ActiveMeeting7Activity.m_ActiveMeeting7Activity == null 
				|| ! ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_isExit)
			return;
		if (pData == null || iRcvLen < 4 || iRcvLen > pData.length)
			return;
		int packageType = toInteger(pData);
		if (packageType == TUT_VID){ //电视墙视频
			// Header is type, user id, stream id and data length, four big-endian bytes each.
			if (iRcvLen < 16)
				return;
			// Each field is copied into vByte's first four bytes for toInteger; only header values
			// are forwarded, not payload.
			byte[] vByte = new byte[iRcvLen];
			System.arraycopy(pData, 4, vByte, 0, 4);
			int UserId = toInteger(vByte);
			System.arraycopy(pData, 8, vByte, 0, 4);
			int videoStreamId = toInteger(vByte);
			System.arraycopy(pData, 12, vByte, 0, 4);
			int dataLen = toInteger(vByte);
			ActiveMeeting7Activity.m_ActiveMeeting7Activity.callbackVideoData(UserId, videoStreamId, dataLen);
		}
		else if (packageType == TUT_VOC){ //语音
			if (iRcvLen < 8)
				return;
			byte[] vByte = new byte[4];
			System.arraycopy(pData, 4, vByte, 0, 4);
			int dataLen = toInteger(vByte);
			// The declared length must fit after the eight-byte header: a 108-byte datagram allows
			// at most 100.
			if (dataLen < 0 || dataLen > iRcvLen - 8)
				return;
			vByte = new byte[dataLen];
			System.arraycopy(pData, 8, vByte, 0, dataLen);
			ActiveMeeting7Activity.m_ActiveMeeting7Activity.callbackVocData(vByte, dataLen);
		}
		else if (packageType == TUT_SCR){ //屏幕共享
			byte[] vByte = new byte[iRcvLen];
			// Data length at offset 4, sequence number at offset 8.
			System.arraycopy(pData, 4, vByte, 0, 4);
			int dataLen = toInteger(vByte);
			System.arraycopy(pData, 8, vByte, 0, 4);
			int nSn = toInteger(vByte);
			ActiveMeeting7Activity.m_ActiveMeeting7Activity.callbackScrData(dataLen,nSn);
		}
		else if (packageType == TUT_EWB){ //电子白板

		}
		else if (packageType == 40){ //状态
			if (iRcvLen < 8)
				return;
			byte[] vByte = new byte[iRcvLen];
			System.arraycopy(pData, 4, vByte, 0, 4);
			int pkdaNum = toInteger(vByte);
			// Everything after the eight-byte header is status data; vByte is sized to the whole
			// datagram, so only its first statusLen bytes are filled.
			int statusLen = iRcvLen - 8;
			System.arraycopy(pData, 8, vByte, 0, statusLen);
			ActiveMeeting7Activity.m_ActiveMeeting7Activity.callbackStatus(vByte, statusLen, pkdaNum);
		}

	}
}
