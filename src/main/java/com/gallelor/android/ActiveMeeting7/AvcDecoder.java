/*
 * Decodes incoming H.264 or H.265 video packets with a MediaCodec that renders straight to a
 * Surface. StartMediaCodecDecoder creates and starts the codec and resets key-frame state.
 * OnRcvMeidaData then feeds each packet, dropping non-key packets until a key frame (index 0xff)
 * arrives, and asks the main handler for one at most every m_KeyFrameTime ms. A change in stream
 * size rebuilds the codec on the same surface. StopMediaDecoder flushes, stops and releases it.
 */
package com.gallelor.android.ActiveMeeting7;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Message;
import android.view.Surface;

import cn.com.lanrator.utils.AppMessage;
import cn.com.lanrator.utils.LOGUtils;

import java.nio.ByteBuffer;

public class AvcDecoder {
    private final String TAG = "AvcDecoder";
    public MediaCodec mMediaCodecDecoder = null;///解码对象操作
    MediaCodec.BufferInfo mBufferInfo; ////解码时缓冲信息类
    Surface m_videoDisplaySurface;
    private long mCalcTime = 0;
    public long m_curTime = 0;
    /**
     * Minimum milliseconds between key-frame requests while waiting for a key frame.
     */
    public int m_KeyFrameTime = 3000;
    public static int m_errorSum = 0;
    MediaFormat mediaFormat = null;
    ActiveMeeting7Activity mContext;
    String strdecodetype = "";

    public AvcDecoder(ActiveMeeting7Activity con) {

        mContext = con;

    }

    public void StartMediaCodecDecoder(Surface view, int width, int height, int nVidioStep) {
        m_videoDisplaySurface = view;
        // Defaults to AVC, and step 1 selects HEVC. Type and surface are stored even when already
        // running, but then take effect only at the next size-change rebuild.
        strdecodetype = MediaFormat.MIMETYPE_VIDEO_AVC;
        m_errorSum = 0;
        if (nVidioStep == 1) {
            strdecodetype = MediaFormat.MIMETYPE_VIDEO_HEVC;
        }

        // Already running: the codec and key-frame state are left as they are.
        if (mRunning) {
            return;
        }

        mWidth = width;
        mHeight = height;

        // A codec left from earlier is reused without being reconfigured.
        if (mMediaCodecDecoder == null) {
            try {

                mBufferInfo = new MediaCodec.BufferInfo();
                mMediaCodecDecoder = MediaCodec.createDecoderByType(strdecodetype);///解码
                MediaFormat mediaFormat = MediaFormat.createVideoFormat(strdecodetype, width, height);
                mMediaCodecDecoder.configure(mediaFormat, view, null, 0);
                mMediaCodecDecoder.start();
                LOGUtils.i(TAG, "StartMediaCodecDecoder StartMediaCodecDecoder!=null end");

            } catch (Exception e) {
                // On failure the codec is released and nulled and mRunning stays false, so
                // OnRcvMeidaData rejects packets.
                e.printStackTrace();
                LOGUtils.e(TAG, "StartMediaCodecDecoder start error");
                if (mMediaCodecDecoder != null) {
                    try {
                        mMediaCodecDecoder.release();
                    } catch (Exception e2) {
                    }
                    mMediaCodecDecoder = null;
                }
                return;
            }
        }

        m_KeyFrameTime = 3000;
        mHasRcvKeyFrame = false;///是否收到关键帧数据，第一次进入需要首先开启解码
        mRefTime = 0;
        mLastAskKeyFrameTime = 0;///申请关键帧的时间用来控制超时
        mLostDecoderPacket = 0;
        // Set last, only once a codec is available.
        mRunning = true;
        m_curTime = 0;

    }

/**
 * Discards queued input and output but keeps the codec and leaves mRunning unchanged.
 */
public void StopMediaDecoderflush() {

   if (mMediaCodecDecoder != null) {

        try {
            mMediaCodecDecoder.flush();
        } catch (Exception e) {
            LOGUtils.i(TAG, "mMediaCodecDecoder.flush  catch");
        }
}}

