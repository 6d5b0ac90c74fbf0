/*
 * Lets the user pick local documents and copy them into the shared receive folder. Construction
 * inflates the layout, binds views and listeners, then starts a background task that scans a fixed
 * set of folders and fills listFile, which the adapter shares. Tapping a row toggles its checked
 * flag and its entry in the adapter's checked map, keyed by file path. The upload button copies
 * every checked file and closes the dialog, and dismiss refreshes the server list dialog so the
 * copies appear there.
 */
package com.gallelor.android.dialog;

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

import com.gallelor.android.ActiveMeeting7.ActiveMeeting7Activity;
import com.gallelor.android.ActiveMeeting7.R;
import com.gallelor.android.util.LoadingView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class DocumentSearchDialog extends Dialog implements View.OnClickListener{
	ActiveMeeting7Activity m_context = null;
	
    FrameLayout upload_layout;
    private LoadingView mloadingView;

    private ListView document_search_list;
    
    FrameLayout select_point_layout;
    TextView select_size;
    ImageView back;
    
    DocumentSearchAdapter adapter;
    
    /**
     * Pipe-separated roots, each scanned one level deep; a folder that does not exist is skipped,
     * because listFiles returns null for it.
     */
    private String doc_path="/sdcard/tencent/QQfile_recv/|/sdcard/tencent/MicroMsg/Download|/sdcard/DCIM|/sdcard/documents|/sdcard";
    private static final Environment Environment = null;
    private List<Document> listFile = new ArrayList<Document>();  
    private List<Document> scannedFiles = new ArrayList<Document>();
    /**
     * Order matters: the content view must exist before the views are looked up, and the listeners
     * and adapter need those views.
     */
    public DocumentSearchDialog(Context context, int theme) {
        super(context, theme);
        m_context = (ActiveMeeting7Activity) context;
        loadViewLayout();
        findViewById();
        setListener();
        processLogic();
    }

	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.upload_layout){
			copyFile(adapter.getCheckedMap());
			dismiss();
		}
		else if(v.getId() == R.id.imm_back){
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
	
	/**
	 * The adapter wraps listFile. The task scans into scannedFiles, and onPostExecute moves those
	 * rows into listFile and tells the adapter, once the whole scan has finished.
	 */
	private void processLogic(){
		adapter = new DocumentSearchAdapter(m_context, listFile);
		document_search_list.setAdapter(adapter);
		new DocumentFindAsyncTask(mloadingView).execute(0);
	}
	
	private void setListener(){
		upload_layout.setOnClickListener(this);
    	back.setOnClickListener(this);
		document_search_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
				// The checked map and each Document's flag are kept in step, so the map's size is
				// the count shown in the badge.
				Document document = adapter.getList().get(position);
				if(document.isChecked())
				{
					document.setChecked(false);
					adapter.getCheckedMap().remove(document.getFilePath());
				}
				else
				{
					document.setChecked(true);
					adapter.getCheckedMap().put(document.getFilePath(), document);
				}
					
				adapter.notifyDataSetChanged();
				updatePoint();
			}
		});
	}
	
	/**
	 * Hides the badge at zero selections and otherwise shows the count, for example 3 after three
	 * rows are checked.
	 */
	private void updatePoint(){
		if(adapter.getCheckedMap().size() == 0)
			select_point_layout.setVisibility(View.GONE);
		else{
			select_point_layout.setVisibility(View.VISIBLE);
			select_size.setText(""+adapter.getCheckedMap().size());
		}
	}
	
	/**
	 * Adds files whose extension appears in Extension to scannedFiles. The extension is lowercased
	 * only for the match, so Report.PDF matches .pdf while its stored type stays .PDF. Folders
	 * with "/." in their path are skipped. With IsIterative true it recurses but returns at paths
	 * that split into more than five parts: /sdcard/a/b/c/d gives six pieces. Any exception is
	 * printed and ends the scan of that folder.
	 */
	public  void GetFiles(String Path,String Extension,boolean IsIterative)
	{       
		try{
			if(Path.split("/").length>5 && IsIterative){
				return;
			}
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
						if(Arrays.asList(Extension.split("\\|")).contains(extName.toLowerCase())){
							Document doc = new Document();
							doc.setFileName(f.getName());
							doc.setFilePath(f.getPath());
							doc.setFileType(extName);
							scannedFiles.add(doc);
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
		}catch(Exception e){
			System.out.println("GetFiles error");
			e.printStackTrace();
		}
	}
	
	class DocumentFindAsyncTask extends AsyncTask<Integer, Integer, Integer> {
		private LoadingView loadingView;
		public DocumentFindAsyncTask(LoadingView loadingView) {
			this.loadingView = loadingView;
		}
		@Override
		protected Integer doInBackground(Integer... params) {
			// split takes a regex, so the pipe is escaped; each root is listed without recursion.
			String []roots=doc_path.split("\\|");
			for(int i=0;i<roots.length;i++){
				GetFiles(roots[i], DocumentServerList_Dlg.doc_type, false);
			}
			return 0;
		}

		@Override
		protected void onPostExecute(Integer result) {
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
	
	/**
	 * Copies each checked file into mLocalFilePath under its own name in 1024-byte chunks,
	 * deleting any existing file of that name first. Sources that no longer exist are skipped. The
	 * try wraps the whole loop, so an exception on one file stops the remaining copies.
	 */
	public void copyFile(Map<String,Document> Myfilelist) {  
		try {  
			for(Map.Entry<String,Document> entry : Myfilelist.entrySet()){
				 File file = new File(entry.getKey());
		          if (file.exists()) { //文件存在时  
		              InputStream inStream = new FileInputStream(entry.getKey()); //读入原文件  
		              String path=DocumentServerList_Dlg.mLocalFilePath+entry.getValue().getFileName();
		                File file1 = new File(path);
		                if (file1.exists()) {  
		                    file1.delete();
		                }  
		                file1.createNewFile();
		                FileOutputStream fs = new FileOutputStream(file1);  
		                byte[] buffer = new byte[1024];  
		                int length;  
		                int byteSum = 0;  
		                while ( (length = inStream.read(buffer)) != -1) {  
		                    byteSum += length;  
		                    System.out.println(byteSum);  
		                    fs.write(buffer, 0, length);  
		                }  
		                inStream.close();  
		                fs.close();  
		          }  
			}
	       
		  }  
		    catch (Exception e) {  
		        System.out.println("复制单个文件操作出错");  
		        e.printStackTrace();  
		  }  
	}
	
	/**
	 * After closing, refreshes the activity's server list dialog when it exists, so files written
	 * by copyFile are listed there.
	 */
	@Override
	public void dismiss() {
		super.dismiss();
		if(m_context.m_DocumentServerList_Dlg!=null)
			m_context.m_DocumentServerList_Dlg.updateList();
	};
}
