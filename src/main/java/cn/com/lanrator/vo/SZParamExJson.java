/*
 * Public-field holders for login parameters and a room configuration, with the video capture
 * settings in a nested Video object. Only the fields initialized here have defaults; the others
 * start at zero or null.
 */
package cn.com.lanrator.vo;

public class SZParamExJson {
	public String login_params;
	public Room_config room_config;

	public static class Video {
		public int width;
		public int height;
		public int fps;
		public int bandwidth;
		public int channel = 0;// 默认为0
		public int device_pos = 1;// 默认前置摄像头 0 为后置，1 为前置，做直播时候可能需要
		public String codec = "";// 更改视频编码格式
	}

	public static class Room_config {
		public Video video;
		public int speaker_status;
		public int open_camera;
		public int open_mic;
		public int open_autolook = 0;
		public String rcv_protocol = "";// 组播时候设置
		public String send_protocol = "";// 组播时候设置
		public String mode = "";
		public int layout;
	}
}