    public void StopMediaDecoder() {

        try {

            // Acts once per start. Each teardown step has its own try, so a failing flush or stop
            // still lets release run.
            if (mRunning) {
                mRunning = false;
                m_KeyFrameTime = 3000;

                if (mMediaCodecDecoder != null) {

                    try {
                        mMediaCodecDecoder.flush();
                    } catch (Exception e) {
                        LOGUtils.i(TAG, "mMediaCodecDecoder.flush  catch");
                    }
                    try {
                        mMediaCodecDecoder.stop();
                    } catch (Exception e) {
                        LOGUtils.i(TAG, "mMediaCodecDecoder.stop  catch");
                    }

                    try {
                        mMediaCodecDecoder.release();
                    } catch (Exception e) {
                        LOGUtils.i(TAG, "mMediaCodecDecoder.release  catch");
                    }
                }
                mMediaCodecDecoder = null;

                mRefTime = 0;
            }
        } catch (Exception e) {

        }

    }

    public void GetRequestKeyFrame(int dwID, int Media) {
        // Posts message 1010 with the media type and user id to the main handler, which acts on it
        // on the main thread.
        Message tMsg1 = AppMessage.GetMessage(ActiveMeeting7Activity.mMainHandler, 1010, Media, dwID);
        ActiveMeeting7Activity.mMainHandler.sendMessage(tMsg1);

    }

    private boolean mRunning = false;///是否正在解码，设置开始解码，和结束解码时的操作
    private boolean mHasRcvKeyFrame = false;///是否收到关键帧数据，第一次进入需要首先开启解码
    /**
     * Number of frames queued since start; computePresentationTime derives each timestamp from it.
     */
    private long mRefTime = 0;
    private long mLastAskKeyFrameTime = 0;///申请关键帧的时间用来控制超时
    /**
     * Zero width and height mean no stream size has been seen yet.
     */
    private int mWidth = 0;
    private int mHeight = 0;
    private int mLostDecoderPacket = 0;

    public boolean OnRcvMeidaData(long hUser, int nMedia, int nIndex, int nTimeFraction, int nWidth, int nHeight, byte[] lpData, int dwOffset, int nLen) {

        // While the activity exists and m_isExit is false, packets are dropped but reported as
        // handled.
        if (ActiveMeeting7Activity.m_ActiveMeeting7Activity != null) {
            if (ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_isExit) {

            } else {
                return true;
            }
        }

        // Not started, or the codec was lost in a failed rebuild, so failure is reported.
        if (!mRunning ||  mMediaCodecDecoder == null) {
            LOGUtils.i(TAG, "[OnRcvMeidaData] No Decoder Index:" + nIndex);
            return false;
        }


        if (mWidth == 0 && mHeight == 0) { ///首次赋值不刷新
            mWidth = nWidth;
            mHeight = nHeight;
        } else {
            // A size change rebuilds the codec instead of reconfiguring it and forgets the key
            // frame, so decoding resumes only from the next key frame.
            if (nWidth != mWidth || nHeight != mHeight) {
                mWidth = nWidth;
                mHeight = nHeight;
                //重新初始化解码器，根据分辨率的情况

                try {
                    mHasRcvKeyFrame = false;
                    mMediaCodecDecoder.flush();
                    try {
                        mMediaCodecDecoder.stop();
                    } catch (Exception e) {
                    }

                    try {
                        mMediaCodecDecoder.release();
                    } catch (Exception e) {
                    }
                    mMediaCodecDecoder = MediaCodec.createDecoderByType(strdecodetype);
                    mediaFormat = MediaFormat.createVideoFormat(strdecodetype, nWidth, nHeight);
                    // Input buffers hold up to 1048576 bytes (1 MiB) at the new size.
                    mediaFormat.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 1048576);
                    mMediaCodecDecoder.configure(mediaFormat, m_videoDisplaySurface, null, 0);
                    mMediaCodecDecoder.start();
                    ActiveMeeting7Activity.m_ActiveMeeting7Activity.SetMessageSurfaceIndex();

                } catch (Exception e) {
                    e.printStackTrace();
                    if (mMediaCodecDecoder != null) {
                        try {
                            mMediaCodecDecoder.release();
                        } catch (Exception e2) {
                        }
                    }
                    // After a failed rebuild, decoding stays off until StartMediaCodecDecoder runs
                    // again.
                    mMediaCodecDecoder = null;
                    mRunning = false;
                    return false;
                }
                mHasRcvKeyFrame = false;
                LOGUtils.i(TAG, "[OnRcvMeidaData] width or height change,Flush Buffer!!");

            }


        }



