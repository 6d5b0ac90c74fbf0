/*
 * Compares the installed version code with one fetched from the update server and, when the
 * server's is higher, offers to download and install the new package. check posts message 1 to
 * updateHandler, which starts a worker thread running isNeedUpdate. That call fills the shared
 * info field and, on a newer version, posts message 2 so showUpdataDialog runs on the handler's
 * thread. Confirming starts DownLoadFileThreadTask on another thread, which passes pd to the
 * download and checks the file's package name and signatures against the installed app. Only then
 * does it finish the activity and open the installer.
 */
package com.gallelor.android.domain;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.format.DateFormat;
import android.widget.Toast;

import cn.com.lanrator.utils.CommonUtil;
import cn.com.lanrator.utils.LOGUtils;

import com.gallelor.android.ActiveMeeting7.R;
import com.gallelor.android.engine.DownLoadFileTask;
import com.gallelor.android.engine.UpdataInfoService;

import java.io.File;
import java.util.Arrays;

public class CheckUpadate {
	

    private static final String TAG = "CheckUpdate";
	
    Context mContext;
    
    /**
     * Shown by the update dialog's OK button, then passed to the download and dismissed by the
     * download task.
     */
    private ProgressDialog pd;//进度条对话框
    
    public CheckUpadate(Context context){
    	mContext = context;
    	// Horizontal style, and touching outside does not close it, so it stays up until the
    	// download task dismisses it.
    	pd = new ProgressDialog(context);
    	pd.setCanceledOnTouchOutside(false);
		pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pd.setMessage("正在下载,请稍等...");
    }
    
    //发送消息检查更新
    public void check(){
    	// The Handler is bound to the looper of the thread that built this object; the server
    	// lookup itself runs on a worker thread started from there.
    	updateHandler.sendEmptyMessage(1);
    }
    
    private Handler updateHandler = new Handler()
	{
		@Override
		public void handleMessage (Message msg) {
			super.handleMessage(msg);
			// Message 1 starts the check on a worker thread. Message 2 means a background check
			// already found an update. Message 3 reports that no update is needed.
			if(msg.what ==1){

				// This path posts only message 2. When no update is needed, isNeedUpdate shows the
				// toast itself, so message 3 is not sent from here.
				new Thread(new Runnable() {
					@Override
					public void run() {
						if(isNeedUpdate(getVersionCode())){
							updateHandler.sendEmptyMessage(2);
						}
					}
				}).start();
			}else if(msg.what==2){
			    showUpdataDialog();
			}else if(msg.what==3){
				Toast.makeText(mContext.getApplicationContext(), "当前为最新版本", Toast.LENGTH_SHORT).show();
			}
		}
	}; 
 
