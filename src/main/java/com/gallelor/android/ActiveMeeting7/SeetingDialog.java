/*
 * Shows a settings dialog for the meeting activity's video, audio and network options, backed by a
 * ConfigEntity that ConfigService loads when the dialog is built. The constructor sets the layout,
 * loads the config, binds the views and registers this dialog as their click listener, then fills
 * the option arrays from resources and writes the current values into the labels. That order is
 * required because setData writes into views that must already be bound. Every row click goes
 * through onClick, which edits configEntity in place and refreshes its label, either by toggling a
 * value or through a single-choice AlertDialog. OK saves the entity and posts it to the activity's
 * main handler, while Cancel only dismisses.
 */
package com.gallelor.android.ActiveMeeting7;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.hardware.Camera;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.lanrator.utils.AppMessage;

import com.gallelor.android.domain.ConfigEntity;
import com.gallelor.android.domain.ConfigService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SeetingDialog extends Dialog implements View.OnClickListener {
	/**
	 * Tab button that currently carries the highlight colour; it stays null until the first
	 * setButton call, so that call has no previous button to reset.
	 */
	private View currentButton;
	ActiveMeeting7Activity m_context;
	public int m_ncompact_array = 0;
	public int m_nVideoFps = 0;
	public int m_nlistSize = 0;
	public int m_nlistQuality = 0;
	public int m_nlistFlow = 0;
	public int m_expedite_array = 0;
	/**
	 * Index into listhardware_expedite_array for the hard-solution row, kept in step with
	 * configEntity.open_hard_solution by every path that changes it.
	 */
	private int m_openhardsolution = 1;
	private LayoutInflater inflater;
	private int currIndex = 0; // 当前页卡编号
	
	public LinearLayout m_linear1 = null;
	public LinearLayout m_linear2 = null;
	public LinearLayout m_linear3 = null;
	public LinearLayout m_linear4 = null;
	public LinearLayout m_linear5 = null;
	public LinearLayout m_linear6 = null;
	public LinearLayout m_linear7 = null;
	public LinearLayout m_linear8 = null;
	public LinearLayout linearmaxrcvvideo = null;
	public LinearLayout linearLayoutsettcpudp = null;
	public LinearLayout linearLayoutsettcpudpsend = null;
	public LinearLayout m_linearshowvideo = null;
	public Button m_linear9 = null;
	public Button m_setOK = null;
	public Button m_setCancel = null;
	public LinearLayout linearLayoutsethard_solution = null;
	public TextView tv_setting_hard_solution = null;
	private TextView m_tvvideo_compact_array;
	private TextView m_tvVideoFps;
	private TextView m_tvlistSize;
	private TextView m_tvlistQuality;
	private TextView m_tvlistFlow;
	private TextView m_tvhardware_expedite_array;
	private TextView m_tvcheckbox_AEC;
	private TextView m_tvaudioAlgorithm;
	private TextView m_tv_showvedioinfo;
	private TextView tv_tcpudp;
	private TextView tv_tcpudpsend;
	private TextView tv_maxrcvvideo;
	private Button tv_guid1;
	private Button tv_guid2;
	private Button tv_guid3;
	private String[] listVideoFps;
	private String[] listvideo_compact_array;
	private String[] listhardware_expedite_array;
	private String[] listSize;
	private String[] listQuality;
	private String[] listFlow;
	private String[] listcheckbox_AEC;
	private String[] listaudioAlgorithm;
	private String[] listShowVideoInfo;
	private String[] listTcpUdp_Array;
	private String[] listmaxrcvvideo_Array;
	private String[] listprotocol;
	/**
	 * Holds every edited value for the life of the dialog; clicks change it in memory and only the
	 * OK button passes it to saveConfig.
	 */
	private ConfigEntity configEntity;

	public SeetingDialog(Context context, int theme) {
		super(context, theme);
		// The cast requires the dialog to be created from an ActiveMeeting7Activity; any other
		// Context throws ClassCastException here.
		m_context = (ActiveMeeting7Activity) context;
		// The content view must be set before InitViewPager runs, because findViewById searches
		// this layout.
		this.setContentView(R.layout.imm_setting_lay1);

		configEntity = ConfigService.LoadConfig(context);
		inflater = (LayoutInflater) context
				.getSystemService(context.LAYOUT_INFLATER_SERVICE);

		InitTextView();
		InitViewPager();
		setData();
	}
	 /**
	  * Formats each size as "width*height", for example 640*480, so the result can be compared by
	  * string equality with the entries of listSize.
	  */
	 private static List<String> sizeListToStringList(List<Camera.Size> sizes) {
		 List<String> list = new ArrayList<String>();
	        for (Camera.Size s: sizes) {
	            list.add(String.format("%d*%d", s.width, s.height));
	        }
	        return list;
	    }
	 /**
	  * Keeps only those entries of listSize that also appear in supportSizes, preserving the
	  * resource order. A null or empty supportSizes leaves listSize untouched, while a list with
	  * no matching entry leaves it empty.
	  */
	 public void filterUnsupported(List<String> supportSizes) {
	        if (supportSizes != null && supportSizes.size() > 0) {
	            ArrayList<CharSequence> list = new ArrayList<CharSequence>();

	            int count = listSize.length;
	            for (int i = 0; i < count; i++) {
	                if (supportSizes.indexOf(listSize[i]) >= 0)
	                    list.add(listSize[i]);
	            }

	            int SIZE = list.size();
	            listSize = list.toArray(new String[SIZE]);
	        }
	    }
	private void setData() {
		// The index of each label equals the stored protocol value: 0 is TCP and 1 is UDP.
		listTcpUdp_Array = new String[] { "TCP", "UDP" };
		listmaxrcvvideo_Array = new String[] { "4", "6", "9" };
		
		listSize = m_context.getResources().getStringArray(
				R.array.imm_sdk_camara_setting_size_array);
		// The camera parameters are read from a static field; when it is null, the full resource
		// list of sizes is offered.
		if (VidEncWindow.mParameters!=null) {
			filterUnsupported(sizeListToStringList(VidEncWindow.mParameters.getSupportedPreviewSizes()));
		}

		listQuality = m_context.getResources().getStringArray(
				R.array.imm_camara_setting_quality_array);
		listFlow = m_context.getResources().getStringArray(
				R.array.imm_sdk_camara_setting_flow_array);
		for(int i=0;i < listFlow.length;i++)
		{
			// Each flow entry must start with a number followed by a space, because the parse
			// takes the text before the first space. An entry without a space makes substring(0,
			// -1) throw.
			String BandWidth = listFlow[i];
			int value = Integer.parseInt(BandWidth.substring(0, BandWidth.indexOf(' ')));
			if(value > ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_MaxBandWidth)
			{
				// Cuts the list just before the first rate above the activity's bandwidth limit,
				// but keeps at least one entry. With a limit of 300 and entries of 128, 256 and
				// 512 kbps, i stops at 2 and two entries remain; if the first entry already
				// exceeds the limit, only that entry is kept.
				listFlow = Arrays.copyOf(listFlow, Math.max(i, 1));
				break;
			}
		}

		listVideoFps = m_context.getResources().getStringArray(
				R.array.imm_setting_video_fps_array);

		listvideo_compact_array = m_context.getResources().getStringArray(
				R.array.imm_setting_video_compact_array);
		listhardware_expedite_array = m_context.getResources().getStringArray(
				R.array.imm_setting_video_hardware_expedite_array);
		listaudioAlgorithm = m_context.getResources().getStringArray(
				R.array.imm_setting_audio_algorithm_array);
		listcheckbox_AEC = m_context.getResources().getStringArray(
				R.array.imm_setting_checkbox_AEC);
		listShowVideoInfo = m_context.getResources().getStringArray(
				R.array.imm_setting_show_video);
		// The stored config values are used directly as array indexes here and below, so each one
		// must lie within its resource array.
		m_tvvideo_compact_array.setText(listvideo_compact_array[configEntity.videoCompact]);

		m_tvVideoFps.setText(configEntity.frameRate + "");
		m_tvlistSize.setText(configEntity.previewSize);

		m_tvlistQuality.setText(listQuality[configEntity.quality]);

		m_tvlistFlow.setText(configEntity.flow + " kbps");

		m_tvhardware_expedite_array.setText(listhardware_expedite_array[configEntity.hardware_expedite]);
		m_tvcheckbox_AEC.setText(listcheckbox_AEC[configEntity.isAECEnable]);
		// A true value shows entry 0 and a false value shows entry 1; the toggle in onClick
		// follows the same mapping.
		if(configEntity.isShowVideoInfo)
		{
			m_tv_showvedioinfo.setText(listShowVideoInfo[0]);
		}
		else
			m_tv_showvedioinfo.setText(listShowVideoInfo[1]);
		m_tvaudioAlgorithm.setText(listaudioAlgorithm[configEntity.audioAlgorithm]);
		if(configEntity.protocol==0)
			tv_tcpudp.setText("TCP");
		else
			tv_tcpudp.setText("UDP");
		if(configEntity.protocolsend==0)
			tv_tcpudpsend.setText("TCP");
		else
			tv_tcpudpsend.setText("UDP");
		tv_maxrcvvideo.setText(configEntity.max_rcvvideo+"");
		// Copies the stored value into the field so that later clicks on the row cycle on from it.
		m_openhardsolution = configEntity.open_hard_solution;
		tv_setting_hard_solution.setText(listhardware_expedite_array[m_openhardsolution]);
		currIndex = 0;
		// Only highlights the first tab button and leaves the rows' visibility as the layout
		// declares it, unlike SetGUIDShow.
		setButton(tv_guid1);
	}

	@Override
	public void onClick(View v) {
		int viewId = v.getId();
		
		if (viewId == R.id.imm_linearLayoutsethard_solution)
		{
			// Each click steps to the next entry and wraps around; with two entries, 1 becomes 2 %
			// 2 = 0.
			m_openhardsolution++;
			
			m_openhardsolution = m_openhardsolution%(listhardware_expedite_array.length);
			tv_setting_hard_solution.setText(""+listhardware_expedite_array[m_openhardsolution]);
			configEntity.open_hard_solution = m_openhardsolution;
		}else if (viewId == R.id.imm_linearLayoutsettcpudp) {
			if(configEntity.protocol==0)
				configEntity.protocol = 1;
			else
				configEntity.protocol = 0;
			tv_tcpudp.setText(listTcpUdp_Array[configEntity.protocol]);
		}else if (viewId == R.id.imm_linearmaxrcvvideo) {
			int itemIndex = 0;
			try
			{
				// Searches for the stored count as text; with no match, itemIndex ends equal to
				// the array length. The catch block swallows any exception from the search.
				for(;itemIndex<listmaxrcvvideo_Array.length;itemIndex++)
				{
					if(listmaxrcvvideo_Array[itemIndex].equals((configEntity.max_rcvvideo+"")))
					{
						break;
					}
				}
			}catch(Exception err)
			{
				
			}
			
			// The title marks this choice as taking effect only after a restart; the selection is
			// written to the config at once all the same.
			new AlertDialog.Builder(m_context)
					.setTitle("请选择(重启生效)")
					.setSingleChoiceItems(
							listmaxrcvvideo_Array, itemIndex,
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {

									 // The chosen label is parsed back to an int, so the entries
									 // of listmaxrcvvideo_Array must stay numeric.
									 configEntity.max_rcvvideo = Integer.parseInt(listmaxrcvvideo_Array[which]);
									 tv_maxrcvvideo.setText(listmaxrcvvideo_Array[which]);
									 dialog.dismiss();
								}

							}).show();
		}else if (viewId == R.id.imm_linearLayoutsettcpudpsend) {
			if(configEntity.protocolsend==0)
				configEntity.protocolsend = 1;
			else
				configEntity.protocolsend = 0;
			tv_tcpudpsend.setText(listTcpUdp_Array[configEntity.protocolsend]);
		} else if (viewId == R.id.imm_linearLayoutset1) {
			
			new AlertDialog.Builder(m_context)
					.setTitle("请选择")
					.setSingleChoiceItems(
							listvideo_compact_array, configEntity.videoCompact,
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {

									configEntity.videoCompact = which;
									m_tvvideo_compact_array.setText(listvideo_compact_array[configEntity.videoCompact]);
									dialog.dismiss();
								}

							}).show();
		} else if (viewId == R.id.imm_linearLayoutset2) {
			// Finds the preselected row by matching the frame rate as text against each entry.
			int len = listVideoFps.length;
			int i = 0;
			for (i = 0; i < len; i++) {
				if (("" + configEntity.frameRate).equals(listVideoFps[i]))
					break;
			}
			// When the stored rate is not among the entries, i equals len and the method returns
			// without opening any dialog.
			if (i < 0 || i >= len)
				return;
			new AlertDialog.Builder(m_context)
					.setTitle("请选择")
					.setSingleChoiceItems(listVideoFps, i,
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {

									// A non-numeric entry leaves frameRate unchanged, but the
									// dialog is still dismissed.
									try {
										configEntity.frameRate = Integer
												.parseInt(listVideoFps[which]);
										m_tvVideoFps.setText(configEntity.frameRate + "");
									} catch (Exception e) {
									}
									dialog.dismiss();
								}

							}).show();
		} else if (viewId == R.id.imm_linearLayoutset3) {
			// Preselects the row matching the stored preview size and falls back to row 0 when
			// none matches. The equals check runs before the last-index reset, so a match on the
			// final entry still counts.
			int len = listSize.length;
			int i = 0;
			for (i = 0; i < len; i++) {
				if (configEntity.previewSize.equals(listSize[i]))
					break;
				if (i == (len - 1)) {
					i = 0;
					break;
				}
			}
			new AlertDialog.Builder(m_context)
					.setTitle("请选择")
					.setSingleChoiceItems(
							listSize, i,
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {

									configEntity.previewSize = listSize[which];
									m_tvlistSize.setText(configEntity.previewSize);
									dialog.dismiss();
								}

							}).show();
		} else if (viewId == R.id.imm_linearLayoutset4) {
			new AlertDialog.Builder(m_context)
					.setTitle("请选择")
					.setSingleChoiceItems(
							listQuality, configEntity.quality,
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {

									configEntity.quality = which;
									m_tvlistQuality.setText(listQuality[configEntity.quality]);
									dialog.dismiss();
								}

							}).show();
		} else if (viewId == R.id.imm_linearLayoutset5) {
			// Looks for the entry whose text equals the stored rate plus " kbps", the same form
			// setData writes into the label.
			int len = listFlow.length;
			int i = 0;
			for (i = 0; i < len; i++) {
				if ((listFlow[i]).equals(configEntity.flow + " kbps"))
					break;
			}
			// When the stored rate is no longer offered, for example after the bandwidth cut, the
			// first entry is preselected instead.
			if (i == len)
				i = 0;
			new AlertDialog.Builder(m_context)
					.setTitle("请选择")
					.setSingleChoiceItems(listFlow, i,
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {

									try {
										configEntity.flow = Integer
												.parseInt(listFlow[which]
														.substring(
																0,
																listFlow[which]
																		.indexOf(' ')));
									} catch (Exception e) {
										// If the chosen entry cannot be parsed, the rate falls
										// back to 384.
										configEntity.flow = 384;
									}
									m_tvlistFlow.setText(configEntity.flow + " kbps");
									dialog.dismiss();
								}

							}).show();
		} else if (viewId == R.id.imm_linearLayoutset6) {
			// Treats 0 as one state and any other value as the other, so the stored value always
			// becomes 0 or 1.
			if(configEntity.hardware_expedite==0)
				configEntity.hardware_expedite = 1;
			else
				configEntity.hardware_expedite = 0;
			m_tvhardware_expedite_array.setText(listhardware_expedite_array[configEntity.hardware_expedite]);
		} else if (viewId == R.id.imm_linearLayoutset2_1) {
			new AlertDialog.Builder(m_context)
					.setTitle("请选择")
					.setSingleChoiceItems(
							listcheckbox_AEC, configEntity.isAECEnable,
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									configEntity.isAECEnable = which;
									m_tvcheckbox_AEC.setText(listcheckbox_AEC[configEntity.isAECEnable]);
									dialog.dismiss();
								}

							}).show();

		} else if (viewId == R.id.imm_linearLayoutset2_2) {
			new AlertDialog.Builder(m_context)
					.setTitle("请选择")
					.setSingleChoiceItems(
							listaudioAlgorithm, configEntity.audioAlgorithm,
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {

									configEntity.audioAlgorithm = which;
									m_tvaudioAlgorithm.setText(listaudioAlgorithm[configEntity.audioAlgorithm]);
									dialog.dismiss();
								}

							}).show();
		} else if (viewId == R.id.imm_linearLayoutsetshowvideo) {
			// which picks the label for the new state: a true value becomes false and shows entry
			// 1, and a false value becomes true and shows entry 0.
			int which = 0;
			if(configEntity.isShowVideoInfo)
			{
				which = 1;
				configEntity.isShowVideoInfo= false;
			}else
				configEntity.isShowVideoInfo= true;
			m_tv_showvedioinfo.setText(listShowVideoInfo[which]);
		} else if (viewId == R.id.imm_linearLayoutset2_3) {
			// Picks the hard-solution default by device maker: index 0 when the manufacturer
			// string contains HUAWEI in either case, and index 1 otherwise.
			if(android.os.Build.MANUFACTURER.contains("HUAWEI") || android.os.Build.MANUFACTURER.contains("huawei"))
			{
			 m_openhardsolution=0;
			}else
				m_openhardsolution=1;
			tv_setting_hard_solution.setText(""+listhardware_expedite_array[m_openhardsolution]);
			configEntity.open_hard_solution = m_openhardsolution;
			
			// The steps below write a fixed default into each field and refresh its label; nothing
			// is saved until OK is pressed.
			configEntity.videoCompact = 1;
			m_tvvideo_compact_array.setText(listvideo_compact_array[configEntity.videoCompact]);
			
			// Needs at least three frame rate entries; the flow default is the fourth entry, or the
			// last one the bandwidth leaves. The defaults follow whatever the arrays hold there.
			configEntity.frameRate = Integer.parseInt(listVideoFps[2]);		
			m_tvVideoFps.setText(configEntity.frameRate+"");
			
		    // The defaults use UDP for protocol and TCP for protocolsend, so each label is set to
		    // match the value assigned after it.
		    tv_tcpudpsend.setText("TCP");
			tv_tcpudp.setText("UDP");
			configEntity.protocol = 1;
			configEntity.protocolsend = 0;
			
			
			// The preferred size is 640*480; the search below replaces it with the first offered
			// size when the filtered list does not contain it.
			configEntity.previewSize = "640*480";
			configEntity.max_rcvvideo = 4;
			tv_maxrcvvideo.setText(configEntity.max_rcvvideo+"");
			
			int len = listSize.length;
			int i = 0;
			for (i = 0; i < len; i++) {
				if (configEntity.previewSize .equals(listSize[i]))
					break;
				if (i == (len - 1)) {
					i = 0;
					break;
				}
			}
			configEntity.previewSize = listSize[i];
			m_tvlistSize.setText(configEntity.previewSize);
			
			configEntity.quality = 1;
			m_tvlistQuality.setText(listQuality[configEntity.quality]);
			
			int nFlow = Math.min(3, listFlow.length - 1);
			// Parses the number before the first space, the same format the flow loop in setData
			// relies on.
			configEntity.flow = Integer.parseInt(listFlow[nFlow].substring(0,listFlow[nFlow].indexOf(' ')));
			m_tvlistFlow.setText(configEntity.flow + " kbps");
			
			configEntity.hardware_expedite = 1;
			m_tvhardware_expedite_array.setText(listhardware_expedite_array[configEntity.hardware_expedite]);
			
			configEntity.isAECEnable = 0;
			m_tvcheckbox_AEC.setText(listcheckbox_AEC[configEntity.isAECEnable]);
			
			configEntity.audioAlgorithm = 1;
			m_tvaudioAlgorithm.setText(listaudioAlgorithm[configEntity.audioAlgorithm]);
			
			configEntity.isShowVideoInfo = false;
			m_tv_showvedioinfo.setText(listShowVideoInfo[1]);
		} else if (viewId == R.id.imm_set_layout1_ok) {

			// The config is saved before the dialog is dismissed and before the entity is posted
			// with message code 1066 to the activity's static main handler.
			saveConfig();

			dismiss();
			Message tMsg = AppMessage.GetMessage(ActiveMeeting7Activity.mMainHandler, 1066,
					configEntity);
			ActiveMeeting7Activity.mMainHandler.sendMessage(tMsg);

		} else if (viewId == R.id.imm_set_layout1_cancel) {
			// Closes the dialog without saving; the edits stay only in the in-memory configEntity.
			dismiss();
		}else if (viewId == R.id.imm_tv_guid1) {
			SetGUIDShow(0);		
		}else if (viewId == R.id.imm_tv_guid2) {
			SetGUIDShow(1);
		}else if (viewId == R.id.imm_tv_guid3) {
			SetGUIDShow(2);
		}
	}

	/**
	 * Shows one tab's rows and hides the rest. Index 0 shows the five rows m_linear1 to m_linear5,
	 * index 1 shows m_linear7 and m_linear8, and index 2 shows m_linear6 with the max-receive,
	 * show-video, both protocol and hard-solution rows. Any other index changes nothing. The reset
	 * button and the OK and Cancel buttons are never hidden.
	 */
	public void SetGUIDShow(int ncurrIndex)
	{
		switch (ncurrIndex) {
		case 0:
			currIndex = 0;

			m_linear1.setVisibility(View.VISIBLE);
			m_linear2.setVisibility(View.VISIBLE);
			m_linear3.setVisibility(View.VISIBLE);
			m_linear4.setVisibility(View.VISIBLE);
			m_linear5.setVisibility(View.VISIBLE);
			m_linear6.setVisibility(View.GONE);
			m_linear7.setVisibility(View.GONE);
			m_linear8.setVisibility(View.GONE);
			linearmaxrcvvideo.setVisibility(View.GONE);
			m_linearshowvideo.setVisibility(View.GONE);
			linearLayoutsettcpudp.setVisibility(View.GONE);
			linearLayoutsethard_solution.setVisibility(View.GONE);
			linearLayoutsettcpudpsend.setVisibility(View.GONE);
			setButton(tv_guid1);
			break;
		case 1:
			currIndex = 1;
			m_linear1.setVisibility(View.GONE);
			m_linear2.setVisibility(View.GONE);
			m_linear3.setVisibility(View.GONE);
			m_linear4.setVisibility(View.GONE);
			m_linear5.setVisibility(View.GONE);
			m_linear6.setVisibility(View.GONE);
			m_linear7.setVisibility(View.VISIBLE);
			m_linear8.setVisibility(View.VISIBLE);
			linearmaxrcvvideo.setVisibility(View.GONE);
			m_linearshowvideo.setVisibility(View.GONE);
			linearLayoutsettcpudp.setVisibility(View.GONE);
			linearLayoutsethard_solution.setVisibility(View.GONE);
			linearLayoutsettcpudpsend.setVisibility(View.GONE);
			setButton(tv_guid2);
			break;
		case 2:
			currIndex = 2;
			m_linear1.setVisibility(View.GONE);
			m_linear2.setVisibility(View.GONE);
			m_linear3.setVisibility(View.GONE);
			m_linear4.setVisibility(View.GONE);
			m_linear5.setVisibility(View.GONE);
			m_linear6.setVisibility(View.VISIBLE);
			m_linear7.setVisibility(View.GONE);
			m_linear8.setVisibility(View.GONE);
			linearmaxrcvvideo.setVisibility(View.VISIBLE);
			m_linearshowvideo.setVisibility(View.VISIBLE);
			linearLayoutsettcpudp.setVisibility(View.VISIBLE);
			linearLayoutsethard_solution.setVisibility(View.VISIBLE);
			linearLayoutsettcpudpsend.setVisibility(View.VISIBLE);
			setButton(tv_guid3);
			break;
		}
	}
	private void InitTextView() {
	}

	/**
	 * Binds every label and row from the dialog's layout and registers this dialog as the click
	 * listener for all clickable rows and buttons, so every click is handled in onClick by view
	 * id.
	 */
	private void InitViewPager() {

		m_tvvideo_compact_array = (TextView) findViewById(R.id.imm_tv_video_compact);
		m_tvVideoFps = (TextView) findViewById(R.id.imm_tv_camara_fps);
		m_tvlistSize = (TextView) findViewById(R.id.imm_setting_camara_size);
		m_tvlistQuality = (TextView) findViewById(R.id.imm_setting_camara_quality);
		m_tvlistFlow = (TextView) findViewById(R.id.imm_setting_camara_flow);
		m_tvhardware_expedite_array = (TextView) findViewById(R.id.imm_setting_camara_hardware_expedite);
		m_tvcheckbox_AEC = (TextView) findViewById(R.id.imm_tv_checkbox_aec);
		m_tvaudioAlgorithm = (TextView) findViewById(R.id.imm_tv_audioalgorithm);
		m_tv_showvedioinfo = (TextView)findViewById(R.id.imm_tv_showvedioinfo);
		tv_tcpudp = (TextView)findViewById(R.id.imm_tv_tcpudp);
		tv_tcpudpsend = (TextView)findViewById(R.id.imm_tv_tcpudpsend);
		tv_maxrcvvideo = (TextView)findViewById(R.id.imm_tv_maxrcvvideo);
		tv_setting_hard_solution = (TextView) findViewById(R.id.imm_tv_setting_hard_solution);
		linearLayoutsethard_solution = (LinearLayout) findViewById(R.id.imm_linearLayoutsethard_solution);
		linearLayoutsethard_solution.setOnClickListener(this);
		linearLayoutsettcpudp  = (LinearLayout) findViewById(R.id.imm_linearLayoutsettcpudp);
		linearLayoutsettcpudpsend  = (LinearLayout) findViewById(R.id.imm_linearLayoutsettcpudpsend);
		
		m_linear1 = (LinearLayout) findViewById(R.id.imm_linearLayoutset1);
		m_linear2 = (LinearLayout) findViewById(R.id.imm_linearLayoutset2);
		m_linear3 = (LinearLayout) findViewById(R.id.imm_linearLayoutset3);
		m_linear4 = (LinearLayout) findViewById(R.id.imm_linearLayoutset4);
		m_linear5 = (LinearLayout) findViewById(R.id.imm_linearLayoutset5);
		m_linear6 = (LinearLayout) findViewById(R.id.imm_linearLayoutset6);
		m_linear7 = (LinearLayout) findViewById(R.id.imm_linearLayoutset2_1);
		m_linear8 = (LinearLayout) findViewById(R.id.imm_linearLayoutset2_2);
		linearmaxrcvvideo = (LinearLayout) findViewById(R.id.imm_linearmaxrcvvideo);
		tv_guid1 = (Button)findViewById(R.id.imm_tv_guid1);
		tv_guid2 = (Button)findViewById(R.id.imm_tv_guid2);
		tv_guid3 = (Button)findViewById(R.id.imm_tv_guid3);
		m_linearshowvideo = (LinearLayout) findViewById(R.id.imm_linearLayoutsetshowvideo);
		m_linear9 = (Button) findViewById(R.id.imm_linearLayoutset2_3);

		m_linear1.setOnClickListener(this);
		tv_guid1.setOnClickListener(this);
		tv_guid2.setOnClickListener(this);
		tv_guid3.setOnClickListener(this);
		m_linear2.setOnClickListener(this);
		m_linear3.setOnClickListener(this);
		m_linear4.setOnClickListener(this);
		m_linear5.setOnClickListener(this);
		m_linear6.setOnClickListener(this);
		m_linear7.setOnClickListener(this);
		m_linear8.setOnClickListener(this);
		linearmaxrcvvideo.setOnClickListener(this);
		linearLayoutsettcpudpsend.setOnClickListener(this);
		linearLayoutsettcpudp.setOnClickListener(this);
		m_linearshowvideo.setOnClickListener(this);
		m_linear9.setOnClickListener(this);
		m_setOK = (Button) findViewById(R.id.imm_set_layout1_ok);
		m_setCancel = (Button) findViewById(R.id.imm_set_layout1_cancel);
		m_setOK.setOnClickListener(this);
		m_setCancel.setOnClickListener(this);

	}

	/**
	 * Moves the highlight: the previous button gets its normal drawable back unless it has the
	 * same id as v, and then v gets the highlight colour.
	 */
	private void setButton(View v) {
		if (currentButton != null && currentButton.getId() != v.getId()) {

			currentButton.setBackgroundDrawable(m_context.getResources()
					.getDrawable(R.drawable.imm_set_btnitem1));
		}
		v.setBackgroundColor(m_context.getResources().getColor(
				R.color.imm_xiala_color));

		currentButton = v;

	}

	

	/**
	 * Persists the current entity through ConfigService; OK is the only path that calls it.
	 */
	private void saveConfig() {
		ConfigService.SaveConfig(m_context, configEntity);
	}

}
