/*
 * Carries meeting audio in both directions. The constructor opens a 16 kHz mono 16-bit AudioTrack
 * that playBuffer writes decoded buffers to. A Saudioclient thread captures microphone audio and
 * hands each chunk to native code. startVoice and stopVoice coordinate through mVoiceLock and a
 * generation counter, so a start still waiting on Bluetooth SCO gives up if a stop or a newer
 * start happened meanwhile. Echo-cancellation settings come from the "setting" preferences and
 * reach native code only while recording. end stops capture and releases the shared output track.
 */
package com.gallelor.android.ActiveMeeting7;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder;
import android.os.Build;
import android.util.Log;

import cn.com.lanrator.utils.CustomPhoneStateListener;
import cn.com.lanrator.utils.LOGUtils;

import com.belrelor.android.Natives.NativeFuncs;

public class AudioRecPlay extends Thread {
	/**
	 * Static, so every instance shares one track; each constructor replaces it and end releases
	 * it.
	 */
	static AudioTrack m_out_trk = null; // audio output device
	static int m_out_buf_size;
	private static int SAMPLE_RATE_OUT_HZ = 16000;
	private static int SAMPLE_RATE_OUT_HZ1 = 16000;

	private static int SAMPLE_RATE_IN_HZ = 16000;

	public static final Object xlock = new Object();

	Saudioclient mAudioRec = null;
	private final Object mVoiceLock = new Object();
	/**
	 * Bumped by every startVoice and stopVoice; a pending start proceeds only if the value it took
	 * is still current.
	 */
	private int mVoiceGen = 0;

	ActiveMeeting7Activity mContext;
	private static final String TAG = "AudioRecPlay";

	boolean m_bPlaying = false;
	boolean m_bRecording = false;
	boolean m_bSQEInitOK = false;
	private static int echoTime = 80;

	private static int echoTimeChange = 0;
	private int isEACEnable =1;

	public AudioRecPlay(Context con) {
		// Must run before mContext is assigned, because ClearAudioData also nulls the context.
		ClearAudioData();
		mContext = (ActiveMeeting7Activity) con;

		if(!ActiveMeeting7Activity.m_ActiveMeeting7Activity.isHisenseZ1){
			AudioManager am = (AudioManager) con.getSystemService(Context.AUDIO_SERVICE);
			if(mContext.GetPohoneOpen()&&!mContext.GetBluetooth()){
				am.setMode(AudioManager.MODE_IN_COMMUNICATION);
			}
		}
		m_out_buf_size = AudioTrack.getMinBufferSize(SAMPLE_RATE_OUT_HZ, AudioFormat.CHANNEL_CONFIGURATION_MONO,
				AudioFormat.ENCODING_PCM_16BIT);

		// When the activity's device-model flag is set, output uses the music stream instead of
		// the voice-call stream, and the communication-mode switch above is skipped.
		if(!ActiveMeeting7Activity.m_ActiveMeeting7Activity.isHisenseZ1) {
			m_out_trk = new AudioTrack(AudioManager.STREAM_VOICE_CALL, SAMPLE_RATE_OUT_HZ,
					AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT, m_out_buf_size,
					AudioTrack.MODE_STREAM);

		}
		else
		{
			m_out_trk = new AudioTrack(AudioManager.STREAM_MUSIC, SAMPLE_RATE_OUT_HZ,
					AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT, m_out_buf_size,
					AudioTrack.MODE_STREAM);

		}
		// Latency is buffer bytes over bytes per second at 2 bytes per sample: a 1280-byte buffer
		// gives 1280*1000/32000 = 40 ms.
		LOGUtils.d("ActiveMeeting7", "AudioTrack----getMinBufferSize= " + m_out_buf_size + ", Latency=" + (m_out_buf_size * 1000)

				/ (SAMPLE_RATE_OUT_HZ * 2));

		// If the track failed to initialize, m_bPlaying stays false and playBuffer drops every
		// buffer.
		if (m_out_trk.getState() == AudioTrack.STATE_INITIALIZED) {
			m_bPlaying = true;
			m_out_trk.play();
		}// end if
	}

	public void ClearAudioData() {

		// 清除成员变量中的值
		m_out_trk = null;
		m_out_buf_size = 0;
		mAudioRec = null;
		mContext = null;

		m_bPlaying = false;
		m_bRecording = false;
		m_bSQEInitOK = false;

		isEACEnable = 1;

		m_playCalcCount = 0;
		m_capCalcCount = 0;

	}

	/**
	 * The play count makes playBuffer do volume work on every 15th buffer; the capture loop only
	 * increments its count.
	 */
	public int m_playCalcCount = 0;
	public int m_capCalcCount = 0;

	class vocData {
		byte[] arrData;
		int nLen;
	}

	int CalcVolumeAndNotify(byte[] lpData, int nLen, int nBPS, boolean isPlay) {
		return 0;
	}

