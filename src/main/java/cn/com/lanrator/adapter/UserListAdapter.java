/*
 * Backs a meeting's participant list with one row per user, showing a round text icon, the name,
 * and audio, video and speaker icons whose images come from each user's status bits and the global
 * mode flags in UserStatus. getView stores each icon's action and row position as view tags. One
 * shared click listener reads those tags and routes taps to setAudio, setSpeaker or SetAdminMode,
 * which pick NativeFuncs calls from the user's type, status bits and the local user's control
 * rights. Every outcome is reported through setTipText, which writes to a text view in the owning
 * dialog and clears it three seconds later through a Timer and a Handler.
 */
package cn.com.lanrator.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.lanrator.utils.ColorGenerator;
import cn.com.lanrator.utils.LOGUtils;
import cn.com.lanrator.view.TextDrawable;

import com.belrelor.android.Natives.NativeFuncs;
import com.gallelor.android.ActiveMeeting7.ActiveMeeting7Activity;
import com.gallelor.android.ActiveMeeting7.Meeting_GridView_Dlg;
import com.gallelor.android.ActiveMeeting7.R;
import com.gallelor.android.ActiveMeeting7.UserList;
import com.gallelor.android.ActiveMeeting7.UserStatus;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;

public class UserListAdapter extends BaseAdapter{
	private static final String TAG = "userlistAdapter";
	private ActiveMeeting7Activity mContext;
	private int clickTemp = 0;
	/**
	 * Held by reference, not copied, so the caller's changes to this list show after
	 * notifyDataSetChanged; the position tags on row icons index into it.
	 */
	public List<UserList.UserInfo> userList;
	LayoutInflater mLayoutInflater;

	private ColorGenerator mColorGenerator = ColorGenerator.MATERIAL;
	private TextDrawable.IBuilder mDrawableBuilder = TextDrawable.builder().round();

	/**
	 * Action tags stored under R.string.imm_TAG_Status on each row icon; the click listener
	 * compares against them to decide which action a tap means.
	 */
	private static final String TAG_HANDUP = "tag_hand";
	private static final String TAG_AUDIO = "tag_sound";
	private static final String TAG_VIDEO = "tag_video";
	private static final String TAG_AUDIO_OUT = "tag_sound_out";
	private static final String TAG_DESK = "tag_desk";
	private static final String TAG_EXITUSER = "tag_exituser";
	private static final String TAG_SPEAKER = "tag_speaker";

	/**
	 * The context is cast to ActiveMeeting7Activity without a check, so any other context throws
	 * ClassCastException; the tip view is looked up in the dialog once here and reused by
	 * setTipText.
	 */
	public UserListAdapter(Context context, List<UserList.UserInfo> userList, Meeting_GridView_Dlg meeting_GridView_Dlg){
		this.meeting_GridView_Dlg = meeting_GridView_Dlg;
		tip_message_text = (TextView) meeting_GridView_Dlg.findViewById(R.id.imm_tip_message_text);
		mContext = (ActiveMeeting7Activity)context;
		this.userList = userList;
		this.clickTemp = 0;

		mLayoutInflater = LayoutInflater.from(mContext);
	}

	@Override
	public int getCount(){
		return userList.size();
	}

	@Override
	public Object getItem(int position){
		return userList.get(position);
	}

	@Override
	public long getItemId(int position){
		// Ids are plain positions, so a given id names a different user once the list changes.
		return position;
	}

