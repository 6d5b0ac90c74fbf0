/*
 * A confirmation dialog that switches the meeting's network protocol. The cancel view just closes
 * it. The OK view sets both protocol fields of the activity's config to 0, saves the config and
 * applies the change through the native layer. Its window is resized and centred on every show.
 */
package com.gallelor.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.belrelor.android.Natives.NativeFuncs;
import com.gallelor.android.ActiveMeeting7.ActiveMeeting7Activity;
import com.gallelor.android.ActiveMeeting7.R;
import com.gallelor.android.domain.ConfigService;

public class ChangeNetWorkDialog extends Dialog implements android.view.View.OnClickListener 
{
	public int ntime=5;
	String m_pleasequit1 = "";
	String m_pleasequit2 = "";
	boolean myexit = false;
	TextView m_pleasequit=null;
	TextView m_changenetcancel=null;
	TextView m_changenetok=null;
	ActiveMeeting7Activity m_context;
	public ChangeNetWorkDialog(Context context, int theme)
	{
		super(context, theme);
		// The context must be an ActiveMeeting7Activity; any other Context throws
		// ClassCastException here.
		m_context = ((ActiveMeeting7Activity)context);
		setContentView(R.layout.imm_udp_or_tcpchange);
		
		TextView changenetcancel = (TextView)findViewById(R.id.changenetcancel);
		TextView changenetok = (TextView)findViewById(R.id.changenetok);
		changenetcancel.setOnClickListener(this);
		changenetok.setOnClickListener(this);
	}
	
	@Override
	public void onStart() 
	{
		super.onStart();
		Window window = getWindow();
		// Runs on every show, so the centred wrap-content size and the AnimUp animation are
		// reapplied each time. The empty BitmapDrawable replaces the theme's window background.
		WindowManager.LayoutParams params = getWindow().getAttributes();
		params.width = WindowManager.LayoutParams.WRAP_CONTENT;
		params.height = WindowManager.LayoutParams.WRAP_CONTENT;
		params.gravity = Gravity.CENTER;
		getWindow().setAttributes(params);
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setWindowAnimations(R.style.imm_meeting_AnimUp);
 	}	 
    
	@Override
	public void onClick(View v) 
	{
		try
		{
		    if(v.getId() == R.id.changenetcancel)	    
		    {
		    	this.dismiss();	    	
		    }
		    else if(v.getId() == R.id.changenetok)
		    { 	   	    	
		    	// Both fields are set to 0 and saved before the native call, so the stored choice
		    	// remains even if that call throws.
		    	m_context.configEntity.protocol = 0;
		    	m_context.configEntity.protocolsend = 0;
		    	ConfigService.SaveConfig(m_context, m_context.configEntity);
				NativeFuncs.nativeChangeProtocol(m_context.configEntity.protocol, m_context.configEntity.protocolsend);
		        this.dismiss();
		    } 
		}
		catch(Exception e)
		{
	    	// Any exception from saving or from the native switch is dropped, and the dialog still
	    	// closes.
	    	this.dismiss();
		}
	}
}
