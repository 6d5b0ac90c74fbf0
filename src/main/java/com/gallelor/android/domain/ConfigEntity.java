package com.gallelor.android.domain;

/**
 * Static fields are shared by every ConfigEntity for the life of the process. Instance fields
 * belong to one configuration.
 */
public class ConfigEntity {
	public static final int PROTOCOL_TCP = 0;	//TCP
	public static final int PROTOCOL_UDP = 1;	//UDP
	public static final int PROTOCOL_MTP = 2;   //MTP
	
	public static final int AT_MEETING = 0;        //会议APP
	public static final int AT_EDUCATION = 1;      //教育APP
	public static final int AT_EUC = 2;      	   //ECC APP
	

	public static boolean isAppStart= true;//判断是否是程序开始,默认开始

	/**
	 * These are static, so a value set here is seen by every instance until the process ends.
	 */
	public static String m_configUserName = "";//侧边栏的用户账号
	public static String m_configPassWord = "";//侧边栏的用户密码

	public static boolean isFirstOpenApp = true;//判断没取数据的时候，第一次刷新取云端数据
	public static String USERNAME = "";
	public static String USERPASSWORD = "";

	public String serverIp = "";		// 企业服务器ip
	public String userName = ""; 	// `用户名称`
	public String passwordUser = ""; // 用户密码
	public String passwordRoom = ""; // 密码
	public String enterpriseName = "";//企业名称
	/**
	 * The default of 1 is PROTOCOL_UDP.
	 */
	public int protocol = 1;		//通讯协议
	public int protocolsend = 1;    //音视频传输底层协议 0TCP 1UDP
	/**
	 * This takes the AT_* constants. The default of 0 is AT_MEETING.
	 */
	public int applyType = 0;       //终端类型0：会议,1：教育,2：LUC
 
	public String roomID = "";		// 房间号
	public String notePath = "";		//笔录路径
	public boolean isLiveUC = false;//判断是否是LIVEUC
	
	public boolean isSavePassword = true;		//是否记住密码
	public boolean isDeleteCache = true;		//是否自动删除缓存
	public boolean isShowVideoInfo = false;		//是否显示视频信息
	
	public int isAECEnable = 0;//回声抵消，1:硬件回音消除 2:IMM回音消除3，4，5是imm回音消除,0:不开启
	public int echoTime = 80;//回声抵消的延迟参数
	public int audioAlgorithm = 2;//1:1 3拓扑结构；2:双单声道结构(默认)
	public String previewSize = "";//最小分辨率设置(格式:160x120)
	public int frameRate = 15;//最大编码帧量(帧/秒)
	public int flow = 384;//最大码流
	public int quality = 1;//码流类型
	/**
	 * This takes the VIDEO_COMPACT_* constants. The default of 1 is VIDEO_COMPACT_H264.
	 */
	public int videoCompact = 1;//压缩质量
	public static final int VIDEO_COMPACT_MPEG4 = 0;       //MPEG4
	public static final int VIDEO_COMPACT_H264 = 1;      	//H264
	
	public static final int VIDEO_HARDWARE_EXPEDITE =0;       //软件加速
	public static final int VIDEO_HARDWARE_EXPEDITE1 = 1;      	//硬件加速
	public static  final int AUDIO_ALGORITHM_6dot4 = 0;	//6.4拓扑结构
	public static  final int AUDIO_ALGORITHM_13 = 1;     //1：3拓扑结构
	public static  final int AUDIO_ALGORITHM_24 = 2;     //2：4拓扑
	
	/**
	 * This takes the VIDEO_HARDWARE_EXPEDITE* constants. The default of 0 is software
	 * acceleration.
	 */
	public int hardware_expedite = 0;//硬件加速
	public boolean isAutoLogin = false;//自动登录
	public int UserType = 0;//用户类型
	public int  ClassPwd = 0;
	public int open_hard_solution = 1;//开启硬件方案,0否，1是(默认1)
	public int open_gl = 0;//视频渲染gl方式，0否，1是(默认0)
	public String m_nickName = "";//用户昵称
	public boolean isupnet = true;//上行流量
	public boolean isdownnet = true;//下行流量
	public boolean autolook = false; //用户控制自动关视频接收他人视频
	public int max_rcvvideo = 4;//设置终端会议中最大接收视频流数量
	public int agree_type = 1;   //举手类型0:主持人1:mcu
	public boolean m_isanonymous = false; //是否匿名进会
	public String m_mcu_infodata = ""; //mcu附加字段
	
	public boolean m_isVideodengbi = false;//默认不开启
	public ConfigEntity() {
	}

}
