package cn.com.lanrator.vo;

import android.content.Context;

import cn.com.lanrator.parser.BaseParser;

import java.util.TreeMap;

/**
 * Carries one call's inputs. requestDataMap and mIMFileHttpUrl stay null until a caller sets them.
 */
public class Request {

	// 请求json string
	public String mStrRequestUrl;
	// 请求url extend
	public TreeMap<String, String> requestDataMap = null;
	public int requestUrl;// 接口地址
	public BaseParser<?> jsonParser;
	public Context context;
	// 后台通讯url ,ip
	public String mMcuIpStr = "";
	// 后台通讯url ,port
	public String mMcuPortStr = "";
	/** 即时通讯服务器 */
	public String mIMHttpRequestUrl = "";
	/** 服务器返回的路径 */
	public String[] mIMFileHttpUrl = null;
	public int m_imgtype = 2;
}