	 //得到版本号
	 public String  getVersionName() {
		 //获取packagemanager的实例
		 PackageManager packageManager = mContext.getPackageManager();
		 //getPackageName()是当前应用的包名
		 PackageInfo packInfo;
		 // Returns null when the package lookup fails.
		 try {
			 packInfo = packageManager.getPackageInfo(mContext.getPackageName(),0);
			 String version = packInfo.versionName;
			 return version;
		 } catch (Exception e) {
			 e.printStackTrace();
			 LOGUtils.i(TAG,"锟斤拷取锟芥本锟届常");
		 }
		 return null;
	 }
	 /**
	  * On failure this returns Integer.MAX_VALUE, which is at least any server version code, so
	  * isNeedUpdate then reports no update.
	  */
	 public int  getVersionCode() {
		 //获取packagemanager的实例
		 PackageManager packageManager = mContext.getPackageManager();
		 //getPackageName()是当前应用的包名
		 PackageInfo packInfo;
		 try {
			 packInfo = packageManager.getPackageInfo(mContext.getPackageName(),0);
			 int version = packInfo.versionCode;
			 return version;
		 } catch (Exception e) {
			 e.printStackTrace();
			 LOGUtils.i(TAG,"锟斤拷取锟芥本锟届常");
		 }
		 return Integer.MAX_VALUE;
	 }    
	 public String getLastUpdateTime() {
		// 获取packagemanager的实例
		PackageManager packageManager = mContext.getPackageManager();
		// getPackageName()是当前应用的包名
		PackageInfo packInfo;
		try {
			packInfo = packageManager.getPackageInfo(
					mContext.getPackageName(), 0);
			// The install time is read only from API 9 on and formatted as year, month and day
			// joined by dots; earlier systems get the fixed imm_about_version_generatedtime text.
			if (Build.VERSION.SDK_INT >= 9) {
				String sTime = DateFormat.format("yyyy.MM.dd",packInfo.lastUpdateTime).toString();
				return sTime;
			} else {
				return mContext.getResources().getString(R.string.imm_about_version_generatedtime);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	/**
	 * Same as getLastUpdateTime but for the first install time; only NameNotFoundException is
	 * caught here, so other exceptions reach the caller.
	 */
	public String getFirstInstallTime(){
		// 获取packagemanager的实例
		PackageManager packageManager = mContext.getPackageManager();
		// getPackageName()是当前应用的包名
		PackageInfo packInfo;
		try {
			packInfo = packageManager.getPackageInfo(mContext.getPackageName(), 0);
			if (Build.VERSION.SDK_INT >= 9) {
				String sTime = DateFormat.format("yyyy.MM.dd",packInfo.firstInstallTime).toString();
				return sTime;
			} else {
				return mContext.getResources().getString(R.string.imm_about_version_generatedtime);
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return null;
	}
	 UpdataInfo info = null;
	 String versionname = null;
	 long lastInstallTime = 0;
	//自己线程执行
	private class CheckRunnable implements Runnable{

		@Override
		public void run() {
			if(isNeedUpdate(getVersionCode())){
				updateHandler.sendEmptyMessage(2);
			}
			else{
				//不需要更新
				updateHandler.sendEmptyMessage(3);
			}
			
		}
		
	}
	
	/**
	 * Reads info, so it must run after isNeedUpdate has set it.
	 */
	private void showUpdataDialog(){
		//创建对话框
		AlertDialog.Builder buider = new AlertDialog.Builder(mContext);
		//使用app图标替换默认图标
		int identifier = CommonUtil.getResourceID(mContext, mContext.getString(R.string.imm_call_contact_third_party),"drawable", 0); 
		if(identifier>0){
			buider.setIcon(identifier);
		}else{
			buider.setIcon(R.drawable.imm_tv_icon);
		}
		
			 buider.setTitle("升级提醒");

			 buider.setMessage(info.getDescription());

			 // Not cancelable, so the user must pick one of the two buttons.
			 buider.setCancelable(false);

			 buider.setPositiveButton("确定",
			 new DialogInterface.OnClickListener() {

			 @Override
			 public void onClick(DialogInterface dialog, int which) {
				 LOGUtils.i(TAG,"下载apk文件"+info.getApkUrl());
				 // The download starts only when external storage is mounted. The file is written
				 // to /sdcard/iactive.apk, and the progress dialog is shown before the thread
				 // starts.
				 if(Environment.getExternalStorageState().
				 equals(Environment.MEDIA_MOUNTED)){
				    DownLoadFileThreadTask task = new DownLoadFileThreadTask(info.getApkUrl(),"/sdcard/iactive.apk");
				    pd.show();
				    Thread thread = new Thread(task);
				    thread.start();
				 }else{
				 Toast.makeText(mContext.getApplicationContext(), "sd卡不可用", Toast.LENGTH_LONG).show();
				 }
			 }
			 });
			 buider.setNegativeButton("取消",
					 new DialogInterface.OnClickListener()
					 {
						 @Override
						 public void onClick(DialogInterface dialog, int which)
						 {
							 LOGUtils.i(TAG,"用户取消进入程序主界面");
						 }
					 });
		 buider.create().show();
	}
	
	private void showToast(final String text) {
		// Posting to updateHandler lets isNeedUpdate, which runs on a worker thread, show a toast
		// on the handler's thread.
		updateHandler.post(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(mContext.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
			}
		});
	}
	
	//从服务器获取版本信息，判断是否需要更新
	private boolean isNeedUpdate(int versioncode){
		// Example: installed code 12 and server code 13 return true; a server code of 12 or lower
		// returns false with a toast. Any exception, such as a failed fetch, also returns false
		// after a toast.
		UpdataInfoService service = new UpdataInfoService(mContext);
		try {
			new String();
			String path = mContext.getResources().getString(R.string.imm_server_update);
			info = service.getUpdataInfo(path);
			int version = info.getVersionCode();
			if(versioncode>=version){
			 showToast("当前为最新版本,无需升级");
			 LOGUtils.i(TAG, "\ufffd\u6c7e\ufffd\ufffd\u036c,\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd");
			 	return false;
			 }else{
			 	LOGUtils.i(TAG, "锟芥本锟斤拷同,锟斤拷要锟斤拷");
			 	return true;
			 }
		} catch (Exception e) {
		 e.printStackTrace();
		 showToast("获取更新信息异常");
		 LOGUtils.i(TAG, "\ufffd\ufffd\u0221\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u03e2\ufffd\ucce3, \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd");
		 return false;
		}
	}
	
	private void install(File file) {
	    Intent intent = new Intent();
	    intent.setAction(Intent.ACTION_VIEW);
	    intent.setDataAndType(Uri.fromFile(file),
	            "application/vnd.android.package-archive");
	    ((Activity) mContext).finish();
	    mContext.startActivity(intent);
	}
	
	/**
	 * Returns true only when the archive parses, carries at least one signature and has this app's
	 * package name. Its signature array must also equal the installed app's, element by element in
	 * order.
	 */
	private boolean isSignedLikeThisApp(File file) {
		PackageManager pm = mContext.getPackageManager();
		PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
		if (archive == null || archive.signatures == null || archive.signatures.length == 0
				|| !mContext.getPackageName().equals(archive.packageName)) {
			return false;
		}
		try {
			PackageInfo own = pm.getPackageInfo(mContext.getPackageName(), PackageManager.GET_SIGNATURES);
			return own.signatures != null && Arrays.equals(own.signatures, archive.signatures);
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
	private class DownLoadFileThreadTask  implements Runnable{
		public DownLoadFileThreadTask(String remotPath,String localFilePath) {
			  this.remotePath = remotPath;
			  this.localFilePath = localFilePath;
		    }
		    private String remotePath;
		    private String localFilePath;
			@Override
	    		public void run() {
	    			try {
	    				// Runs on its own thread. install is reached only when a file came back
	    				// and passes the package and signature check; otherwise the mismatch is
	    				// logged.
	    				File file = DownLoadFileTask.getFile(remotePath, localFilePath,pd);
	    				LOGUtils.i(TAG, "锟斤拷锟截成癸拷");
	    				pd.dismiss();
	    				if (file != null && isSignedLikeThisApp(file)) {
	    					install(file);
	    				} else {
	    					LOGUtils.i(TAG, "apk package or signature does not match the installed app");
	    				}
	    			} catch (Exception e) {
	    				// pd is also dismissed on failure so it does not stay on screen.
	    				e.printStackTrace();
	    				pd.dismiss();
	    			}
	    		}
	    }
}