	/**
	 * Shared by every icon in every row; the row is recovered by parsing the decimal position
	 * string written in getView, and it is looked up in the current userList, so it relies on
	 * getView having refreshed the tags since the list last changed.
	 */
	View.OnClickListener listener = new View.OnClickListener() {
		public void onClick(View v) {
			int TAG_Position  = Integer.valueOf( (String) v.getTag(R.string.imm_TAG_Position));
			String TAG_Status = (String) v.getTag(R.string.imm_TAG_Status);
			UserList.UserInfo user = userList.get(TAG_Position);

			if(TAG_Status.equals(TAG_VIDEO))
			{
				// Room type 1 is also the case in which getView hides the video icon, so video
				// taps do nothing here.
				if(ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_roomtype == 1)
				{

				}
				else{
					// Users of type 15 only produce a tip; type 9 users are ignored below without
					// one.
					if(user.type == 15){
						setTipText(mContext.getString(R.string.imm_can_not_set_meet_control));
					}
					else {
						if (user.type != 9){
							if (user.userID != UserStatus.mMyUserID) {
								// For another user, a caller with isAdminControl in admin mode
								// always gets the toggle; otherwise it acts only when the user
								// casts video in admin mode, or has a camera outside admin mode.
								if ((UserStatus.isAdminControl()) && (UserStatus.bAdminMode)) {
									SetAdminMode(user, TAG_Position);
								} else if (((UserStatus.bAdminMode) && (((user.status & UserStatus.ST_VIDEOCAST) != 0))) ||
										((!UserStatus.bAdminMode) && ((user.status & UserStatus.ST_HAVE_CAMERA) != 0))) {
									SetAdminMode(user, TAG_Position);
								}
							} else {
								// For the local user's own row, the cast is toggled only when all
								// three conditions hold; the tip is chosen from the current
								// ST_VIDEOCAST bit, so it names the change being requested.
								if (!UserStatus.isAdminControl()) return;
								if (!UserStatus.bAdminMode) return;
								if (!ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_ShowMyVideoCloseBtn) return;
								if ((user.status & UserStatus.ST_VIDEOCAST) != 0) {
									setTipText(user.nickName + mContext.getString(R.string.imm_att_video_closecast));
									NativeFuncs.nativeCastUserVideo(user.userID, user.getUos().mainVidCap, false);
								} else {
									setTipText(user.nickName + mContext.getString(R.string.imm_att_video_opencast));
									NativeFuncs.nativeCastUserVideo(user.userID, user.getUos().mainVidCap, true);
								}
							}
						}
					}
				}
			}
			else if(TAG_Status.equals(TAG_AUDIO))
			{
				// Type 9 users are ignored for audio, as for video.
				if(user.type == 9){

				}
				else{
					setAudio(user, TAG_Position);
				}
			}
			else if(TAG_Status.equals(TAG_SPEAKER))
			{
				if(user.type == 15){
					setTipText(mContext.getString(R.string.imm_can_not_set_meet_control));
				}
				else{
					// Without isAdminControl the speaker tap does nothing and shows no tip.
					if(UserStatus.isAdminControl()){
						setSpeaker(user, TAG_Position);
					}
				}
			}
			else if(TAG_Status.equals(TAG_EXITUSER))
			{
			}
		}
	};

