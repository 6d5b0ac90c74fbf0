/*
 * Shows the widths of the streams in the activity's shared m_StreamIDclsList as a single-choice
 * list and turns the picked row into a stream ID. SetData2 rebuilds the list and creates the
 * adapter, so it must run before SetCurStream can mark a row. Item clicks and SetCurStream both
 * record the row in the static m_curIndex. On OK, that row's m_StreamID is stored in the static
 * m_nCurStreamID, the settings dialog is told, and message 2010 is sent to the activity's main
 * handler.
 */
package com.gallelor.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import cn.com.lanrator.adapter.StreamListAdapter;

import com.gallelor.android.ActiveMeeting7.ActiveMeeting7Activity;
import com.gallelor.android.ActiveMeeting7.R;

import java.util.ArrayList;

/**
 * 流分辨率设置对话框
 *
 */
public class Stream_Set_Dlg extends Dialog implements View.OnClickListener{
	
	/**
	 * Static, so the value outlives any one dialog and is shared by every instance; -1 means no
	 * stream has been chosen yet.
	 */
	public static int m_nCurStreamID = -1; // 当前进入会议流ID号
	public static int m_curIndex = -1; //选择的分辨率的下标值
	
	private StreamListAdapter m_StreamListAdapter = null;
	private ArrayList<String> m_datas = new ArrayList<String>();
	private ListView m_listView = null;
	public  ActiveMeeting7Activity m_context = null;
	
    private Button but_join_ok,but_join_cancel;
	
    public Stream_Set_Dlg(Context context, int theme) {
		super(context,theme);
		// The cast throws ClassCastException unless the dialog is built from an
		// ActiveMeeting7Activity.
		m_context = (ActiveMeeting7Activity)context;
		// The layout must be set before findview, because its findViewById calls search this
		// content.
		setContentView(R.layout.imm_streamset);
		findview();
	}
    
	@Override
	public void onStart() {// Dialog 显示时调用,设置窗口大小、位置、背景和动画
		super.onStart();
		Window window = this.getWindow();
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;// 具体 Dialog 的大小需求
		lp.gravity = Gravity.CENTER;// Dialog 居中显示
		getWindow().setAttributes(lp);// 将参数值设置于 Dialog
		// set background transparent
		window.setBackgroundDrawable(new BitmapDrawable());
		// add animation effect
		window.setWindowAnimations(R.style.imm_meeting_AnimUp);
	}

	public void findview(){
		m_listView  = (ListView) findViewById(R.id.lv_stream_listview);  
		
		 this.but_join_ok = (Button) findViewById(R.id.imm_but_join_ok);
		 this.but_join_cancel = (Button) findViewById(R.id.imm_but_join_cancel);
		 this.but_join_cancel.setOnClickListener(this);
		 this.but_join_ok.setOnClickListener(this);
	}
	
	/**
	 * 设置当前进入会议流ID号
	 * @param ncurStreamID
	 */
	public void SetCurStream(int ncurStreamID) {
		// The ID is stored even while the dialog is hidden, so SetData2 can mark it on its next
		// rebuild. The first entry with a matching m_StreamID wins; with no match, m_curIndex
		// keeps its old value. Before SetData2 has run, m_StreamListAdapter is null and the
		// resulting exception is swallowed.
		try {
			m_nCurStreamID = ncurStreamID;
			if (!this.isShowing())
				return;
			for (int i = 0; i < ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_StreamIDclsList
					.size(); i++) {
				if (ncurStreamID == ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_StreamIDclsList
						.get(i)
						.m_StreamID) {
					m_listView.setSelection(i);
					m_curIndex  = i;
					m_StreamListAdapter.SetRedioButton(i);
					StreamListAdapter mAdapter = (StreamListAdapter) m_listView.getAdapter();
					mAdapter.notifyDataSetChanged();
					break;
				}
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Rebuilds the list only while the dialog is showing, unlike SetData2, which always rebuilds.
	 */
	public void SetData1() {
		try {
			if (!this.isShowing())
				return;
			this.SetData2();

		} catch (Exception e) {
		}
	}
	
	public void SetData2() {
		try {
			m_datas.clear();
			for(int i=0;i<ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_StreamIDclsList.size();i++)
			{
				// Each row's text is the stream width as a string; for example, a width of 1280
				// gives "1280".
				m_datas.add(""+ ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_StreamIDclsList.get(i).m_StreamWidth);
				
			}

			// A new adapter is created on every call, and the stored stream ID is applied to it
			// again further down.
			m_StreamListAdapter = new StreamListAdapter(m_context, m_datas);  
			m_listView.setAdapter(m_StreamListAdapter);
			 // 判断条目有无可点击的View, 如果有, 返回true, 如果没有, 返回false
	        // 如果是true, 点击条目时的响应事件会失效
			m_listView.setItemsCanFocus(true); 
			m_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,

				int position, long id) {

					m_curIndex  = position;
					m_listView.setSelection(position);
					m_StreamListAdapter.SetRedioButton(m_curIndex);

					StreamListAdapter mAdapter = (StreamListAdapter) m_listView.getAdapter();
					mAdapter.notifyDataSetChanged();

				}

			});
			m_listView. setChoiceMode(ListView.CHOICE_MODE_SINGLE); //设置条目可单选
			if(m_nCurStreamID!=-1)
			{
				SetCurStream(m_nCurStreamID);
			}
		} catch (Exception e) {
		}
	}
	
	@Override
	public void onClick(View v){
		if(v.getId() == R.id.imm_but_join_ok){
		
				try {
					// Widths above 1920 close the dialog without changing the stream or sending
					// message 2010; for example, a width of 3840 leaves m_nCurStreamID as it was.
					if (ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_StreamIDclsList.get(m_curIndex).m_StreamWidth>1920)
					{
						this.dismiss();
						return;
					}
					
					m_nCurStreamID = ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_StreamIDclsList.get(m_curIndex).m_StreamID;
				} catch (Exception e) {
					// Reached when get throws, for example when m_curIndex is still -1 because no
					// row was picked. The ID becomes 0, and the notification and message below
					// still run.
					m_nCurStreamID = 0;
				}

				if (m_context != null&& m_context.m_settingDialog != null){
					m_context.m_settingDialog.Setimm_mueu_video_model_change_id();
				}
				
				ActiveMeeting7Activity.mMainHandler.sendEmptyMessage(2010);
			this.dismiss();
		}else if(v.getId() == R.id.imm_but_join_cancel){
			this.dismiss();
		}
	}
	
}
