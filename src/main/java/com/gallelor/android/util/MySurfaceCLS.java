package com.gallelor.android.util;

/**
 * One video window of the meeting: the channel it shows and the size and rate of its stream.
 */
public class MySurfaceCLS {
    public VideoData m_videoData = new VideoData();
    public String m_h265 = "";
    private int mChannel = -1;
    private boolean mOpen = false;

    public static class VideoData {
        public int nWidth;
        public int nHeight;
        public int nGetDataLength;
    }

    public boolean isOpen() {
        return mOpen;
    }

    public void setOpen(boolean open) {
        mOpen = open;
    }

    public int getnChannel() {
        return mChannel;
    }

    public void setnChannel(int channel) {
        mChannel = channel;
    }
}
