/*
 * Sends a subject and plain text through Android's ACTION_SEND intent, letting the user pick a
 * receiving app from a system chooser; flags are distinct powers of two so they can be
 * OR-combined, and FLAG_ALL sets every positive bit.
 */
package cn.com.lanrator.utils;

import android.content.Context;
import android.content.Intent;

public class SystemIactiveShareUtil {
	
	/**
	 * 短信
	 */
	public static final int FLAG_SMS=1;	
	/**
	 * 邮件
	 */
	public static final int FLAG_MAIL=2;
	/**
	 * 微信
	 */
	public static final int FLAG_WECHAT=4;
	
	/**
	 * 只给微信好友分享
	 */
	public static final int FLAG_WECHAT_ONLY_FRIEND=8;
	
	/**
	 * 微博
	 */
	public static final int FLAG_WEIBO=16;

	/**
	 * 全部
	 */
	public static final int FLAG_ALL=0x7fffffff;

	public static void shareText(Context cx,String subject,String text,int flag){
		Intent intent=new Intent();	
		intent.setAction(Intent.ACTION_SEND);
		intent.putExtra(Intent.EXTRA_SUBJECT,subject);
		intent.putExtra(Intent.EXTRA_TEXT, text);
		intent.setType("text/plain");
		// The flag is compared by equality, not bit tests, so only 0 or FLAG_ALL builds the
		// chooser from the intent carrying the subject and text.
		if(flag==0||flag==FLAG_ALL){
			cx.startActivity(Intent.createChooser(intent, "分享到"));
		}else{
			Intent ic=new Intent();
			
			cx.startActivity(Intent.createChooser(ic, "分享到"));
		}
	}
}
