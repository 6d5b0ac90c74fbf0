/*
 * Works out pixel sizes once from the width and height given to the constructor, then hands out a
 * new FrameLayout.LayoutParams on every call for each part of a meeting screen. These parts are
 * full-screen and 16:9 video areas, grids for two to nine videos, thumbnail strips above a bottom
 * bar, name labels, close buttons, control buttons and small picture-in-picture boxes. Every
 * getter reads the fields the constructor fills, so construction comes first. SetHeightTop later
 * removes the bottom bar for every getter that reads height_bottom. Many getters also read live
 * state from the owning activity, so their result depends on when they are called.
 */
package com.gallelor.android.util;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.gallelor.android.ActiveMeeting7.ActiveMeeting7Activity;
import com.gallelor.android.ActiveMeeting7.R;

/**
 * All stored sizes and margins are raw pixels. LayoutParams widths, heights and margins are pixel
 * values, and the status bar height is read with getDimensionPixelSize.
 */
public class LayoutParamSet {
    /**
     * Holds the owning activity. Getters dereference its resources, configEntity, m_userStatusCls,
     * m_MySurfaceList and lay_Menu_BtnTop, so an instance is only usable while that activity's
     * members are set.
     */
    ActiveMeeting7Activity mContext=null;
	/**
	 * Static, so every construction overwrites it for all instances and for the static
	 * fpm_view_location. It is 3% of the height, truncated: a height of 1080 gives 32.
	 */
	public static int border = 0;//边框
	/**
	 * Static spacing derived from border in the constructor. It is always a multiple of 8 and
	 * never below 8.
	 */
	public static int border1 = 0;//边框
	/**
	 * A quarter of the stored height, for example 270 for a height of 1080.
	 */
	public int nlostnetheight = 0;//丢网显示的图片高度

	/**
	 * The context is cast to ActiveMeeting7Activity, so any other context throws
	 * ClassCastException here. Landscape is detected as width strictly greater than height, so a
	 * square size counts as portrait and gets no status bar adjustment.
	 */
	public LayoutParamSet(int mew_width,int mew_hight,Context context) {
		this.mContext= (ActiveMeeting7Activity) context;

		// Read before the orientation test because only the landscape path uses it.
		int statusBarHeight = getStatusBarHeight(context);
		Log.e("LayoutParamset", "LayoutParamset width=" + mew_width+" getStatusBarHeight="+statusBarHeight);
		// In landscape the status bar height is added to the width only; the height is never
		// adjusted. With 1856x1080 and a 64-px bar, the stored width becomes 1920.
		if (mew_width > mew_hight) //横屏
			mew_width += statusBarHeight;//横屏时宽度加上状态栏高度

		// The bottom bar and the top area span the full screen width.
		width = width_bottom = width_top = mew_width;
		height = mew_hight;
		// Integer arithmetic truncates: 1080*3/100 = 32, and a height of 30 gives 0.
		border = height*3/100;
		// Control buttons are a tenth of the height tall and twice that wide, for example 108 tall
		// and 216 wide for a height of 1080.
		quitheightBtn=mew_hight/10;
		// The bottom bar is a seventh of the height, clamped to the range 90..140. A height of
		// 1080 gives 154, clamped to 140; a height of 560 gives 80, raised to 90.
		int nheight = height / 7 >= 90 ? height / 7 : 90;
		nheight = nheight <= 140 ? nheight : 140;
		height_bottom = nheight;
		// A thumbnail is a sixth of the width at 4:3, so a width of 1920 gives 320x240.
		width_video = width / 6;
		height_video = width_video * 3 / 4;
		// This is the area above the bottom bar, 940 for a height of 1080. SetHeightTop recomputes
		// it.
		height_top = height - nheight;
		width_two = width / 2;
		// Half-width 16:9 tile used by the two-video layouts, 960x540 for a width of 1920.
		height_two = width_two * 9 / 16;
		width_three_left = width / 3;
		// A third of the width at 4:3, 640x480 for a width of 1920. height_three_right doubles it
		// to 960.
		height_three_left = width_three_left*3/4;
		// The three-video grid uses cells of half the width by half the height.
		height_three = height / 2;
		width_three = width / 2;
		// Grid cells are one pixel short so neighbouring tiles leave a gap. For 1920x1080 the
		// large cell is 1279x719 and the small cells are 639x359.
		width_six_left = width/3*2-1;//为了屏幕的空格
		height_six_left = height/3*2-1;//为了屏幕的空格
		width_six_right = width/3-1;//为了屏幕的空格
		height_six_right = height/3-1;//为了屏幕的空格
		// The right part of the three-layout takes what the left third leaves, 1280 for a width of
		// 1920.
		width_three_right = width-width_three_left;
		height_three_right = height_three_left*2;
		nlostnetheight = height/4;//丢网显示的图片高度
		// The four-layout left column holds tiles a third of the height tall at 4:3, 480x360 for a
		// height of 1080. The right panel gets the remaining 1440 width at full height.
		width_four_left = height / 3*4/3;
		height_four_left = height / 3;
		width_four_right = width-width_four_left;
		height_four_right = height;
		// The five-layout left column holds quarter-height tiles at 4:3, 360x270 for a height of
		// 1080. The right panel gets the remaining 1560 width.
		width_five_left = height / 4*4/3;
		height_five_left = height / 4;
		width_five_right = width-width_five_left;
		height_five_right = height;
		//右边框绘图与屏幕左边要有8的倍数空格
		int nbj = border/2/8;
		border1 = nbj >= 1?((nbj*8)):8;
	}

	/**
	 * Looks up the platform dimension named status_bar_height. getIdentifier returns 0 when no
	 * such resource exists, and this method then returns 0. When found, the value is converted to
	 * whole pixels.
	 */
	public static int getStatusBarHeight(Context context) {
		int result = 0;
		int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
		if(resourceId > 0){
			result = context.getResources().getDimensionPixelSize(resourceId);
		}
		return result;
	}

	/**
	 * Left-column top tile of the four-layout. Its gravity is bottom-left, so a bottom margin of
	 * two tile heights lifts it to the top: with 360-px tiles it is lifted by 720. Open2 lifts by
	 * one tile and Open3 sits on the bottom, stacking three tiles.
	 */
	public FrameLayout.LayoutParams fpm_Four_surfaceEwbOpen1(){
		FrameLayout.LayoutParams flp;
		flp = new FrameLayout.LayoutParams(width_four_left,height_four_left, Gravity.BOTTOM | Gravity.LEFT);
		flp.bottomMargin = height_four_left*2;
		flp.leftMargin = 0;
		return flp;
	}
	public FrameLayout.LayoutParams fpm_Four_surfaceEwbOpen2(){
		FrameLayout.LayoutParams flp;
		flp = new FrameLayout.LayoutParams(width_four_left,height_four_left, Gravity.BOTTOM | Gravity.LEFT);
		flp.bottomMargin = height_four_left;
		flp.leftMargin = 0;
		return flp;
	}
	public FrameLayout.LayoutParams fpm_Four_surfaceEwbOpen3(){
		FrameLayout.LayoutParams flp;
		flp = new FrameLayout.LayoutParams(width_four_left,height_four_left, Gravity.BOTTOM | Gravity.LEFT);
		flp.bottomMargin = 0;
		flp.leftMargin = 0;
		return flp;
	}
	/**
	 * Right panel of the four-layout. Anchored bottom-right at full height, it fills everything
	 * right of the 480-px column.
	 */
	public FrameLayout.LayoutParams fpm_Four_surfaceEwbOpen4(){
		FrameLayout.LayoutParams flp;
		flp = new FrameLayout.LayoutParams(width_four_right,height_four_right, Gravity.BOTTOM | Gravity.RIGHT);
		flp.bottomMargin = 0;
		flp.rightMargin = 0;
		return flp;
	}
	/**
	 * The close variants form a 2x2 grid of half-width, half-height quadrants from top-left
	 * gravity. close1 is top-left, close2 bottom-left, close3 top-right and close4 bottom-right.
	 * With an odd width or height, integer halving leaves one pixel uncovered.
	 */
	public FrameLayout.LayoutParams fpm_Four_surfaceEwbclose1(){
		FrameLayout.LayoutParams flp;
		flp = new FrameLayout.LayoutParams(width/2,height/2, Gravity.TOP|Gravity.LEFT);
		return flp;
	}
	public FrameLayout.LayoutParams fpm_Four_surfaceEwbclose2(){
		FrameLayout.LayoutParams flp;
		flp = new FrameLayout.LayoutParams(width/2,height/2, Gravity.TOP|Gravity.LEFT);
		flp.topMargin = height/2;
		return flp;
	}
	public FrameLayout.LayoutParams fpm_Four_surfaceEwbclose3(){
		FrameLayout.LayoutParams flp;
		flp = new FrameLayout.LayoutParams(width/2,height/2, Gravity.TOP|Gravity.LEFT);
		flp.leftMargin = width/2;
		return flp;
	}
	public FrameLayout.LayoutParams fpm_Four_surfaceEwbclose4(){
		FrameLayout.LayoutParams flp;
		flp = new FrameLayout.LayoutParams(width/2,height/2, Gravity.TOP|Gravity.LEFT);
		flp.leftMargin = width/2;
		flp.topMargin = height/2;
		return flp;
	}

	/**
	 * Five-layout left column, top tile. Bottom gravity with a margin of three quarter-height
	 * tiles (810 px for a height of 1080) puts it at the top. Five_2, Five_3 and Five_4 step down
	 * one tile each to the bottom.
	 */
	public FrameLayout.LayoutParams fpm_Five_1(){
		FrameLayout.LayoutParams flp;
		flp = new FrameLayout.LayoutParams(width_five_left,height_five_left, Gravity.BOTTOM | Gravity.LEFT);
		flp.bottomMargin = height_five_left*3;
		flp.leftMargin = 0;
		return flp;
	}
	public FrameLayout.LayoutParams fpm_Five_2(){
		FrameLayout.LayoutParams flp;
		flp = new FrameLayout.LayoutParams(width_five_left,height_five_left, Gravity.BOTTOM | Gravity.LEFT);
		flp.bottomMargin =height_five_left*2;
		flp.leftMargin = 0;
		return flp;
	}
	public FrameLayout.LayoutParams fpm_Five_3(){
		FrameLayout.LayoutParams flp;
		flp = new FrameLayout.LayoutParams(width_five_left,height_five_left, Gravity.BOTTOM | Gravity.LEFT);
		flp.bottomMargin = height_five_left;
		flp.leftMargin = 0;
		return flp;
	}
	public FrameLayout.LayoutParams fpm_Five_4(){
		FrameLayout.LayoutParams flp;
		flp = new FrameLayout.LayoutParams(width_five_left,height_five_left, Gravity.BOTTOM | Gravity.LEFT);
		flp.bottomMargin = 0;
		flp.leftMargin = 0;
		return flp;
	}
	/**
	 * Right panel of the five-layout. Anchored bottom-right at full height, it fills everything
	 * right of the 360-px column.
	 */
	public FrameLayout.LayoutParams fpm_Five_5(){
		FrameLayout.LayoutParams flp;
		flp = new FrameLayout.LayoutParams(width_five_right,height_five_right, Gravity.BOTTOM | Gravity.RIGHT);
		flp.bottomMargin = 0;
		flp.leftMargin = 0;
		return flp;
	}

