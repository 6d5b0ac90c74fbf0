/*
 * Builds signed form-encoded requests for a meeting API, sends them with HttpURLConnection, reads
 * the whole response body and hands it to the parser carried by the Request. getRequestParams adds
 * method, timestamp and app_key, then a signature over them; getRequestData joins the sorted map
 * into a body; dealResponseResult turns the response stream into a string. The submitPostData
 * overloads pick the endpoint from the request's address and port or from stored preferences, and
 * keep static state between calls in MCU_Address, MCU_Port and the retry counter conn_out. That
 * counter gives onGetReqData and submitPostData one retry, and for the master.example address it
 * also switches to a second host resource. hasNetwork and isWifiConnected are standalone
 * connectivity checks.
 */
package cn.com.lanrator.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.com.lanrator.vo.Request;
import cn.com.lanrator.vo.Response;

import com.gallelor.android.ActiveMeeting7.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.Map;
import java.util.TreeMap;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import org.json.JSONException;

public class HttpUtil {

	/**
	 * Passed as the connect timeout by onGetData and both submitPostData overloads, while
	 * CONNECT_TIME_OUT (15000 ms) serves as their read timeout.
	 */
	private static final int CONNECTION_TIMEOUT = 3000;// 连接超时时间
	// socket超时时间
	private static final int SO_TIMEOUT = 10000;

	private static final int DEFAULT_MAX_CONNECTIONS = 30;
	private static final int DEFAULT_SOCKET_BUFFER_SIZE = 8 * 1024;
	private static final int TIMEOUT = 5000;
	private static final int DEFAULT_HOST_CONNECTIONS = 10;

	/* 连接超时 */
	private static final int CONNECT_TIME_OUT = 15000;
	/* 读取超时 */
	private static final int READ_TIME_OUT = 15000;
	// 不对服务端证书进行校验，直接信任服务端
	private static final TrustManager[] trustAllCerts = new TrustManager[] { new X509TrustManager() {

		public void checkClientTrusted(X509Certificate[] certs, String authType) {
		}

		public void checkServerTrusted(X509Certificate[] certs, String authType) {
		}

		public X509Certificate[] getAcceptedIssuers() {
			return null;
		}
	} };

	// 不校验域名，接受任何主机名
	private static final HostnameVerifier NOT_VERYFY = new HostnameVerifier() {
		public boolean verify(String hostname, SSLSession session) {
			return true;
		}
	};
	/**
	 * Shared by onGetReqData and both submitPostData overloads: a failed attempt raises it, a
	 * value of 1 after the rise triggers one recursive retry, and a second failure resets it to 0.
	 * submitPostData also resets it on success, and for master.example reads it to choose the host
	 * (0 first, 1 second).
	 */
	private static int conn_out=0;//联会连接的次数
	private static String MCU_Address ="";//多点地址
	/**
	 * Each submitPostData call reassigns MCU_Address, but the port keeps an earlier call's value
	 * when both the request and the preferences give a blank port; only clearMcuParames empties
	 * it.
	 */
	private static String MCU_Port ="";//多点端口
	public static void clearMcuParames(){
		MCU_Address ="";//多点地址
		MCU_Port ="";//多点端口
	}

	// 组装请求参数并签名
	public static TreeMap<String, String> getRequestParams(Request request) {

		// When the request already has a map, that same map is edited in place and returned, so
		// the caller's requestDataMap ends up holding method, timestamp, app_key and sign; a new
		// map is made only for null.
		TreeMap<String, String> params = request.requestDataMap;
		if (params == null) {
			params = new TreeMap<String, String>();
		}
		// 首先需要移除 sign,因为签名时，不计算sign这一项
		params.remove("sign");

		// request.requestUrl is a string resource id; its text is the API method name, the same
		// text submitPostData appends to the URL as ?method=.
		params.put("method",request.context.getString(request.requestUrl));

			// 第二步 添加 timestamp
		params.put("timestamp", CommonUtil.getSignTimestamp());

			// 第三步添加app_key
		params.put("app_key", request.context.getString(R.string.imm_app_key));



		String userid = request.context.getString(R.string.imm_api_request_uid);
		String pass = request.context.getString(R.string.imm_api_request_pass);

		// 签名 通过参数,uid,pass得到签名
		String sign = ApiUtil.getSign(params, userid,pass);

			// 第四步添加 sign进请求参数
		params.put("sign", sign);

		return params;

	}
	/**
	 * 判断有无网络
	 */
	public static boolean hasNetwork(Context context) {
		ConnectivityManager con = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		boolean hasnet;
		// getActiveNetworkInfo returns null when no network is active, which gives false here, as
		// does a network that reports itself unavailable.
		NetworkInfo workinfo = con.getActiveNetworkInfo();
		if (workinfo != null && workinfo.isAvailable()) {
			hasnet = true;
		} else {
			hasnet = false;
		}
		return hasnet;

	}