	/**
	 * Shows a confirm dialog naming the user; on OK it sends the id as a one-element JSON array,
	 * so user 42 becomes "[42]" for nativeKickOutUser.
	 */
	private void showExitGameAlert(final int userid, final String  nickName)
	{
		AlertDialog mMyDialog = new AlertDialog.Builder(mContext).create();

		// The dialog is shown before its window content is replaced, because an AlertDialog
		// installs its own layout when first shown and would overwrite content set earlier.
		mMyDialog.show();
		Window window = mMyDialog.getWindow();
		final AlertDialog dlg = mMyDialog;

		window.setContentView(R.layout.imm_dialog_meeting_exit1);
		TextView tv_dialog_exit_content = (TextView) window.findViewById(R.id.tv_dialog_exit_content);
		tv_dialog_exit_content.setText(mContext.getString(R.string.imm_forceKickoutuser) + nickName +  mContext.getString(R.string.imm_forceKickoutuser1));
		Button exitok    = (Button)window.findViewById(R.id.exitok);
		exitok.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View arg0)
			{
				dlg.cancel();

				//nativeKickOutUser
				JSONArray kickArray = new JSONArray();
				kickArray.put(userid);
				String userarry = kickArray.toString();

				NativeFuncs.nativeKickOutUser(userarry);

			}
		});

		Button cancel    = (Button)window.findViewById(R.id.exitcancel);
		cancel.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View arg0)
			{
				dlg.cancel();
			}
		});
	}

	/**
	 * Caches a row's child views so a recycled row needs no findViewById; kept as the row view's
	 * tag.
	 */
	public static final class UserHolder {
		ImageView imgeIcon;
		TextView tvName;
		ImageView imgeHand;
		ImageView imgeAudio;
		ImageView imgeVideo;
		ImageView imageSpeaker;
		ImageView imm_imageexituser;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		UserHolder holder = new UserHolder();
		// Only a newly inflated row has its views looked up and its fixed action tags set; a
		// recycled row takes the holder from its tag, so action tags are written once per row
		// view.
		if (convertView == null) {
			convertView = mLayoutInflater.inflate(R.layout.imm_list_user_item, null);
		    holder.imgeIcon  = (ImageView) convertView.findViewById(R.id.imm_userIcon);
		    holder.tvName    = (TextView) convertView.findViewById(R.id.imm_userName);
			holder.imgeHand  = (ImageView) convertView.findViewById(R.id.imm_imageHand);
			holder.imgeAudio = (ImageView) convertView.findViewById(R.id.imm_imageAudio);
			holder.imgeVideo = (ImageView) convertView.findViewById(R.id.imm_imageVideo);
			holder.imageSpeaker = (ImageView) convertView.findViewById(R.id.imm_imageSpeaker);
            holder.imm_imageexituser = (ImageView) convertView.findViewById(R.id.imm_imageexituser);
			holder.imgeHand.setTag(R.string.imm_TAG_Status, TAG_HANDUP);
			holder.imgeAudio.setTag(R.string.imm_TAG_Status, TAG_AUDIO);
			holder.imgeVideo.setTag(R.string.imm_TAG_Status, TAG_VIDEO);
			holder.imageSpeaker.setTag(R.string.imm_TAG_Status, TAG_SPEAKER);
            holder.imm_imageexituser.setTag(R.string.imm_TAG_Status, TAG_EXITUSER);
			convertView.setTag(holder);
		} else {
			holder = (UserHolder) convertView.getTag();
		}

		// Nothing in this method makes the video icon visible again, so a recycled row keeps it
		// hidden.
		if(ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_roomtype == 1)
			holder.imgeVideo.setVisibility(View.GONE);
        
        UserList.UserInfo user;
        try {
        	// If the list shrank before the view refreshed, the stale row is returned unbound
        	// instead of indexing past the end.
        	if (position > getCount() - 1)
    			return convertView;
    		
			user = userList.get(position);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

        if(user.userID == UserStatus.mMyUserID)
            holder.tvName.setText(user.nickName + mContext.getString(R.string.imm_my));
        else
            holder.tvName.setText(user.nickName);


		// Position tags are rewritten on every bind because a recycled row may now show another
		// user; row 7 stores "7", which the listener parses back.
		holder.imgeHand.setTag(R.string.imm_TAG_Position, ""+position);
		holder.imgeAudio.setTag(R.string.imm_TAG_Position, ""+position);
		holder.imgeVideo.setTag(R.string.imm_TAG_Position, ""+position);
		holder.imageSpeaker.setTag(R.string.imm_TAG_Position, ""+position);
        holder.imm_imageexituser.setTag(R.string.imm_TAG_Position, ""+position);

        String firstChar = "";

        // The icon text is the last two characters of the nickname, so "Alice" gives "ce"; shorter
        // names are used whole.
        if(user.nickName.length() >= 2){
            firstChar = user.nickName.substring(user.nickName.length() - 2, user.nickName.length());
        }
        else{
            firstChar = user.nickName;
        }

        TextDrawable drawable = mDrawableBuilder.build(String.valueOf(firstChar), mColorGenerator.getColor(user.nickName));
        holder.imgeIcon.setImageDrawable(drawable);

			// Audio icon order: hand raised without voice cast, then voice cast, then the local
			// user's hand-up prompt when not speak-free, without control rights and not speaker,
			// else closed. A status with both ST_HANDUP and ST_VOICECAST shows the open icon,
			// since the first test needs ST_VOICECAST clear.
			if (((user.status & UserStatus.ST_HANDUP) == UserStatus.ST_HANDUP) &&
					((user.status & UserStatus.ST_VOICECAST) != UserStatus.ST_VOICECAST)) {
				holder.imgeAudio.setImageResource(R.drawable.imm_audio_handup);
			}
			else if((user.status & UserStatus.ST_VOICECAST) == UserStatus.ST_VOICECAST) {
				holder.imgeAudio.setImageResource(R.drawable.imm_audio_open);
			}
			else if(!UserStatus.bSpeakFreeMode && (user.userID == UserStatus.mMyUserID) && !UserStatus.isAdminControl() && ((user.status & UserStatus.ST_SPEAKER) != UserStatus.ST_SPEAKER))
			{
				holder.imgeAudio.setImageResource(R.drawable.imm_audio_handup_def);
			}
			else
			{
				holder.imgeAudio.setImageResource(R.drawable.imm_audio_close);
			}

			// Reset first because a recycled row may still carry the set image from the user it
			// showed before.
			holder.imageSpeaker.setImageResource(R.drawable.imm_speaker_display);
			holder.imgeIcon.setBackgroundResource(0);
        if(( user.status & UserStatus.ST_SPEAKER) == UserStatus.ST_SPEAKER)
		{
			// Type 1 and 3 speakers get the set image only while they also hold
			// ST_ASSIS_RUN_COURSE and mbServerUtf8 is on; other speakers also get the speaker
			// background on their icon.
			if(user.type == 3 || user.type == 1)	//admin
			{
                if( (user.status & UserStatus.ST_ASSIS_RUN_COURSE) == UserStatus.ST_ASSIS_RUN_COURSE)
                {
                    if(ActiveMeeting7Activity.mbServerUtf8)
                        holder.imageSpeaker.setImageResource(R.drawable.imm_speaker_set);
                }
			}
			else
			{
				holder.imgeIcon.setBackgroundResource(R.drawable.imm_user_type_speaker);
                if(ActiveMeeting7Activity.mbServerUtf8)
				    holder.imageSpeaker.setImageResource(R.drawable.imm_speaker_set);
			}
		}

		// The activity's m_userStatusCls can force the set image for its own user whenever bset is
		// on, whatever the status bits say.
		if(ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_userStatusCls != null && ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_userStatusCls.userID == user.userID)
		{
			if(ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_userStatusCls.bset)
				holder.imageSpeaker.setImageResource(R.drawable.imm_speaker_set);
		}

        // In admin mode the icon follows isShowing only while the user casts video; a user not
        // casting always shows closed.
        if(UserStatus.bAdminMode) {
            if ((user.status & UserStatus.ST_VIDEOCAST) == UserStatus.ST_VIDEOCAST) {
                if (user.isShowing)
                    holder.imgeVideo.setImageResource(R.drawable.imm_video_open);
                else
                    holder.imgeVideo.setImageResource(R.drawable.imm_video_close);

                holder.imgeVideo.setOnClickListener(listener);
            } else {
                holder.imgeVideo.setImageResource(R.drawable.imm_video_close);
                holder.imgeVideo.setOnClickListener(listener);
            }

            try {
                // Capture index 0 is skipped; any later capture that is showing switches the icon
                // to open, and an error while reading captures is printed, leaving the icon as set
                // above.
                if (user.getCapArray() != null && user.getCapArray().size() > 1) {
                    for (int i = 1; i < user.getCapArray().size(); i++) {
                        if (user.getCapArray().get(i).isShowing()) {
                            holder.imgeVideo.setImageResource(R.drawable.imm_video_open);
                            break;
                        }
                    }
                }
            }
            catch (Exception e)
            {
            	e.printStackTrace();
            	
            }
        }
        else
        {
            // Outside admin mode the icon follows isShowing only when the user has a camera.
            if ((user.status & UserStatus.ST_HAVE_CAMERA) == UserStatus.ST_HAVE_CAMERA) {
                if (user.isShowing)
                    holder.imgeVideo.setImageResource(R.drawable.imm_video_view_checked);
                else
                    holder.imgeVideo.setImageResource(R.drawable.imm_video_view);

                holder.imgeVideo.setOnClickListener(listener);
            } else {
                holder.imgeVideo.setImageResource(R.drawable.imm_video_view);
                holder.imgeVideo.setOnClickListener(listener);
            }
        }

        // The local user's own row overrides the video image chosen above: with
        // m_ShowMyVideoCloseBtn off it shows the closed or plain view image, and with it on it
        // shows the cast state in admin mode or the checked view image outside it.
        if(user.userID == UserStatus.mMyUserID)
        {
            if(UserStatus.bAdminMode){
			    if(ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_ShowMyVideoCloseBtn){
				    if(UserStatus.bAdminMode){
					if((user.status & UserStatus.ST_VIDEOCAST) == UserStatus.ST_VIDEOCAST){
						holder.imgeVideo.setImageResource(R.drawable.imm_video_open);
					}
					else
					{
						holder.imgeVideo.setImageResource(R.drawable.imm_video_close);
					}
				}
				else
				{
					holder.imgeVideo.setImageResource(R.drawable.imm_video_open);
				}
			}
			else{
				holder.imgeVideo.setImageResource(R.drawable.imm_video_close);
			}
            }
		    else
		    {
			    if(ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_ShowMyVideoCloseBtn){
			    	holder.imgeVideo.setImageResource(R.drawable.imm_video_view_checked);
			    	}
			    else{
			    	holder.imgeVideo.setImageResource(R.drawable.imm_video_view);
			    	}
            }
        }

		// Listeners are reattached on every bind so recycled rows keep working.
		holder.imageSpeaker.setOnClickListener(listener);
		holder.imgeAudio.setOnClickListener(listener);
		holder.imgeVideo.setOnClickListener(listener);
		holder.imm_imageexituser.setOnClickListener(listener);

		return convertView;
	}

	/**
	 * Handles a speaker tap by user type: type 1 acts only on the local user, type 3 manages the
	 * ST_ASSIS_RUN_COURSE role, and other types are made or unmade speaker by a caller with
	 * isAdminControl.
	 */
	public void setSpeaker(final UserList.UserInfo user, int position)
	{
		// Only the first five entries are scanned: three users give count 3, twelve users give 5.
		int count = 5;
		if(userList.size() <= 5)
		{
			count = userList.size();
		}

		if(user.type == 1)	//设置老师为主讲人
		{
			if(user.userID == UserStatus.mMyUserID)
			{
				// When the local type 1 user is already speaker and does not hold
				// ST_ASSIS_RUN_COURSE, the first type 3 holder of that bit among the scanned
				// entries loses voice, and video channel 0 in room type 0, before the power is
				// recalled.
				if((user.status & UserStatus.ST_SPEAKER) != 0) //取消主讲
				{
					if((user.status & UserStatus.ST_ASSIS_RUN_COURSE) == 0)
					{
						for(int i = 0; i < count; i++) //取消助讲
						{
							UserList.UserInfo userAss = userList.get(i);
							if((userAss.type == 3) && ((userAss.status & UserStatus.ST_ASSIS_RUN_COURSE) != 0))
							{
								NativeFuncs.nativeCastUserVoice(userAss.userID, false);
								if(mContext.m_roomtype == 0)//if show vcam
									NativeFuncs.nativeCastUserVideo(userAss.userID, 0, false);

								break;
							}
						}
						NativeFuncs.nativeSetCGlobal_RecallPower(UserStatus.ST_ASSIS_RUN_COURSE);
					}
				}
				else//设置自己为主讲
				{
					// Passing false clears only speakers that are neither type 1 nor type 3 before
					// the speaker and assistant power are recalled.
					recycleSpeakerVideoAudio(false);//关闭主讲
					NativeFuncs.nativeSetCGlobal_RecallSpeaker(0);
					NativeFuncs.nativeSetCGlobal_RecallPower(UserStatus.ST_ASSIS_RUN_COURSE);

				}
			}
			else
			{
				setTipText(mContext.getString(R.string.imm_noset_speaker_teacher3));
			}

			return;
		}

		if(user.type == 3)	//设置助讲
		{
			if(user.userID == UserStatus.mMyUserID)	//设置自己为助讲
			{
				// The local type 3 user is refused while the user stored under
				// UserList.m_userTEACHERid holds ST_ASSIS_RUN_COURSE; otherwise other speakers are
				// cleared and the power and status bit are granted.
				UserList.UserInfo compere = mContext.mUserList.m_usermap.get(UserList.m_userTEACHERid);
				if(compere != null && ((compere.status & UserStatus.ST_ASSIS_RUN_COURSE) != 0))
				{
					setTipText(mContext.getString(R.string.imm_only_compere_set_speakeronchange));
					return;
				}

				recycleSpeakerVideoAudio(false);//关闭主讲

				NativeFuncs.nativeSetCGlobal_RecallSpeaker(0);
				NativeFuncs.nativeSetCGlobal_SetAssPower(user.userID, UserStatus.ST_ASSIS_RUN_COURSE, true); //设为助讲权限
				NativeFuncs.nativeUserStatus(user.userID, UserStatus.ST_ASSIS_RUN_COURSE, true); // 设置助讲状态
			}
			else
			{
				// For another type 3 user the status bits give three cases: not speaker clears
				// other speakers and grants power and voice; speaker without the bit grants them;
				// speaker with the bit removes voice and recalls the power.
				if((user.status & UserStatus.ST_SPEAKER) == 0) //设为助讲
				{
					recycleSpeakerVideoAudio(false);//关闭主讲
					NativeFuncs.nativeSetCGlobal_RecallSpeaker(0);
					NativeFuncs.nativeSetCGlobal_SetAssPower(user.userID, UserStatus.ST_ASSIS_RUN_COURSE, true);
					NativeFuncs.nativeCastUserVoice(user.userID, true);
				}
				else if ((user.status & UserStatus.ST_ASSIS_RUN_COURSE) == 0) // 助讲
				{
					NativeFuncs.nativeSetCGlobal_SetAssPower(user.userID, UserStatus.ST_ASSIS_RUN_COURSE, true);
					NativeFuncs.nativeCastUserVoice(user.userID, true);
				}
				else	//取消助讲
				{
					NativeFuncs.nativeCastUserVoice(user.userID, false);
					NativeFuncs.nativeSetCGlobal_RecallPower(UserStatus.ST_ASSIS_RUN_COURSE);
				}
			}
			return;
		}

		if(UserStatus.isAdminControl() && user != null)
		{
			if((user.status & UserStatus.ST_SPEAKER) == 0)   //设为主讲
			{
				// True clears any current speaker among the first five, type 1 and 3 included, so
				// only the new speaker keeps voice.
				recycleSpeakerVideoAudio(true);//关闭主讲
				NativeFuncs.nativeUserStatus(user.userID, UserStatus.ST_SPEAKER, true);   // 设为主讲状态
				NativeFuncs.nativeCastUserVoice(user.userID, true);

				if(mContext.m_roomtype == 0 && UserStatus.bAdminMode)//if show vcam
					NativeFuncs.nativeCastUserVideo(user.userID, 0, true);

				setTipText(mContext.getString(R.string.imm_set_speaker_success1) + " " + user.nickName+ " " + mContext.getString(R.string.imm_set_speaker_success2));
			}
			else
			{
				// Video channel 0 is withdrawn in room type 0 whether or not bAdminMode is on,
				// unlike when the speaker is set.
				NativeFuncs.nativeSetCGlobal_RecallSpeaker(0);  // 取消主讲
				NativeFuncs.nativeCastUserVoice(user.userID, false);
				if(mContext.m_roomtype == 0)//if show vcam
					NativeFuncs.nativeCastUserVideo(user.userID, 0, false);

				setTipText(mContext.getString(R.string.imm_off_set_speaker_success1) + user.nickName + mContext.getString(R.string.imm_off_set_speaker_success2));
			}
		}
		else
		{
			setTipText(mContext.getString(R.string.imm_only_compere_set_speaker));
		}

	}

	/**
	 * Cases are tested in order and the first match wins; local-user cases only show a tip and
	 * call mContext.SetVoiceSpeak, while the native voice cast is called directly only in the
	 * final branch.
	 */
	public void setAudio(final UserList.UserInfo user, int position){
		// Tests the tapped user's speaker bit; only the local user's row acts, flipping
		// all_menu_electronic_hands from the current ST_HANDUP bit, and taps on other rows return
		// without a tip.
		if((!UserStatus.isAdminControl()) && !((user.status & UserStatus.ST_SPEAKER) == UserStatus.ST_SPEAKER) && !UserStatus.bSpeakFreeMode)
		{
			if(user.userID == UserStatus.mMyUserID)
			{
				if((user.status & UserStatus.ST_HANDUP) != UserStatus.ST_HANDUP)
				{
					setTipText(mContext.getString(R.string.imm_tv_wait_admin_agreewith_speak));
					mContext.all_menu_electronic_hands = true;
				}
				else
				{
					setTipText(mContext.getString(R.string.imm_tv_electronic_hands_cancle_request));
					mContext.all_menu_electronic_hands = false;
				}
				mContext.SetVoiceSpeak();
			}

			return;

		}

		// A local user who is speaker only toggles their own voice, and the tip is picked from
		// ST_VOICECAST before the change.
		if((user.userID == UserStatus.mMyUserID) && ((user.status & UserStatus.ST_SPEAKER) == UserStatus.ST_SPEAKER))
		{
			if((user.status & UserStatus.ST_VOICECAST) != 0)
			{
				setTipText(user.nickName + mContext.getString(R.string.imm_att_voice_close));
			}
			else
			{
				setTipText(user.nickName + mContext.getString(R.string.imm_att_voice_open));
			}
			mContext.SetVoiceSpeak();
			return;
		}

		if((user.userID == UserStatus.mMyUserID) && ((user.status & UserStatus.ST_VOICECAST) != 0))
		{
			setTipText(user.nickName + mContext.getString(R.string.imm_att_voice_close));
			mContext.SetVoiceSpeak();
		}
		else if((user.userID == UserStatus.mMyUserID) && ((user.status & UserStatus.ST_VOICECAST) == 0)  && UserStatus.isAdminControl())
		{
			setTipText(user.nickName + mContext.getString(R.string.imm_att_voice_open));
			mContext.SetVoiceSpeak();
		}
		else if((user.userID == UserStatus.mMyUserID) && ((user.status & UserStatus.ST_VOICECAST) == 0)
				&& (!UserStatus.isAdminControl()) && (!UserStatus.bSpeakFreeMode))
		{
			if(((user.status & UserStatus.ST_SPEAKER) == 0) && ((user.status & UserStatus.ST_HANDUP) == 0))
			{
			    setTipText(user.nickName + mContext.getString(R.string.imm_please_at_main_checked_btn_speaker));
			    mContext.all_menu_electronic_hands = false;
				mContext.SetVoiceSpeak();
			}
			else if((user.status & UserStatus.ST_HANDUP) != 0)
			{
				setTipText(mContext.getString(R.string.imm_tv_wait_admin_agreewith_speak));
			}
			else
			{
				setTipText(user.nickName + mContext.getString(R.string.imm_att_voice_open));
				mContext.SetVoiceSpeak();
			}
		}
		else if((user.userID == UserStatus.mMyUserID) && ((user.status & UserStatus.ST_VOICECAST) == 0)
				&& (!UserStatus.isAdminControl()) && (UserStatus.bAdminMode) && UserStatus.bSpeakFreeMode){
			if((user.status & UserStatus.ST_VOICECAST) == 0) {
				setTipText(user.nickName + mContext.getString(R.string.imm_att_voice_open));
				mContext.SetVoiceSpeak();
			}else{
				setTipText(user.nickName + mContext.getString(R.string.imm_att_voice_open));
				mContext.SetVoiceSpeak();
			}
		}
		else if((user.userID == UserStatus.mMyUserID)&& (!UserStatus.isAdminControl()) && (UserStatus.bSpeakFreeMode))
			{
			if((user.status & UserStatus.ST_VOICECAST) == 0)
				{
				setTipText(user.nickName + mContext.getString(R.string.imm_att_voice_open));
				mContext.SetVoiceSpeak();
				}
			else
				{
				setTipText(user.nickName + mContext.getString(R.string.imm_att_voice_close));
				mContext.SetVoiceSpeak();
				}
			}
		else
		{
			// Every local-user case above matches first, so only other users' rows reach this
			// branch; a raised hand is cleared through nativeUserStatus before voice is opened.
			if(UserStatus.isAdminControl())
			{
				if((user.status & UserStatus.ST_VOICECAST) != 0)
				{
					setTipText(user.nickName + mContext.getString(R.string.imm_att_voice_close));
					NativeFuncs.nativeCastUserVoice(user.userID, false);
				}
				else
				{
					if((user.status & UserStatus.ST_HANDUP) != 0)
						NativeFuncs.nativeUserStatus(user.userID, UserStatus.ST_HANDUP, false); //广播此用户举手状态
					setTipText(user.nickName + mContext.getString(R.string.imm_att_voice_open));
					NativeFuncs.nativeCastUserVoice(user.userID, true);
				}
			}
			else
			{
				setTipText(mContext.getString(R.string.imm_only_compere_open_or_close_voice));
			}
		}

	}

	/**
	 * Toggles video for a tapped user; each branch first lets SetCastUserVideo change a cast, and
	 * only if it declines opens or closes local viewing. index is the row position, so 0 means the
	 * first row, not a capture.
	 */
	public void SetAdminMode(final UserList.UserInfo user, final int index)
	{
		// With more than two captures the first row loops over captures from 1 upward, and other
		// rows use the main capture; the tip reads isShowing before the call, so it names the
		// requested change.
		if(user.getCapCount() > 2)
		{
			if(index == 0)
			{
				for(int i = 1; i < user.getCapCount(); i++) {
					if (SetCastUserVideo(user, user.userID, user.getUos().mainVidCap, true))
						continue;
					NativeFuncs.nativeOpenCloseVideo(user.userID, user.getCapArray().get(i).getChannel());
					if (user.isShowing) {
						setTipText(user.nickName + mContext.getString(R.string.imm_att_video_close));
					} else {
						setTipText(user.nickName + mContext.getString(R.string.imm_att_video_open));
					}
				}
			}else {
					if (SetCastUserVideo(user, user.userID, user.getUos().mainVidCap, true)) {

					} else {
						int cannel = user.getUos().mainVidCap;
						NativeFuncs.nativeOpenCloseVideo(user.userID, cannel);
						if (user.isShowing) {
							setTipText(user.nickName + mContext.getString(R.string.imm_att_video_close));
						} else {
							setTipText(user.nickName + mContext.getString(R.string.imm_att_video_open));
						}
						LOGUtils.i("meetinggridview", "user.userID=" + user.userID +
								"   cannel=" + cannel);
					}
			}
		}
		else if(user.getCapCount() == 2)
		{
			int cannel = user.getUos().mainVidCap;
			if (SetCastUserVideo(user, user.userID, cannel, true)) {

			} else {
				NativeFuncs.nativeOpenCloseVideo(user.userID, cannel);
				if (user.isShowing) {
					setTipText(user.nickName + mContext.getString(R.string.imm_att_video_close));
				} else {
					setTipText(user.nickName + mContext.getString(R.string.imm_att_video_open));
				}
			}
		}else{
			// With fewer than two captures channel 0 is used with cast false, so a cast toggle
			// follows the ST_VIDEOCAST bit instead of a capture's isShowing.
			if (SetCastUserVideo(user, user.userID, 0, false)) {

			} else {
				NativeFuncs.nativeOpenCloseVideo(user.userID, 0);
				if (user.isShowing) {
					setTipText(user.nickName + mContext.getString(R.string.imm_att_video_close));
				} else {
					setTipText(user.nickName + mContext.getString(R.string.imm_att_video_open));
				}
			}
		}
	}

	/**
	 * Each call cancels the previous Timer, so only the newest tip's countdown runs: two tips one
	 * second apart stay up until 3000 ms after the second.
	 */
	public void setTipText(String content){
		tip_message_text.setText(content);
		if(timer != null)
		{
			timer.cancel();
		}
		timer = new Timer();
		// The task runs on the timer's own thread, so clearing the text is handed to timerHandler
		// instead of touching the view here.
		TimerTask task = new TimerTask(){
			public void run() {
				Message message = new Message();
				message.what = 1;
				timerHandler.sendMessage(message);
			}
		};
		timer.schedule(task, 3000);
	}

	private Meeting_GridView_Dlg meeting_GridView_Dlg;
	private TextView tip_message_text;

	Timer timer = null;
	/**
	 * Built with no Looper argument, so it runs on the thread that created the adapter; after
	 * clearing it drops the timer so the next setTipText starts fresh.
	 */
	Handler timerHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if(msg.what == 1)
			{
				tip_message_text.setText("");
				if(timer != null)
				{
					timer.cancel();
					timer = null;
				}
			}
			super.handleMessage(msg);
		}
	};

	@Override
	public void notifyDataSetChanged() {
		try{
			super.notifyDataSetChanged();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Returns true when it takes the tap as a cast change, which needs room type 0, bAdminMode and
	 * isAdminControl; otherwise it does nothing and returns false. With cast false it flips by
	 * ST_VIDEOCAST; with cast true it flips each capture whose channel matches, by the isShowing
	 * of the same index in user.uos.arrVidCap, and returns true even if none matched.
	 */
	public boolean SetCastUserVideo(UserList.UserInfo user, int userId, int channel, boolean cast) {
		if ((ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_roomtype == 0) && (UserStatus.bAdminMode) && UserStatus.isAdminControl()) {
			if (!cast) {
				if ((user.status & UserStatus.ST_VIDEOCAST) != 0)//close
				{
					NativeFuncs.nativeCastUserVideo(userId, channel, false);
				} else {
					NativeFuncs.nativeCastUserVideo(userId, channel, true);
				}
			} else {
				for (int i = 0; i < user.getCapArray().size(); i++) {
					if (user.getCapArray().get(i).getChannel() == channel) {
						if (user.uos.arrVidCap.get(i).isShowing())
						{
						    NativeFuncs.nativeCastUserVideo(userId, channel, false);
						}
						else {
							NativeFuncs.nativeCastUserVideo(userId, channel, true);
						}
					}
				}
			}
			return true;
		} else {
			return false;
		}

	}

	/**
	 * Stops voice, and video channel 0 in room type 0, for the first speaker found among the first
	 * five entries; with bDeleteAdmin false, type 1 and 3 speakers are skipped and keep running.
	 */
	public void recycleSpeakerVideoAudio(boolean bDeleteAdmin)
	{
		int count = 5;
		if(userList.size() <= 5)
		{
			count = userList.size();
		}
		for(int i = 0; i < count; i++)
		{
			UserList.UserInfo user = userList.get(i);
			if((user.status & UserStatus.ST_SPEAKER) != 0)
			{
				if(bDeleteAdmin || ((user.type != 1) && (user.type != 3)))
				{
					NativeFuncs.nativeCastUserVoice(user.userID, false);

					if(mContext.m_roomtype == 0)//if show vcam
						NativeFuncs.nativeCastUserVideo(user.userID, 0, false);

					break;
				}
			}
		}
	}
}