        // 0xff marks a key frame. With m_KeyFrameTime 3000, a request at t=0 is not repeated for a
        // packet at t=2000 but is at t=3100; each such packet is dropped.
        if (nIndex != 0xff) {///非关键帧查询是否收到过关键帧
            if (!mHasRcvKeyFrame) {///没有收到过关键帧
                if (mLastAskKeyFrameTime == 0 ||  (System.currentTimeMillis() - mLastAskKeyFrameTime) > m_KeyFrameTime) {

                    GetRequestKeyFrame((int) hUser, nMedia);
                    mLastAskKeyFrameTime = System.currentTimeMillis();
                }
                return false;

            }

        }
        if (nIndex == 0xff && !mHasRcvKeyFrame) {///关键帧首次没接受过数据
            mHasRcvKeyFrame = true;
            GetRequestKeyFrame((int) hUser, nMedia);
        }



        try {
            ByteBuffer[] codecInputBuffers = mMediaCodecDecoder.getInputBuffers();///解码数据的缓冲

            // Loops until an input buffer is obtained, draining output on each pass so the codec
            // can free input buffers.
            while (true) {

                // Timeout is 10 microseconds.
                int inputBufIndex = mMediaCodecDecoder.dequeueInputBuffer(10);/////从输入缓冲池里取空闲的索引
                if (inputBufIndex >= 0) {////有效索引
                    m_errorSum = 0;

                    ByteBuffer inputBuf = codecInputBuffers[inputBufIndex];
                    inputBuf.clear();
                    // A packet larger than the buffer throws; the catch below logs it and the
                    // packet is lost.
                    inputBuf.put(lpData, dwOffset, nLen);
                    mLostDecoderPacket = 0;

                    long presentationTimeUs = 0;
                    {
                        presentationTimeUs = computePresentationTime(mRefTime);
                    }
                    mMediaCodecDecoder.queueInputBuffer(inputBufIndex, 0, nLen, presentationTimeUs, 0);
                    mRefTime++;
                } else {
                    // No free input buffer: the key-frame flag is cleared, so non-key packets
                    // after this one are dropped until the next key frame.
                    mHasRcvKeyFrame = false;
                }

                {///写数据后马上读取数据，按照设置的界面大小绘制
                    int outputBufferIndex = mMediaCodecDecoder.dequeueOutputBuffer(mBufferInfo, 10);///解码数据的出缓冲池
                    while (outputBufferIndex >= 0) {
                        // Passing true renders each decoded frame to the surface.
                        mMediaCodecDecoder.releaseOutputBuffer(outputBufferIndex, true);
                        outputBufferIndex = mMediaCodecDecoder.dequeueOutputBuffer(mBufferInfo, 10);

                    }

                    if (outputBufferIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {

                        LOGUtils.i(TAG, "----------- INFO_OUTPUT_BUFFERS_CHANGED");
                    }

                }
                if (inputBufIndex >= 0) {

                    break;
                }

            }

        } catch (Exception e) {
            LOGUtils.i(TAG, "[OnRcvMeidaData] Exception No Input Buffer Index!!");
            e.printStackTrace();
        }

        // Also returned after an exception.
        return true;


    }

    private long computePresentationTime(long frameIndex) {////frameIndex 是输入的开始值，后面会递加
        // Spaces frames at 30 per second in microseconds, plus 132: frame 3 gives 3*1000000/30 +
        // 132 = 100132.
        return frameIndex * 1000000 / 30 + 132;
    }
}