	/**
	 * <p>
	 * Whether current connected network type is WiFi
	 * </p>
	 * <p>
	 * 当前网络是否为wifi
	 * </p>
	 */
	public static boolean isWifiConnected(Context context) {
		if (context != null) {
			// Checks only that Wi-Fi network info exists and reports itself available, not that it
			// is connected; a null context or missing Wi-Fi info gives false.
			NetworkInfo mWiFiNetworkInfo = ((ConnectivityManager) context.getSystemService(
					Context.CONNECTIVITY_SERVICE)).getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			if (mWiFiNetworkInfo != null) {
				return mWiFiNetworkInfo.isAvailable();
			}
		}
		return false;
	}

	/**
	 * 通过GET请求获取数据(另外一种解析数据方式)
	 *
	 * @param request
	 * @param encode
	 * @return
	 */
	public static Object onGetReqData(Request request, String encode) {
		try {
			// The URL is used exactly as stored on the request; unlike onGetData, no parameters
			// are sent and # is not replaced. The encode argument is only passed along to the
			// retry.
			URL url = new URL(request.mStrRequestUrl);
			HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
			httpURLConnection.setConnectTimeout(5000);
			httpURLConnection.setReadTimeout(15000);
			httpURLConnection.setDoInput(true);
			httpURLConnection.setDoOutput(false);
			httpURLConnection.setRequestMethod("GET");
			// getResponseCode is what actually sends the request and waits for the status line;
			// connect and read timeouts are 5000 and 15000 ms here.
			int responseCode = httpURLConnection.getResponseCode();
			if (responseCode == 200) {
				InputStream inptStream = httpURLConnection.getInputStream();
				LOGUtils.i("info", "Request Success ！！!");
				if (inptStream==null) {
					LOGUtils.i("info", "response is null ! ! !");
				}

				String jsonParams = dealResponseResult(inptStream);
				return request.jsonParser.parseJSON(jsonParams);
			} else {
				// From 0 the counter goes to 1 and the method calls itself once; a second non-200
				// takes it to 2, resets it to 0 and falls through to return null. The counter is
				// shared, so a value of 1 left by an earlier call makes the first failure here end
				// in null.
				conn_out++;
				if (conn_out > 1) {//重试次数已用完
					conn_out = 0;
				} else {

					// 重试
					return onGetReqData(request, encode);
				}

			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			LOGUtils.i("info", "Exception");
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reached after a non-200 with no retry left or after any caught exception, so the result
		// alone does not tell the cases apart.
		return null;
	}
	/**
	 * 获取请求的参数
	 * 
	 * @param request
	 * @param encode
	 * @return
	 */
	public static Object onGetData(Request request, String encode) {
		// Stays null when the request has no map; then no body and no Content-Length are sent,
		// although the method is still POST.
		byte[] data = null;
		try {
			if (request.requestDataMap != null) {
				// Unlike submitPostData, this posts the map as it is, without the signature from
				// getRequestParams; keys and values are joined without URL encoding.
				data = getRequestData(request.requestDataMap).toString().getBytes(encode);
			}
			
			// 先把地址中的#替换成%23
			request.mStrRequestUrl = request.mStrRequestUrl.replace("#", "%23");
			// The request's own URL field was rewritten just above, because a raw # would start a
			// URL fragment and everything after it would not reach the server.
			URL url = new URL(request.mStrRequestUrl);
			HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
			// 3000 ms to connect, then 15000 ms for each read.
			httpURLConnection.setConnectTimeout(HttpUtil.CONNECTION_TIMEOUT);
			httpURLConnection.setReadTimeout(HttpUtil.CONNECT_TIME_OUT);
			httpURLConnection.setDoInput(true);
			httpURLConnection.setDoOutput(true);
			httpURLConnection.setRequestMethod("POST");
			httpURLConnection.setUseCaches(false);
			httpURLConnection.setRequestProperty("Accept-Charset", encode); 
			httpURLConnection.setRequestProperty("Content-Type","application/x-www-form-urlencoded;charset=" + encode);
			if (data != null) {
				httpURLConnection.setRequestProperty("Content-Length", String.valueOf(data.length));
				OutputStream outputStream = httpURLConnection.getOutputStream();
				outputStream.write(data);
				outputStream.close();
			}
			int responseCode = httpURLConnection.getResponseCode();
			// There is no retry here: any non-200 status returns null and conn_out is left alone.
			if (responseCode == 200) {
				InputStream inptStream = httpURLConnection.getInputStream();
				LOGUtils.i("info", "Request Success ！！!");
				if (inptStream==null) {
					LOGUtils.i("info", "response is null ! ! !");
				}
				
				String jsonParams = dealResponseResult(inptStream);
				return request.jsonParser.parseJSON(jsonParams);
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			LOGUtils.i("info", "Exception");
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Reports through the Response instead of a return value: status 200 with the parsed result,
	 * 503 once the retry is used up, 400 when the body fails to parse; an encoding error, or an
	 * IOException with a custom address, leaves status as the caller set it.
	 */
	@SuppressWarnings("unused")
	public static void submitPostData(Request request, Response response, String encode) {
		try {
			
				
			byte[] data = null;
			
			// The signed parameters go in the POST body, while the method name also appears in the
			// query string built below.
			TreeMap<String, String> paramsMap = HttpUtil.getRequestParams(request);
			data = HttpUtil.getRequestData(paramsMap).toString().getBytes(encode);
			
			String requestUrl = request.context.getString(request.requestUrl);
			
			SharedPreferences sp = SpUtil.getSharePerference(request.context);
			// The request's address wins when non-empty; otherwise the saved join_et_server1
			// preference is used, which may be empty.
			if(request.mMcuIpStr != null && !request.mMcuIpStr.equals(""))
				MCU_Address = request.mMcuIpStr ;
			else
				MCU_Address = sp.getString("join_et_server1", "");
			
			if(!CommonUtil.isBlank(request.mMcuPortStr))
				MCU_Port = request.mMcuPortStr ;
			else{
				String ttt = sp.getString("join_et_server1_port", "");
				if(!CommonUtil.isBlank(ttt))
					MCU_Port = ttt ;
			}
			URL url;
			String m_url;
			// master.example switches to the configured host resources, chosen by the shared
			// counter: 0 uses imm_app_host, 1 uses imm_app_host1, and 2 or more reports 503 and
			// resets the counter without sending anything.
			if(MCU_Address.equals("master.example")){//使用统一的地址登录
				if(conn_out==0){
					m_url = request.context.getString(R.string.imm_app_host).concat("?method="+ requestUrl);	
				}else if(conn_out==1){
					m_url = request.context.getString(R.string.imm_app_host1).concat("?method="+ requestUrl);	
				}else{
					response.status = 503;
					conn_out = 0;
					return;
				}
			}else{//使用用户自设的地址登录
					if(CommonUtil.isBlank(MCU_Port)){
						m_url = "http://"+MCU_Address +"/meetapi/dispatch";
					}else{
						m_url = "http://"+MCU_Address +":"+MCU_Port+"/meetapi/dispatch";
					}
					m_url = m_url.concat("?method="+ requestUrl);
			}
			url = new URL(m_url);
	
			HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
			httpURLConnection.setConnectTimeout(HttpUtil.CONNECTION_TIMEOUT);
			httpURLConnection.setReadTimeout(HttpUtil.CONNECT_TIME_OUT);
			httpURLConnection.setDoInput(true);
			httpURLConnection.setDoOutput(true);
			httpURLConnection.setRequestMethod("POST");
			httpURLConnection.setUseCaches(false);
			httpURLConnection.setRequestProperty("Accept-Charset", encode);
			httpURLConnection.setRequestProperty("Content-Type","application/x-www-form-urlencoded;charset=" + encode);
			// Content-Length is the byte count after encoding with encode, which can exceed the
			// character count for non-ASCII values.
			httpURLConnection.setRequestProperty("Content-Length", String.valueOf(data.length));

			OutputStream outputStream = httpURLConnection.getOutputStream();
			outputStream.write(data);
			outputStream.close();

			int responseCode = httpURLConnection.getResponseCode();

			if (responseCode == 200) {
				InputStream inptStream = httpURLConnection.getInputStream();
				LOGUtils.i("info", "Request Success ！！!");
				if(inptStream==null){
					LOGUtils.i("info", "response is null ! ! !");
				}
				String jsonParams = dealResponseResult(inptStream);
				Object obj = request.jsonParser.parseJSON(jsonParams);
				// Resetting the counter on success makes the next call start again from the first
				// host.
				response.status = 200;
				response.result = obj;
				conn_out = 0;
			} else {
				// A non-200 closes this connection and recurses once; the retry re-reads the
				// address and, for master.example, lands on imm_app_host1 because the counter is
				// now 1.
				httpURLConnection.disconnect();
				conn_out++;
				if(conn_out >1){//conn_out 大于1说明多点地址不能登录了
					response.status = 503;
					conn_out = 0;
				}else{
					//重试
					submitPostData(request, response, encode);
				}
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			LOGUtils.i("info", "Exception");
			// Connection failures and timeouts are retried only for master.example, where the
			// retry moves to the second host; for a custom address the call ends here with status
			// unchanged.
			if(MCU_Address.equals("master.example")){
				conn_out++;
				if(conn_out>1){
					conn_out = 0;
					response.status = 503;
				}else{
					//重试
					submitPostData(request, response, encode);
				}
			}
			e.printStackTrace();
		} catch (JSONException e) {
			// A body the request's parser rejects as JSON is reported as 400.
			response.status = 400;
			e.printStackTrace();
		}
	}
	/**
	 * 获取请求的参数
	 * 
	 * @param request
	 * @param encode
	 * @return
	 */
	public static Object submitPostData(Request request, String encode) {
		// Same address choice, body and retry flow as the Response overload, but returns the
		// parsed object, and returns null wherever that overload would set 503 or 400 or leave
		// status unset.
		try {
				
			byte[] data = null;
			
			TreeMap<String, String> paramsMap = HttpUtil.getRequestParams(request);
			data = HttpUtil.getRequestData(paramsMap).toString().getBytes(encode);
			
			
			String requestUrl = request.context.getString(request.requestUrl);
			SharedPreferences sp = SpUtil.getSharePerference(request.context);
			if(request.mMcuIpStr != null && !request.mMcuIpStr.equals(""))
				MCU_Address = request.mMcuIpStr ;
			else
				MCU_Address = sp.getString("join_et_server1", "");
			if(!CommonUtil.isBlank(request.mMcuPortStr))
				MCU_Port = request.mMcuPortStr ;
			else{
				String ttt = sp.getString("join_et_server1_port", "");
				if(!CommonUtil.isBlank(ttt))
					MCU_Port = ttt ;
			}
			
			URL url;
			String m_url;
			if(MCU_Address.equals("master.example")){//使用统一的地址登录
				if(conn_out==0){
					m_url = request.context.getString(R.string.imm_app_host).concat("?method="+ requestUrl);	
				}else if(conn_out==1){
					m_url = request.context.getString(R.string.imm_app_host1).concat("?method="+ requestUrl);	
				}else{
					conn_out = 0;
					return null;
				}
			}else{//使用用户自设的地址登录
					if(CommonUtil.isBlank(MCU_Port)){
						m_url = "http://"+MCU_Address +"/meetapi/dispatch";
					}else{
						m_url = "http://"+MCU_Address +":"+MCU_Port+"/meetapi/dispatch";
					}
					m_url = m_url.concat("?method="+ requestUrl);
			}
			url = new URL(m_url);
	
			HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
			httpURLConnection.setConnectTimeout(HttpUtil.CONNECTION_TIMEOUT);
			httpURLConnection.setReadTimeout(HttpUtil.CONNECT_TIME_OUT);
			httpURLConnection.setDoInput(true);
			httpURLConnection.setDoOutput(true);
			httpURLConnection.setRequestMethod("POST");
			httpURLConnection.setUseCaches(false);
			httpURLConnection.setRequestProperty("Accept-Charset", encode);
			httpURLConnection.setRequestProperty("Content-Type","application/x-www-form-urlencoded;charset=" + encode);
			httpURLConnection.setRequestProperty("Content-Length", String.valueOf(data.length));

			OutputStream outputStream = httpURLConnection.getOutputStream();
			outputStream.write(data);
			outputStream.close();

			int responseCode = httpURLConnection.getResponseCode();

			if (responseCode == 200) {
				InputStream inptStream = httpURLConnection.getInputStream();
				LOGUtils.i("info", "Request Success ！！!");
				if(inptStream==null){
					LOGUtils.i("info", "response is null ! ! !");
				}
				String jsonParams = dealResponseResult(inptStream);
				Object obj = request.jsonParser.parseJSON(jsonParams);
				conn_out = 0;
				return obj;
			} else {
				httpURLConnection.disconnect();
				conn_out++;
				if(conn_out >1){//conn_out 大于1说明多点地址不能登录了
					
					conn_out = 0;
				}else{
					//重试
					return submitPostData(request, encode);
				}
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			// As in the other overload, an IOException is retried once only for master.example;
			// any other address returns null straight away.
			if(MCU_Address.equals("master.example")){
				conn_out++;
				if(conn_out>1){
					conn_out=0;
				}else{
					e.printStackTrace();
					//重试
					return submitPostData(request, encode);
				}
			}
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}
	/**
	 * Wraps the String overload of submitPostData while the process-wide HttpsURLConnection
	 * defaults are replaced; returns that call's result, or null if setting up the SSLContext
	 * throws.
	 */
	public static Object httpsRequest(Request request, String encode) {

		// The old defaults are kept so the finally block can put them back whether the call
		// returns or throws; being static, the replacements apply to every HTTPS connection opened
		// during the call.
		HostnameVerifier oldVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
		SSLSocketFactory oldFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
		try {
			HttpsURLConnection.setDefaultHostnameVerifier(NOT_VERYFY);
			SSLContext sc = SSLContext.getInstance("TLS");
			// Null key and trust managers make the context fall back to the platform's defaults.
			sc.init(null, null, new SecureRandom());
			HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
			Object rslt = submitPostData(request, encode);
			return rslt;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			HttpsURLConnection.setDefaultHostnameVerifier(oldVerifier);
			HttpsURLConnection.setDefaultSSLSocketFactory(oldFactory);
		}
		return null;
	}
	
	/**
	 * @param params
	 *            请求的参数
	 * @return 将请求参数，拼接成 a=value&b=value&c=value这样格式
	 */
	public static StringBuffer getRequestData(TreeMap<String, String> params) {

		// TreeMap iteration is in ascending key order, e.g. {method=m, app_key=k} gives
		// app_key=k&method=m once the trailing & is deleted. An empty map makes deleteCharAt(-1)
		// throw and a null map throws on entrySet; both are caught and an empty buffer is
		// returned.
		StringBuffer stringBuffer = new StringBuffer();
		try {

			for (Map.Entry<String, String> entry : params.entrySet()) {
				stringBuffer.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
			}
			stringBuffer.deleteCharAt(stringBuffer.length() - 1);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return stringBuffer;
	}

	/**
	 * 读取输入流的全部内容
	 *
	 * @param inputStream
	 * @return 读取到的字符串，出错时为null
	 */
	public static String dealResponseResult(InputStream inputStream) {

		String body = null;
		int len;
		// Reads in 4096-byte chunks until read returns -1, then decodes the bytes with the
		// platform default charset (UTF-8 on Android), not a caller-given encoding; the stream is
		// closed in finally, and a failed read leaves body null.
		byte[] data = new byte[4096];
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

		try {
			while ((len = inputStream.read(data)) != -1) {
				byteArrayOutputStream.write(data, 0, len);
			}
			body = byteArrayOutputStream.toString();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				byteArrayOutputStream.flush();
				inputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return body;
	}
}