	public void setAudioAlgorithm(int index) {
		if (ActiveMeeting7Activity.isLogined) {
			NativeFuncs.nativeSetAudioAlgorithm(index);

			// While recording, the voice-cast status is sent to native code again after the
			// algorithm changes.
			if (m_bRecording) {
				NativeFuncs.nativeChangeStatus(UserStatus.ST_VOICECAST, 1);
			}
		}
	}

	public void setParams() {

		SharedPreferences share = mContext.getSharedPreferences("setting", 0);
		// The stored echoTime is replaced inside setAECEnable whenever recording is active.
		isEACEnable = share.getInt("isAECEnable1", 0);
		echoTime = share.getInt("echoTime", 80);
		setAECEnable(isEACEnable);
		// Unlike setParams1, this also applies the stored audio algorithm, defaulting to 2.
		setAudioAlgorithm(share.getInt("audioAlgorithm1", 2)); // 音频算法设置
	}

	public void setParams1() {
		SharedPreferences share = mContext.getSharedPreferences("setting", 0);
		isEACEnable = share.getInt("isAECEnable1", 0);
		echoTime = share.getInt("echoTime", 80);
		setAECEnable(isEACEnable);
	}

	public void setAECEnable(int enable) {

		// Does nothing when not recording; startVoice calls setParams only after setting
		// m_bRecording, so AEC gets configured once capture is live.
		if (m_bRecording) {
			// AEC is always switched off first with the previous echoTime, then set again below.
			NativeFuncs.nativeEnableAEC(0, SAMPLE_RATE_IN_HZ, echoTime);
			// Mapping: 0 gives AEC on with echoTime 100, 1 gives on with 60, and any other value
			// gives off with 50.
			if (enable == 0) {

				echoTime = 100;
				NativeFuncs.nativeEnableAEC(1, SAMPLE_RATE_IN_HZ, echoTime);
			} else if (enable == 1) {
				echoTime = 60;
				if ("Xiaomi".equals(Build.BRAND)) {
					echoTime = 60;
				}
				NativeFuncs.nativeEnableAEC(1, SAMPLE_RATE_IN_HZ, echoTime);
			} else {
				echoTime = 50;
				if ("Xiaomi".equals(Build.BRAND)) {
					echoTime = 50;
				}
				NativeFuncs.nativeEnableAEC(0, SAMPLE_RATE_IN_HZ, echoTime);
			}
		}
	}

	public void startVoice() {
		final int gen;
		synchronized (mVoiceLock) {
			// Example: start takes gen 1, then a stop makes it 2 before the SCO wait ends, so the
			// worker sees 1 != 2 and returns without recording.
			gen = ++mVoiceGen;
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				if (m_bRecording)
					return;

				try {

					AudioManager mAudioManager = (AudioManager) mContext
							.getSystemService(mContext.AUDIO_SERVICE);

					if(mContext.GetPohoneOpen()&&!mContext.GetBluetooth()){
						mAudioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
					}

					if (mAudioManager.isBluetoothScoAvailableOffCall()) {

						mAudioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
						if (mAudioManager.isBluetoothScoOn()) {
							mAudioManager.stopBluetoothSco();
							Log.e("BTRecordImpl", "1mAudioManager.stopBluetoothSco()");
						}
						Log.e("BTRecordImpl", "1-->startBluetoothSco");
						mAudioManager.startBluetoothSco();

						// 等待蓝牙 SCO 连接，中途再请求一次
						int index = 0;
						int max = 100;
						// Polls every 10 ms for up to 100 tries, about one second, and asks for
						// SCO again at try 50. Recording starts afterwards even if SCO never came
						// up.
						while (mAudioManager.isBluetoothScoOn() == false && index < max) {
							index++;
							try {
								Thread.sleep(10);
							} catch (InterruptedException e1) {
								e1.printStackTrace();
							}
							if (index == 50) {
								mAudioManager.startBluetoothSco();
							}
						}

						synchronized (mVoiceLock) {

							// Rechecks under the lock: an existing client means another start won,
							// and a changed generation means a stop or newer start intervened.
							if (mAudioRec != null || gen != mVoiceGen) {

								// 防重复打开
								return;
							}
							// 开启录音线程
							mAudioRec = new Saudioclient();
							mAudioRec.init();
							mAudioRec.start();
							m_bRecording = true;
							setParams();
						}
					} else synchronized (mVoiceLock) {
						if (mAudioRec != null || gen != mVoiceGen) {

							// 防重复打开
							return;
						}
						// 开启录音线程
						mAudioRec = new Saudioclient();
						mAudioRec.init();
						mAudioRec.start();
						m_bRecording = true;
						setParams();
					}

				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		}).start();

	}

	public void stopVoice() {

		synchronized (mVoiceLock) {
			// Invalidates any startVoice worker still waiting, even when no client exists yet.
			mVoiceGen++;
			if (mAudioRec != null) {
				// free only signals the capture loop; the thread stops and releases its recorder
				// after the current read returns.
				mAudioRec.free();
				mAudioRec = null;
			}// end if
			m_bRecording = false;
		}

	}

	public boolean isRecording() {
		return m_bRecording;
	}

	public void setPlaying(boolean play) {
		m_bPlaying = play;
	}

	public boolean isPlaying() {
		return m_bPlaying;
	}

