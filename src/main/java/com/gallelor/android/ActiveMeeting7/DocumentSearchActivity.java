/*
 * Scans a fixed set of storage folders for document files and lets the user pick some of them to
 * copy into the local document folder used by DocumentServerList_Dlg. The constructor builds the
 * views and starts DocumentFindAsyncTask, which runs GetFiles on each folder in the background and
 * hands the results to the adapter on the main thread. Item clicks toggle entries in the adapter's
 * checked map, keyed by file path, and the upload button copies every entry in that map. Closing
 * the dialog asks the activity's DocumentServerList_Dlg, if present, to update its list.
 */
package com.gallelor.android.ActiveMeeting7;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.lanrator.adapter.DocumentSearchAdapter;
import cn.com.lanrator.vo.Document;

import com.gallelor.android.dialog.DocumentServerList_Dlg;
import com.gallelor.android.util.LoadingView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DocumentSearchActivity extends Dialog implements View.OnClickListener{

	/**
	 * 上传layout
	 */
	FrameLayout upload_layout;
	
	/**
	 * Must be an ActiveMeeting7Activity: the constructor casts the context to it, and dismiss
	 * reads its m_DocumentServerList_Dlg.
	 */
	ActiveMeeting7Activity m_context = null; 
	
	/**
	 * 进度loading
	 */
	private LoadingView mloadingView;
	
	private ListView document_search_list;
	
	/**
	 * 查询的文档路径
	 */
	private String doc_path = "/sdcard/tencent/QQfile_recv/|/sdcard/tencent/MicroMsg/Download|/sdcard/DCIM|/sdcard/documents|/sdcard";
	
	/**
	 * 查询得到的文档列表
	 */
	private List<Document> listFile = new ArrayList<Document>();
	/**
	 * Kept apart from listFile so the background scan never touches the list the adapter is
	 * showing.
	 */
	private List<Document> scannedFiles = new ArrayList<Document>();
	
	/**
	 * dialog 显示选择文件个数的layout
	 */
	FrameLayout select_point_layout;
	/**
	 * 显示选中个数的textview
	 */
	TextView select_size;
	
	DocumentSearchAdapter adapter;
	
	ImageView back;
	
	public DocumentSearchActivity(Context context,int theme){
		super(context, theme);
		// The order matters: the views exist only after setContentView, findViewById must run
		// before listeners are set on them, and processLogic needs the list view before it starts
		// the scan.
		this.m_context =	(ActiveMeeting7Activity) context;
		loadViewLayout();
		findViewById();
		setListener();
		processLogic();
	}
	
	
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.upload_layout) {//点击上传
			// Copies every path currently in the checked map; an empty map copies nothing.
			copyFile(adapter.getCheckedMap());
		} else if (v.getId() == R.id.imm_back) {
			dismiss();
		}
	}
	
	private void findViewById() {
		upload_layout = (FrameLayout) findViewById(R.id.upload_layout);
		mloadingView = (LoadingView) findViewById(R.id.imm_loading);
		document_search_list = (ListView) findViewById(R.id.document_search_list);
		select_point_layout = (FrameLayout) findViewById(R.id.select_point_layout);
		select_size = (TextView) findViewById(R.id.select_size);
		back = (ImageView) findViewById(R.id.imm_back);
		
	}

	private void loadViewLayout() {
		setContentView(R.layout.imm_layout_document_search);
	}

	private void processLogic() {
		adapter = new DocumentSearchAdapter(m_context,listFile);
		document_search_list.setAdapter(adapter);
		// The adapter is built on listFile first, so onPostExecute only has to add to that same
		// list and notify.
		new DocumentFindAsyncTask(mloadingView).execute(0);
	}
	
	private void setListener() {
		upload_layout.setOnClickListener(this);
		back.setOnClickListener(this);
		
		// 点击列表项切换文件的选中状态
		document_search_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Checked state lives both on the Document and in the checked map keyed by file
				// path; the two are flipped together so the count from updatePoint matches the
				// ticks shown.
				Document document = (Document) adapter.getList().get(position);
				
				if (document.isChecked()) {
					document.setChecked(false);
					adapter.getCheckedMap().remove(document.getFilePath());
				}else {
					document.setChecked(true);
					adapter.getCheckedMap().put(document.getFilePath(), document);
				}
				adapter.notifyDataSetChanged();
				updatePoint();
			}
		});
		
	}
	
	/**
	 * 更新选中文件个数的显示
	 */
	private void updatePoint() {
		// With nothing checked the count badge is hidden rather than showing 0.
		if (adapter.getCheckedMap().size() == 0) {
			select_point_layout.setVisibility(View.GONE);
		}else {
			select_point_layout.setVisibility(View.VISIBLE);
			select_size.setText(""+adapter.getCheckedMap().size());
		}
	}
	
	/**
	 * Appends matching files to scannedFiles, which onPostExecute moves into the adapter's listFile.
	 * Errors are printed and end this directory's scan without throwing.
	 */
	public void GetFiles(String Path,String Extension,boolean IsIterative)  //搜索目录，扩展名，是否进入子文件夹  
    {  
        try {  
        	
        	// Counts path segments including the empty one before the leading slash:
        	// "/sdcard/DCIM" gives 3 and "/a/b/c/d/e" gives 6, so a recursive scan stops once a
        	// path has more than four named segments. The check applies only when IsIterative is
        	// true; the task passes false, so only the top level of each folder is read.
        	int deepint = Path.split("/").length;
        	if (deepint > 5) { //查找路径不超过4层
        		if (IsIterative) return;
        	}
            File file = new File(Path);  
            File[] f=file.listFiles();
            // listFiles returns null for a missing or unreadable folder, which ends this call with
            // nothing added.
            if(f == null) return;
            for(int i=0;i<f.length;i++){  
                if(f[i].isFile()){  
                    if (f[i].getName().contains(".")) {
                    	// The extension keeps its dot. "Report.PDF" gives ".PDF", which is matched
                    	// as "|.pdf|", a whole entry of Extension, while fileType keeps ".PDF".
                    	String extension = f[i].getName().substring(f[i].getName().lastIndexOf(".")); 
                        if(Extension.contains("|" + extension.toLowerCase() + "|")){ //判断扩展名
                        	Document document = new Document();
                        	document.setFileName(f[i].getName());
                        	document.setFilePath(f[i].getPath());
                        	document.setFileType(extension);
                        	scannedFiles.add(document);
                        }
					}
                }else if(f[i].isDirectory()){  
                    // Skips any folder whose path contains "/.", such as hidden folders and
                    // everything below them.
                    if(f[i].getPath().indexOf("/.")==-1){
                    	if (IsIterative) {
                    		GetFiles(f[i].getPath(),Extension,IsIterative);
						}
                    }
                }
            }  
        } catch (Exception e) {
            System.out.println("GetFiles error");  
            e.printStackTrace();  
        }
    }

	class DocumentFindAsyncTask extends AsyncTask<Integer, Integer, Integer>{

		private LoadingView loadingView;
		
		public DocumentFindAsyncTask(LoadingView loadingView){
			this.loadingView = loadingView;
		}
		@Override
		protected Integer doInBackground(Integer... params) {
			// split takes a regex, so the bar must be escaped. Each entry of doc_path is scanned
			// in turn, only at its top level since IsIterative is false, so "/sdcard" adds only
			// files lying directly in it.
			String[] doc_paths = doc_path.split("\\|");
			for (int i = 0; i < doc_paths.length; i++) {
				GetFiles(doc_paths[i], DocumentServerList_Dlg.doc_type, false);
			}
			return 0;
		}
		
		@Override
		protected void onPostExecute(Integer result) {
			// scannedFiles is filled in the background; listFile takes it on the main thread once
			// the whole scan has finished.
			listFile.addAll(scannedFiles);
			scannedFiles.clear();
			adapter.notifyDataSetChanged();
			loadingView.setVisibility(View.GONE);
		}
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			loadingView.setVisibility(View.VISIBLE);
		}
		
	}
	
	private static final Environment Environment = null;

	
	/** 
	 * 复制多个文件 
	 *  
	 * @param map 
	 */  
	public void copyFile(Map<String,Document> map) {  

		// One try spans the whole loop, so an exception on any file stops the copies of all
		// entries after it.
		try {
			
			Iterator<Map.Entry<String, Document>>       entries      = map.entrySet().iterator();
			while (entries.hasNext()) {
				Map.Entry<String, Document> entry        = entries.next();
				int bytesum = 0;
				File oldfile = new File(entry.getKey()); 
				if (oldfile.exists()) { //文件存在时
					
					InputStream inStream = new FileInputStream(entry.getKey()); //读入原文件 
					
					// The target is mLocalFilePath followed directly by the file name, so that
					// path must end with a separator; two checked files with the same name map to
					// one target, and the later one replaces the earlier.
					String out_file_path = DocumentServerList_Dlg.mLocalFilePath+entry.getValue().getFileName(); 
					File fileNew = new File(out_file_path);
					//如果文件存在，将其删除，重新创建
					if (fileNew.exists()) {
						fileNew.delete();
					}
					fileNew.createNewFile();
					FileOutputStream fs = new FileOutputStream(fileNew);
					byte[] buffer = new byte[1024];
					int byteread = 0;   
					// Copies 1024 bytes at a time; bytesum is the running total printed after each
					// chunk.
					while ((byteread = inStream.read(buffer)) != -1) {  
						bytesum += byteread;   
						System.out.println(bytesum);  
						fs.write(buffer, 0, byteread);  
					}  
					inStream.close();  
					fs.close();
				}
			}
		} catch (Exception e) {
			System.out.println("复制单个文件操作出错"); 
			e.printStackTrace();
		}
		
		
	}  
	@Override
	public void dismiss() {
		super.dismiss();
		// m_DocumentServerList_Dlg is null when that dialog does not exist; otherwise its list is
		// updated after this dialog closes.
		if (m_context.m_DocumentServerList_Dlg != null) {
			m_context.m_DocumentServerList_Dlg.updateList();
		}
	}
}
