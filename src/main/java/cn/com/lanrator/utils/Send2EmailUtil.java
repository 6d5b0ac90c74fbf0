/*
 * Opens a chooser titled selectedMailApp to send an email with questionType as subject, the
 * content as body when non-empty, and any picture URIs attached; failures are only logged.
 */
package cn.com.lanrator.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;

/**
 * 发送邮件
 */
public class Send2EmailUtil {
	
	public static void sendEmail(Context mContext,String selectedMailApp,String questionType,String questionContent,ArrayList<Uri> picturesUriArrayList){
	    try
	    {
			Intent email = new Intent(picturesUriArrayList != null ? Intent.ACTION_SEND_MULTIPLE : Intent.ACTION_SENDTO);
	        email.setType("text/plain");  
	        if(picturesUriArrayList == null){
	    		// setData clears the type set above, leaving a plain ACTION_SENDTO with mailto:,
	    		// which matches mail apps; with pictures no data is set, so text/plain stays for
	    		// ACTION_SEND_MULTIPLE.
	    		email.setData(Uri.parse("mailto:"));
	        }
	    	email.putExtra(android.content.Intent.EXTRA_SUBJECT, questionType);
	        if(!TextUtils.isEmpty(questionContent)){
		        email.putExtra(android.content.Intent.EXTRA_TEXT, questionContent);
	        }
	        if(picturesUriArrayList != null){
	        	email.putParcelableArrayListExtra(Intent.EXTRA_STREAM, picturesUriArrayList);
	        }
	        mContext.startActivity(Intent.createChooser(email, selectedMailApp));
	        
	    } catch(Exception ex) {
	    	// Appending "" turns a null message into the text null, which Log.i accepts.
	    	Log.i("SendToEmail", ex.getMessage()+"");
	    }
	}
	
}