	public void end() {
		stopVoice(); // 中断录音务必放到playing = false 语句之前

		m_bPlaying = false;

		// The static track is released but the reference is kept; later playBuffer calls return
		// early because m_bPlaying is false.
		m_out_trk.release();

	}

	public void playBuffer(byte[] pBuffer, int len) {
		if (!m_bPlaying) {
			return;
		}
		m_playCalcCount++;
		int nWrite = m_out_trk.write(pBuffer, 0, len);
		// A short write skips the volume step, though the counter has already advanced.
		if (nWrite < len)
			return;

		// Buffers 1 to 14 only play; on the 15th, 15 % 15 == 0, so volume is computed and the
		// count restarts.
		if (0 == (m_playCalcCount % 15)) {
			CalcVolumeAndNotify(pBuffer, nWrite, 0, true);

			m_playCalcCount = 0;
		}

	}

	public void PlaySilenceData() {
		// Zero bytes are PCM silence. There are 20 writes of the minimum buffer, for example 20 ×
		// 40 ms = 800 ms for a 1280-byte buffer.
		byte[] bySilenceData = new byte[m_out_buf_size];

		int i = 0;
		while ((i++) < 20)
			m_out_trk.write(bySilenceData, 0, m_out_buf_size);
	}

	public class Saudioclient extends Thread { // 独立的单线程“录”的类

		byte[] play_bytes = new byte[320];
		byte[] out_bytes = new byte[320];
		byte[] bufferNear8k = new byte[160];
		byte[] bufferFar8k = new byte[160];
		byte[] bufferOut8k = new byte[160];

		protected AudioRecord m_in_rec;
		protected byte[] m_in_bytes;
		protected int m_in_buf_size;
		/**
		 * Volatile because free sets it from another thread while run polls it.
		 */
		protected volatile boolean m_keep_running;

		@Override
		public void run() {
			try {
				int read_len = 0;

				// If init failed, the recorder is null and the thread ends without capturing.
				if (m_in_rec != null) {
					if (m_in_rec.getState() == AudioRecord.STATE_INITIALIZED) { // 录音初始化成功

						m_in_rec.startRecording();
						if (m_in_rec.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
							// If recording did not start, the loop is skipped but stop and release
							// still run.
							m_keep_running = true;
						} else {
							m_keep_running = false;
						}

						android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);

						// Capture also needs the activity's m_isExit to be true; once it turns
						// false the loop ends.
						while (m_keep_running && ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_isExit) {
							// While the phone-state flag is set, nothing is read but the loop
							// keeps checking both flags.
							if (!CustomPhoneStateListener.m_callphoneok) {

								// Requests 16000*2/30 = 1066 bytes, about 33 ms of 16-bit mono
								// audio, far less than m_in_bytes holds.
								read_len = m_in_rec.read(m_in_bytes, 0, SAMPLE_RATE_IN_HZ * 2 / 30);

								m_capCalcCount++;

								if (mContext != null) {
									NativeFuncs.nativeRawVoiceCaptured(m_in_bytes, read_len);
								}
							}
						}

						m_in_rec.stop();
						m_in_rec.release(); // ok recording... stop!
					}// end if
				}// end if
				if (m_in_bytes != null) {
					m_in_bytes = null;
				}// end if
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		public void init() {
			m_in_buf_size = AudioRecord.getMinBufferSize(SAMPLE_RATE_IN_HZ, AudioFormat.CHANNEL_IN_MONO,
					AudioFormat.ENCODING_PCM_16BIT);
			try {
				AudioManager mAudioManager = (AudioManager) mContext
						.getSystemService(mContext.AUDIO_SERVICE);
				// The plain MIC source is used only when SCO is available and on; every other case
				// uses VOICE_COMMUNICATION. The recorder buffer is 20 times the minimum.
				if (mAudioManager.isBluetoothScoAvailableOffCall()) {
					//蓝牙
					if (mAudioManager.isBluetoothScoOn()) {
						m_in_rec = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE_IN_HZ,
								AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, m_in_buf_size * 20);
					} else {
						m_in_rec = new AudioRecord(MediaRecorder.AudioSource.VOICE_COMMUNICATION, SAMPLE_RATE_IN_HZ,
								AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, m_in_buf_size * 20);
					}
				} else {
					m_in_rec = new AudioRecord(MediaRecorder.AudioSource.VOICE_COMMUNICATION, SAMPLE_RATE_IN_HZ,
							AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, m_in_buf_size * 20);
				}
				m_in_bytes = new byte[m_in_buf_size * 20];
				m_keep_running = true;

			} catch (IllegalArgumentException e) {
				// On an invalid-argument failure m_in_rec stays null, which run treats as nothing
				// to record.
				e.printStackTrace();
			}// end try
			LOGUtils.d("ActiveMeeting7", "AudioRecord---getMinBufferSize= " + m_in_buf_size + ", Latency="
					+ (m_in_buf_size * 1000) / (SAMPLE_RATE_IN_HZ * 2));

		}

		public void free() {
			m_keep_running = false;
		}

	}
}
