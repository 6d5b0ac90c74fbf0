/*
 * Reacts to a broadcast carrying an int "state" extra by switching the speakerphone: 0 turns it on
 * and 1 turns it off. Both cases record the choice in m_speakphoneon and send message 2024 to
 * ActiveMeeting7Activity.mMainHandler when that handler is non-null.
 */
package com.gallelor.android.ActiveMeeting7;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

public class HeadsetPlugReceiver extends BroadcastReceiver {
    
  private static final String  TAG         = "HeadsetPlugReceiver";
  public boolean m_speakphoneon = true;
  @Override
  public void onReceive(Context context, Intent intent) {

	  AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
      
      // state: 0 耳机拔出，1 耳机插入
      if (intent.hasExtra("state")) {
          // Reached only when the broadcast has a "state" extra; any value other than 0 or 1
          // changes nothing. Only state 0 also sets the activity's m_Activityspeakphoneon flag.
          final int state = intent.getIntExtra("state", 0);
          if (0 == state) {
        	  m_speakphoneon = true;
          	  ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_Activityspeakphoneon = true;
          	  am.setSpeakerphoneOn(true);
          	  if(ActiveMeeting7Activity.mMainHandler != null){
          		  ActiveMeeting7Activity.mMainHandler.sendEmptyMessage(2024);
          	  }
          } else if (1 == state) {
        	  m_speakphoneon = false;
      		  am.setSpeakerphoneOn(false);
      		  if(ActiveMeeting7Activity.mMainHandler != null){
      			  ActiveMeeting7Activity.mMainHandler.sendEmptyMessage(2024);
      		  }
          }
      }

    }
}