	/**
	 * Removes the bottom bar: height_bottom becomes 0 and height_top the full height. Only objects
	 * created afterwards see the change. Every getter that reads height_bottom then places its
	 * view flush with the bottom, including the thumbnails, labels, close buttons, chat text and
	 * the bar itself.
	 */
	public void SetHeightTop() {
		height_bottom =0;
        height_top = height - height_bottom;
    }

	public FrameLayout.LayoutParams fpm_top(){
		FrameLayout.LayoutParams flp= new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.TOP);

		return flp;
	}

	public FrameLayout.LayoutParams fpm_callquit(){
		// Square-ish control button of 2q by q, where q is a tenth of the height, placed 5 px from
		// the top-left corner.
		FrameLayout.LayoutParams flp= new FrameLayout.LayoutParams(quitheightBtn*2, quitheightBtn, Gravity.LEFT | Gravity.TOP);
		flp.leftMargin = 5;
		flp.topMargin = 5;
		return flp;
	}

	public FrameLayout.LayoutParams fpm_adminmode(){
		// Same button size, placed below the quit button. Its top margin q+15 leaves 10 px between
		// the quit button's bottom edge (5+q) and this one.
		FrameLayout.LayoutParams flp= new FrameLayout.LayoutParams(quitheightBtn*2, quitheightBtn, Gravity.LEFT | Gravity.TOP);
		flp.leftMargin = 5;
		flp.topMargin = quitheightBtn+15;
		return flp;
	}

	public FrameLayout.LayoutParams fpm_OrientationBtn(){
		// Placed to the right of the quit button. The quit button ends at 5+2q, and this left
		// margin of 2q+10 leaves a 5-px gap: with q=108 it starts at 226.
		FrameLayout.LayoutParams flp= new FrameLayout.LayoutParams(quitheightBtn*2, quitheightBtn, Gravity.LEFT | Gravity.TOP);
		flp.leftMargin = quitheightBtn*2+10;
		flp.topMargin = 5;
		return flp;
	}

	
	public FrameLayout.LayoutParams fpm_top_right(){
		// Fills the screen, inset 3 px on the top and right. The bottom margin also clears the
		// bar: 143 when the bar is 140, and 3 after SetHeightTop.
		FrameLayout.LayoutParams flp= new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT, Gravity.RIGHT | Gravity.TOP);
		flp.rightMargin = 3;
		flp.topMargin = 3;
		flp.bottomMargin = height_bottom+3;

		return flp;
	}

	public FrameLayout.LayoutParams fpm_lay_chatText(){
		// Width-6 with a 3-px right margin keeps 3 px free on both sides. The bottom margin keeps
		// the text above the bottom bar.
		FrameLayout.LayoutParams flp= new FrameLayout.LayoutParams(width-6,FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM |Gravity.RIGHT);
		flp.rightMargin = 3;
		flp.bottomMargin = height_bottom;
		return flp;
	}

	public FrameLayout.LayoutParams fpm_lay_lock_pack(){
		// Top-right corner, inset by the static border, 32 px for a height of 1080.
		FrameLayout.LayoutParams Flp =new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT);
		Flp.topMargin=border;
		Flp.rightMargin=border;
		return Flp;
	}
	public FrameLayout.LayoutParams fpm_lay_lock_pack1(){
		// Same corner, lowered to three borders (96 px when border is 32), which leaves space for
		// the element placed by fpm_lay_lock_pack.
		FrameLayout.LayoutParams Flp =new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT);
		Flp.topMargin=border*2+border;
		Flp.rightMargin=border;
		return Flp;
	}
	public FrameLayout.LayoutParams fpm_meetingtime(){
		// Bottom-right, 80 px in from the right edge and 3 px up.
		FrameLayout.LayoutParams Flp =new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM  | Gravity.RIGHT);
		Flp.bottomMargin=3;
		Flp.rightMargin=80;

		return Flp;
	}
	public FrameLayout.LayoutParams fpm_full_parentfenpin(){
		// Full-width 16:9 box centred vertically. For 1080x1920 it is 1080x607 with a top margin
		// of 656. When the screen is wider than 16:9, such as 1920x1000, the box is taller than
		// the screen and the margin goes negative (-40), so it extends past the top and bottom
		// equally.
		FrameLayout.LayoutParams Flp =new FrameLayout.LayoutParams(width,width*9/16);
		Flp.topMargin=(height-width*9/16)/2;
		return Flp;
	}
	public FrameLayout.LayoutParams fpm_full_parent(){
		// Fixed to the stored size rather than MATCH_PARENT. In landscape this includes the status
		// bar width added in the constructor.
		FrameLayout.LayoutParams Flp =new FrameLayout.LayoutParams(width,height);

		return Flp;
	}
	public FrameLayout.LayoutParams fpm_match_parent(){
		FrameLayout.LayoutParams Flp =new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT);

		return Flp;
	}
	public FrameLayout.LayoutParams fpm_bottom(){
		// Full-width bar of height_bottom at the bottom; after SetHeightTop its height is 0.
		FrameLayout.LayoutParams flp=new FrameLayout.LayoutParams(width_bottom, height_bottom, Gravity.BOTTOM);
		return flp;
	}
	public FrameLayout.LayoutParams fpm_m_playclose_layout(){
		FrameLayout.LayoutParams Flp =new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.BOTTOM);

		return Flp;
	}
	public FrameLayout.LayoutParams fpm_text_uploadimg(int height){
		FrameLayout.LayoutParams flp=new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.TOP);
		return flp;
	}

	public FrameLayout.LayoutParams fpm_menu_layoutTop() {
		FrameLayout.LayoutParams Flp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.TOP);
		return Flp;
	}
	public FrameLayout.LayoutParams fpm_menu_layout() {
		// Full-width strip of content height, anchored bottom-left.
		int height = width > this.height ? this.height / 4 : width / 4;
		FrameLayout.LayoutParams Flp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.LEFT);
		return Flp;
	}
	public FrameLayout.LayoutParams fpm_sexiangtoubmp(){
		FrameLayout.LayoutParams Flp= new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.LEFT);

		return Flp;
	}
	/**
	 * Static: it reads the static border, so the result depends on the last constructed instance.
	 * It places a wrap-content view at the same screen top as view, and near view's right edge,
	 * two bmpview widths plus border in from it.
	 */
	public static FrameLayout.LayoutParams fpm_view_location (View view,View bmpview){
		FrameLayout.LayoutParams Flp =new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.TOP);

		//view在屏幕上的x，y坐标
		int[] lo = new int[2];
		// The screen coordinates are used directly as margins, so this fits a parent whose origin
		// is the screen origin.
		view.getLocationOnScreen(lo);
		int nwidth=view.getMeasuredWidth();
		int nheight=view.getMeasuredHeight();
		int nbmp=bmpview.getWidth();
		// A bmpview width of 10 or less, for example 0 before layout, is replaced by 18. With view
		// at (100,200), a measured width of 300, border 32 and bmpview width 0, the result is top
		// 200 and left 100+300-32-36=332.
		nbmp = nbmp>10?nbmp:18;//间距
		Flp.topMargin=lo[1];
		Flp.leftMargin=lo[0]+nwidth-border-nbmp*2;
		return Flp;
	}

    public FrameLayout.LayoutParams fpm_zhuliuLayout(){
            // Quarter-width 16:9 box near the top-right corner. For a width of 1920 it is 480x270
            // at top 16 and left 1440-16=1424, so its right edge sits border1 (16 px) from the
            // screen edge.
            FrameLayout.LayoutParams flp= new FrameLayout.LayoutParams(width/4, width/4*9/16, Gravity.TOP|Gravity.LEFT);
		    flp.topMargin = border1;
		    flp.leftMargin = width/4*3-border1;
            return flp;
    }
    public FrameLayout.LayoutParams fpm_zhuliuLayoutImage(){
		// Frame drawn around the fpm_zhuliuLayout box. It is larger by m_sticImageBorder in both
		// directions and anchored top-right, with each margin reduced by half that border so the
		// frame extends equally around the box. A border of 4 gives 484x274 with margins of 14.
		FrameLayout.LayoutParams flp= new FrameLayout.LayoutParams(width/4+mContext.m_sticImageBorder, width/4*9/16+mContext.m_sticImageBorder, Gravity.TOP|Gravity.RIGHT);
		flp.topMargin = border1-mContext.m_sticImageBorder/2;
		flp.rightMargin = border1-mContext.m_sticImageBorder/2;
		return flp;
	}
	
	public FrameLayout.LayoutParams fpm_VideoText6(){
		// Label starting just right of the three-quarter mark of the width (1440+16 for a width of
		// 1920), one border from the top.
		FrameLayout.LayoutParams Flp =new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.TOP);
		Flp.topMargin=border;
		Flp.leftMargin=width*3/4+border/2;
		return Flp;
	}
	public FrameLayout.LayoutParams fpm_VideoText1(){
		// Label at the top-left, inset by border on both sides.
		FrameLayout.LayoutParams Flp =new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.TOP);
		Flp.topMargin=border;
		Flp.leftMargin=border;
		return Flp;
	}

	public FrameLayout.LayoutParams fpm_VoicePhone()
	{
		// Centred with no margins.
		FrameLayout.LayoutParams Flp =new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
		return Flp;
	}

	public FrameLayout.LayoutParams fpm_VideoText2(){
		// Labels for the thumbnail strip above the bottom bar. With bottom gravity and a margin of
		// bar+thumbnail-30 (140+240-30=350), the label's bottom edge sits 30 px below the strip's
		// top. VideoText3 and VideoText4 shift right by one and two thumbnail widths.
		FrameLayout.LayoutParams Flp =new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.BOTTOM);
		Flp.bottomMargin=height_bottom+height_video-closebmpwidth;
		Flp.leftMargin=5;
		return Flp;
	}
	public FrameLayout.LayoutParams fpm_VideoText3(){
		FrameLayout.LayoutParams Flp =new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.BOTTOM);
		Flp.bottomMargin=height_bottom+height_video-closebmpwidth;
		Flp.leftMargin=width_video+5;
		return Flp;
	}
	
	public FrameLayout.LayoutParams fpm_VideoText4(){
		FrameLayout.LayoutParams Flp =new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.BOTTOM);
		Flp.bottomMargin=height_bottom+height_video-closebmpwidth;
		Flp.leftMargin=width_video*2+5;
		return Flp;
	}

	public FrameLayout.LayoutParams fpm_VideoText2_1() {
		// With CENTER_VERTICAL, FrameLayout moves the child up by bottomMargin from the centre.
		// height_two/2-30 (240 for 540-px tiles) lifts the label to about 30 px below the top of
		// the vertically centred two-up tile; VideoText2_2 does the same for the right tile.
		FrameLayout.LayoutParams Flp =new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.CENTER_VERTICAL);
		Flp.bottomMargin=height_two/2-closebmpwidth;
		Flp.leftMargin=5;
		return Flp;
	}
	public FrameLayout.LayoutParams fpm_VideoText2_2() {
		FrameLayout.LayoutParams Flp =new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.CENTER_VERTICAL);
		Flp.bottomMargin=height_two/2-closebmpwidth;
		Flp.leftMargin=width/2+5;
		return Flp;
	}
	public FrameLayout.LayoutParams fpm_VideoText3_1() {
		// Top-left of the three-layout's top-left cell, 5 px in. VideoText3_2 does the same for
		// the top-right cell starting at width_three.
		FrameLayout.LayoutParams rpm=new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.TOP);
		rpm.leftMargin=5;


		return rpm;
	}
	public FrameLayout.LayoutParams fpm_VideoText3_2() {
		FrameLayout.LayoutParams rpm=new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.TOP);
		rpm.leftMargin=width_three+5;

		return rpm;
	}
	public FrameLayout.LayoutParams fpm_VideoText3_3() {
		// Label of the bottom cell in the three-layout. That cell starts at half the height and at
		// a quarter width (width_three/2), matching fpm_threelay_bottom.
		FrameLayout.LayoutParams Flp =new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.TOP);
		Flp.topMargin=height_three;
		Flp.leftMargin=width_three/2+5;
		return Flp;
	}
	public FrameLayout.LayoutParams fpm_VideoText4_1() {
		// Four-layout left column labels use bottom gravity. 3*tile-30 (1050 for 360-px tiles)
		// puts the label's bottom edge 30 px below the top tile's top; VideoText4_2 and
		// VideoText4_3 use 2*tile-30 and tile-30 for the lower tiles.
		FrameLayout.LayoutParams flp=new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.BOTTOM);
		flp.bottomMargin=height_four_left*3-closebmpwidth;
		flp.leftMargin=5;
		return flp;
	}
	public FrameLayout.LayoutParams fpm_VideoText4_2() {
		FrameLayout.LayoutParams flp=new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.BOTTOM);
		flp.bottomMargin=height_four_left*2-closebmpwidth;
		flp.leftMargin=5;
		return flp;
	}
	public FrameLayout.LayoutParams fpm_VideoText4_3() {
		FrameLayout.LayoutParams flp=new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.BOTTOM);
		flp.bottomMargin=height_four_left-closebmpwidth;
		flp.leftMargin=5;
		return flp;
	}
	public FrameLayout.LayoutParams fpm_VideoText4_4() {
		FrameLayout.LayoutParams Flp =new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.BOTTOM);
		Flp.bottomMargin=height_bottom+height_video-closebmpwidth;
		// Same vertical place as the strip labels, starting two thumbnail widths in from the right
		// edge: 1920-640+5=1285.
		Flp.leftMargin=width-width_video*2+5;
		return Flp;
	}
	public FrameLayout.LayoutParams fpm_CloseVideo1(){
		// Top-right close button, one border down and closebmpwidth (30 px) in from the right.
		FrameLayout.LayoutParams Flp =new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.TOP);
		Flp.topMargin=border;
		Flp.rightMargin=closebmpwidth;
		return Flp;
	}
	
	public FrameLayout.LayoutParams fpm_CloseVideo3(){
		// Close buttons for the thumbnail strip, counted from the right. Their right margins of
		// width_video*k+10 follow fpm_right_botton_* tiles, whose right margins step by
		// width_video. CloseVideo2 has k=0, CloseVideo3 k=1, CloseVideo4 k=2 and CloseVideo5 k=3;
		// all share the label height of 350 for a 140-px bar.
		FrameLayout.LayoutParams Flp =new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.BOTTOM);
		Flp.bottomMargin=height_bottom+height_video-closebmpwidth;
		Flp.rightMargin=width_video+10;
		return Flp;
	}
	
	public FrameLayout.LayoutParams fpm_CloseVideo4(){
		FrameLayout.LayoutParams Flp =new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.BOTTOM);
		Flp.bottomMargin=height_bottom+height_video-closebmpwidth;
		Flp.rightMargin=width_video*2+10;
		return Flp;
	}
	public FrameLayout.LayoutParams fpm_CloseVideo5(){
		FrameLayout.LayoutParams Flp =new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.BOTTOM);
		Flp.bottomMargin=height_bottom+height_video-closebmpwidth;
		Flp.rightMargin=width_video*3+10;
		return Flp;
	}
	
	public FrameLayout.LayoutParams fpm_CloseVideo2(){
		FrameLayout.LayoutParams Flp =new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.BOTTOM);
		Flp.bottomMargin=height_bottom+height_video-closebmpwidth;
		Flp.rightMargin=10;
		return Flp;
	}
	public FrameLayout.LayoutParams fpm_SmallVideo(){
		// The square's size comes from a dimension resource converted to pixels and truncated to
		// int; it is pinned top-right.
		int nfps = (int)mContext.getResources().getDimension(R.dimen.imm_main_panal_dp_25);
		FrameLayout.LayoutParams Flp =new FrameLayout.LayoutParams(nfps, nfps,
				Gravity.RIGHT | Gravity.TOP);
		return Flp;
	}
	public FrameLayout.LayoutParams fpm_myvideo(){
		FrameLayout.LayoutParams flp ;
		// Fixed-size top-left area covering the stored width and height.
		flp = new FrameLayout.LayoutParams(width, height, Gravity.LEFT | Gravity.TOP);

		return flp;
	}
	
	/**
	 * Chooses the local video box from the screen shape. A portrait screen gets a full-width 16:9
	 * box centred vertically. A landscape screen fills everything unless m_isVideodengbi is set,
	 * in which case it gets a 16:9 box sized by height.
	 */
	public FrameLayout.LayoutParams fpm_shupin_myvideo(){
		FrameLayout.LayoutParams flp ;
		if(width<height)
		{
			/********竖屏时按16:9显示并垂直居中*****************/
			flp= new FrameLayout.LayoutParams(width, width*9/16, Gravity.LEFT | Gravity.TOP);
			// The margin is only applied when the 16:9 box fits. For 1080x1920 the box is 1080x607
			// with a top margin of 656. If it is too tall the margin stays 0 and the box starts at
			// the top.
			if(height-width*9/16>=0)
				flp.topMargin=(height-width*9/16)/2;
		}else{
			
			if(!mContext.configEntity.m_isVideodengbi)
			{
				flp= new FrameLayout.LayoutParams(width,height, Gravity.LEFT | Gravity.TOP);
			}else//16:9
			{
			
				// For 2340x1080 this gives 1920x1080 with a left margin of 210. On a screen
				// narrower than 16:9 the margin stays 0 and the box is wider than the screen.
				flp = new FrameLayout.LayoutParams(height*16/9,height, Gravity.LEFT | Gravity.TOP);
				if((width-height*16/9)>=0)
					flp.leftMargin=(width-height*16/9)/2;
				
			}
		}
		return flp;
	}

	/**
	 * Only when the shared-screen size is known (m_userStatusCls set and bset true) does this
	 * return a wrap-content view at bottom-centre. Otherwise it returns a full-size area.
	 */
	public FrameLayout.LayoutParams fpm_myDshareshupingTu(boolean bMar){
		FrameLayout.LayoutParams flp;
		if(mContext.m_userStatusCls != null && mContext.m_userStatusCls.bset ) {
			flp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER);
			// The fullscreen flag is read from the activity's static instance, not from mContext.
			// The margin width/3*9/16 (202 for a width of 1080) equals one row of
			// fpm_shupingtwolay_left tiles, so the view sits above that row.
			if(!ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_hengpingFenpinDshareFullScreen && bMar)
				flp.bottomMargin = width / 3  * 9 / 16;
		}else
			flp = new FrameLayout.LayoutParams(width,height, Gravity.LEFT | Gravity.TOP);
		return flp;
	}

	public FrameLayout.LayoutParams fpm_myDsharehengpingTu(){
		FrameLayout.LayoutParams flp;
		if(mContext.m_userStatusCls != null && mContext.m_userStatusCls.bset ) {
			flp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.CENTER);
			// The right margin height*16/9/3 is the width of a fpm_hengpingOtherVideoRight tile
			// (640 for a height of 1080), so the view sits left of that column unless the
			// fullscreen flag is set.
			if(!ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_hengpingFenpinDshareFullScreen)
				flp.rightMargin = height*16/9 / 3;
		}else
			flp = new FrameLayout.LayoutParams(width,height, Gravity.LEFT | Gravity.TOP);
		return flp;
	}

	public FrameLayout.LayoutParams fpm_myDsharehengpingTu1(){
		FrameLayout.LayoutParams flp;
		if(mContext.m_userStatusCls != null && mContext.m_userStatusCls.bset ) {
			flp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.CENTER);
			// The left margin width-640 (1280 for 1920x1080) starts the view at the left edge of
			// the right-hand video column.
			if(!ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_hengpingFenpinDshareFullScreen)
				flp.leftMargin = width - height * 16 / 9 / 3;
		}else
			flp = new FrameLayout.LayoutParams(width,height, Gravity.LEFT | Gravity.TOP);
		return flp;
	}

	/**
	 * With a known shared-screen size and m_isVideodengbi, it returns a height-sized 16:9 box
	 * centred horizontally. There is no fit check here: on 1440x1080 the box is 1920 wide with a
	 * left margin of -240, overhanging both sides equally.
	 */
	public FrameLayout.LayoutParams fpm_myHepinghengpingFull(){
		FrameLayout.LayoutParams flp;
		if(mContext.m_userStatusCls != null && mContext.m_userStatusCls.bset ) {
			if(!mContext.configEntity.m_isVideodengbi)
			{
				flp= new FrameLayout.LayoutParams(width,height, Gravity.LEFT | Gravity.TOP);
			}else//16:9
			{
				flp = new FrameLayout.LayoutParams(height*16/9,height, Gravity.LEFT | Gravity.TOP);
				flp.leftMargin=(width-height*16/9)/2;
			}
		}else
			flp = new FrameLayout.LayoutParams(width,height, Gravity.LEFT | Gravity.TOP);
		return flp;
	}
	/**
	 * Sizes the shared screen by its own orientation. A landscape source fills the screen, or gets
	 * a pillarboxed 16:9 box when m_isVideodengbi is set and the screen is wider than 16:9. A
	 * portrait source gets a 9:16 box sized by height and centred horizontally.
	 */
	public FrameLayout.LayoutParams fpm_myDsharehengping() {
		FrameLayout.LayoutParams flp;
		boolean bViden = false;
		if(mContext.m_userStatusCls != null && mContext.m_userStatusCls.bset ){
			if(mContext.m_userStatusCls.width > mContext.m_userStatusCls.height) {
				if (!mContext.configEntity.m_isVideodengbi)
				{
					flp = new FrameLayout.LayoutParams(width, height, Gravity.LEFT | Gravity.TOP);
				} else//16:9
				{
					// The width*9/16 > height test means the screen is wider than 16:9. For
					// 2340x1080, 1316 > 1080, so the box is 1920x1080 with a left margin of
					// (2340-1920)/2=210. For exactly 16:9 the test is false and the screen is
					// filled.
					if (width * 9 / 16 > height) {
						bViden = true;
						flp = new FrameLayout.LayoutParams(height * 16 / 9, height, Gravity.LEFT | Gravity.TOP);
					} else {
						flp = new FrameLayout.LayoutParams(width, height, Gravity.LEFT | Gravity.TOP);
					}
				}
				if (bViden)
					flp.leftMargin = (width - height * 16 / 9) / 2;
			}else{
				// On 1920x1080 a portrait source gets 607x1080 at a left margin of
				// (1920-607)/2=656.
				flp = new FrameLayout.LayoutParams(height*9/16, height, Gravity.LEFT | Gravity.TOP);
				flp.leftMargin = (width - height * 9 / 16) / 2;
			}
		}else
			flp = new FrameLayout.LayoutParams(width,height, Gravity.LEFT | Gravity.TOP);
		return flp;
	}

    /**
     * Sizes the main video by its own aspect ratio. The surface is the first open, non-shared
     * entry in m_MySurfaceList, searched from index 1, so index 0 is never considered. With no
     * match, a 1x1 box is returned.
     */
    public FrameLayout.LayoutParams fpm_MainVideoNoDshareshuping(){
        FrameLayout.LayoutParams Flp;
        MySurfaceCLS surface = null;
        // This search is repeated in several getters below. It relies on mContext.isDshare to tell
        // shared-screen channels from camera channels, and on list order to choose among several
        // open surfaces.
        for (int n = 1; n<mContext.m_MySurfaceList.size(); n++) {
            if(mContext.m_MySurfaceList.get(n).isOpen() && !mContext.isDshare(mContext.m_MySurfaceList.get(n).getnChannel())) {
                surface = mContext.m_MySurfaceList.get(n);
                break;
            }
        }
        if(surface == null){
            Flp =new FrameLayout.LayoutParams(1, 1, Gravity.LEFT | Gravity.TOP);
            return Flp;
        }
        // Width equal to height counts as landscape. A landscape video gets a full-width 16:9 box
        // centred vertically.
        if(surface.m_videoData.nWidth >= surface.m_videoData.nHeight){
            Flp= new FrameLayout.LayoutParams(width, width*9/16, Gravity.LEFT | Gravity.TOP);
            Flp.topMargin=(height-width*9/16)/2;
        }else{
            // A portrait video fills the screen when a 16:9 height-based width would exceed the
            // screen width. For 1080x1920, 1920*16/9=3413 > 1080, so it fills. Otherwise it gets a
            // width × width*16/9 box centred vertically.
            if(height*16/9 > width){
                Flp= new FrameLayout.LayoutParams(width, height, Gravity.LEFT | Gravity.TOP);
                Flp.topMargin=0;
            }else{
                Flp= new FrameLayout.LayoutParams(width, width*16/9, Gravity.LEFT | Gravity.TOP);
                Flp.topMargin=(height-width*16/9)/2;
            }
        }
        return Flp;
    }
    /**
     * Places the shared screen when a row of other videos occupies the bottom of a portrait
     * screen. nScale is always the short side over the long side of the shared source, so it is at
     * most 1.
     */
    public FrameLayout.LayoutParams fpm_myDshareshupingHaveOtherVideo(){
        FrameLayout.LayoutParams Flp;
        if(mContext.m_userStatusCls != null && mContext.m_userStatusCls.bset ){
            float nScale = 0;
			int nwidth = mContext.m_userStatusCls.width;
			int nheight = mContext.m_userStatusCls.height;
			if(nwidth>nheight)
				nScale = (float)nheight/(float)nwidth;
			else
				nScale = (float)nwidth/(float)nheight;
            if(mContext.m_userStatusCls.width>mContext.m_userStatusCls.height){
                // A landscape source spans the width with its own aspect ratio, centred
                // vertically. A 1280x720 source on 1080x1920 gives nScale 0.5625, a height of 607
                // and a top margin of 656.
                Flp= new FrameLayout.LayoutParams(width,(int)(width*nScale), Gravity.LEFT | Gravity.TOP);
                Flp.topMargin=(height-(int)(width*nScale))/2;
            }else{
				// A portrait source loses the height of one width/3 16:9 row, then takes 9:16 of
				// what remains. On 1080x1920 the row is 202, the box 966x1718, and the left margin
				// (1080-966)/2=57. A negative margin is clamped to 0 so the box starts at the left
				// edge.
				Flp= new FrameLayout.LayoutParams((height-width*9/16/3)*9/16,height-width*9/16/3, Gravity.LEFT | Gravity.TOP);
				int nleft = (width-(height-width*9/16/3)*9/16)/2;
				nleft = nleft>=0?nleft:0;
                Flp.leftMargin=nleft;
            }
        }else
            Flp = new FrameLayout.LayoutParams(width,height, Gravity.LEFT | Gravity.TOP);
        return Flp;
    }

    /**
     * Same orientation split as fpm_myDshareshupingHaveOtherVideo, but without the reserved row.
     * When both source dimensions are 0, nScale becomes 0f/0f = NaN, every comparison with it is
     * false, and the full area is used.
     */
    public FrameLayout.LayoutParams fpm_myDshareshuping(){
        FrameLayout.LayoutParams Flp;
        if(mContext.m_userStatusCls != null && mContext.m_userStatusCls.bset ){
            float nScale = 0;
            int nwidth = mContext.m_userStatusCls.width;
            int nheight = mContext.m_userStatusCls.height;
            if(nwidth>nheight)
                nScale = (float)nheight/(float)nwidth;
            else
                nScale = (float)nwidth/(float)nheight;
            if(mContext.m_userStatusCls.width>mContext.m_userStatusCls.height){
				Flp= new FrameLayout.LayoutParams(width,(int)(width*nScale), Gravity.LEFT | Gravity.TOP);
				Flp.topMargin=(height-(int)(width*nScale))/2;
            }else{
				// For a portrait source, height*nScale is the width the source would need at full
				// height. On 1080x2340 with a 720x1280 source, 1316 > 1080, so the box is
				// 1080x1920 with a top margin of 210. On 1080x1920 the values are equal and the
				// screen is filled.
				if(height*nScale > width) {
					Flp = new FrameLayout.LayoutParams(width, (int) (width / nScale), Gravity.LEFT | Gravity.TOP);
					Flp.topMargin = (height - (int) (width / nScale)) / 2;
				}else{
					Flp= new FrameLayout.LayoutParams(width,height, Gravity.LEFT | Gravity.TOP);
				}
            }
        }else
            Flp = new FrameLayout.LayoutParams(width,height, Gravity.LEFT | Gravity.TOP);
        return Flp;
    }

	/**
	 * Small picture-in-picture for the camera video over a landscape shared screen. Its long side
	 * is 2/5 of the height, with the short side at 16:9 or 9:16 by the video's orientation. It
	 * sits height/32 from the right and height/8+height/32 above the bottom.
	 */
	public FrameLayout.LayoutParams fpm_myVideoDsharehengping(){
		FrameLayout.LayoutParams Flp;
		MySurfaceCLS surface = null;
		for (int n = 1; n<mContext.m_MySurfaceList.size(); n++) {
			if(mContext.m_MySurfaceList.get(n).isOpen() && !mContext.isDshare(mContext.m_MySurfaceList.get(n).getnChannel())) {
				surface = mContext.m_MySurfaceList.get(n);
				break;
			}
		}
		if(surface == null){
			Flp =new FrameLayout.LayoutParams(1, 1, Gravity.LEFT | Gravity.TOP);
			return Flp;
		}
		if(surface.m_videoData.nWidth >= surface.m_videoData.nHeight){
			// For 1920x1080 the box is 432x243, with a top of 1080-135-243-33=669 and a left of
			// 1920-432-33=1455.
			Flp = new FrameLayout.LayoutParams(height*2/5, height*2/5*9/16, Gravity.LEFT | Gravity.TOP);
			Flp.topMargin=height-height/8-height*2/5*9/16-height/32;
			Flp.leftMargin=width-height*2/5-height/32;
		}else{
			// A portrait video swaps the sides to 243x432 for a height of 1080, giving a top of
			// 480 and a left of 1644.
			Flp = new FrameLayout.LayoutParams(height*2/5*9/16, height*2/5, Gravity.LEFT | Gravity.TOP);
			Flp.topMargin=height-height*2/5-height/8-height/32;
			Flp.leftMargin=width-(height*2/5)*9/16-height/32;
		}
		return Flp;
	}

	/**
	 * When a camera surface exists, it returns a height-sized 16:9 box at the top-left, 1920x1080
	 * for a height of 1080. It does not centre or fit it to the width.
	 */
	public FrameLayout.LayoutParams fpm_myVideononoDsharehengping(){
		FrameLayout.LayoutParams Flp;
		MySurfaceCLS surface = null;
		for (int n = 1; n<mContext.m_MySurfaceList.size(); n++) {
			if(mContext.m_MySurfaceList.get(n).isOpen() && !mContext.isDshare(mContext.m_MySurfaceList.get(n).getnChannel())) {
				surface = mContext.m_MySurfaceList.get(n);
				break;
			}
		}
		if(surface == null){
			Flp =new FrameLayout.LayoutParams(1, 1, Gravity.LEFT | Gravity.TOP);
			return Flp;
		}
		Flp =new FrameLayout.LayoutParams(height*16/9, height, Gravity.LEFT | Gravity.TOP);
		return Flp;
	}

	/**
	 * Requires an open camera surface, then applies the same landscape rule as fpm_shupin_myvideo.
	 * Without m_isVideodengbi the video fills; with it, a 16:9 box is used only when it fits the
	 * width, and otherwise the screen is filled.
	 */
	public FrameLayout.LayoutParams fpm_myVideonoDsharehengping(){
		FrameLayout.LayoutParams Flp;
		MySurfaceCLS surface = null;
		for (int n = 1; n<mContext.m_MySurfaceList.size(); n++) {
			if(mContext.m_MySurfaceList.get(n).isOpen() && !mContext.isDshare(mContext.m_MySurfaceList.get(n).getnChannel())) {
				surface = mContext.m_MySurfaceList.get(n);
				break;
			}
		}
		if(surface == null){
			Flp =new FrameLayout.LayoutParams(1, 1, Gravity.LEFT | Gravity.TOP);
			return Flp;
		}
		if(!mContext.configEntity.m_isVideodengbi)
		{
			Flp= new FrameLayout.LayoutParams(width,height, Gravity.LEFT | Gravity.TOP);
		}else//16:9
		{
			if((width-height*16/9)>=0) {
				Flp = new FrameLayout.LayoutParams(height*16/9,height, Gravity.LEFT | Gravity.TOP);
				Flp.leftMargin=(width-height*16/9)/2;
			}else{
				Flp= new FrameLayout.LayoutParams(width,height, Gravity.LEFT | Gravity.TOP);
			}
		}
		return Flp;
	}

	/**
	 * Portrait-screen picture-in-picture sized from the width: the long side is 7/20 of the width.
	 */
	public FrameLayout.LayoutParams fpm_mainVideoDshareshuping(){
		FrameLayout.LayoutParams Flp;
		MySurfaceCLS surface = null;
		for (int n = 1; n<mContext.m_MySurfaceList.size(); n++) {
			if(mContext.m_MySurfaceList.get(n).isOpen() && !mContext.isDshare(mContext.m_MySurfaceList.get(n).getnChannel())) {
				surface = mContext.m_MySurfaceList.get(n);
				break;
			}
		}
		if(surface == null){
			Flp =new FrameLayout.LayoutParams(1, 1, Gravity.LEFT | Gravity.TOP);
			return Flp;
		}
		if(surface.m_videoData.nWidth >= surface.m_videoData.nHeight){
			// For 1080x1920 the box is 378x212, with a top of 1920-212-135-33=1540 and a left of
			// 702-33=669. Its right edge lands width/32 (33 px) from the screen edge.
			Flp = new FrameLayout.LayoutParams(width*7/20, width*7/20*9/16, Gravity.LEFT | Gravity.TOP);
			Flp.topMargin=height-width*7/20*9/16-width/8-width/32;
			Flp.leftMargin=width*13/20-width/32;
		}else{
			// A portrait video gives 212x378, with a top of 1920-378-67=1475 and a left of
			// 1080-212-33=835.
			Flp = new FrameLayout.LayoutParams(width*7/20*9/16, width*7/20, Gravity.LEFT | Gravity.TOP);
			if(mContext.lay_Menu_BtnTop.getVisibility() == View.VISIBLE)
				Flp.topMargin=height-width*7/20-width/16;
			else
				Flp.topMargin=height-width*7/20-width/16;
			Flp.leftMargin=width-width*7/20*9/16-width/32;
		}
		return Flp;
	}
	public FrameLayout.LayoutParams fpm_myvideohengping(){
		// Same box and position as the landscape branch of fpm_myVideoDsharehengping, without
		// checking for an open surface.
		FrameLayout.LayoutParams Flp = new FrameLayout.LayoutParams(height*2/5, height*2/5*9/16, Gravity.LEFT | Gravity.TOP);
		Flp.topMargin=height-height*2/5*9/16-height/8-height/32;
		Flp.leftMargin=width-height*2/5-height/32;
		return Flp;
	}
    /**
     * Square button sized from a dimension resource, pinned bottom-right. Its right margin is a
     * fortieth of the shorter screen side, 27 for 1080.
     */
    public FrameLayout.LayoutParams fpm_myvideohengpingshowbtn1(){
        int ncenter= (int)mContext.getResources().getDimension(R.dimen.imm_main_panal_dp_30);
		int nMar = 0;
        int nheight = 0;
        if(width>height) {
            nMar = height/40;
            nheight = height/4;
        }
        else {
            nMar = width/40;
            nheight = width/4;
        }
        FrameLayout.LayoutParams Flp = new FrameLayout.LayoutParams(ncenter, ncenter, Gravity.RIGHT | Gravity.BOTTOM);
        Flp.rightMargin=nMar;
        // Landscape 1920x1080: 270*9/16=151, plus 135, plus 60, gives a bottom margin of 346.
        // Portrait 1080x1920: 270*1.32=356.4, plus 135, minus 27, gives 464.4, and the int cast
        // truncates it to 464.
        if(width>height)
            Flp.bottomMargin=height/4*9/16+height/8+width/32;
        else
           Flp.bottomMargin= (int)(nheight*1.32f+width/8-nMar);

        return Flp;
    }
    public FrameLayout.LayoutParams fpm_myvideohengpingshowbtn2(){
        int ncenter= (int)mContext.getResources().getDimension(R.dimen.imm_main_panal_dp_30);

		int nMar = 0;
		if(width>height) {
			nMar = height/40;
		}
		else {
			nMar = width/40;
		}
        FrameLayout.LayoutParams Flp = new FrameLayout.LayoutParams(ncenter, ncenter, Gravity.RIGHT | Gravity.TOP);
        Flp.rightMargin=nMar;
        // The top margin repeats the picture-in-picture top of fpm_myvideohengping (669 for a
        // height of 1080), so the button's top lines up with that box.
        Flp.topMargin=height-height/8-height*2/5*9/16-height/32;

        return Flp;
    }
	public FrameLayout.LayoutParams fpm_myvideoshupingshowbtn(){
		int ncenter= (int)mContext.getResources().getDimension(R.dimen.imm_main_panal_dp_30);
		int nMar = 0;
		if(width>height) {
			nMar = height/40;
		}
		else {
			nMar = width/40;
		}
		FrameLayout.LayoutParams Flp = new FrameLayout.LayoutParams(ncenter, ncenter, Gravity.RIGHT | Gravity.TOP);
		Flp.rightMargin=nMar;
			// The top lines up with the fpm_myvideoshuping box (1540 for 1080x1920). The right
			// margin is a fortieth of the shorter side.
			Flp.topMargin=height-width*7/20*9/16-width/8-width/32;

		return Flp;
	}
	public FrameLayout.LayoutParams fpm_myvideohengpingshowbtn(){
		int ncenter= (int)mContext.getResources().getDimension(R.dimen.imm_main_panal_dp_30);
		int nMar = 0;
		if(width>height) {
			nMar = height/40;
		}
		else {
			nMar = width/40;
		}
		FrameLayout.LayoutParams Flp = new FrameLayout.LayoutParams(ncenter, ncenter, Gravity.RIGHT | Gravity.TOP);
		Flp.rightMargin=nMar;
		// Same result as fpm_myvideohengpingshowbtn2: the top follows the landscape
		// picture-in-picture.
		Flp.topMargin=height-height*2/5*9/16-height/8-height/32;

		return Flp;
	}
	public FrameLayout.LayoutParams fpm_myvideoshupingshowbtn1(){
		int ncenter= (int)mContext.getResources().getDimension(R.dimen.imm_main_panal_dp_30);
		int nMar = 0;
		if(width>height) {
			nMar = height/40;
		}
		else {
			nMar = width/40;
		}
		FrameLayout.LayoutParams Flp = new FrameLayout.LayoutParams(ncenter, ncenter, Gravity.RIGHT | Gravity.TOP);
		Flp.rightMargin=nMar;
		// Same result as fpm_myvideoshupingshowbtn.
		Flp.topMargin=height-width*7/20*9/16-width/8-width/32;

		return Flp;
	}
	public FrameLayout.LayoutParams fpm_myvideoshuping(){
		// Same box as the landscape-video branch of fpm_mainVideoDshareshuping, without checking
		// for an open surface.
		FrameLayout.LayoutParams Flp = new FrameLayout.LayoutParams(width*7/20, width*7/20*9/16, Gravity.LEFT | Gravity.TOP);
		Flp.topMargin=height-width*7/20*9/16-width/8-width/32;
		Flp.leftMargin=width*13/20-width/32;

		return Flp;
	}
	public FrameLayout.LayoutParams fpm_mainVideoDshare(){
		//dshare最大占屏幕宽度的0.8
		int nwidthdshare = height*16/9 < width*8/10?(height*16/9):(width*8/10);
		// The main video takes the leftover width at the right edge. In the 2340x1080 case that is
		// 468x263 with a left margin of 1872.
		int nmainwidth = width - nwidthdshare;

			int nheightMainVideo = nmainwidth*9/16;
			FrameLayout.LayoutParams Flp = new FrameLayout.LayoutParams(nmainwidth, nheightMainVideo, Gravity.LEFT | Gravity.TOP);
			// The box drops to a fifth of the height when video info is shown or the top menu is
			// visible, so it clears them; otherwise it stays at the top.
			if(mContext.configEntity.isShowVideoInfo || mContext.lay_Menu_BtnTop.getVisibility() == View.VISIBLE)
				Flp.topMargin=height/5;
			else
				Flp.topMargin=0;
			Flp.leftMargin=width-nmainwidth;

			return Flp;
	}

	public FrameLayout.LayoutParams fpm_EwbScr()
	{
		FrameLayout.LayoutParams flp=new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
		return flp;
	}
	public FrameLayout.LayoutParams fpm_right_botton_right(){
		// Right-most thumbnail of the strip above the bottom bar. It is 2 px shorter than
		// height_video and 1 px above the bar: for a 140-px bar it is 320x238 at a bottom margin
		// of 141.
		FrameLayout.LayoutParams flp= new FrameLayout.LayoutParams(width_video, height_video-2, Gravity.BOTTOM | Gravity.RIGHT);
		flp.bottomMargin = height_bottom + 1;
		flp.rightMargin = 1;
		return flp;
	}
	public FrameLayout.LayoutParams fpm_left_botton_m_speakopen(){
		// Wrap-content view on the left, just above the bottom bar. Its right margin has no effect
		// on position with left gravity.
		FrameLayout.LayoutParams flp= new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.BOTTOM);
		flp.bottomMargin = height_bottom + 1;
		flp.rightMargin = 1;
		return flp;
	}
	public FrameLayout.LayoutParams fpm_left_botton_left(){
		FrameLayout.LayoutParams flp= new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.BOTTOM);
		flp.bottomMargin = height_bottom + 1;
		flp.leftMargin = 1;
		return flp;
	}

	public FrameLayout.LayoutParams fpm_left_botton_left_video(){
		// Bottom-left thumbnail row placed from the top. For 1920x1080 the top is 1080-240-1=839,
		// so the row ignores the bottom bar. The centre and right tiles start at width_video+2 and
		// 2*width_video+4, leaving 2-px gaps.
		FrameLayout.LayoutParams flp= new FrameLayout.LayoutParams(width_video, height_video, Gravity.LEFT | Gravity.TOP);
		flp.topMargin = height - height_video - 1;
		flp.leftMargin = 1;
		return flp;
	}
	public FrameLayout.LayoutParams fpm_left_botton_center(){
		FrameLayout.LayoutParams flp= new FrameLayout.LayoutParams(width_video, height_video, Gravity.LEFT | Gravity.TOP);
		flp.topMargin = height - height_video - 1;
		flp.leftMargin = width_video + 2;
		return flp;
	}
	public FrameLayout.LayoutParams fpm_left_botton_right(){
		FrameLayout.LayoutParams flp= new FrameLayout.LayoutParams(width_video, height_video, Gravity.LEFT | Gravity.TOP);
		flp.topMargin = height - height_video - 1;
		flp.leftMargin = width_video * 2 + 4;
		return flp;
	}
	public FrameLayout.LayoutParams fpm_tercher_user_handup(){
		// Top-right, with both margins taken from dimension resources converted to pixels.
		FrameLayout.LayoutParams flp= new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.TOP);
		flp.topMargin = (int)mContext.getResources().getDimension(R.dimen.imm_main_panal_dp_75);
		flp.rightMargin = (int)mContext.getResources().getDimension(R.dimen.imm_main_panal_dp_16);
		return flp;
	}

	public FrameLayout.LayoutParams fpm_left_botton_lay_EwbScr(){
		// Fourth slot of the left thumbnail strip at 3*width_video. Unlike
		// fpm_left_botton_left_video, it sits above the bottom bar through bottom gravity.
		FrameLayout.LayoutParams flp= new FrameLayout.LayoutParams(width_video, height_video-2, Gravity.BOTTOM | Gravity.LEFT);
		flp.bottomMargin = height_bottom + 1;
		flp.leftMargin = width_video*3;
		return flp;
	}
	/**
	 * Returns v's id when point lies inside v's on-screen rectangle, otherwise -1. point must be
	 * in screen coordinates, because the rectangle is built from getLocationOnScreen.
	 */
	public int fpm_RectContains(View v, Point point)
	{
		Rect frame = new Rect();
		int[] location = new int[2];
		v.getLocationOnScreen(location); //获取在屏幕上的绝对坐标
		frame.left = location[0];
		frame.top = location[1];
		frame.right = location[0] + v.getWidth();
		frame.bottom = location[1] + v.getHeight();
		// Rect.contains includes the left and top edges and excludes the right and bottom ones. It
		// returns false for an empty rectangle, so a view of zero width or height never matches.
		if (frame.contains(point.x, point.y)) {
			return v.getId();

		} else return -1;
	}
	
	/**
	 * Builds the right-aligned slot set, whose entry order fixes the slot index. Index 0 is the
	 * full-size video, 1 to 3 are thumbnails from the right edge inward, 4 is a 1x1 box and 5 is
	 * the fourth strip slot.
	 */
	public FrameLayout.LayoutParams[] fpm_GetLayout()
	{
		FrameLayout.LayoutParams[] flplist = { 
				fpm_myvideo(),
				fpm_right_botton_right(),
				fpm_right_botton_center(),
				fpm_right_botton_left(),
				fpm_minEncVideo(),
				fpm_right_botton_lay_EwbScr()};
		return flplist;
	}

	/**
	 * Left-aligned counterpart with the same index meaning. Its thumbnails are placed from the
	 * left, along the screen bottom, as in fpm_left_botton_left_video.
	 */
	public FrameLayout.LayoutParams[] fpm_GetLayoutLeft()
	{
		FrameLayout.LayoutParams[] flplist = {
				fpm_myvideo(),
				fpm_left_botton_left_video(),
				fpm_left_botton_center(),
				fpm_left_botton_right(),
				fpm_minEncVideo(),
				fpm_left_botton_lay_EwbScr()};
		return flplist;
	}

	public FrameLayout.LayoutParams fpm_right_botton_center(){
		// Second thumbnail from the right, one width_video in. fpm_right_botton_left and
		// fpm_right_botton_lay_EwbScr continue at two and three widths.
		FrameLayout.LayoutParams flp= new FrameLayout.LayoutParams(width_video, height_video-2, Gravity.BOTTOM | Gravity.RIGHT);
		flp.bottomMargin = height_bottom + 1;
		flp.rightMargin = width_video;
		return flp;
	}
	public FrameLayout.LayoutParams fpm_right_botton_left(){
		FrameLayout.LayoutParams flp= new FrameLayout.LayoutParams(width_video, height_video-2, Gravity.BOTTOM | Gravity.RIGHT);
		flp.bottomMargin = height_bottom + 1;
		flp.rightMargin = width_video*2;
		return flp;
	}
	public FrameLayout.LayoutParams fpm_right_botton_lay_EwbScr(){
		FrameLayout.LayoutParams flp= new FrameLayout.LayoutParams(width_video, height_video-2, Gravity.BOTTOM | Gravity.RIGHT);
		flp.bottomMargin = height_bottom + 1;
		flp.rightMargin = width_video*3;
		return flp;
	}
	public FrameLayout.LayoutParams fpm_menuhengping()
	{
		// Fills the parent from the top-left, with zero margins.
		FrameLayout.LayoutParams flp =new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.LEFT | Gravity.TOP);
		flp.topMargin = 0;
		flp.leftMargin = 0;
		return flp;
	}
	public FrameLayout.LayoutParams fpm_moving_video(){
		// Half-size thumbnail, 160x120 for a width of 1920, with no margins set.
		FrameLayout.LayoutParams fpm_moving_video= new FrameLayout.LayoutParams(width_video/2, height_video/2, Gravity.LEFT | Gravity.TOP);
		return fpm_moving_video;
	}
	/**
	 * Maps a rectangle from template units (nMouldWidth x nMouldHeight, read from the activity's
	 * static instance) to display units wDW x hDW, offset by layw/layh. x is the left edge, w the
	 * right edge and h the bottom edge. The icon size comes from a dimension resource.
	 */
	public FrameLayout.LayoutParams hpm_speaker_icon(int x,int y,int w,int h,int wDW,int hDW,int layw, int layh){
		FrameLayout.LayoutParams flp;
		int nicon = (int)mContext.getResources().getDimension(R.dimen.imm_main_panal_dp_16);
            flp= new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.TOP);
           // These locals hide the width and height fields for the rest of the method, so the
           // scaling below uses the template size.
           int width = ActiveMeeting7Activity.m_ActiveMeeting7Activity.nMouldWidth,height = ActiveMeeting7Activity.m_ActiveMeeting7Activity.nMouldHeight;
            // Without a positive template size it returns a 0x0 box.
            if(width > 0 && height > 0){
                float fs1_bl = wDW/width;
                float fs1_bh = hDW/height;
                // Multiplication comes before division so integer truncation happens once. With
                // template 1920x1080, display 960x540, x=100 and w=500, the width is
                // 400*960/1920=200.
                int fx = ((w-x)*wDW)/width;
                int fy = (y*hDW)/height;
                // The left edge is the scaled x plus a sixteenth of the icon plus layw: 50+1+0=51
                // for a 16-px icon.
                int fw = (x*wDW)/width +nicon/16 + layw;
                flp.leftMargin = fw;
                flp.width = fx;
                // Puts the icon just above the scaled bottom edge, one icon plus a sixteenth up.
                // With h=400 and a 16-px icon, the top is 200-17=183.
                flp.topMargin = (h*hDW)/height-nicon*17/16+layh;
            }else{
                flp= new FrameLayout.LayoutParams(0, 0, Gravity.LEFT | Gravity.TOP);
            }

		return flp;
	}
	
	/**
	 * A 1x1 box at the right, vertically centred; it also serves as the fallback of
	 * GetRelative_position2.
	 */
	public FrameLayout.LayoutParams fpm_minEncVideo(){
		FrameLayout.LayoutParams fpm_min=new FrameLayout.LayoutParams(1, 1, Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		return fpm_min;
	}

	/**
	 * The only LinearLayout params here; they must go to a view whose parent is a LinearLayout.
	 */
	public LinearLayout.LayoutParams lpm_match_parent(){
		LinearLayout.LayoutParams lpm_match_parent=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
		return lpm_match_parent;
	}
	/**
	 * Two half-width 16:9 tiles stacked and centred as a pair on a portrait screen. For 1080x1920
	 * each is 540x303 and the top row starts at (1920-606)/2=657, so it ends at the middle line,
	 * 960, where the bottom rows begin.
	 */
	public FrameLayout.LayoutParams fpm_shuping_threelay_top_left(){
		FrameLayout.LayoutParams fpm = new FrameLayout.LayoutParams(width_two,width_two*9/16, Gravity.LEFT | Gravity.TOP);
		fpm.leftMargin = 0;
		fpm.topMargin = (height -width_two*9/16*2)/2;
		return fpm;
	}
	
	public FrameLayout.LayoutParams fpm_shuping_threelay_top_right(){
		FrameLayout.LayoutParams fpm = new FrameLayout.LayoutParams(width_two,width_two*9/16, Gravity.LEFT | Gravity.TOP);
		fpm.leftMargin = width_two;
		fpm.topMargin = (height -width_two*9/16*2)/2;
		return fpm;
	}
	
	/**
	 * Single bottom tile centred horizontally with a left margin of a quarter width. Bottomleft
	 * and Bottomright instead put two tiles side by side at half the height.
	 */
	public FrameLayout.LayoutParams fpm_shuping_threelay_Bottom(){
		FrameLayout.LayoutParams fpm = new FrameLayout.LayoutParams(width_two,width_two*9/16, Gravity.LEFT | Gravity.TOP);
		fpm.leftMargin = width_two/2;
		fpm.topMargin = height/2;
		return fpm;
	}
	
	public FrameLayout.LayoutParams fpm_shuping_threelay_Bottomleft(){
		FrameLayout.LayoutParams fpm = new FrameLayout.LayoutParams(width_two,width_two*9/16, Gravity.LEFT | Gravity.TOP);
		fpm.leftMargin = 0;
		fpm.topMargin = height/2;
		return fpm;
	}
	
	public FrameLayout.LayoutParams fpm_shuping_threelay_Bottomright(){
		FrameLayout.LayoutParams fpm = new FrameLayout.LayoutParams(width_two,width_two*9/16, Gravity.LEFT | Gravity.TOP);
		fpm.leftMargin = width_two;
		fpm.topMargin = height/2;
		return fpm;
	}
	
	public FrameLayout.LayoutParams fpm_shupingManPing(){
		// Full-width 16:9 box centred vertically, the same placement as fpm_full_parentfenpin.
		FrameLayout.LayoutParams fpm_twolay_left= new FrameLayout.LayoutParams(width,width*9/16, Gravity.LEFT | Gravity.TOP);
		fpm_twolay_left.leftMargin = 0;
		fpm_twolay_left.topMargin = (height- width*9/16)/2;
		return fpm_twolay_left;
	}
	
	/**
	 * Left part of a landscape split next to the three-tile right column. A landscape source gets
	 * the leftover width at 16:9, centred vertically: 1280x720 with a top of 180 on 1920x1080. A
	 * portrait source instead gets a 9:16 box sized by height and centred horizontally.
	 */
	public FrameLayout.LayoutParams fpm_hengpingDshare_left(){
		FrameLayout.LayoutParams flp;
		if(mContext.m_userStatusCls != null && mContext.m_userStatusCls.bset ) {

			if(mContext.m_userStatusCls.width > mContext.m_userStatusCls.height){
				int nwidth = width - height*16/9/3;
				flp = new FrameLayout.LayoutParams(nwidth, nwidth*9/16, Gravity.LEFT | Gravity.TOP);
				flp.topMargin = (height - nwidth*9/16)/2;
				return flp;
			}else{
				flp = new FrameLayout.LayoutParams(height*9/16, height, Gravity.LEFT | Gravity.TOP);
				flp.leftMargin = (width - height*9/16)/2;
				return flp;
			}
		}else
			flp = new FrameLayout.LayoutParams(width,height, Gravity.LEFT | Gravity.TOP);
		return flp;
	}

	public FrameLayout.LayoutParams fpm_hengpingOtherVideoRight1(){
		FrameLayout.LayoutParams flp;
		// Right-column tile: a third of the height-based 16:9 width, 640x360 for a height of 1080.
		// It is placed at width-640. Right2 and Right3 step the top margin down by one and two
		// tile heights, to 360 and 720.
		int nwidth = height*16/9/3;
		flp = new FrameLayout.LayoutParams(nwidth, nwidth*9/16, Gravity.LEFT | Gravity.TOP);
		flp.leftMargin = width - nwidth;
		return flp;
	}
	public FrameLayout.LayoutParams fpm_hengpingOtherVideoRight2(){
		FrameLayout.LayoutParams flp;
		int nwidth = height*16/9/3;
		flp = new FrameLayout.LayoutParams(nwidth, nwidth*9/16, Gravity.LEFT | Gravity.TOP);
		flp.topMargin = nwidth*9/16;
		flp.leftMargin = width - nwidth;
		return flp;
	}
	public FrameLayout.LayoutParams fpm_hengpingOtherVideoRight3(){
		FrameLayout.LayoutParams flp;
		int nwidth = height*16/9/3;
		flp = new FrameLayout.LayoutParams(nwidth, nwidth*9/16, Gravity.LEFT | Gravity.TOP);
		flp.topMargin = nwidth*9/16*2;
		flp.leftMargin = width - nwidth;
		return flp;
	}

	public FrameLayout.LayoutParams fpm_shupingtwolay_left1(){
		// Row of three width/3 16:9 tiles at the bottom of a portrait screen: 360x202 at a top of
		// 1920-202=1718 for 1080x1920. left2 and left3 start at one and two thirds of the width.
		FrameLayout.LayoutParams fpm= new FrameLayout.LayoutParams(width/3,width/3*9/16, Gravity.LEFT | Gravity.TOP);
		fpm.leftMargin = 0;
		fpm.topMargin =(height- width*9/16/3);
		return fpm;
	}
	public FrameLayout.LayoutParams fpm_shupingtwolay_left2(){
		FrameLayout.LayoutParams fpm= new FrameLayout.LayoutParams(width/3,width/3*9/16, Gravity.LEFT | Gravity.TOP);
		fpm.leftMargin = width/3;
		fpm.topMargin = (height- width*9/16/3);
		return fpm;
	}
	public FrameLayout.LayoutParams fpm_shupingtwolay_left3(){
		FrameLayout.LayoutParams fpm= new FrameLayout.LayoutParams(width/3,width/3*9/16, Gravity.LEFT | Gravity.TOP);
		fpm.leftMargin = width/3*2;
		fpm.topMargin = (height- width*9/16/3);
		return fpm;
	}

	public FrameLayout.LayoutParams fpm_twolay_left(){
		// Two half-width 16:9 tiles side by side, centred vertically: 960x540 at a top of 270 on
		// 1920x1080. fpm_twolay_right starts at width_two.
		FrameLayout.LayoutParams fpm_twolay_left= new FrameLayout.LayoutParams(width_two,width_two*9/16, Gravity.LEFT | Gravity.TOP);
		fpm_twolay_left.leftMargin = 0;
		fpm_twolay_left.topMargin = (height- width_two*9/16)/2;
		return fpm_twolay_left;
	}
	public FrameLayout.LayoutParams fpm_twolay_right(){
		FrameLayout.LayoutParams fpm_twolay_right= new FrameLayout.LayoutParams(width_two,width_two*9/16, Gravity.LEFT | Gravity.TOP);
		fpm_twolay_right.leftMargin = width_two;
		fpm_twolay_right.topMargin = (height- width_two*9/16)/2;
		return fpm_twolay_right;
	}
	public FrameLayout.LayoutParams fpm_threelay_top_left(){
		// Three-layout grid with cells of half the width by half the height. The two top cells sit
		// side by side and fpm_threelay_bottom centres the third at a quarter width. bottom_left
		// and bottom_Right fill the lower row instead, giving four cells.
		FrameLayout.LayoutParams fpm_threelay_top_left= new FrameLayout.LayoutParams(width_three,height_three, Gravity.LEFT | Gravity.TOP);
		return fpm_threelay_top_left;
	}
	public FrameLayout.LayoutParams fpm_threelay_top_right(){
		FrameLayout.LayoutParams fpm_threelay_top_right= new FrameLayout.LayoutParams(width_three,height_three, Gravity.LEFT | Gravity.TOP);
		fpm_threelay_top_right.leftMargin = width_three;
		return fpm_threelay_top_right;
	}
	public FrameLayout.LayoutParams fpm_threelay_bottom(){
		FrameLayout.LayoutParams fpm_threelay_bottom= new FrameLayout.LayoutParams(width_three,height_three, Gravity.LEFT | Gravity.TOP);
		fpm_threelay_bottom.leftMargin = width_three/2;
		fpm_threelay_bottom.topMargin = height_three;
		return fpm_threelay_bottom;
	}
	
	public FrameLayout.LayoutParams fpm_threelay_bottom_left(){
		FrameLayout.LayoutParams fpm_threelay_bottom= new FrameLayout.LayoutParams(width_three,height_three, Gravity.LEFT | Gravity.TOP);
		fpm_threelay_bottom.topMargin = height_three;
		return fpm_threelay_bottom;
	}
	
	public FrameLayout.LayoutParams fpm_threelay_bottom_Right(){
		FrameLayout.LayoutParams fpm_threelay_bottom= new FrameLayout.LayoutParams(width_three,height_three, Gravity.LEFT | Gravity.TOP);
		fpm_threelay_bottom.leftMargin = width_three;
		fpm_threelay_bottom.topMargin = height_three;
		return fpm_threelay_bottom;
	}

	//按模板尺寸换算到显示区域的位置
	public FrameLayout.LayoutParams GetRelative_position2(int x,int y,int w,int h,int wD,int hD,int layw,int layh){
		// Only the template width is checked before dividing. A zero width returns the 1x1 box
		// from fpm_minEncVideo.
		if(ActiveMeeting7Activity.m_ActiveMeeting7Activity.nMouldWidth == 0)
			return fpm_minEncVideo();
		// x, y, w and h are left, top, right and bottom in template units, scaled to wD x hD. With
		// template 1920x1080, wD=960, hD=540 and the rectangle (192,108)-(960,540), fx is 96, fy
		// 54, fw 384 and fh 216.
		int fx = x*wD/ActiveMeeting7Activity.m_ActiveMeeting7Activity.nMouldWidth;
		int fy = y*hD/ActiveMeeting7Activity.m_ActiveMeeting7Activity.nMouldHeight;
		int fw = (w-x)*wD/ActiveMeeting7Activity.m_ActiveMeeting7Activity.nMouldWidth;
		int fh = (h-y)*hD/ActiveMeeting7Activity.m_ActiveMeeting7Activity.nMouldHeight;
		// If the right edge is left of x, or the bottom above y, the size and position all
		// collapse to 0, leaving a 0x0 box at the layw/layh offset.
		if(fw < 0 || fh < 0){
			fw = 0;
			fh = 0;
			fx = 0;
			fy = 0;
		}
		FrameLayout.LayoutParams flp= new FrameLayout.LayoutParams(fw, fh, Gravity.LEFT | Gravity.TOP);
		// The layw/layh offsets shift the result into the display area: with offsets of 10 and 20,
		// the example ends up at top 74 and left 106.
		flp.topMargin = fy + layh;
		flp.leftMargin = fx + layw;
		return flp;
	}

	public FrameLayout.LayoutParams[] fpm_GetNineVideoList(){
		// Nine equal cells in row order: entries 0-2 are the top row, 3-5 the middle and 6-8 the
		// bottom, each row going left, centre, right.
		FrameLayout.LayoutParams[] fpm={
				fpm_Video9_1(),
				fpm_Video9_2(),
				fpm_Video9_3(),
				fpm_Video9_4(),
				fpm_Video9_5(),
				fpm_Video9_6(),
				fpm_Video9_7(),
				fpm_Video9_8(),
				fpm_Video9_9()
		};
		return fpm;
	}

	public FrameLayout.LayoutParams[] fpm_GetVideoList(){
		// Six-video set: entry 0 is the large cell covering the top-left two thirds; the others
		// are small cells around it.
		FrameLayout.LayoutParams[] fpm={
				fpm_Video6_1(),
				fpm_Video6_2(),
				fpm_Video6_3(),
				fpm_Video6_4(),
				fpm_Video6_5(),
				fpm_Video6_6()
		};
		return fpm;
	}
	public FrameLayout.LayoutParams[] fpm_GetVideoTextList(){
		// Labels in the same order as fpm_GetVideoList, so index k labels video cell k.
		FrameLayout.LayoutParams[] fpm={
				fpm_VideoText6_1(),
				fpm_VideoText6_2(),
				fpm_VideoText6_3(),
				fpm_VideoText6_4(),
				fpm_VideoText6_5(),
				fpm_VideoText6_6()
		};
		return fpm;
	}

	public FrameLayout.LayoutParams[] fpm_GetNineVideoTextList(){
		// Labels in the same order as fpm_GetNineVideoList.
		FrameLayout.LayoutParams[] fpm={
				fpm_VideoText9_1(),
				fpm_VideoText9_2(),
				fpm_VideoText9_3(),
				fpm_VideoText9_4(),
				fpm_VideoText9_5(),
				fpm_VideoText9_6(),
				fpm_VideoText9_7(),
				fpm_VideoText9_8(),
				fpm_VideoText9_9()
		};
		return fpm;
	}

	public FrameLayout.LayoutParams fpm_VideoText6_1(){
		// With CENTER_VERTICAL the bottom margin lifts the label from the middle. height/2-30 (510
		// for 1080) puts its centre 30 px from the top, at the top of the large cell.
		FrameLayout.LayoutParams rpm=new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.CENTER_VERTICAL);
		rpm.bottomMargin=height/2-closebmpwidth;
		rpm.leftMargin=5;
		return rpm;
	}
	public FrameLayout.LayoutParams fpm_VideoText6_2(){
		// A top margin of height/6+30 moves the centre down to two thirds of the height plus 30,
		// the top of the bottom row. VideoText6_3 and VideoText6_4 use the same height for the
		// centre and right cells.
		FrameLayout.LayoutParams rpm=new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.CENTER_VERTICAL);
		rpm.topMargin=height/6+closebmpwidth;
		rpm.leftMargin=5;
		return rpm;
	}
	public FrameLayout.LayoutParams fpm_VideoText6_3(){
		FrameLayout.LayoutParams rpm=new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.CENTER_VERTICAL);
		rpm.topMargin=height/6+closebmpwidth;
		rpm.leftMargin=width/3+5;
		return rpm;
	}
	public FrameLayout.LayoutParams fpm_VideoText6_4(){
		FrameLayout.LayoutParams rpm=new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.CENTER_VERTICAL);
		rpm.topMargin=height/6+closebmpwidth;
		rpm.leftMargin=width/3*2+5;
		return rpm;
	}

	public FrameLayout.LayoutParams fpm_VideoText6_5(){
		// Lifting the label by height/6-30 puts its centre at a third of the height plus 30, the
		// top of the middle row, in the right column.
		FrameLayout.LayoutParams rpm=new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.CENTER_VERTICAL);
		rpm.bottomMargin=height/6-closebmpwidth;
		rpm.leftMargin=width/3*2+5;
		return rpm;
	}

	public FrameLayout.LayoutParams fpm_VideoText6_6(){
		// Top of the top-right cell: the centre sits 30 px from the screen top, in the right
		// column.
		FrameLayout.LayoutParams rpm=new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.CENTER_VERTICAL);
		rpm.bottomMargin=height/2-closebmpwidth;
		rpm.leftMargin=width/3*2+5;
		return rpm;
	}

	public FrameLayout.LayoutParams fpm_VideoText9_1(){
		// Nine-grid labels reuse the six-grid labels wherever the cell tops coincide. Here that is
		// the top-left cell; VideoText9_3 and VideoText9_6 to VideoText9_9 reuse the same way.
		return fpm_VideoText6_1();
	}
	public FrameLayout.LayoutParams fpm_VideoText9_2(){
		// Top-centre cell label: the same height as VideoText6_1, starting a third of the width
		// in.
		FrameLayout.LayoutParams rpm=new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.CENTER_VERTICAL);
		rpm.bottomMargin=height/2-closebmpwidth;
		rpm.leftMargin=width/3+5;
		return rpm;
	}
	public FrameLayout.LayoutParams fpm_VideoText9_3(){
		return fpm_VideoText6_6();
	}
	public FrameLayout.LayoutParams fpm_VideoText9_4(){
		// Middle-row labels: the centre sits at a third of the height plus 30. VideoText9_5 is the
		// same, a third of the width in.
		FrameLayout.LayoutParams rpm=new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.CENTER_VERTICAL);
		rpm.bottomMargin=height/6-closebmpwidth;
		rpm.leftMargin=5;
		return rpm;
	}
	public FrameLayout.LayoutParams fpm_VideoText9_5(){
		FrameLayout.LayoutParams rpm=new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.CENTER_VERTICAL);
		rpm.bottomMargin=height/6-closebmpwidth;
		rpm.leftMargin=width/3+5;
		return rpm;
	}
	public FrameLayout.LayoutParams fpm_VideoText9_6(){
		return fpm_VideoText6_5();
	}
	public FrameLayout.LayoutParams fpm_VideoText9_7(){
		return fpm_VideoText6_2();
	}
	public FrameLayout.LayoutParams fpm_VideoText9_8(){
		return fpm_VideoText6_3();
	}
	public FrameLayout.LayoutParams fpm_VideoText9_9(){
		return fpm_VideoText6_4();
	}
	public FrameLayout.LayoutParams fpm_Video9_1()
	{
		// CENTER_VERTICAL with a bottom margin of a third of the height lifts the cell into the
		// top row. Gravity LEFT, CENTER and RIGHT pick the column, so VideoText9_2 and
		// VideoText9_3 complete that row.
		FrameLayout.LayoutParams rpm=new FrameLayout.LayoutParams(width_six_right, height_six_right, Gravity.LEFT | Gravity.CENTER_VERTICAL);
		rpm.bottomMargin=height/3;
		return rpm;
	}

	public FrameLayout.LayoutParams fpm_Video9_2(){
		FrameLayout.LayoutParams rpm=new FrameLayout.LayoutParams(width_six_right, height_six_right, Gravity.CENTER);
		rpm.bottomMargin=height/3;
		return rpm;
	}
	public FrameLayout.LayoutParams fpm_Video9_3(){
		FrameLayout.LayoutParams rpm=new FrameLayout.LayoutParams(width_six_right, height_six_right, Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		rpm.bottomMargin=height/3;
		return rpm;
	}

	public FrameLayout.LayoutParams fpm_Video9_4()
	{
		FrameLayout.LayoutParams rpm=new FrameLayout.LayoutParams(width_six_right, height_six_right, Gravity.LEFT | Gravity.CENTER_VERTICAL);
		return rpm;
	}

	public FrameLayout.LayoutParams fpm_Video9_5(){
		FrameLayout.LayoutParams rpm=new FrameLayout.LayoutParams(width_six_right, height_six_right, Gravity.CENTER);
		return rpm;
	}
	public FrameLayout.LayoutParams fpm_Video9_6(){
		FrameLayout.LayoutParams rpm=new FrameLayout.LayoutParams(width_six_right, height_six_right, Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		return rpm;
	}

	public FrameLayout.LayoutParams fpm_Video9_7()
	{
		FrameLayout.LayoutParams rpm=new FrameLayout.LayoutParams(width_six_right, height_six_right, Gravity.LEFT | Gravity.CENTER_VERTICAL);
		rpm.topMargin=height/3;
		return rpm;
	}

	public FrameLayout.LayoutParams fpm_Video9_8(){
		FrameLayout.LayoutParams rpm=new FrameLayout.LayoutParams(width_six_right, height_six_right, Gravity.CENTER);
		rpm.topMargin=height/3;
		return rpm;
	}
	public FrameLayout.LayoutParams fpm_Video9_9(){
		FrameLayout.LayoutParams rpm=new FrameLayout.LayoutParams(width_six_right, height_six_right, Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		rpm.topMargin=height/3;
		return rpm;
	}


	public FrameLayout.LayoutParams fpm_Video6_2() {
		// Bottom-left small cell. Video6_3 and Video6_4 give the bottom-centre and bottom-right
		// cells, matching the bottom row of the nine-grid.
		FrameLayout.LayoutParams rpm=new FrameLayout.LayoutParams(width_six_right, height_six_right, Gravity.LEFT | Gravity.CENTER_VERTICAL);
		rpm.topMargin=height/3;
		return rpm;
	}
	public FrameLayout.LayoutParams fpm_Video6_3() {
		FrameLayout.LayoutParams rpm=new FrameLayout.LayoutParams(width_six_right, height_six_right, Gravity.CENTER);
		rpm.topMargin=height/3;
		return rpm;
	}
	public FrameLayout.LayoutParams fpm_Video6_4() {
		FrameLayout.LayoutParams rpm=new FrameLayout.LayoutParams(width_six_right, height_six_right, Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		rpm.topMargin=height/3;
		return rpm;
	}
	public FrameLayout.LayoutParams fpm_Video6_5() {
		// Right column, middle row, vertically centred with no margin.
		FrameLayout.LayoutParams rpm=new FrameLayout.LayoutParams(width_six_right, height_six_right, Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		return rpm;
	}
	public FrameLayout.LayoutParams fpm_Video6_6() {
		// Right column, top row, lifted by a third of the height.
		FrameLayout.LayoutParams rpm=new FrameLayout.LayoutParams(width_six_right, height_six_right, Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		rpm.bottomMargin=height/3;
		return rpm;
	}
	public FrameLayout.LayoutParams fpm_Video6_1()
	{
		// Large cell of 2/3 width by 2/3 height, 1279x719 for 1920x1080. Lifting it by height/6
		// (180) puts its centre at 360, so it covers the top two thirds of the left side.
		FrameLayout.LayoutParams rpm=new FrameLayout.LayoutParams(width_six_left, height_six_left, Gravity.LEFT | Gravity.CENTER_VERTICAL);
		rpm.bottomMargin=height/6;
        return rpm;
    }

	public FrameLayout.LayoutParams fpm_VideoText5_1(){
		// Five-layout column labels are centred vertically and then shifted. This one is lifted by
		// height/2-border, putting its centre one border below the top. VideoText5_2, VideoText5_3
		// and VideoText5_4 centre at a quarter, half and three quarters of the height plus border,
		// the tops of the quarter-height tiles.
		FrameLayout.LayoutParams flp=new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.CENTER_VERTICAL);
		flp.bottomMargin=height/2-border;
		flp.leftMargin=border;
		return flp;
	}
	public FrameLayout.LayoutParams fpm_VideoText5_2(){
		FrameLayout.LayoutParams flp=new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.CENTER_VERTICAL);
		flp.bottomMargin=height/4-border;
		flp.leftMargin=border;
		return flp;
	}
	public FrameLayout.LayoutParams fpm_VideoText5_3(){
		FrameLayout.LayoutParams flp=new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.CENTER_VERTICAL);
		flp.topMargin=border;
		flp.leftMargin=border;
		return flp;
	}
	public FrameLayout.LayoutParams fpm_VideoText5_4(){
		FrameLayout.LayoutParams flp=new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.CENTER_VERTICAL);
		flp.topMargin=height/4+border;
		flp.leftMargin=border;
		return flp;
	}
	public FrameLayout.LayoutParams fpm_VideoText4_1_1(){
		// Labels for the 2x2 grid of fpm_Four_surfaceEwbclose. 4_1_1 is the top-left quadrant,
		// lifted by height/2-border, and 4_1_2 the bottom-left, dropped by border. 4_1_3 and 4_1_4
		// repeat these offsets starting at half the width.
		FrameLayout.LayoutParams fpm_VideoText4_1_1=new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.CENTER_VERTICAL);
		fpm_VideoText4_1_1.bottomMargin=height/2-border;
		fpm_VideoText4_1_1.leftMargin=border;
		return fpm_VideoText4_1_1;
	}
	public FrameLayout.LayoutParams fpm_VideoText4_1_2(){
		FrameLayout.LayoutParams fpm_VideoText4_1_2=new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.CENTER_VERTICAL);
		fpm_VideoText4_1_2.topMargin=border;
		fpm_VideoText4_1_2.leftMargin=border;
		return fpm_VideoText4_1_2;
	}
	public FrameLayout.LayoutParams fpm_VideoText4_1_3(){
		FrameLayout.LayoutParams fpm_VideoText4_1_3=new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.CENTER_VERTICAL);
		fpm_VideoText4_1_3.bottomMargin=height/2-border;
		fpm_VideoText4_1_3.leftMargin=width/2+border;
		return fpm_VideoText4_1_3;
	}
	public FrameLayout.LayoutParams fpm_MyVideoBmp(int nleft,int ntop,int w,int h){
		// Explicit box at the given top-left position. With top-left gravity the 5-px bottom
		// margin does not move it.
		FrameLayout.LayoutParams fpm_MyVideoBmp=new FrameLayout.LayoutParams(w,h, Gravity.LEFT | Gravity.TOP);
		fpm_MyVideoBmp.topMargin=ntop;
		fpm_MyVideoBmp.leftMargin=nleft;
		fpm_MyVideoBmp.bottomMargin=5;
		return fpm_MyVideoBmp;
	}
	/**
	 * Puts a wrap-content icon at the bottom-left inside a box at (x,y) with height h, where h is
	 * a height rather than an edge as in hpm_speaker_icon. With a 32-px icon the left is x+2 and
	 * the top y+h-34. w does not change the result.
	 */
	public FrameLayout.LayoutParams fpm_speak_lay(int x,int y,int w,int h){
		int nX = x;
		int nY = y;
		int nicon = (int)mContext.getResources().getDimension(R.dimen.imm_main_panal_dp_16);
		FrameLayout.LayoutParams flp= new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.TOP);
		flp.leftMargin = nicon/16 +nX;
		flp.topMargin = nY + h - nicon*17/16;
		return flp;
	}

	public FrameLayout.LayoutParams fpm_MyVideoBmp(int nleft,int ntop,int w,int h,int ngravity){
		FrameLayout.LayoutParams fpm_MyVideoBmp=new FrameLayout.LayoutParams(w,h, Gravity.LEFT | Gravity.TOP);
		// Only an exact match with BOTTOM|LEFT pins the box to the bottom, with a top margin of
		// height-h; any other value, including other bottom combinations, uses ntop.
		fpm_MyVideoBmp.topMargin=ngravity == (Gravity.BOTTOM | Gravity.LEFT)?height-h:ntop;
		fpm_MyVideoBmp.leftMargin=nleft;
		return fpm_MyVideoBmp;
	}
	public FrameLayout.LayoutParams fpm_VideoText4_1_4(){
		FrameLayout.LayoutParams fpm_VideoText4_1_4=new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.CENTER_VERTICAL);
		fpm_VideoText4_1_4.topMargin=border;
		fpm_VideoText4_1_4.leftMargin=width/2+border;
		return fpm_VideoText4_1_4;
	}

	public FrameLayout.LayoutParams fpm_text_paomadeng(int height){
		// Fills the parent from the top-left.
		FrameLayout.LayoutParams flp=new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.LEFT | Gravity.TOP);
		return flp;
	}

	/**
	 * Set once by the constructor. In landscape the width includes the status bar height; many
	 * getters use these instead of MATCH_PARENT.
	 */
	public int height= 0,width = 0;
	/**
	 * Bottom bar height, clamped to 90..140 by the constructor and set to 0 by SetHeightTop.
	 * Strip, label, chat and close-button margins all add it.
	 */
	private int height_bottom = 0;
	private int height_top = 0,width_top=0;
	public int height_two = 0,width_two= 0;
	private int width_bottom = 0;
	private int width_top_left = 0;
	private int width_top_right = 0;
	/**
	 * Public thumbnail size, a sixth of the width at 4:3.
	 */
	public int height_video = 0,width_video = 0;
    private int width_four_left = 0,height_four_left= 0,height_four_right = 0,width_four_right = 0;

	/**
	 * A tenth of the height; control buttons are this tall and twice as wide.
	 */
	private int quitheightBtn=0;
	/**
	 * Sizes for the three-layout, six-layout and nine-layout; the six ones are reduced by one
	 * pixel for gaps between cells.
	 */
	private int width_three_left=0,height_three_left=0,width_three_right=0,height_three_right=0,width_three=0,height_three=0,width_six_left=0,height_six_left=0,width_six_right=0,height_six_right=0;
    private int width_five_left=0,height_five_left=0,width_five_right=0,height_five_right=0;
	/**
	 * Fixed 30-px offset used to move labels and close buttons inside a cell's top edge; it is not
	 * scaled with the screen.
	 */
	private int closebmpwidth=30;
}
