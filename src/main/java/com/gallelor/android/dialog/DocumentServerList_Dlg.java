/*
 * Lists the documents in the local receive folder and tracks their upload state. The constructor
 * builds the view, creates the folder if needed and fills listFile from a one-level scan filtered
 * by doc_type. initDocStatus then marks files already recorded for the current room in the
 * activity's docUploadJson. updateStatus is called with progress codes to change a document's
 * status, and each call ends with notifyDataSetChanged on the shared adapter.
 */
package com.gallelor.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.com.lanrator.adapter.DocumentServerListAdapter;
import cn.com.lanrator.vo.Document;

import com.gallelor.android.ActiveMeeting7.ActiveMeeting7Activity;
import com.gallelor.android.ActiveMeeting7.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DocumentServerList_Dlg extends Dialog implements View.OnClickListener{
	//初始化的保存路径path
	public static String mLocalFilePath=Environment.getExternalStorageDirectory().getPath()+File.separator+"ActiveMeeting7/DocReceive/";

	/**
	 * A lowercased extension matches only a whole entry between two pipes, both here and in
	 * DocumentSearchDialog.
	 */
	public static String doc_type="|.doc|.docx|.xls|.xlsx|.ppt|.pptx|.pdf|.jpg|.jpeg|.bmp|.png|";
	public static String SPDOCINFO="imm_sp_doc_info";//保存到SP的名称
	
	ActiveMeeting7Activity m_context = null;
	
	private ListView document_server_list;
    private List<Document> listFile = new ArrayList<Document>();
    
    private LinearLayout add_file_layout;
    
	private DocumentServerListAdapter adapter ;
	
	public DocumentServerList_Dlg(Context context, int theme) {
		super(context, theme);
		m_context = (ActiveMeeting7Activity) context;
		initView();
		processLogic();
	}
	
	private void initView(){
		setContentView(R.layout.imm_layout_document_server_list);
		add_file_layout = (LinearLayout) findViewById(R.id.add_file_layout) ;
		document_server_list = (ListView) findViewById(R.id.document_server_list);
		add_file_layout.setOnClickListener(this);
	}
	
	private void processLogic(){
		try {
			File file = new File(mLocalFilePath);
			if(!file.exists())
				file.mkdirs();
			adapter = new DocumentServerListAdapter(m_context, listFile);
			document_server_list.setAdapter(adapter);
			updateList();
		}catch (Exception e) {
		}
	}
	
	/**
	 * Clearing first means each call rebuilds the list from disk: fresh Document objects replace
	 * the old ones, dropping any in-progress status, before initDocStatus reapplies recorded
	 * uploads.
	 */
	public void updateList(){
		listFile.clear();
		GetFiles(mLocalFilePath, doc_type, false);
		initDocStatus();
		adapter.notifyDataSetChanged();
	}
	
	/**
	 * Finds the document whose file path equals localpath, the last match winning, then maps the
	 * code. Code 2 sets status 1 with the percentage; 5 sets status 2 with percentage and page; 3
	 * sets status 3 and reapplies recorded uploads; 4 sets status 4. Other codes change nothing
	 * but still refresh the list.
	 */
	public void updateStatus(int type,int curPage,int percent,String localpath){
		Document doc = null;
		for(int i = 0 ;i < listFile.size(); i ++){
			if(listFile.get(i).getFilePath().equals(localpath))
				doc = listFile.get(i);
		}
		if(type == 2){//上传中
			doc.setStatus(1);
			doc.setUpload_percentage(percent);
		}else if(type == 5){//文件更改结果
			doc.setStatus(2);
			doc.setUpload_percentage(percent);
			doc.setnCurPage(curPage);			
		}else if(type == 3){//完成
			doc.setStatus(3);	
			initDocStatus();
		}else if(type == 4){//上传失败
			doc.setStatus(4);
		}
		adapter.notifyDataSetChanged();
	}
	
	public void updateStatus(){
		adapter.notifyDataSetChanged();
	}
	
	/**
	 * docUploadJson maps a room ID to an object of file path to stored path. Each listed file
	 * found there gets status 3 and that value as its local path. A room with no entry leaves
	 * every status untouched.
	 */
	public void initDocStatus(){
		if(m_context.docUploadJson.has(ActiveMeeting7Activity.m_roomid)){
			try {
				JSONObject storedPaths = m_context.docUploadJson.getJSONObject(ActiveMeeting7Activity.m_roomid);
				for(int i = 0 ;i < listFile.size(); i ++){
					Document doc = listFile.get(i);
					if(storedPaths.has(doc.getFilePath())){
						doc.setStatus(3);		
						doc.setLocalPath(storedPaths.getString(doc.getFilePath()));
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	@Override
	public void onClick(View v) {
		try {
			if(v.getId() == R.id.add_file_layout){
				m_context.showDocumentDialog1();
			}
		} catch (Exception e) {
		}
		
	}
	
	/**
	 * Same extension and hidden-folder filter as DocumentSearchDialog.GetFiles, but with no depth
	 * limit. updateList passes false, so only the folder's direct files are read.
	 */
	public  void GetFiles(String Path,String Extension,boolean IsIterative)
	{       

		File[] files=new File(Path).listFiles();
	       if(files==null)
	       	return;
		for(int i=0;i<files.length;i++)
		{
			File f = files[i];
			if(f.isFile())
			{ 
				if(f.getName().contains(".")){
					String extName = f.getName().substring(f.getName().lastIndexOf(".")); 
					if(Extension.contains("|" + extName.toLowerCase() + "|")){
						Document doc = new Document();
						doc.setFileName(f.getName());
						doc.setFilePath(f.getPath());
						doc.setFileType(extName);
						listFile.add(doc);
					}
				}
			}
			else if(f.isDirectory())
			{
				String patg = f.getPath();
				if(patg.indexOf("/.") != -1 )
					continue;
				if(IsIterative)
				{
					GetFiles(f.getPath(),Extension,IsIterative);
				}
			}
		}
	}
}
