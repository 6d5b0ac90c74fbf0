/*
 * Renders a paged, shared whiteboard on a SurfaceView: a background page image, annotation graphs
 * kept in logical page coordinates, and a bottom toolbar. Touches either pan, zoom and swipe pages
 * (onTouchEvent1) or, in edit mode with the toolbar open, build graphs that are committed to
 * mListGraph and sent as little-endian packets through the activity's SetnativeEWBData. Received
 * packets enter through onRcvRawData and onUnitData and update the same list. drawToBitmap
 * composites the current page into mBitmap, and a worker thread calls Draw whenever the static
 * mbDraw flag is raised. Screen and page coordinates are linked by mPtScale, mScale and the
 * mOffsetX/mOffsetY scroll.
 */
package com.gallelor.android.ewb;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Message;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cn.com.lanrator.utils.AppMessage;
import cn.com.lanrator.utils.LOGUtils;

import com.belrelor.android.Natives.NativeFuncs;
import com.gallelor.android.ActiveMeeting7.ActiveMeeting7Activity;
import com.gallelor.android.ActiveMeeting7.R;
import com.gallelor.android.ActiveMeeting7.UserStatus;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SurfaceEwb extends SurfaceView implements SurfaceHolder.Callback {
    /**
     * Gesture modes for onTouchEvent1: DRAG pans with one finger from ACTION_DOWN. ZOOM starts
     * when a second pointer goes down more than 10 px from the first. NONE follows a pointer lift.
     */
    static final int TOUCH_MODE_NONE = 0;
    static final int TOUCH_MODE_DRAG = 1;
    static final int TOUCH_MODE_ZOOM = 2;
    private final static String TAG = "SurfaceEwb";

    public SurfaceHolder mSurfaceHolder = null;

    private Thread myThread = null;

    private ActiveMeeting7Activity mContext;
    /**
     * Fallback offscreen size, used when mBkgSizeX or mBkgSizeY is 0. Initialize overwrites these
     * with four thirds of the screen height by the screen height, e.g. 960 x 720 on a
     * 720-pixel-high screen.
     */
    private int defaultX = 640;
    private int defaultY = 480;
    /**
     * Logical page size of a blank whiteboard. setBackBitmap(null, ...) and onLayout adopt 2100 x
     * 1600 as mBkgSizeX/mBkgSizeY when no background image is loaded.
     */
    private int CX_WB = 2100;
    private int CY_WB = 1600;
    private int defaultPageCount = 24;
    /**
     * touchState becomes MOVING on ACTION_DOWN and returns to RESET on ACTION_UP. ACTION_MOVE
     * applies drag offsets only while it is MOVING.
     */
    private static final int TOUCH_STATE_RESET = 0;
    private static final int TOUCH_STATE_MOVING = 1;
    private static final int TOUCH_SLOP = 5;
    private int touchState = TOUCH_STATE_RESET;
    private float mLastMotionX;
    private float mLastMotionY;
    private boolean isEditable = false;

    /**
     * Scroll offsets in screen pixels. They are subtracted from every rectangle Draw paints and
     * added back in DptoLp. A positive mOffsetX moves the page left; negative values reveal the
     * previous page during a swipe.
     */
    private int mOffsetX = 0;
    private int mOffsetY = 0;
    float oldDist = 1f;
    PointF mid = new PointF();
    int mode = TOUCH_MODE_NONE;

    /**
     * mFitScale is the zoom at which the whole page fits in the view. mScale is the live zoom,
     * kept between mFitScale and 3 while pinching.
     */
    private float mFitScale = 1.0f;
    private float mScale = 1.0f;
    /**
     * Factor by which ViewJpgFile and setCurPage shrink mScale on each loop step until it reaches
     * mFitScale.
     */
    private final float ZOOM_SPEED = 0.8f;

    /**
     * Graph states passed to setState. GST_EDIT marks a selected graph, which touchMove and
     * touchUp move instead of drawing anew.
     */
    protected static final int GST_NONE = 0;
    protected static final int GST_CREATE = 1;
    protected static final int GST_EDIT = 2;
    protected static final int GST_SEL = 4;

    /**
     * Buttons tested by hitButton; ClearSurfaceEwb recycles their bitmaps.
     */
    private List<IAButton> mlistButton = new ArrayList<IAButton>();

    private static final int BUTTON = 1001;

    private static final int BTNCOUNT = 7;

    private static final int BUTTONCOUNT = 9;
    private static final int BUTTONNHOLD = 15;

    private boolean bToolShow = false;

    /**
     * Offscreen RGB_565 bitmap at the page's logical size. drawToBitmap fills it with the
     * background and every graph of the current page, and Draw scales it onto the surface.
     */
    private Bitmap mBitmap = null;
    /**
     * Logical-to-view scale. Every call to setScale passes the same value for both axes, so the
     * page keeps its aspect ratio and fills the view width at mScale 1.
     */
    private PointF mPtScale = null;
    private int mWidth = 0;
    private int mHeight = 0;
    private int mScreenWidth = 0;
    private int mScreenHeight = 0;
    private int mBtnWidth = 0;
    private int mBtnHeight = 0;
    /**
     * On-screen size of the page at mScale 1: the view width, and the page height times
     * mPtScale.y. For example, a 2100 x 1600 page in a 1280-wide view gives 1280 x 975. Draw,
     * DptoLp and LPtoDp center the page using these values.
     */
    private int mRealWidth = 0;
    private int mRealHeight = 0;
    /**
     * Logical size of the current page, taken from the decoded JPEG or from CX_WB/CY_WB. It sizes
     * mBitmap and feeds the vertical scroll limits.
     */
    public int mBkgSizeX = 0;
    public int mBkgSizeY = 0;
    /**
     * Decoded images of the current, previous and next pages. Draw paints the neighbors one
     * m_nChangeWidth to either side, and setCurPage rotates them when stepping by one page.
     */
    private Bitmap mBackBitmap;
    private Bitmap mPreBitmap;
    private Bitmap mNextBitmap;
    /**
     * Path of the page images up to and including the last underscore. Page n (counted from 0)
     * lives in mCurFilePrefix + (n + 1) + ".jpg". Null means no document is shown.
     */
    private String mCurFilePrefix = null;
    private String mCurFilePath = null;
    /**
     * Directory number, parsed from the image file name or read from incoming page packets.
     * Outgoing page-turn and undo packets carry its low four bytes.
     */
    private long mDir = 0;
    /**
     * Horizontal fling speed, in pixels per second from computeCurrentVelocity(1000), beyond which
     * a finger lift turns the page.
     */
    private static final int SNAP_VELOCITY = 600;
    private VelocityTracker mVelocityTracker;

    /**
     * Toolbar artwork. Draw re-decodes the state-dependent icons on each frame; the toggle and
     * background bitmaps are loaded once in Initialize.
     */
    private Bitmap mToolBmp = null;
    /**
     * mRectTool is the whole toolbar strip and mBtnRect its first cell, the show/hide toggle.
     * onLayout places both at the bottom-left.
     */
    private RectF mRectTool = null;
    private Bitmap mToolButtonHideBg = null;
    private Bitmap mToolButtonShowBg = null;
    private Bitmap mToolButtonHide = null;
    private Bitmap mToolButtonShow = null;
    private Bitmap mToolButtonClear = null;
    private Bitmap mToolButtonBack = null;
    private Bitmap mToolButtonLine = null;
    private Bitmap mToolButtonColor = null;
    private Bitmap mToolButtonChange = null;
    private Bitmap mToolButtonClose = null;
    private RectF mBtnRect = null;

    /**
     * Graph type codes. They are written as the type field of every packet header, and createGraph
     * uses them to choose the Graph subclass.
     */
    protected static final int GTP_OBJECT = 0;
    protected static final int GTP_IMAGE = 1;
    protected static final int GTP_PENTRAIL = 2;
    protected static final int GTP_LINE = 3;
    protected static final int GTP_RECT = 4;
    protected static final int GTP_ROUNDRECT = 5;
    protected static final int GTP_CIRCLE = 6;
    protected static final int GTP_ELLIPSE = 7;
    protected static final int GTP_DEL = 9;
    protected static final int GTP_MOVE = 10;
    protected static final int GTP_REFRESH = 11;
    protected static final int GTP_BMP = 12;
    protected static final int GTP_GROUP = 13;
    protected static final int GTP_PAGE_NUM = 14;
    protected static final int GTP_EMF = 15;
    protected static final int GTP_PENFLAG = 16;
    protected static final int GTP_INDICATOR = 17;
    protected static final int GTP_LASERPEN = 18;
    protected static final int GTP_CursorPEN = 19;
    protected static final int GTP_CLOSE = 20;
    protected static final int GTP_OPENFILE = 21;
    /**
     * Type value that onUnitData treats as an extended header, followed by a directory number and
     * then the real type.
     */
    protected static final int GTP_VerEx = 0xFFFF;

    /**
     * Tool used for new graphs on touchDown; setTool keeps mInfo's type in step with it.
     */
    private int mCurTool = GTP_PENTRAIL;
    /**
     * Graph currently being drawn or selected. Draw paints it straight to the screen until touchUp
     * commits it to mListGraph and clears it.
     */
    private Graph mCurGraph = null;
    /**
     * Every graph of every page, in drawing order. Each graph's getPageOwenTo decides which page
     * it belongs to, and undo walks the list from the end.
     */
    private List<Graph> mListGraph = null;
    /**
     * Template attributes (type, page, color, width, scale) from which createGraph builds each new
     * graph's info. The toolbar and setScale write into it.
     */
    private EwbInfo mInfo = null;
    private int mCurPage = 0;
    private int mCurEwb = 0;
    /**
     * Indexes into mPenSize and mPenColors. Toolbar buttons 4 and 5 cycle them, and Draw uses them
     * to pick icons.
     */
    private int mCurPenSize = 3;
    private int mCurPenColor = 0;
    private int mPageCount = defaultPageCount;
    /**
     * Bitmask of EWB_PMS_* flags, rebuilt by notifyPermissionChange.
     */
    private int mPermission = 3;
    public static final int EWB_PMS_NONE = 0x0000;
    public static final int EWB_PMS_DRAW = 0x0001;
    public static final int EWB_PMS_TURN = 0x0002;
    public static final int EWB_PMS_SEND = 0x0004;
    int m_nChangeWidth = 0;
    /**
     * Redraw request that the render thread polls every 20 ms; drawing and state-changing methods
     * here set it. Being static, it is shared by all instances.
     */
    public static Boolean mbDraw = true;
    /**
     * The render loop runs while this is true; surfaceDestroyed and ClearSurfaceEwb clear it.
     */
    private boolean mbLoop = false;
    /**
     * Stays true until a background or annotation data arrives. GetmPermission reports its
     * inverse, and onRcvRawData uses it to raise a layout change once.
     */
    private boolean isBrowser = true;
    /**
     * Field initializers run after the SurfaceView constructor, so getResources is available here.
     */
    private int[] mPenColors = getResources().getIntArray(R.array.imm_ewb_pen_colors);
    /**
     * Stroke widths cycled by toolbar button 4. Index 0..6 also selects the matching width icon in
     * Draw.
     */
    private int[] mPenSize = new int[]{1, 2, 3, 5, 8, 12, 16};
    String[] roomusernum;

    // 主会议图片共享
    public boolean mShareEwbJpg = false;

    private boolean m_isShowEWBsurface = false;

    // 批注全部缩放
    public static float m_xScale = 0.0f;
    /**
     * onLayout sets both of these to the width scale.
     */
    public static float m_yScale = 0.0f;
    /**
     * Set when the second finger lifts after a pinch. The next snapToScreen clears it and returns
     * without turning or resetting the page, so ending a zoom does not count as a swipe.
     */
    public boolean m_movesuofang = false;

    // 移动全部批注边界
    int border;

    // 无背景图时的默认背景
    Bitmap m_browser = null;

    // 双击检测相关变量
    private long firClick = 0;
    /**
     * Tap timestamps for double-tap detection. firClick/secClick serve single-finger presses in
     * ACTION_DOWN, and firClick2/secClick2 serve two-finger presses; distanceTime holds the gap
     * between the two presses of a pair.
     */
    private long secClick = 0;
    private long distanceTime = 0;

    private long firClick2 = 0;
    private long secClick2 = 0;
    private final int DOUBLE_CLICK_TIME = 500;

    /**
     * Last point that triggered a redraw while drawing. Moves of 5 px or less on both axes do not
     * raise mbDraw.
     */
    private PointF lastpoint;
    private int beforeSize = 0;
    private int lastSize = 0;
    /**
     * Logical dirty area accumulated by onUnitData and used to scroll changed content into view.
     * It is reset to empty after each scroll.
     */
    private RectF rectFresh;
    /**
     * A free-hand stroke is split into a new graph every mMaxPointCount move events; mPointCount
     * counts moves since the last split.
     */
    private int mPointCount = 1;
    private int mMaxPointCount = 10;

    /**
     * Each constructor casts the context to the hosting activity type, so the view must live in
     * that activity. Initialize reads the activity's window size, which is why mContext is
     * assigned first.
     */
    public SurfaceEwb(Context context) {
        super(context);
        lastpoint = new PointF();
        rectFresh = new RectF(0, 0, 0, 0);
        mContext = (ActiveMeeting7Activity) context;
        mbDraw = true;
        Initialize();
    }

    public SurfaceEwb(Context context, AttributeSet attrs) {
        super(context, attrs);
        lastpoint = new PointF();
        rectFresh = new RectF(0, 0, 0, 0);
        mbDraw = true;
        mContext = (ActiveMeeting7Activity) context;
        Initialize();
    }

    public SurfaceEwb(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        lastpoint = new PointF();
        rectFresh = new RectF(0, 0, 0, 0);
        mbDraw = true;
        mContext = (ActiveMeeting7Activity) context;
        Initialize();
    }

    /**
     * Releases bitmaps and stops rendering. Each recycle sits in its own try, so a failure on one
     * does not skip the rest. Afterwards mBitmap and mSurfaceHolder are null, so Draw and
     * drawToBitmap return without painting.
     */
    public void ClearSurfaceEwb() {
        try {
            if (mToolBmp != null && !mToolBmp.isRecycled()) {
                mToolBmp.recycle();
                mToolBmp = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (mToolButtonHide != null && !mToolButtonHide.isRecycled()) {
                mToolButtonHide.recycle();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (mToolButtonShow != null && !mToolButtonShow.isRecycled()) {
                mToolButtonShow.recycle();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (mNextBitmap != null && !mNextBitmap.isRecycled()) {
                mNextBitmap.recycle();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (mPreBitmap != null && !mPreBitmap.isRecycled()) {
                mPreBitmap.recycle();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (mBackBitmap != null && !mBackBitmap.isRecycled()) {
                mBackBitmap.recycle();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (mBitmap != null && !mBitmap.isRecycled()) {
                mBitmap.recycle();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (m_browser != null && !m_browser.isRecycled()) {
                m_browser.recycle();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            for (int i = 0; i < mlistButton.size(); i++) {
                mlistButton.get(i).getBitmapNormal().recycle();
                mlistButton.get(i).getBitmapFocus().recycle();
                mlistButton.get(i).getBitmapDisable().recycle();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Clearing mbLoop ends the render loop at its next check. The interrupt wakes the
            // thread from its 20 ms sleep; the loop catches that exception and then sees the flag.
            mbLoop = false;
            mlistButton = null;
            mSurfaceHolder = null;
            mBitmap = null;
            mPtScale = null;
            mBackBitmap = null;
            mNextBitmap = null;
            mPreBitmap = null;
            mToolBmp = null;
            mRectTool = null;
            mToolButtonHide = null;
            mToolButtonShow = null;
            mBtnRect = null;
            mCurGraph = null;
            mListGraph = null;
            mInfo = null;
            roomusernum = null;

            m_browser = null;
            mbDraw = false;
            if (myThread != null) {
                myThread.interrupt();
                myThread = null;
            }
        } catch (Exception e) {

        }
    }

    /**
     * Builds the initial state before layout: an offscreen bitmap four thirds of the screen height
     * wide and the screen height tall (nH holds the width), the toolbar bitmaps, and a blank page.
     * mInfo must exist before setTool and setScale, which write into it. mListGraph must exist
     * before setBackBitmap, whose drawToBitmap iterates it.
     */
    public void Initialize() {
        int nW, nH;
        mScreenWidth = mContext.getWindowManager().getDefaultDisplay().getWidth();
        mScreenHeight = mContext.getWindowManager().getDefaultDisplay().getHeight();
        nW = mScreenHeight;
        defaultY = mScreenHeight;
        nH = nW * 4 / 3;
        defaultX = nW * 4 / 3;
        mScale = 1.0f;
        mFitScale = 1.0f;
        m_movesuofang = false;
        mRealWidth = nH;
        mRealHeight = nW;
        try {
            mBitmap = Bitmap.createBitmap(nH, nW, Bitmap.Config.RGB_565);
        } catch (Exception e) {
            e.printStackTrace();
        }

        roomusernum = this.getResources().getStringArray(R.array.imm_linenum);
        mToolBmp = BitmapFactory.decodeResource(this.getResources(), R.drawable.imm_ewb_toolbar);
        mToolButtonHide = BitmapFactory.decodeResource(this.getResources(), R.drawable.imm_ewb_control_edit_hide);
        mToolButtonShow = BitmapFactory.decodeResource(this.getResources(), R.drawable.imm_ewb_control_edit_show);
        mToolButtonHideBg = BitmapFactory.decodeResource(this.getResources(), R.drawable.imm_ewb_btn_hide_bg);
        mToolButtonShowBg = BitmapFactory.decodeResource(this.getResources(), R.drawable.imm_ewb_btn_show_bg);
        mToolButtonClear = BitmapFactory.decodeResource(this.getResources(), R.drawable.imm_ewb_btn_clear);
        mToolButtonBack = BitmapFactory.decodeResource(this.getResources(), R.drawable.imm_ewb_btn_back);
        mToolButtonLine = BitmapFactory.decodeResource(this.getResources(), R.drawable.imm_ewb_btn_line_5);
        mToolButtonColor = BitmapFactory.decodeResource(this.getResources(), R.drawable.imm_ewb_btn__color_black);
        mToolButtonChange = BitmapFactory.decodeResource(this.getResources(), R.drawable.imm_ewb_btn_change);
        mToolButtonClose = BitmapFactory.decodeResource(this.getResources(), R.drawable.imm_ewb_btn_close);
        // Provisional toolbar bounds; onLayout replaces them once the view size is known.
        mRectTool = new RectF(0, 0, mToolBmp.getWidth(), mToolBmp.getHeight());
        mBtnRect = new RectF(0, 0, 0, 0);
        mInfo = new EwbInfo();
        setTool(GTP_PENTRAIL);
        mListGraph = new ArrayList<Graph>();
        setScale(new PointF(1.0f, 1.0f));
        // Resets to the blank 2100 x 1600 page. Before layout mWidth is 0, so mPtScale becomes 0
        // and mFitScale stays 1 until onLayout recomputes them.
        setBackBitmap(null, false);

        // Registering the callback lets surfaceCreated start the render thread.
        mSurfaceHolder = this.getHolder();
        mSurfaceHolder.addCallback(this);

        isEditable = false;
        mbLoop = true;

        // 默认背景按高度缩放
        try {
            // Scales the default background so its height matches mRealHeight. If the scaled size
            // comes out as zero, createBitmap throws, the exception is swallowed and m_browser
            // stays null; drawToBitmap then decodes the unscaled resource on demand.
            Bitmap bmp = BitmapFactory.decodeResource(this.getResources(), R.drawable.imm_ewb_back);
            float scaleHeigth = (float) mRealHeight / (float) bmp.getHeight();

            Matrix matrix = new Matrix();
            matrix.postScale(scaleHeigth, scaleHeigth);
            m_browser = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
        } catch (Exception e) {

        }

        // Sets isEditable from the current permissions, replacing the false assigned above.
        updateToolView();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Removing before adding keeps a single registration of this callback on the holder.
        if (mSurfaceHolder != null) {
            mSurfaceHolder.removeCallback(this);
        }

        mSurfaceHolder = this.getHolder();
        mSurfaceHolder.addCallback(this);

        // A new render thread starts each time the surface is created. surfaceDestroyed lets the
        // previous one finish by clearing mbLoop.
        mbLoop = true;
        mbDraw = true;
        myThread = new Thread(new MyThread());
        myThread.start();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The render thread leaves its loop at its next check, so nothing is drawn to this surface
        // afterwards.
        mbLoop = false;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top,
                            int right, int bottom) {
        // Layout work here runs only while the activity's m_isExit flag is set; otherwise the view
        // keeps its previous sizes and scales.
        if (!mContext.m_isExit) {
            return;
        }
        super.onLayout(changed, left, top, right, bottom);

        LOGUtils.i(TAG, "onLayout ");
        // Old width scale, captured before setScale changes it, so the scroll offsets can be
        // rescaled further down.
        float oldScale = mPtScale.x;
        mWidth = getWidth();
        mHeight = getHeight();
        mBtnWidth = mToolButtonHide.getWidth();
        mBtnHeight = mToolButtonHide.getHeight();

        m_nChangeWidth = mWidth;

        //设置默认缩放
        mScale = 1.0f;
        mFitScale = 1.0f;

        border = 50;
        if (mWidth / 15 > (mHeight - border * 2 - 4) / 9)
        {
            mRectTool.set(mWidth / 15 + border - (mHeight - border * 2 - 4) / 9, border + 2, mWidth / 15 + border, mHeight - border * 2 - 4);
            mBtnRect.set(mWidth / 15 + border - (mHeight - border * 2 - 4) / 9 + 270, mHeight - border - (mHeight - border * 2 - 4) / 9 - 2, mWidth / 15 + border + 270, mHeight - border - 2);
        }
        else
        {
            mRectTool.set(border, border + 2, border + (mHeight - border * 2 - 4) / 9, mHeight - border * 2 - 4);
            mBtnRect.set(border + 300, mHeight - border - (mHeight - border * 2 - 4) / 9 - 2, border + mWidth / 15 + 300, mHeight - border - 2);
        }
        // 工具栏固定在左下角
        mRectTool.set(0, mHeight - mBtnHeight, mBtnWidth * 7, mHeight);
        mBtnRect.set(0, mHeight - mBtnHeight, mBtnWidth, mHeight);

        // With no background size, the blank page size is adopted. mPtScale makes the page exactly
        // as wide as the view, so ratio1 is 1 and mFitScale is min(1, ratio2). Example: a 1280 x
        // 720 view and a 2100 x 1600 page give mPtScale 0.6095, a page 975 px high, and mFitScale
        // 720 / 975 = 0.738.
        if (mBkgSizeX == 0 || mBkgSizeY == 0)
        {
            mBkgSizeX = CX_WB;
            mBkgSizeY = CY_WB;
            float xScale = mWidth / (float) mBkgSizeX;
            float yScale = mHeight / (float) mBkgSizeY;
            m_xScale = xScale;
            m_yScale = xScale;
            setScale(new PointF(xScale, xScale));

            if (mBkgSizeX > 0 && mPtScale.x > 0 && mBkgSizeY > 0 && mPtScale.y > 0) {
                float ratio1 = getWidth() / (mBkgSizeX * mPtScale.x);
                float ratio2 = getHeight() / (mBkgSizeY * mPtScale.y);
                float tmpScale;
                if (ratio1 < ratio2) {
                    tmpScale = getWidth() / (mBkgSizeX * mPtScale.x);
                } else {
                    tmpScale = getHeight() / (mBkgSizeY * mPtScale.y);
                }
                mFitScale = tmpScale;
            }

        } else {
            float xScale = mWidth / (float) mBkgSizeX;
            float yScale = mHeight / (float) mBkgSizeY;
            m_xScale = xScale;
            m_yScale = xScale;
            setScale(new PointF(xScale, xScale));

            if (mBkgSizeX > 0 && mPtScale.x > 0 && mBkgSizeY > 0 && mPtScale.y > 0) {
                float ratio1 = getWidth() / (mBkgSizeX * mPtScale.x);
                float ratio2 = getHeight() / (mBkgSizeY * mPtScale.y);
                float tmpScale;
                if (ratio1 < ratio2) {
                    tmpScale = getWidth() / (mBkgSizeX * mPtScale.x);
                } else {
                    tmpScale = getHeight() / (mBkgSizeY * mPtScale.y);
                }
                mFitScale = tmpScale;
            }
        }
        // Keeps the scroll position proportional to the new scale, so the same part of the page
        // stays at the view's edge.
        mOffsetX = (int) (mOffsetX * mPtScale.x / oldScale);
        mOffsetY = (int) (mOffsetY * mPtScale.x / oldScale);
        try {
            Runtime.getRuntime().gc();
            // Recreates the offscreen bitmap at the page's logical size. mRealHeight becomes the
            // page's on-screen height at mScale 1, e.g. 1600 x 0.6095 = 975.
            mBitmap = Bitmap.createBitmap(mBkgSizeX > 0 ? mBkgSizeX : defaultX, mBkgSizeY > 0 ? mBkgSizeY : defaultY, Bitmap.Config.RGB_565);
            mRealWidth = mWidth > 0 ? mWidth : defaultX;
            mRealHeight = mBkgSizeY > 0 ? (int) (mBkgSizeY * mPtScale.y) : defaultY;

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Repaints the new bitmap, which also raises mbDraw.
        drawToBitmap();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getWidth and getHeight return the size from the last layout pass, so these fields cache
        // the previous size rather than the one being measured.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        mWidth = getWidth();
        mHeight = getHeight();
        m_nChangeWidth = mWidth;
    }

    /**
     * Rebuilds the whole offscreen page. It clears it and fills it with the background color, then
     * draws the background image at 1:1 logical pixels with a page label, or the default
     * background. Every graph of mCurPage follows in list order. Being synchronized on the view,
     * it never interleaves with drawPartToBitmap, Draw or onUnitData.
     */
    public synchronized void drawToBitmap() {
        if (mBitmap == null) {
            return;
        }

        Canvas canvas = null;
        Matrix matrix = new Matrix();
        // 页码文字的画笔
        Paint txtPaint = new Paint();
        txtPaint.setAntiAlias(true);
        txtPaint.setFilterBitmap(true);
        txtPaint.setColor(Color.GREEN);
        txtPaint.setTextSize(25);
        txtPaint.setAlpha(160);

        try {
            canvas = new Canvas(mBitmap);
            canvas.drawColor(0, PorterDuff.Mode.CLEAR);
            canvas.drawColor(this.getResources().getColor(R.color.imm_color_ewb_bkg));
            canvas.setMatrix(matrix);
            if (mBackBitmap != null) {
                // isBrowser is cleared on this line, so the page label is drawn whenever a
                // background image exists. Example: page index 2 of 12 shows "3/12".
                isBrowser = false;

                canvas.drawBitmap(mBackBitmap, new Matrix(), null);
                if (!isBrowser) {
                    canvas.setMatrix(matrix);
                    String szPageNum = "" + (mCurPage + 1) + "/" + mPageCount;
                    canvas.drawText(szPageNum, 25, 30, txtPaint);
                }
            } else {
                //绘制默认背景
                try {
                    Paint paint = new Paint();
                    paint.setAntiAlias(true);
                    paint.setFilterBitmap(true);

                    if (m_browser == null)
                        m_browser = BitmapFactory.decodeResource(this.getResources(), R.drawable.imm_ewb_back);

                    int m_browser_height = canvas.getHeight();
                    int m_browser_width = canvas.getWidth();
                    // The default background goes into a rectangle from ((mScreenWidth - canvas
                    // width) / 2, 0) to (canvas width, canvas height). A canvas wider than the
                    // screen gives a negative left edge, e.g. -410 for a 1280 screen and a 2100
                    // canvas.
                    canvas.drawBitmap(m_browser, null, new Rect((mScreenWidth - m_browser_width) / 2, 0, m_browser_width, m_browser_height), null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            canvas.save();
            canvas.restore();
            mbDraw = true;
            return;
        }

        try {
            // An exception thrown by any graph ends this loop silently, leaving the later graphs
            // of this pass undrawn.
            for (Graph p : mListGraph) {
                EwbInfo info = p.getInfo();
                if (info.getPageOwenTo() == mCurPage) {
                    p.draw(canvas);
                }
            }
        } catch (Exception e) {

        }
        canvas.save();
        canvas.restore();
        mbDraw = true;

    }

    /**
     * Draws one graph on top of the existing bitmap without clearing it, which is enough when a
     * graph is appended. Graphs of other pages are skipped. mybDraw decides whether the render
     * thread repaints.
     */
    public synchronized void drawPartToBitmap(Graph p, Boolean mybDraw) {
        if (p == null) {
            return;
        }
        if (mBitmap == null) {
            return;
        }
        Canvas canvas = new Canvas(mBitmap);
        Matrix matrix = new Matrix();
        try {
            canvas.setMatrix(matrix);

            if (p != null && p.getInfo().getPageOwenTo() == mCurPage) {
                p.draw(canvas);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        canvas.save();
        canvas.restore();
        mbDraw = mybDraw;
    }

    /**
     * Removes a graph's old rendering by drawing it with a DST_IN transfer mode. Free-hand and
     * pen-flag graphs with mybDraw false are drawn alone onto the current bitmap. Any other case
     * triggers a full drawToBitmap, where the graph is still in the list and carries the same
     * mode. The mode is removed afterwards so later draws are normal.
     */
    public synchronized void erasePartFromBitmap(Graph p, Boolean mybDraw) {
        if (p == null) {
            return;
        }
        mbDraw = mybDraw;
        p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        if (mybDraw || (!(p.getType() == GTP_PENTRAIL || p.getType() == GTP_PENFLAG))) {
            drawToBitmap();
        } else {
            drawPartToBitmap(p, false);
        }
        p.setXfermode(null);
    }

    /**
     * Blits one frame: previous, current and next pages side by side, then the graph in progress,
     * then the toolbar. It returns without drawing when there is no holder, no offscreen bitmap or
     * no canvas; the finally block posts any canvas it locked.
     */
    public synchronized void Draw() {
        SurfaceHolder holder = mSurfaceHolder;
        if (holder == null) {
            return;
        }

        if (mBitmap == null) {
            return;
        }

        Canvas canvas = null;
        try {
            canvas = holder.lockCanvas();
            if (canvas == null) {
                return;
            }

            canvas.drawColor(this.getResources().getColor(R.color.imm_color_ewb_bkg));

            /*整体偏移*/
            int nOffsetX = 0;
            // Centering offsets, used when the zoomed page is smaller than the view. Example: a
            // 1280 x 720 view with mRealWidth 1280, mRealHeight 975 and mScale 0.738 gives a
            // scaled width of 944, so nOffsetX is (1280 - 944) / 2 = 167. The scaled height is
            // 719, so nOffsetY is 0.
            int nOffsetY = 0;
            if ((int) (getWidth() - mRealWidth * mScale) / 2 > 0) {
                nOffsetX = (int) (getWidth() - mRealWidth * mScale) / 2;
            }
            if ((int) (getHeight() - mRealHeight * mScale) / 2 > 0) {
                nOffsetY = (int) (getHeight() - mRealHeight * mScale) / 2;
            }

            Rect rectSrc = null;
            Rect rectBitmap = null;
            if (mBackBitmap != null) {
                rectSrc = new Rect(0, 0, mBackBitmap.getWidth(), mBackBitmap.getHeight());
            }
            if (mBitmap != null) {
                rectBitmap = new Rect(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
            }
            if (mBackBitmap == null) {
                LOGUtils.i(TAG, "tom mBackBitmap null");
            }
            if (mBitmap == null) {
                LOGUtils.i(TAG, "tom mBitmap null");
            }

            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setFilterBitmap(true);

            // Neighbor pages sit one page stride away. The stride is the larger of the view width
            // and the zoomed page width, and the drag limits in onTouchEvent1 use the same stride.
            m_nChangeWidth = getWidth() < (int) (mRealWidth * mScale) ? (int) (mRealWidth * mScale) : getWidth();

            //上一页
            Rect rectDes = null;
            // Neighbor pages are shown only in viewing mode and only when cached. They are scaled
            // with the current background's source rectangle; a null source rectangle draws the
            // whole bitmap.
            if (!isEditable && mCurPage > 0 && mPreBitmap != null) {
                rectDes = new Rect(-(m_nChangeWidth) + nOffsetX - mOffsetX, nOffsetY - mOffsetY,
                        -(m_nChangeWidth) + (int) (mRealWidth * mScale) + nOffsetX - mOffsetX,
                        (int) (mRealHeight * mScale) + nOffsetY - mOffsetY);
                canvas.drawBitmap(mPreBitmap, rectSrc, rectDes, paint);
            }

            rectDes = new Rect(-mOffsetX + nOffsetX, -mOffsetY + nOffsetY,
                    (int) (mRealWidth * mScale) - mOffsetX + nOffsetX,
                    (int) (mRealHeight * mScale) - mOffsetY + nOffsetY);
            LOGUtils.i(TAG, "draw() left:" + rectDes.left
                    + " rectDes.top:" + rectDes.top
                    + " rectDes.right:" + rectDes.right
                    + " rectDes.bottom:" + rectDes.bottom);
            canvas.drawBitmap(mBitmap, rectBitmap, rectDes, paint);

            //下一页
            if (!isEditable && mCurPage < mPageCount - 1 && mNextBitmap != null) {
                rectDes = new Rect(m_nChangeWidth + nOffsetX - mOffsetX, nOffsetY - mOffsetY,
                        m_nChangeWidth + (int) (mRealWidth * mScale) + nOffsetX - mOffsetX,
                        (int) (mRealHeight * mScale) + nOffsetY - mOffsetY);
                canvas.drawBitmap(mNextBitmap, rectSrc, rectDes, paint);
            }

            // 正在绘制的批注
            if (mCurGraph != null && mCurGraph.getInfo().getType() != GTP_BMP) {
                Matrix matrix = new Matrix();
                matrix.postScale(mPtScale.x * mScale, mPtScale.y * mScale);
                matrix.postTranslate(nOffsetX - mOffsetX, nOffsetY - mOffsetY);
                canvas.setMatrix(matrix);

                if (mCurGraph.getInfo().getPageOwenTo() == mCurPage) {
                    mCurGraph.draw(canvas);
                }

                /*复位*/
                matrix.reset();
                canvas.setMatrix(matrix);
            }

            Paint paint1 = new Paint();
            paint1.setColor(Color.RED);
            paint1.setStrokeWidth(3);
            paint1.setStyle(Paint.Style.STROKE);
            // The open toolbar shows live width and color icons in edit mode and disabled icons
            // otherwise. These icons are decoded from resources on every frame.
            if (bToolShow == true) {
                if (isEditable) {

                    /*线宽*/
                    if (mCurPenSize == 0) {
                        mToolButtonLine = BitmapFactory.decodeResource(this.getResources(), R.drawable.imm_ewb_btn_line_1);
                    } else if (mCurPenSize == 1) {
                        mToolButtonLine = BitmapFactory.decodeResource(this.getResources(), R.drawable.imm_ewb_btn_line_2);
                    } else if (mCurPenSize == 2) {
                        mToolButtonLine = BitmapFactory.decodeResource(this.getResources(), R.drawable.imm_ewb_btn_line_3);
                    } else if (mCurPenSize == 3) {
                        mToolButtonLine = BitmapFactory.decodeResource(this.getResources(), R.drawable.imm_ewb_btn_line_5);
                    } else if (mCurPenSize == 4) {
                        mToolButtonLine = BitmapFactory.decodeResource(this.getResources(), R.drawable.imm_ewb_btn_line_8);
                    } else if (mCurPenSize == 5) {
                        mToolButtonLine = BitmapFactory.decodeResource(this.getResources(), R.drawable.imm_ewb_btn_line_12);
                    } else if (mCurPenSize == 6) {
                        mToolButtonLine = BitmapFactory.decodeResource(this.getResources(), R.drawable.imm_ewb_btn_line_16);
                    }

                    /*画笔颜色*/
                    if (mCurPenColor == 0) {
                        mToolButtonColor = BitmapFactory.decodeResource(this.getResources(), R.drawable.imm_ewb_btn__color_blue);
                    }
                    if (mCurPenColor == 1) {
                        mToolButtonColor = BitmapFactory.decodeResource(this.getResources(), R.drawable.imm_ewb_btn__color_black);
                    }
                    if (mCurPenColor == 2) {
                        mToolButtonColor = BitmapFactory.decodeResource(this.getResources(), R.drawable.imm_ewb_btn__color_gray);
                    }
                    if (mCurPenColor == 3) {
                        mToolButtonColor = BitmapFactory.decodeResource(this.getResources(), R.drawable.imm_ewb_btn__color_red);
                    }
                    if (mCurPenColor == 4) {
                        mToolButtonColor = BitmapFactory.decodeResource(this.getResources(), R.drawable.imm_ewb_btn__color_orange);
                    }
                    if (mCurPenColor == 5) {
                        mToolButtonColor = BitmapFactory.decodeResource(this.getResources(), R.drawable.imm_ewb_btn__color_bluelight);
                    }
                    if (mCurPenColor == 6) {
                        mToolButtonColor = BitmapFactory.decodeResource(this.getResources(), R.drawable.imm_ewb_btn__color_yellow);
                    }
                    if (mCurPenColor == 7) {
                        mToolButtonColor = BitmapFactory.decodeResource(this.getResources(), R.drawable.imm_ewb_btn__color_green);
                    }
                    if (mCurPenColor == 8) {
                        mToolButtonColor = BitmapFactory.decodeResource(this.getResources(), R.drawable.imm_ewb_btn__color_porple);
                    }
                    mToolButtonClear = BitmapFactory.decodeResource(this.getResources(), R.drawable.imm_ewb_btn_clear);
                    mToolButtonBack = BitmapFactory.decodeResource(this.getResources(), R.drawable.imm_ewb_btn_back);
                    mToolButtonClose = BitmapFactory.decodeResource(this.getResources(), R.drawable.imm_ewb_btn_close);
                } else {
                    mToolButtonClear = BitmapFactory.decodeResource(this.getResources(), R.drawable.imm_ewb_btn_clear_disable);
                    mToolButtonBack = BitmapFactory.decodeResource(this.getResources(), R.drawable.imm_ewb_btn_back_disable);
                    mToolButtonLine = BitmapFactory.decodeResource(this.getResources(), R.drawable.imm_ewb_btn_line_disable);
                    mToolButtonColor = BitmapFactory.decodeResource(this.getResources(), R.drawable.imm_ewb_btn__color_disable);
                    mToolButtonClose = BitmapFactory.decodeResource(this.getResources(), R.drawable.imm_ewb_btn_close_disable);
                }
                Rect mBtnChange = new Rect(0, 0, mToolBmp.getWidth(), mToolBmp.getHeight());
                RectF mBtnPageNum = new RectF(mBtnRect);
                paint1.setAntiAlias(true);
                paint1.setFilterBitmap(true);
                // Icons go into consecutive cells, each shifted by the show-button width: toggle,
                // clear, undo, width, color, rotate, close. This order matches FindPostion indexes
                // 1 to 7. The drawn cells line up with FindPostion's cells when the show and hide
                // buttons share a width.
                canvas.drawBitmap(mToolButtonShowBg, null, mRectTool, paint1);
                canvas.drawBitmap(mToolButtonShow, null, mBtnRect, paint1);

                // 工具按钮依次向右排列
                mBtnPageNum.offset(mToolButtonShow.getWidth(), 0);
                canvas.drawBitmap(mToolButtonClear, null, mBtnPageNum, paint1);
                mBtnPageNum.offset(mToolButtonShow.getWidth(), 0);
                canvas.drawBitmap(mToolButtonBack, null, mBtnPageNum, paint1);
                mBtnPageNum.offset(mToolButtonShow.getWidth(), 0);

                canvas.drawBitmap(mToolButtonLine, null, mBtnPageNum, paint1);
                mBtnPageNum.offset(mToolButtonShow.getWidth(), 0);

                canvas.drawBitmap(mToolButtonColor, null, mBtnPageNum, paint1);
                mBtnPageNum.offset(mToolButtonShow.getWidth(), 0);
                canvas.drawBitmap(mToolButtonChange, null, mBtnPageNum, paint1);
                mBtnPageNum.offset(mToolButtonShow.getWidth(), 0);

                canvas.drawBitmap(mToolButtonClose, null, mBtnPageNum, paint1);
                mBtnPageNum.offset(mToolButtonShow.getWidth(), 0);
            } else {
                // With the toolbar hidden, only the toggle button and its background are painted,
                // into mBtnRect.
                Rect mBtnHide = new Rect((int) mBtnRect.left, (int) mBtnRect.top, (int) mBtnRect.right, (int) mBtnRect.bottom);
                Rect mbytest = new Rect(0, 0, mToolButtonHide.getWidth(), mToolButtonHide.getHeight());

                paint1.setAntiAlias(true);
                paint1.setFilterBitmap(true);

                mBtnHide.set(0, mHeight - mToolButtonHide.getHeight() / 2, mToolButtonHide.getWidth() / 2, mHeight);
                canvas.drawBitmap(mToolButtonHideBg, mbytest, mBtnRect, paint1);

                canvas.drawBitmap(mToolButtonHide, mbytest, mBtnRect, paint1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (canvas != null) {
                holder.unlockCanvasAndPost(canvas);
            }
        }

    }

    /**
     * Render loop. Every 20 ms, if mbDraw is set, it is cleared before Draw runs, so a request
     * raised during Draw produces another frame. The loop exits when mbLoop is cleared or the
     * holder is gone.
     */
    private class MyThread implements Runnable {
        @Override
        public void run() {
            while (mbLoop) {
                SurfaceHolder holder = mSurfaceHolder;
                if (holder == null) {
                    return;
                }

                // Draw runs while holding the holder's lock and, being a synchronized method, the
                // view's lock as well.
                synchronized (holder) {
                    if (mbDraw) {
                        mbDraw = false;
                        Draw();
                    }
                }

                try {
                    Thread.sleep(20);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public IAButton findButtonById(List<IAButton> list, int id) {
        for (IAButton b : mlistButton) {
            if (b.getId() == id) return b;
        }

        return null;
    }

    /**
     * Viewing gestures: one finger pans or swipes between pages, two fingers pinch-zoom, and a
     * two-finger double tap toggles the zoom. Every event that reaches the switch ends by saving
     * the position and raising mbDraw.
     */
    public boolean onTouchEvent1(MotionEvent event) {
        if (!bToolShow) {
            // A press while the toolbar is hidden posts message 1030 to the main handler.
            if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_DOWN) {
                Message tMsg1 = AppMessage.GetMessage(ActiveMeeting7Activity.mMainHandler, 1030);
                ActiveMeeting7Activity.mMainHandler.sendMessage(tMsg1);
            }

        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        float x = event.getX();
        float y = event.getY();

        // 菜单布局状态下只通知界面恢复
        if (mContext.mLayoutState == 0) {
            LOGUtils.e(TAG, "CMD_LAYMENU  1111");
            Message tMsg1 = AppMessage.GetMessage(ActiveMeeting7Activity.mMainHandler, 1031);
            ActiveMeeting7Activity.mMainHandler.sendMessage(tMsg1);
            return true;
        }

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                mContext.showReturnMenuBtn(false);
                /* 获得当前时间 */
                Calendar myCalendar = Calendar.getInstance();

                /* 如果第一次点击大于300毫秒，firClick置零 */
                if (firClick != 0 && myCalendar.getTimeInMillis() - firClick > 300) {
                    firClick = 0;
                    secClick = 0;
                }

                /* 第一次点击，赋当前时间给firClick */
                if (firClick == 0) {
                    firClick = myCalendar.getTimeInMillis();
                    distanceTime = 0;
                } else {
                    /* 第二次点击，赋当前时间给secClick */
                    if (secClick == 0) {
                        secClick = myCalendar.getTimeInMillis();
                        distanceTime = secClick - firClick;
                    }
                }

                /* 如果两次点击大于50，小于500为双击，赋0给两个变量 */
                if (distanceTime > 50 && distanceTime < DOUBLE_CLICK_TIME) {
                    mContext.isReleased = true;
                    firClick = 0;
                    secClick = 0;
                } else {
                    if (distanceTime > 0) {
                        firClick = 0;
                        secClick = 0;
                    }
                }
                if (touchState == TOUCH_STATE_RESET)
                    touchState = TOUCH_STATE_MOVING;
                mode = TOUCH_MODE_DRAG;

                break;
            case MotionEvent.ACTION_UP:

                // Lifts on the toolbar go to touchUp; any other lift ends a swipe.
                if (mRectTool.contains(event.getX(), event.getY()) || mBtnRect.contains(event.getX(), event.getY())) {
                    touchUp(new PointF(event.getX(), event.getY()));
                } else if (hitButton(new PointF(x, y)) != -1) {
                    float oldScale = mScale;
                    if (oldScale != mScale) {
                        if (mOffsetX - (oldScale - mScale) * m_nChangeWidth / 2.0f <= 0) {
                            mOffsetX = 0;
                        } else if (mOffsetX - (oldScale - mScale) * m_nChangeWidth / 2.0f > (int) (m_nChangeWidth * (mScale - 1 < 0 ? 0 : mScale - 1))) {
                            mOffsetX = (int) (m_nChangeWidth * (mScale - 1 < 0 ? 0 : mScale - 1));
                        } else {
                            mOffsetX -= (oldScale - mScale) * m_nChangeWidth / 2.0f;
                        }

                        if (mOffsetY - (oldScale - mScale) * mHeight / 2.0f <= 0) {
                            mOffsetY = 0;
                        } else if (mOffsetY - (oldScale - mScale) * mHeight / 2.0f > (int) ((mBkgSizeY > 0 ? mBkgSizeY : defaultY) * mPtScale.y * mScale - mHeight)) {
                            mOffsetY = (int) ((mBkgSizeY > 0 ? mBkgSizeY : defaultY) * mPtScale.y * mScale - mHeight);
                        } else {
                            mOffsetY -= (oldScale - mScale) * mHeight / 2.0f;
                        }

                        try {
                            if (mVelocityTracker != null)
                                mVelocityTracker.recycle();
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            mVelocityTracker = null;
                        }
                        touchState = TOUCH_STATE_RESET;
                        mode = TOUCH_MODE_NONE;

                        mbDraw = true;
                        return true;
                    }
                }
                // Fling rule: faster than 600 px/s to the right turns to the previous page, and
                // faster than 600 to the left turns to the next. Anything slower lets
                // snapToDestination choose from the scroll offset. Page turns go through
                // snapToScreen, which skips once after a pinch.
                final VelocityTracker velocityTracker = mVelocityTracker;
                velocityTracker.computeCurrentVelocity(1000);
                final int velocity = (int) velocityTracker.getXVelocity();
                if (velocity > SNAP_VELOCITY && mCurPage > 0) {
                    snapToScreen(mCurPage - 1, 0);
                } else if (velocity < -SNAP_VELOCITY && mCurPage < mPageCount - 1) {
                    snapToScreen(mCurPage + 1, 0);
                } else {
                    snapToDestination(0);
                }

                try {
                    if (mVelocityTracker != null)
                        mVelocityTracker.recycle();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    mVelocityTracker = null;
                }

                touchState = TOUCH_STATE_RESET;
                mode = TOUCH_MODE_NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == TOUCH_MODE_DRAG) {
                    if (touchState == TOUCH_STATE_MOVING) {

                        int deltaX = (int) (x - mLastMotionX);
                        int deltaY = (int) (y - mLastMotionY);


                        // Pan clamps: mOffsetX stays within plus or minus the page stride, and
                        // mOffsetY within 0 to the zoomed page height minus the view height.
                        // Example: a 975 px page at mScale 1 in a 720 px view allows 0..255.
                        mOffsetX = mOffsetX - deltaX <= -m_nChangeWidth ? -m_nChangeWidth : (mOffsetX - deltaX > m_nChangeWidth ? m_nChangeWidth : mOffsetX - deltaX);
                        mOffsetY = mOffsetY - deltaY <= 0 ? 0 : (mOffsetY - deltaY > (int) ((mBkgSizeY > 0 ? mBkgSizeY : defaultY) * mPtScale.y * mScale - mHeight) ? (int) ((mBkgSizeY > 0 ? mBkgSizeY : defaultY) * mPtScale.y * mScale - mHeight) : mOffsetY - deltaY);

                        // The first page has no previous page, so it cannot be pulled right. On
                        // the last page, when the stride exceeds the view width, scrolling stops
                        // at the stride minus the view width.
                        if (mCurPage == 0 && (mOffsetX) < 0) {
                            mOffsetX = 0;
                        } else if (mCurPage == mPageCount - 1) {
                            if ((m_nChangeWidth > mWidth) && ((mOffsetX) >= m_nChangeWidth - mWidth)) {
                                mOffsetX = m_nChangeWidth - mWidth;
                            }
                        }
                        mLastMotionX = x;
                        mLastMotionY = y;
                    }
                } else if (mode == TOUCH_MODE_ZOOM) {
                    // The zoom factor is measured against the distance at pinch start, and oldDist
                    // is not updated, so each move compounds it. Example: oldDist 200 and newDist
                    // 240 give 40 / 4000 + 1 = 1.01, growing the zoom by 1% per move event. The
                    // result stays between mFitScale and 3.
                    float newDist = spacing(event);
                    if (newDist > 10f) {
                        float scale = (newDist - oldDist) / (oldDist * 20f) + 1;
                        float newScale = mScale * (scale) < mFitScale ? mFitScale : mScale * scale;
                        newScale = newScale > 3 ? 3 : newScale;
                        if (newScale != mScale) {
                            // The offsets shift by the zoom change times the pinch midpoint, so
                            // content near the fingers stays in place. They are clamped to
                            // 0..stride times (newScale - 1).
                            mOffsetX = mOffsetX - (mScale - newScale) * mid.x <= 0 ? 0 : (int) (mOffsetX - (mScale - newScale) * mid.x > (int) (m_nChangeWidth * (newScale - 1 < 0 ? 0 : newScale - 1)) ? m_nChangeWidth * (newScale - 1 < 0 ? 0 : newScale - 1) : mOffsetX - (mScale - newScale) * mid.x);
                            // 超出下边界时回到顶部
                            mOffsetY = mOffsetY - (mScale - newScale) * mid.y <= 0 ? 0 : (mOffsetY - (mScale - newScale) * mid.y > (int) ((mBkgSizeY > 0 ? mBkgSizeY : defaultY) * mPtScale.y * newScale - mHeight) ? 0 : (int) (mOffsetY - (mScale - newScale) * mid.y));
                            mScale = newScale;
                        }
                    }
                }

                break;
            case 5:
                // Value 5 is ACTION_POINTER_DOWN. The single-finger tap timestamps are cleared so
                // this touch does not pair with an earlier single press.
                firClick = 0;
                secClick = 0;
                /* 获得当前时间 */
                Calendar myCalendar2 = Calendar.getInstance();

                /* 如果第一次点击大于300毫秒，firClick2置零 */
                if (firClick2 != 0 && myCalendar2.getTimeInMillis() - firClick2 > 300) {
                    firClick2 = 0;
                    secClick2 = 0;
                }

                /* 第一次点击，赋当前时间给firClick2 */
                if (firClick2 == 0) {
                    firClick2 = myCalendar2.getTimeInMillis();
                    distanceTime = 0;
                } else {
                    /* 第二次点击，赋当前时间给secClick2 */
                    if (secClick2 == 0) {
                        secClick2 = myCalendar2.getTimeInMillis();
                        distanceTime = secClick2 - firClick2;
                    }
                }

                /* 如果两次点击大于50，小于500为双击，在适配缩放与原始大小之间切换 */
                if (distanceTime > 50 && distanceTime < DOUBLE_CLICK_TIME) {
                    mOffsetX = 0;
                    mOffsetY = 0;
                    if (mScale != mFitScale)
                        mScale = mFitScale;
                    else {
                        mScale = 1.0f;
                    }
                    firClick2 = 0;
                    secClick2 = 0;
                    mbDraw = true;
                } else {
                    if ((distanceTime) > 0) {
                        firClick2 = 0;
                        secClick2 = 0;

                    }
                }

                // Zoom mode starts only when the two fingers are more than 10 px apart. The
                // midpoint anchors the offset changes in ACTION_MOVE.
                oldDist = spacing(event);
                if (oldDist > 10f) {
                    midPoint(mid, event);
                    mode = TOUCH_MODE_ZOOM;
                }
                break;
            case 6:
                // Value 6 is ACTION_POINTER_UP. The pinch ends, and m_movesuofang makes the
                // following snapToScreen a no-op, so the final lift does not turn the page.
                mode = TOUCH_MODE_NONE;
                m_movesuofang = true;

                break;
        }
        mLastMotionX = x;
        mLastMotionY = y;
        mbDraw = true;
        return true;
    }

    public boolean canUseWeb() {
        // True under admin control, for the speaker, or when whiteboard use has been granted.
        return
                UserStatus.isAdminControl() ||

                        UserStatus.bSpeaker ||
                        UserStatus.bCanUseWb;
    }

    public void updateToolView() {
        // isEditable routes onTouchEvent to drawing once the toolbar is open. It also hides
        // neighbor pages in Draw and enables most toolbar buttons.
        if (canUseWeb()) {
            isEditable = true;
            mbDraw = true;
        } else {
            isEditable = false;
            mbDraw = true;
        }
    }

    /**
     * Chooses the page after a slow lift, based on mOffsetX. When the zoomed page is wider than
     * the view, the page turns once the scroll passes either edge by one sixth of the view.
     * Example with a 1280 view and stride 1600: next page at 533 or more, previous at -213 or
     * less; -213..0 snaps back to 0, and 320..533 snaps to the right edge, 320. Otherwise half the
     * view width decides.
     */
    public void snapToDestination(int nUserId) {
        int screenWidth = getWidth();
        int destScreen;
        if (m_nChangeWidth > screenWidth) {
            if (mOffsetX >= m_nChangeWidth - screenWidth + screenWidth / 6) {
                mOffsetX = 0;
                destScreen = mCurPage + 1;
                snapToScreen(destScreen, nUserId);
            } else if (mOffsetX <= -screenWidth / 6) {
                mOffsetX = 0;
                destScreen = mCurPage - 1;
                snapToScreen(destScreen, nUserId);
            } else if (mOffsetX >= -screenWidth / 6 && mOffsetX <= 0) {
                mOffsetX = 0;
            } else if (mOffsetX >= m_nChangeWidth - screenWidth &&
                    mOffsetX <= m_nChangeWidth - screenWidth + screenWidth / 6) {
                mOffsetX = m_nChangeWidth - screenWidth;
            } else if (mOffsetX <= -(m_nChangeWidth - screenWidth) &&
                    mOffsetX >= -(m_nChangeWidth - screenWidth + screenWidth / 6)) {
                snapToScreen(mCurPage, nUserId);
            }
        } else {
            if (mOffsetX > screenWidth / 2) {
                destScreen = mCurPage + 1;
            } else if (mOffsetX < -screenWidth / 2) {
                destScreen = mCurPage - 1;
            } else {
                // Staying on the same page still goes through snapToScreen, where setCurPage
                // resets mOffsetX.
                destScreen = mCurPage;
            }

            snapToScreen(destScreen, nUserId);
        }
    }

    /**
     * Turns to a page clamped to 0..mPageCount-1, which gives 0 when the count is 0. Users with
     * admin control plus whiteboard rights, or the speaker, also broadcast the turn. The first
     * call after a pinch is swallowed.
     */
    public void snapToScreen(int whichScreen, int nUserId) {
        if (m_movesuofang) {
            m_movesuofang = false;
            return;
        }
        whichScreen = Math.max(0, Math.min(whichScreen, mPageCount - 1));
        LOGUtils.d(TAG, "snapToScreen whichScreen=" + whichScreen);
        if ((UserStatus.isAdminControl() && UserStatus.bCanUseWb)
                || UserStatus.bSpeaker) {
            int nc = 0;
            // Packet layout: target page, own user id, own item id, GTP_PAGE_NUM, four bytes of
            // mDir, name length, name bytes. onUnitData reads the header and then mDir, length and
            // name in this order. nc tracks the byte count.
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(baos);
            int toPage = whichScreen;
            byte[] temp = null;
            try {
                temp = SurfaceEwb.intToBytes(toPage);
                out.write(temp);
                nc += 4;

                temp = SurfaceEwb.intToBytes(mInfo.getUserId());
                out.write(temp);
                nc += 4;

                temp = SurfaceEwb.intToBytes(mInfo.getId());
                out.write(temp);
                nc += 4;

                temp = SurfaceEwb.intToBytes(GTP_PAGE_NUM);
                out.write(temp);
                nc += 4;

                temp = SurfaceEwb.longToBytes(mDir);
                out.write(temp);
                nc += 4;

                // 提取相对于本地文件目录的相对路径
                String file1 = mCurFilePrefix + (toPage + 1) + ".jpg";
                String file2 = file1.replace(ActiveMeeting7Activity.mLocalFilePath, "");
                while (file2.charAt(0) == '/') {
                    file2 = file2.substring(1);
                }
                file1 = file2;
                file1 = file1.replace("/", "\\");
                LOGUtils.d(TAG, "file:" + file1 + ", dwDir:" + mDir);
                byte[] filename = file1.getBytes();
                // With no prefix, the concatenation above starts with "null", so an empty name
                // with length 0 is sent instead.
                if (mCurFilePrefix == null) {
                    filename = new byte[0];
                }
                temp = SurfaceEwb.intToBytes(filename.length);
                out.write(temp);
                nc += 4;

                out.write(filename);
                nc += filename.length;

                temp = baos.toByteArray();
                out.close();
                baos.close();
                mContext.SetnativeEWBData(temp, nc, nUserId);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The local page change happens for every user, whether or not a packet was sent.
        setCurPage(whichScreen);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When editable with the toolbar open, touches draw through touchDown, touchMove and
        // touchUp; otherwise onTouchEvent1 pans and zooms. Because the action is unmasked,
        // secondary-pointer events fall through to super.onTouchEvent.
        if (isEditable && bToolShow) {
            if (mVelocityTracker == null) {
                mVelocityTracker = VelocityTracker.obtain();
            }
            mVelocityTracker.addMovement(event);

            PointF point = new PointF(event.getX(), event.getY());
            float x = event.getX();
            float y = event.getY();

            if (mContext.mLayoutState != 0) {
                final int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        mContext.showReturnMenuBtn(false);
                        touchDown(point);
                        lastpoint = new PointF(x, y);
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        touchMove(point);
                        // Redraws only after the finger travels more than 5 px on either axis from
                        // the last redraw point.
                        if (Math.abs(lastpoint.x - x) > 5 || Math.abs(lastpoint.y - y) > 5) {
                            lastpoint.set(x, y);
                            mbDraw = true;
                        }
                        return true;
                    case MotionEvent.ACTION_UP:
                        touchUp(point);
                        try {
                            if (mVelocityTracker != null)
                                mVelocityTracker.recycle();
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            mVelocityTracker = null;
                        }
                        // A full repaint bakes the committed graph into mBitmap.
                        drawToBitmap();
                        return true;
                }
            } else {
                LOGUtils.e(TAG, "CMD_LAYMENU  2222");
                Message tMsg1 = AppMessage.GetMessage(ActiveMeeting7Activity.mMainHandler, 1031);
                ActiveMeeting7Activity.mMainHandler.sendMessage(tMsg1);
            }
            return super.onTouchEvent(event);
        }
        return onTouchEvent1(event);
    }

    /**
     * Starts a graph at the touch point, in logical coordinates. A press inside the current
     * selection only records the grab point for moving; otherwise the selection is dropped.
     * Free-hand starts with one point and the laser pen with a square 8 units wide around the
     * point. Other shapes start with start and end at the same point, so touchMove can move point
     * 1.
     */
    public void touchDown(PointF point) {
        if (mRectTool.contains(point.x, point.y)) {
            return;
        }
        beforeSize = mListGraph.size();
        DptoLp(point);
        if (mCurGraph != null) {
            if (mCurGraph.getRect().contains(point.x, point.y)) {
                mCurGraph.setPtLast(point);
                return;
            }
            mCurGraph.setState(GST_NONE);
            mCurGraph = null;
        }

        // 新建画笔
        mCurGraph = createGraph(mCurTool);
        if (mCurGraph != null) {
            mCurGraph.setPtLast(point);

            if (mCurTool == GTP_PENTRAIL)
                mCurGraph.addPoint(point);
            else if (mCurTool == GTP_LASERPEN) {
                mCurGraph.addPoint(new PointF(point.x - 4, point.y - 4));
                mCurGraph.addPoint(new PointF(point.x + 4, point.y + 4));
            } else {
                mCurGraph.addPoint(point);
                mCurGraph.addPoint(point);
            }
        }
    }

    /**
     * Extends the current graph in logical coordinates according to the tool; moves inside the
     * toolbar are ignored.
     */
    public void touchMove(PointF point) {
        if (mRectTool.contains(point.x, point.y)) {
        } else {
            if (mCurGraph == null) return;

            DptoLp(point);
            switch (mCurTool) {
                case GTP_OBJECT:
                    if (mCurGraph.getState() == GST_EDIT)
                        mCurGraph.move(point, mCurGraph.getPtLast());
                    else {
                        mCurGraph.setPointByIndex(1, point);
                    }
                    break;
                case GTP_PENTRAIL:
                    mCurGraph.addPoint(point);
                    // 自由笔每累计一定点数即分段发送
                    if (mPointCount++ >= mMaxPointCount) {
                        if (mCurGraph != null) {
                            if (mCurGraph.getInfo().getType() != GTP_OBJECT) {
                                mListGraph.add(mCurGraph);
                                // Users in admin mode who are neither admin nor speaker keep the
                                // chunk locally; everyone else sends it.
                                if (UserStatus.bAdminMode && UserStatus.bIsAdmin == false && UserStatus.bSpeaker == false) {
                                } else {
                                    // The packet is the 16-byte header (page, user, id, type) plus
                                    // the graph's own data. onGetUnitData returns the number of
                                    // bytes it actually wrote.
                                    int len = mCurGraph.getDataLen() + 16;//header
                                    byte[] data = new byte[len];
                                    len = onGetUnitData(data, len, mCurGraph);
                                    mContext.SetnativeEWBData(data, len, 0);
                                }
                            }
                        }

                        mCurGraph = createGraph(mCurTool);
                        mCurGraph.addPoint(point);
                        mPointCount = 1;
                        drawToBitmap();
                    }
                    break;
                case GTP_RECT:
                case GTP_LINE:
                case GTP_ROUNDRECT:
                case GTP_CIRCLE:
                case GTP_ELLIPSE:
                    mCurGraph.setPointByIndex(1, point);
                    break;
                case GTP_DEL:
                    mCurGraph.setPointByIndex(1, point);
                    break;
                case GTP_LASERPEN:
                    mCurGraph.move(point, mCurGraph.getPtLast());
                    break;
                case GTP_BMP:
                    break;
            }
        }
    }

    /**
     * Opens the system image picker; the result returns to the activity with request code 15.
     */
    public void SetImageOpen() {
        try {
            Intent albumIntent = new Intent(Intent.ACTION_PICK, null);
            albumIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            mContext.startActivityForResult(albumIntent, 15);
        } catch (Exception e) {
        }
    }

    /**
     * Finds which toolbar cell, numbered from 1, contains the point. It tests cell count, then
     * recurses with count + 1, and returns -1 past cell 7. Example: mBtnWidth 80 and x 250 on the
     * bottom row give 4.
     */
    public int FindPostion(PointF point, int count) {
        RectF rect = new RectF((count - 1) * mBtnWidth, mHeight - mBtnHeight, count * mBtnWidth, mHeight);

        if (count > 7) {
            return -1;
        } else if (rect.contains(point.x, point.y)) {
            return count;
        }
        return FindPostion(point, count + 1);
    }

    /**
     * Handles a lift. Toolbar taps are handled first; otherwise the current graph is committed
     * according to the tool, sent, and the end of the stroke is marked for undo.
     */
    public void touchUp(PointF point) {

        if (mRectTool.contains(point.x, point.y) || mBtnRect.contains(point.x, point.y)) {

            // Tapping the toggle while the toolbar is hidden opens it; other taps in the strip are
            // ignored while it is hidden.
            if (mBtnRect.contains(point.x, point.y) && bToolShow != true) {
                LOGUtils.i(TAG, "bToolShow:" + bToolShow);
                bToolShow = !bToolShow;
                mbDraw = true;
                return;
            } else {
                if (!bToolShow) return;
            }
            RectF mByRect = new RectF(mBtnRect);
            int index = FindPostion(point, 1);
            // 不可编辑时只响应隐藏与旋转按钮
            if (index != -1 && (index == 6 || index == 1 || isEditable)) {
                switch (index) {
                    case 1: //隐藏编辑栏
                        LOGUtils.i(TAG, "index:1");
                        bToolShow = !bToolShow;
                        mbDraw = true;
                        return;
                    case 2: //清空
                        clearWeb();
                        break;
                    case 3: //撤销最后一笔
                        // Undo needs at least two graphs, with the last one on this page. It
                        // removes the top graph, then keeps removing until an end-marked graph is
                        // on top. Every chunk of the last stroke is removed, and the previous
                        // stroke's final graph stays. nc counts the removals.
                        if (mListGraph.size() > 1 && mListGraph.get(mListGraph.size() - 1).getInfo().getPageOwenTo() == mCurPage) {
                            int nc = 1;
                            List<Graph> listDelGraph = new ArrayList<Graph>();
                            listDelGraph.add(mListGraph.get(mListGraph.size() - 1));
                            mListGraph.remove(mListGraph.size() - 1);
                            while (!mListGraph.get(mListGraph.size() - 1).isEndPoint()) {
                                listDelGraph.add(mListGraph.get(mListGraph.size() - 1));
                                mListGraph.remove(mListGraph.size() - 1);
                                nc++;
                                if (mListGraph.size() == 0) {
                                    break;
                                }
                            }
                            drawToBitmap();

                            if ((UserStatus.isAdminControl() && UserStatus.bCanUseWb)
                                    || UserStatus.bSpeaker) {
                                // Delete packet: page, own user and item ids, GTP_DEL, count, one
                                // user id and item id per removed graph, then mDir and a .acz file
                                // name. Receivers read the count and the pairs in this order in
                                // onUnitData.
                                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                DataOutputStream out = new DataOutputStream(baos);
                                int nLen = 0;
                                try {
                                    byte[] temp = intToBytes(mCurPage);
                                    out.write(temp);
                                    nLen += 4;
                                    temp = SurfaceEwb.intToBytes(mInfo.getUserId());
                                    out.write(temp);
                                    nLen += 4;
                                    temp = SurfaceEwb.intToBytes(mInfo.getId());
                                    out.write(temp);
                                    nLen += 4;
                                    temp = SurfaceEwb.intToBytes(GTP_DEL);
                                    out.write(temp);
                                    nLen += 4;

                                    temp = SurfaceEwb.intToBytes(nc);
                                    out.write(temp);
                                    nLen += 4;
                                    for (Graph pp : listDelGraph) {
                                        temp = SurfaceEwb.intToBytes(pp.getInfo().getUserId());
                                        out.write(temp);
                                        nLen += 4;
                                        temp = SurfaceEwb.intToBytes(pp.getInfo().getId());
                                        out.write(temp);
                                        nLen += 4;
                                    }

                                    temp = SurfaceEwb.longToBytes(mDir);
                                    out.write(temp);
                                    nLen += 4;

                                    // 提取相对于本地文件目录的相对路径
                                    String file1 = mCurFilePrefix + mCurPage + ".acz";
                                    String file2 = file1.replace(ActiveMeeting7Activity.mLocalFilePath, "");
                                    while (file2.charAt(0) == '/') {
                                        file2 = file2.substring(1);
                                    }
                                    file1 = file2;
                                    file1 = file1.replace("/", "\\");
                                    LOGUtils.d(TAG, "file:" + file1 + ", dwDir:" + mDir);
                                    byte[] filename = file1.getBytes();

                                    temp = SurfaceEwb.intToBytes(filename.length);
                                    out.write(temp);
                                    nLen += 4;

                                    out.write(filename);
                                    nLen += filename.length;

                                    temp = baos.toByteArray();
                                    out.close();
                                    baos.close();
                                    mContext.SetnativeEWBData(temp, nLen, 0);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        break;
                    case 4://画笔宽度

                        // Cycles 0..6 and wraps: from 6 it returns to 0, which is width 1.
                        mCurPenSize++;

                        if (mCurPenSize > mPenSize.length - 1) {
                            mCurPenSize = 0;
                        }

                        setLineWidth(mPenSize[mCurPenSize]);
                        mbDraw = true;
                        break;
                    case 5://画笔颜色
                        // Cycles through the resource color list and wraps back to 0.
                        mCurPenColor++;
                        if (mCurPenColor > mPenColors.length - 1) {
                            mCurPenColor = 0;
                        }

                        setColor(mPenColors[mCurPenColor]);
                        mbDraw = true;
                        break;

                    case 6:// 旋转
                        // rotateBitmap recycles the old background, so only the returned bitmap
                        // may be used. The rotation is local and is not sent.
                        mBackBitmap = rotateBitmap(mBackBitmap, 90);
                        drawToBitmap();
                        break;
                    case 7: //退出白板
                        closeWeb(true);
                        break;
                    case 8: //图片插入
                        setTool(GTP_BMP);
                        SetImageOpen();
                        break;
                    case 9://恢复自由笔
                        setTool(GTP_PENTRAIL);
                        break;
                }

                mbDraw = true;
                return;
            }
            LOGUtils.i(TAG, "guolv:");
            return;
        }
        if (mCurGraph == null) return;

        DptoLp(point);
        switch (mCurTool) {
            case GTP_OBJECT:
                // Lift with the selector: a graph being edited is moved by the drag, deselected
                // and resent. Otherwise the first list graph lying wholly inside the drawn
                // rectangle becomes the selection, in edit state.
                if (mCurGraph.getState() == GST_EDIT && mCurGraph.getType() != GTP_OBJECT) {
                    mCurGraph.move(point, mCurGraph.getPtLast());
                    mCurGraph.setState(GST_NONE);
                    if (UserStatus.bAdminMode && UserStatus.bIsAdmin == false && UserStatus.bSpeaker == false) {
                    } else {
                        int len = mCurGraph.getDataLen() + 16;//header
                        byte[] data = new byte[len];
                        len = onGetUnitData(data, len, mCurGraph);
                        mContext.SetnativeEWBData(data, len, 0);
                    }
                    mCurGraph = null;
                } else {
                    // 选中框内的第一个批注
                    try {
                        int size = mListGraph.size();
                        for (int i = 0; i < size; i++) {
                            if (mCurGraph.getRect().contains(mListGraph.get(i).getRect())) {
                                mCurGraph = mListGraph.get(i);
                                mCurGraph.setState(GST_EDIT);
                                return;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            case GTP_PENTRAIL:
                mCurGraph.addPoint(point);
                break;
            case GTP_RECT:
            case GTP_LINE:
            case GTP_ROUNDRECT:
            case GTP_CIRCLE:
            case GTP_ELLIPSE:
                mCurGraph.setPointByIndex(1, point);
                break;
            case GTP_BMP:
                break;
            case GTP_DEL:
                // Removes every graph, on any page, whose rectangle lies wholly inside the
                // selector. The map is keyed by item id, so for graphs from different users
                // sharing an id, only the last user is kept.
                int size = mListGraph.size();
                Map<Integer, Integer> delGraph = new HashMap<Integer, Integer>();
                for (int i = 0; i < size; i++) {
                    Graph p = mListGraph.get(i);
                    if (mCurGraph.getRect().contains(p.getRect())) {
                        delGraph.put(p.getInfo().getId(), p.getInfo().getUserId());
                        mListGraph.remove(i);
                        i--;
                        size--;
                    }
                }
                // 网络删除
                if (UserStatus.bAdminMode && !UserStatus.bIsAdmin && !UserStatus.bSpeaker) {
                } else {
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    DataOutputStream out = new DataOutputStream(baos);
                    byte[] temp = null;

                    try {
                        int nLen = 0;
                        temp = SurfaceEwb.intToBytes(mCurPage);
                        out.write(temp);
                        nLen += 4;
                        temp = SurfaceEwb.intToBytes(mInfo.getUserId());
                        out.write(temp);
                        nLen += 4;
                        temp = SurfaceEwb.intToBytes(mInfo.getId());
                        out.write(temp);
                        nLen += 4;
                        // mInfo's type is GTP_DEL here, since createGraph set it when the selector
                        // was made.
                        temp = SurfaceEwb.intToBytes(mInfo.getType());
                        out.write(temp);
                        nLen += 4;
                        int nCount = delGraph.size();

                        temp = SurfaceEwb.intToBytes(nCount);
                        out.write(temp);
                        nLen += 4;

                        for (Iterator<Integer> iter = delGraph.keySet().iterator(); iter.hasNext(); ) {
                            int k = iter.next();
                            int v = delGraph.get(k);
                            temp = SurfaceEwb.intToBytes(v);
                            out.write(temp);
                            nLen += 4;
                            temp = SurfaceEwb.intToBytes(k);
                            out.write(temp);
                            nLen += 4;
                        }
                        temp = baos.toByteArray();
                        out.close();
                        baos.close();
                        mContext.SetnativeEWBData(temp, nLen, 0);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                mCurGraph = null;
                return;
        }

        // Graphs of type GTP_OBJECT are not committed; any other graph joins the list and is sent.
        if (mCurGraph != null && mCurGraph.getInfo().getType() != GTP_OBJECT) {
            mListGraph.add(mCurGraph);

            if (UserStatus.bAdminMode && UserStatus.bIsAdmin == false && UserStatus.bSpeaker == false) {
            } else {
                int len = mCurGraph.getDataLen() + 16;//header
                byte[] data = new byte[len];
                len = onGetUnitData(data, len, mCurGraph);
                mContext.SetnativeEWBData(data, len, 0);
            }
        }
        mCurGraph = null;

        // 标记一笔的结束，供撤销使用
        if (mListGraph.size() > 0) mListGraph.get(mListGraph.size() - 1).setEndPoint(true);
    }

    /**
     * Clears everything locally with fresh(1), broadcasts a refresh with flag byte 1 when allowed,
     * and returns to page 0. On exit, a speaker outside admin mode with no teacher or assistant in
     * the user list also calls the native speaker recall with 0.
     */
    public void closeWeb(boolean isexit) {
        fresh(1);
        if (canUseWeb()) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(baos);

            byte[] temp = null;
            try {
                int nLen = 0;
                temp = intToBytes(mCurPage);
                out.write(temp);
                nLen += 4;
                temp = SurfaceEwb.intToBytes(mInfo.getUserId());
                out.write(temp);
                nLen += 4;
                temp = SurfaceEwb.intToBytes(mInfo.getId());
                out.write(temp);
                nLen += 4;
                temp = SurfaceEwb.intToBytes(GTP_REFRESH);
                out.write(temp);
                nLen += 4;

                // Refresh packet: a 16-byte header with GTP_REFRESH, then one flag byte, 17 bytes
                // in all. DataOutputStream.write(int) writes only the low byte, and onUnitData
                // passes that byte to fresh.
                int byFlushType = 1;
                out.write(byFlushType);
                nLen += 1;

                temp = baos.toByteArray();
                out.close();
                baos.close();
                mContext.SetnativeEWBData(temp, nLen, 0);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (isexit == true && UserStatus.bSpeaker == true && UserStatus.bAdminMode == false && !mContext.mUserList.HaveTeacherORAssistant()) {
            NativeFuncs.nativeSetCGlobal_RecallSpeaker(0);
        }
        mCurPage = 0;
        mInfo.setPageOwenTo(mCurPage);
    }

    /**
     * Same packet as closeWeb's, but with flag 0, so this view and the receivers remove only the
     * current page's graphs.
     */
    public void clearWeb() {
        fresh(0);
        if (canUseWeb()) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(baos);

            byte[] temp = null;
            try {
                int nLen = 0;
                temp = intToBytes(mCurPage);
                out.write(temp);
                nLen += 4;
                temp = SurfaceEwb.intToBytes(mInfo.getUserId());
                out.write(temp);
                nLen += 4;
                temp = SurfaceEwb.intToBytes(mInfo.getId());
                out.write(temp);
                nLen += 4;
                temp = SurfaceEwb.intToBytes(GTP_REFRESH);
                out.write(temp);
                nLen += 4;

                int byFlushType = 0;
                out.write(byFlushType);
                nLen += 1;

                temp = baos.toByteArray();
                out.close();
                baos.close();
                mContext.SetnativeEWBData(temp, nLen, 0);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows a text entry panel. Cancel switches to the selector tool and closes the panel.
     */
    public void textInput(final PointF point) {
        final Dialog dlg = new Dialog(getContext(), android.R.style.Theme_Panel);
        final PointF ptText = new PointF(point.x, point.y);
        LayoutInflater factory = LayoutInflater.from(getContext());
        final View inputView = factory.inflate(R.layout.imm_textinput, null);
        final EditText text = (EditText) inputView.findViewById(R.id.imm_textInput);
        final Button btnOK = (Button) inputView.findViewById(R.id.imm_finish);
        final Button btnCancel = (Button) inputView.findViewById(R.id.imm_cancel);

        btnOK.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });
        btnCancel.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setTool(GTP_OBJECT);
                dlg.dismiss();
            }
        });

        dlg.setContentView(inputView);

        dlg.show();
    }

    /**
     * Pastes a bitmap as a graph at the origin. It joins mListGraph only if pasteBmp succeeds, but
     * it is drawn and sent either way.
     */
    public void pasteBmp(Bitmap srcBmp) {
        mCurGraph = createGraph(GTP_BMP);
        if (mCurGraph == null) {
            return;
        }

        GBmp pSrc = (GBmp) mCurGraph;

        Point ptOut = new Point(0, 0);
        if (pSrc.pasteBmp(srcBmp, ptOut, 0.0f, 0.0f, null, false)) {
            mListGraph.add(mCurGraph);
        }
        drawPartToBitmap(mCurGraph, true);

        if (UserStatus.bAdminMode && UserStatus.bIsAdmin == false && UserStatus.bSpeaker == false) {
        } else {
            int len = mCurGraph.getDataLen() + 16;//header
            byte[] data = new byte[len];
            len = onGetUnitData(data, len, mCurGraph);
            mContext.SetnativeEWBData(data, len, 0);
        }
        mCurGraph = null;
    }


    public Boolean getIsEdit() {
        return this.isEditable;
    }

    /**
     * Applies a refresh. Flag 0 clears the current page; 1 clears every page and resets the
     * background; 2 does the same and also marks the board as not yet received. Flags 1 and 2
     * leave layout state 0 by posting 1032 after 100 ms. Ignored unless m_roomtype is 0.
     */
    public void fresh(int flag) {
        if (mContext.m_roomtype != 0)
            return;
        if (flag == 0) {
            // 清除当前页的批注
            for (int i = 0; i < mListGraph.size(); i++) {
                // Stepping i back after a removal re-examines the element that shifted into that
                // slot.
                if (mListGraph.get(i).getInfo().getPageOwenTo() == mCurPage) {
                    mListGraph.remove(i);
                    i--;
                }
            }
        } else if (flag == 1) {
            m_isShowEWBsurface = false;
            mShareEwbJpg = false;
            mListGraph.clear();
            setBackBitmap(null, false);
            if (mContext.mLayoutState != 0) {
                mContext.mLayoutState = 0;
                ActiveMeeting7Activity.mMainHandler.sendEmptyMessageDelayed(1032, 100);
            }
        } else if (flag == 2) {
            isBrowser = true;
            mListGraph.clear();
            ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_ShowLay_EwbScr = false;
            setBackBitmap(null, false);
            if (mContext.mLayoutState != 0) {
                mContext.mLayoutState = 0;
                ActiveMeeting7Activity.mMainHandler.sendEmptyMessageDelayed(1032, 100);
            }
        }
        drawToBitmap();
    }

    /**
     * Serializes all graphs into {bytes, length}: a count, then per graph a length, a 16-byte
     * header and the data, then mCurEwb and mCurPage. Example: graphs with 10 and 30 data bytes
     * give records at offsets 4 and 34, with lengths 26 and 46, and 92 bytes in total.
     */
    public Object[] getAllData() {
        int nLen = 0;
        int count = 0;

        byte[] temp = null;
        // pos holds pairs (offset of a record's length field, record length) for patching once the
        // stream is built.
        int[] pos = new int[mListGraph.size() * 2];
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(baos);
        try {
            // 数量占位，稍后回填
            out.writeInt(count);
            nLen += 4;
            for (int i = 0; i < mListGraph.size(); i++) {
                Graph p = mListGraph.get(i);
                EwbInfo info = p.getInfo();
                pos[count * 2] = nLen;
                count++;

                // 写入头数据
                temp = intToBytes(p.getDataLen() + 16);
                out.write(temp);
                nLen += 4;

                temp = intToBytes(info.getPageOwenTo());
                out.write(temp);
                nLen += 4;
                temp = intToBytes(info.getUserId());
                out.write(temp);
                nLen += 4;
                temp = intToBytes(info.getId());
                out.write(temp);
                nLen += 4;
                temp = intToBytes(info.getType());
                out.write(temp);
                nLen += 4;

                // 写入数据
                int nLenData = p.getDataLen();
                byte[] uData = new byte[nLenData];
                nLenData = p.getNetData(uData);
                baos.write(uData, 0, nLenData);
                nLen += nLenData;

                /*  长度  */
                pos[(count - 1) * 2 + 1] = nLenData + 16;
            }

            temp = intToBytes(mCurEwb);
            out.write(temp);
            nLen += 4;
            temp = intToBytes(mCurPage);
            out.write(temp);
            nLen += 4;

            temp = baos.toByteArray();
            out.close();
            baos.close();
        } catch (IOException e) {
            LOGUtils.i(TAG, "getAllData:IOException");
            e.printStackTrace();
        }

        // Patches the count and each record length into the finished array. The lengths cover
        // header and data but not the length field itself, which is what onRcvAllData expects.
        byte[] tempC = intToBytes(count);
        System.arraycopy(tempC, 0, temp, 0, 4);
        for (int i = 0; i < count; i++) {
            byte[] tempP = intToBytes(pos[i * 2 + 1]);
            System.arraycopy(tempP, 0, temp, pos[i * 2], 4);
        }

        Object[] data2 = {temp, nLen};
        return data2;
    }

    public int getAllDataLen() {
        // Size estimate: getDataLen() + 24 per graph plus 8, or 0 for an empty list.
        int nLen = 0;

        if (mListGraph.size() == 0)
            return 0;

        for (int i = 0; i < mListGraph.size(); i++) {
            Graph p = mListGraph.get(i);
            nLen += p.getDataLen() + 24;
        }

        nLen += 8;
        return nLen;
    }

    public void sentAllDataEwb(int nUserId) {
        // Sends the snapshot from getAllData to one user through the native restore call; failures
        // are swallowed.
        LOGUtils.i(TAG, "sentAllDataEwbIn: uid:" + nUserId);

        Object[] allData = getAllData();
        try {
            byte[] temp = (byte[]) allData[0];
            int nLen = Integer.parseInt(allData[1].toString());
            LOGUtils.i(TAG, "sentAllDataEwb: uid:" + nUserId + " nLen:" + nLen);
            NativeFuncs.nativeEWBRestoreLastData(temp, nLen, nUserId);
        } catch (Exception e) {
        }
    }

    /**
     * Entry point for packets from the network: a four-byte little-endian command, then the
     * payload. Commands 0 and 5 carry one unit and 2 a full snapshot; other commands are ignored,
     * and so is everything unless m_roomtype is 0. Buffers under 4 bytes or shorter than datalen
     * are dropped.
     */
    public synchronized void onRcvRawData(byte[] data, int datalen) throws Exception {
        int nOff = 0;
        if (datalen < 4) {
            LOGUtils.i("ewb", "surfaceEwb onRcvRawData before, len<4");
            return;
        }
        if (data == null || datalen > data.length) {
            return;
        }
        byte[] temp = new byte[4];
        System.arraycopy(data, nOff, temp, 0, 4);
        nOff += 4;
        int mcmd = BytesToInt(temp);

        temp = new byte[datalen - 4];
        System.arraycopy(data, nOff, temp, 0, datalen - 4);
        nOff += datalen - 4;

        switch (mcmd) {
            case 0: // 单条批注数据
            case 5:
                if (mContext.m_roomtype != 0)
                    return;
                onUnitData(temp, datalen - 4);
                // A unit longer than 28 bytes switches the layout to the whiteboard, via layout
                // state 1 and message 1032 after 200 ms. m_isShowEWBsurface prevents repeats until
                // fresh(1).
                if (datalen > 28) {
                    isBrowser = false;
                    if (m_isShowEWBsurface == false && mContext.mLayoutState != 1) {
                        m_isShowEWBsurface = true;
                        mContext.mLayoutState = 1;
                        ActiveMeeting7Activity.mMainHandler.sendEmptyMessageDelayed(1032, 200);
                    }
                }
                break;
            case 2: // 全部批注数据
                if (mContext.m_roomtype != 0)
                    return;
                onRcvAllData(temp, datalen - 4);
                drawToBitmap();

                // A snapshot longer than 21 bytes received in browser state sets the activity's
                // change flag and posts message 2000. This happens once, because isBrowser is then
                // cleared until fresh(2) sets it again.
                if (datalen > 14 + 7) {
                    if (isBrowser) {
                        ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_ShowLay_EwbScr_change = true;
                        Message tMsg3 = AppMessage.GetMessage(ActiveMeeting7Activity.mMainHandler, 2000);
                        ActiveMeeting7Activity.mMainHandler.sendMessage(tMsg3);
                    }
                    isBrowser = false;
                }

                break;
        }
    }

    /**
     * Parses a snapshot: a count, then per record a four-byte length and that many bytes, which go
     * to onUnitData. It stops at the first record whose length is negative or runs past the
     * buffer.
     */
    public void onRcvAllData(byte[] data, int datalen) {
        LOGUtils.i("ewb", "onRcvAllData");
        int nOff = 0;
        if (data == null || datalen < 4 || datalen > data.length) {
            return;
        }
        byte[] temp = new byte[4];
        System.arraycopy(data, nOff, temp, 0, 4);
        nOff += 4;
        int nc = BytesToInt(temp);

        for (int i = 0; i < nc; i++) {
            if (datalen - nOff < 4) break;
            System.arraycopy(data, nOff, temp, 0, 4);
            nOff += 4;

            int len = BytesToInt(temp);
            if (len < 0 || len > datalen - nOff) break;

            byte[] unitData = new byte[len];
            System.arraycopy(data, nOff, unitData, 0, len);
            onUnitData(unitData, unitData.length);
            nOff += len;
        }
    }

    /**
     * Applies one unit. The header is page, user id, item id and type, extended when the type is
     * 0xFFFF. Deletes, page turns and refreshes are handled by type; any other type adds or
     * updates a graph matched by user, id and type. Finally it scrolls so the changed area is
     * visible. Short or empty data returns false.
     */
    public synchronized Boolean onUnitData(byte[] data, int datalen) {
        int nOff = 0;
        byte[] temp = new byte[4];
        Graph p = null;
        Boolean bObjectExist = false;

        int nCurEwd = 0;
        if (data == null || datalen < 16 || datalen > data.length) {
            return false;
        }
        System.arraycopy(data, nOff, temp, 0, 4);
        nOff += 4;
        int nPage = BytesToInt(temp);

        System.arraycopy(data, nOff, temp, 0, 4);
        nOff += 4;
        int nUserId = BytesToInt(temp);

        System.arraycopy(data, nOff, temp, 0, 4);
        nOff += 4;
        int nItemId = BytesToInt(temp);

        System.arraycopy(data, nOff, temp, 0, 4);
        nOff += 4;
        int nType = BytesToInt(temp);

        // 扩展头：目录号后再跟真实类型
        if (nType == 0xFFFF) {
            // BytesToLong keeps mDir non-negative here, whereas the GTP_PAGE_NUM branch reads it
            // with BytesToInt.
            if (datalen - nOff < 8) {
                return false;
            }
            System.arraycopy(data, nOff, temp, 0, 4);
            nOff += 4;
            mDir = BytesToLong(temp);

            System.arraycopy(data, nOff, temp, 0, 4);
            nOff += 4;
            nType = BytesToInt(temp);
        }

        int index = 0;
        if (nType == GTP_DEL) {
            // 网络批量删除
            if (datalen - nOff < 4) {
                return false;
            }
            System.arraycopy(data, nOff, temp, 0, 4);
            nOff += 4;
            int nc = BytesToInt(temp);

            // Each pair is a user id then an item id, matching the undo packet, and matching
            // ignores the type. A truncated list repaints and stops; otherwise one repaint follows
            // the last pair. Removing the current selection also clears it.
            for (int i = 0; i < nc; i++) {
                int id = 0, userId = 0;
                if (datalen - nOff < 8) {
                    drawToBitmap();
                    break;
                }
                System.arraycopy(data, nOff, temp, 0, 4);
                nOff += 4;
                userId = BytesToInt(temp);

                System.arraycopy(data, nOff, temp, 0, 4);
                nOff += 4;
                id = BytesToInt(temp);

                index = find(mListGraph, userId, id, -1);

                if (index >= 0) {
                    p = mListGraph.get(index);
                    RectF ret = p.getRect();
                    rectFresh.union((int) ret.left, (int) ret.top, (int) ret.right, (int) ret.bottom);

                    if (mListGraph.get(index) == mCurGraph) mCurGraph = null;
                    mListGraph.remove(index);
                }

                // 全部删除后才重绘
                if (i == nc - 1) {
                    drawToBitmap();
                }
            }
        } else if (nType == GTP_MOVE) {
        } else if (nType == GTP_PAGE_NUM || nType == 0xFFFF) {
            if (nType == GTP_PAGE_NUM) {
                if (datalen - nOff < 8) {
                    return false;
                }
                System.arraycopy(data, nOff, temp, 0, 4);
                nOff += 4;
                mDir = BytesToInt(temp);

                System.arraycopy(data, nOff, temp, 0, 4);
                nOff += 4;
                int strLen = BytesToInt(temp);
                // The name is decoded with the platform charset. A name containing the decimal
                // value of mDir is recorded and passed to the activity, and ViewJpgFile then loads
                // it as the background.
                if (strLen > 0 && strLen <= datalen - nOff) {
                    String strFileName = new String(data, nOff, strLen);
                    if (strFileName.contains(String.format("%d", mDir))) {
                        mCurFilePath = strFileName;
                        mContext.setDownNewfilename(strFileName);
                        LOGUtils.d(TAG, strFileName);
                    }

                    mShareEwbJpg = true;

                    ViewJpgFile(strFileName, false);
                }
            }
            // setCurPage ignores pages outside 0..mPageCount-1.
            if (mCurPage != nPage)
                setCurPage(nPage);
            drawToBitmap();
        } else if (nType == GTP_REFRESH) {
            if (nOff >= datalen) {
                return false;
            }
            // The byte is signed. Flags 0, 1 and 2 act in fresh; any other value only repaints.
            int byFlushType = data[nOff];
            nOff++;
            fresh(byFlushType);
            return true;
        } else {
            //查找是否已存在
            index = find(mListGraph, nUserId, nItemId, nType);
            // Existing graph: its old area, widened by half the line width (4 for width 8), joins
            // the dirty rectangle. Its drawing is erased before the new data is applied in place.
            if (index >= 0) {  //已存在
                p = mListGraph.get(index);
                bObjectExist = true;

                RectF rect = p.getRect();
                int nLineW = p.getInfo().getLineWidth();
                rect.inset(-(nLineW / 2), -(nLineW / 2));

                rectFresh.union((int) rect.left, (int) rect.top, (int) rect.right, (int) rect.bottom);

                p = mListGraph.get(index);
                erasePartFromBitmap(p, false);
            } else {
                // createGraph returns null for unknown types, and the unit is then skipped.
                p = createGraph(nType);
            }

            if (p != null && datalen > nOff) {
                byte[] netData = new byte[datalen - nOff];
                System.arraycopy(data, nOff, netData, 0, datalen - nOff);
                p.onNetData(nCurEwd, nPage, nUserId, nItemId, netData, netData.length);

                // A unit that leaves the graph with no points is rejected, and a new graph is then
                // not added.
                if (p.points.size() == 0)
                    return false;

                if (p != null && !bObjectExist) {
                    mListGraph.add(p);
                }

                // 只绘制当前页
                if (mCurPage != nPage) return true;

                drawPartToBitmap(p, false);

                RectF rect = p.getRect();
                int nLineW = p.getInfo().getLineWidth();
                rect.inset(-(nLineW / 2), -(nLineW / 2));

                rectFresh.union((int) rect.left, (int) rect.top, (int) rect.right, (int) rect.bottom);
            }
        }

        // 滚动使刷新区域可见
        rectFresh.inset(-5, -5);
        RectF r = LPtoDPRect(rectFresh);
        if (r.right > mWidth) {
            mOffsetX = (int) r.right - mWidth < mOffsetX ? mOffsetX : (int) r.right - mWidth > (int) ((mBkgSizeX > 0 ? mBkgSizeX : defaultX) * mPtScale.x * mScale - mWidth) ? (int) ((mBkgSizeX > 0 ? mBkgSizeX : defaultX) * mPtScale.x * mScale - mWidth) : (int) r.right - mWidth;
        }
        if (r.bottom > mHeight) {
            mOffsetY = (int) r.bottom - mHeight < mOffsetY ? mOffsetY : (int) r.bottom - mHeight > (int) ((mBkgSizeY > 0 ? mBkgSizeY : defaultY) * mPtScale.y * mScale - mHeight) ? (int) ((mBkgSizeY > 0 ? mBkgSizeY : defaultY) * mPtScale.y * mScale - mHeight) : (int) r.bottom - mHeight;
        }
        if (r.left < mOffsetX) {
            mOffsetX = (int) r.left < 0 ? 0 : (int) r.left;
        }
        if (r.top < mOffsetY) {
            mOffsetY = (int) r.top - 100 >= 0 ? (int) r.top - 100 : 0;
        }

        rectFresh.set(0, 0, 0, 0);

        mbDraw = true;
        return true;
    }

    /**
     * Writes the 16-byte header and the graph data into data and returns the byte count. data must
     * hold at least 16 plus the size getNetData produces; callers size it as getDataLen() + 16.
     */
    public synchronized int onGetUnitData(byte[] data, int len, Graph p) {
        int nOff = 0;

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(baos);
        EwbInfo info = p.getInfo();

        byte[] temp = null;
        try {
            // 写入头数据
            temp = intToBytes(info.getPageOwenTo());
            out.write(temp);
            nOff += 4;
            temp = intToBytes(info.getUserId());
            out.write(temp);
            nOff += 4;
            temp = intToBytes(info.getId());
            out.write(temp);
            nOff += 4;
            temp = intToBytes(info.getType());
            out.write(temp);
            nOff += 4;

            // 写入数据
            int nLenData = p.getDataLen();
            byte[] uData = new byte[nLenData];
            nLenData = (p.getNetData(uData));
            baos.write(uData, 0, nLenData);
            nOff += nLenData;
            System.arraycopy(baos.toByteArray(), 0, data, 0, nOff);

            out.close();
            baos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return nOff;
    }

    /**
     * Maps a type code to a new graph. GTP_OBJECT and GTP_DEL both yield selectors; GTP_MOVE,
     * GTP_REFRESH and unlisted types give null. A new graph gets an EwbInfo built from mInfo, with
     * its type and the local user id set.
     */
    public Graph createGraph(int iType) {
        Graph p = null;

        switch (iType) {
            case GTP_OBJECT:
                p = new GSelector();
                break;
            case GTP_PENTRAIL:
                p = new GCurve();
                break;
            case GTP_LINE:
                p = new GLine();
                break;
            case GTP_RECT:
                p = new GRect();
                break;
            case GTP_ROUNDRECT:
                p = new GRoundRect();
                break;
            case GTP_CIRCLE:
                p = new GCircle();
                break;
            case GTP_ELLIPSE:
                p = new GOval();
                break;
            case GTP_DEL:
                p = new GSelector();
                break;
            case GTP_MOVE:
            case GTP_REFRESH:
                break;
            case GTP_BMP:
                p = new GBmp();
                break;
            case GTP_LASERPEN:
                p = new GLaserPen();
                break;

            case GTP_PENFLAG:
                p = new GPenFlag();
                break;
        }

        if (p != null) {
            // mInfo's own type changes too, for graphs created from network data as well as local
            // ones.
            mInfo.setType(iType);
            EwbInfo pWbInfo = new EwbInfo(mInfo);
            pWbInfo.setType(iType);
            p.setInfo(pWbInfo);
            pWbInfo.setUserId(UserStatus.mMyUserID);
        }

        return p;
    }

    /**
     * Index of the first graph with that item id and user id, and with that type unless type is
     * -1; returns -1 if none matches.
     */
    public int find(List<Graph> listGraph, int nUserid, int nItemId, int type) {
        Graph p = null;
        for (int i = 0; i < listGraph.size(); i++) {
            p = listGraph.get(i);
            if (p.getInfo().getId() == nItemId && p.getInfo().getUserId() == nUserid) {
                if (p.getInfo().getType() == type || type == -1) {
                    return i;
                }
            }
        }

        return -1;
    }

    public void ViewJpgFile(String strFileName, boolean getAllHtmlPicFlag)
    {
	   // Loads a page image as the background if sharing is on and the name has the form
	   // dir_total_page.jpg. Example: .../37_12_3.jpg gives 12 pages, page 3, prefix .../37_12_
	   // and mDir 37. Names not in this form throw NumberFormatException out of this method.
	   if (mShareEwbJpg == false)
        	  return;
	   File  file = new File(strFileName);

	   boolean DoInitList = false;

	   // 文件名格式：目录号_总页数_页码.jpg
	   int DotPos1 = strFileName.lastIndexOf('/');
	   int DotPos2 = strFileName.indexOf('_', DotPos1 + 1);
	   int DotPos3 = strFileName.lastIndexOf('_');
	   int DotPos4 = strFileName.lastIndexOf('.');

	   int TotalPage = (java.lang.Integer.valueOf(strFileName.substring(DotPos2 + 1,DotPos3))).intValue();
	   setTotalPage(TotalPage);


	   String CurrentPicfilePage = strFileName.substring(DotPos3 + 1,DotPos4);
	   int PageNum = (java.lang.Integer.valueOf(CurrentPicfilePage)).intValue();
	   String CurrentPicfilePrefix =strFileName.substring(0,DotPos3+1);

	   // With getAllHtmlPicFlag, the image loads only if it is the current page (its 1-based page
	   // equals mCurPage + 1) under the adopted prefix. Without the flag, it loads only when the
	   // prefix changes, that is, for a new document.
	   if(getAllHtmlPicFlag)
	   {
		   if(mCurFilePrefix == null || !mCurFilePrefix.equals(CurrentPicfilePrefix))
		   {
			   mCurFilePrefix = CurrentPicfilePrefix;
		   }
		   if(CurrentPicfilePrefix.equals(mCurFilePrefix) && PageNum-1 == mCurPage	)
		   			DoInitList = true;

	   }
	   else
	   {
		   if(mCurFilePrefix == null || !mCurFilePrefix.equals(CurrentPicfilePrefix))
		   {
				mCurFilePrefix = CurrentPicfilePrefix;
				DoInitList = true;
		   }
	   }

	   if(!DoInitList || !fileIsExists(strFileName))
	   {
		   return ;
	   }
	   else
	   {
		     // For a new document, mDir is parsed and the activity is told to show the whiteboard
		     // layout (message 1031).
		     if(DoInitList)
			  {
				String strDir = strFileName.substring(DotPos1+1, DotPos2);
				mDir = java.lang.Long.valueOf(strDir);

				mContext.m_ShowLay_EwbScr = true;
				Message tMsg2 =AppMessage.GetMessage(ActiveMeeting7Activity.mMainHandler,1031);
				ActiveMeeting7Activity.mMainHandler.sendMessage(tMsg2);
			  }

			 Bitmap bmp = null;
			 try {
					bmp = BitmapFactory.decodeFile(strFileName);
			 	} catch (OutOfMemoryError e) {
					LOGUtils.i(TAG, "ViewJpgFile OutOfMemoryError");
			 	 	e.printStackTrace();
			 	 }

			 if( bmp == null ) return;

	       int nWidth = bmp.getWidth();
	       int nHeight = bmp.getHeight();

	       // The width ratio is used for both axes. mBkgSizeX/Y must be set before setBackBitmap,
	       // which computes mFitScale from them.
	       float xScale = getWidth() / (float)nWidth;
	       float yScale = getHeight() / (float)nHeight;
		   setScale(new PointF(xScale,xScale));

	       mBkgSizeX = nWidth;
	       mBkgSizeY = nHeight;

		   // 逐步缩小到适配比例
		   do
		   {
				// The loop ends because once mScale * 0.8 falls below mFitScale, mScale is set to
				// mFitScale exactly. setBackBitmap then sets mScale to the recomputed fit.
				mScale = ((mScale * ZOOM_SPEED) < mFitScale ? mFitScale : mScale*ZOOM_SPEED );
		   }while(mScale!=mFitScale);
	       setBackBitmap( bmp, true );
	   }
    }

    public boolean fileIsExists(String strFile) {
        // True when the file exists.
        File file = new File(strFile);
        if (!file.exists()) {
            return false;
        }
        return true;
    }

    public void reDownloadFile(String strFileName) {
        // Deletes the local copy, then asks the native layer to download the file by its path
        // relative to the local root, with backslashes.
        File file1 = new File(strFileName);
        if (file1.exists()) {
            file1.delete();
        }
        NativeFuncs.nativeDownloadFile(strFileName.replace(ActiveMeeting7Activity.mLocalFilePath + "/", "").replace('/', '\\').trim().getBytes(), 4);
    }

    /**
     * Loads the image for a page counted from 0, from mCurFilePrefix + (page + 1) + ".jpg". A
     * missing file returns null; a file that fails to decode is deleted, re-requested, and null is
     * returned. bUseTransform stretches the image to the view size without keeping its aspect
     * ratio.
     */
    public Bitmap readJpgFile(int mCurPage, Boolean bUseTransform) {
        if (mCurPage < 0 || mCurPage > mPageCount) return null;

        String strFileName = mCurFilePrefix + (mCurPage + 1) + ".jpg";
        if (!fileIsExists(strFileName)) {

            LOGUtils.e(TAG, strFileName + "  not exist downloading");
            return null;
        }

        Bitmap bmp = null;
        try {
            LOGUtils.e(TAG, strFileName + "   exist open");
            bmp = BitmapFactory.decodeFile(strFileName);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (bmp == null) {
            LOGUtils.e(TAG, strFileName + "  can't open, redownloading");
            reDownloadFile(strFileName);
            return null;
        }

        if (bUseTransform) {
            float xScale = mWidth / (float) bmp.getWidth();
            float yScale = mHeight / (float) bmp.getHeight();
            Matrix mtrix = new Matrix();
            mtrix.postScale(xScale, yScale);
            try {
                bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), mtrix, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return bmp;
    }

    private void setTool(int tool) {
        // Keeps mInfo's type equal to the tool.
        mCurTool = tool;
        mInfo.setType(mCurTool);
    }

    public void setScale(PointF pt) {
        // Stores the given PointF itself, not a copy, and mirrors it into mInfo, whose scale
        // LPtoDPRect uses.
        mPtScale = pt;
        mInfo.setScaleX(pt.x);
        mInfo.setScaleY(mPtScale.y);
    }

    public PointF getScale() {
        return mPtScale;
    }

    public String getCurFilePath() {
        return this.mCurFilePrefix;
    }

    public void setCurFilePath(String m_strCurFilePath) {
        mCurFilePrefix = m_strCurFilePath;
    }

    /**
     * With bPrefixInited, adopts bmp as the current page, fits it and preloads the neighbors;
     * mBkgSizeX/Y must already describe bmp. Otherwise it recycles all page bitmaps and returns to
     * a blank 2100 x 1600 page 0, with no prefix and a page count of 0. Both paths rebuild mBitmap
     * and repaint.
     */
    public void setBackBitmap(Bitmap bmp, Boolean bPrefixInited) {
        if (bPrefixInited == true) {
            mBackBitmap = bmp;

            float xScale = getWidth() / (float) mBkgSizeX;
            float yScale = getHeight() / (float) mBkgSizeY;
            setScale(new PointF(xScale,xScale));

            // With mPtScale equal to view width over page width, ratio1 is 1, so mFitScale is
            // min(1, ratio2). A zero view size leaves the previous mFitScale in place.
            if (mBkgSizeX > 0 && mPtScale.x > 0 && mBkgSizeY > 0 && mPtScale.y > 0) {
                float ratio1 = getWidth() / (mBkgSizeX * mPtScale.x);
                float ratio2 = getHeight() / (mBkgSizeY * mPtScale.y);
                float tmpScale = ratio1 < ratio2 ? getWidth() / (mBkgSizeX * mPtScale.x) : getHeight() / (mBkgSizeY * mPtScale.y);
                mFitScale = tmpScale;
            }

            mScale = mFitScale;

            mOffsetY = 0;

            // 预读前后页
            if (mCurPage > 0)
                mPreBitmap = readJpgFile(mCurPage - 1, false);
            if (mCurPage < mPageCount - 1)
                mNextBitmap = readJpgFile(mCurPage + 1, false);
        } else {
            // These bitmaps are recycled, so any caller still holding them must not draw them.
            if (mBackBitmap != null) {
                mBackBitmap.recycle();
                mBackBitmap = null;
            }

            if (mPreBitmap != null) {
                mPreBitmap.recycle();
                mPreBitmap = null;
            }

            if (mNextBitmap != null) {
                mNextBitmap.recycle();
                mNextBitmap = null;
            }

            mCurFilePrefix = null;
            mPageCount = defaultPageCount;

            mBkgSizeX = CX_WB;
            mBkgSizeY = CY_WB;
            float xScale = mWidth / (float) mBkgSizeX;
            float yScale = mHeight / (float) mBkgSizeY;
            setScale(new PointF(xScale, xScale));

            if (mBkgSizeX > 0 && mPtScale.x > 0 && mBkgSizeY > 0 && mPtScale.y > 0) {
                float ratio1 = getWidth() / (mBkgSizeX * mPtScale.x);
                float ratio2 = getHeight() / (mBkgSizeY * mPtScale.y);
                float tmpScale = ratio1 < ratio2 ? getWidth() / (mBkgSizeX * mPtScale.x) : getHeight() / (mBkgSizeY * mPtScale.y);
                mFitScale = tmpScale;
            }

            mScale = mFitScale;
            mOffsetX = 0;
            mOffsetY = 0;
	     ActiveMeeting7Activity.m_ActiveMeeting7Activity.m_ShowLay_EwbScr = false;
            mCurPage = 0;
            mPageCount = 0;
            mCurFilePrefix = null;
        }

        try {
            Runtime.getRuntime().gc();
            mBitmap = Bitmap.createBitmap(mBkgSizeX > 0 ? mBkgSizeX : defaultX, mBkgSizeY > 0 ? mBkgSizeY : defaultY, Bitmap.Config.RGB_565);
            mRealWidth = mWidth > 0 ? mWidth : defaultX;
            mRealHeight = mBkgSizeY > 0 ? (int) (mBkgSizeY * mPtScale.y) : defaultY;
        } catch (Exception e) {
            e.printStackTrace();
        }
        drawToBitmap();
    }

    /**
     * Rotates about the center into a new bitmap and recycles the source, so callers must drop
     * their reference to it. A rotation of 0 or a null bitmap returns the input untouched.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int rotate) {
        if (rotate == 0 || bitmap == null)
            return bitmap;

        Matrix mtrix = new Matrix();
        mtrix.setRotate(rotate, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        Bitmap dstbmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), mtrix, true);

        if (bitmap != null)
            bitmap.recycle();

        return dstbmp;
    }

    public Bitmap getBackBitmap() {
        return mBackBitmap;
    }

    public void setCurPage(int nEwb, int nPage) {
        // Sets the page and board numbers without reloading images or resetting the scroll
        // offsets; scrollTo resets only the View's own scroll. It accepts nPage up to mPageCount.
        if (nPage < 0 || nPage > mPageCount) return;

        mCurEwb = nEwb;
        mCurPage = nPage;
        mInfo.setPageOwenTo(mCurPage);
        scrollTo(0, 0);
    }

    /**
     * Moves to a page, reloading images when a document is open. Stepping by one page reuses a
     * cached neighbor instead of decoding it, while other jumps decode up to three files.
     * Re-selecting the current page only clears the horizontal offset. If the page width changes,
     * the scaling is reapplied.
     */
    public void setCurPage(int nPage) {
        if (nPage < 0 || nPage > mPageCount - 1) return;
        if (nPage == mCurPage) {
        	mOffsetX = 0;
            mbDraw = true;
            return;
        }

	    // 中间页：尽量复用已缓存的前后页
	    if( nPage > 0 && nPage < mPageCount-1 && mCurFilePrefix != null )
	    {
	    	if( nPage == mCurPage - 1 )
	    	{
	    		// Stepping back: the old current page becomes next, the cached previous page
	    		// becomes current, and a new previous page is read. The old next bitmap is dropped
	    		// without being recycled.
	    		mNextBitmap = mBackBitmap;
	    		if(mPreBitmap != null)
	    		   mBackBitmap = mPreBitmap;
	    		else mBackBitmap = readJpgFile(nPage, false);
	    		mPreBitmap = readJpgFile(nPage - 1, false);
	    	}
	    	else if( nPage == mCurPage + 1 )
	    	{
	    		mPreBitmap = mBackBitmap;
	    		if(mNextBitmap != null)
	    		   mBackBitmap = mNextBitmap;
	    		else mBackBitmap = readJpgFile(nPage, false);
	    		mNextBitmap = readJpgFile(nPage + 1, false);
	    	}
	    	else {
	    		mNextBitmap = readJpgFile(nPage + 1, false);
	        	mBackBitmap = readJpgFile(nPage, false);
	        	mPreBitmap = readJpgFile(nPage - 1, false);
	    	}
	    }

	    // The first page has no previous page. Coming from page 1 reuses the cache; otherwise
	    // pages 0 and 1 are read.
	    if (nPage == 0 && mCurFilePrefix != null)
	    {
	    	if( nPage == mCurPage-1 )
	    	{
	    		mNextBitmap = mBackBitmap;
	    		mBackBitmap = mPreBitmap;
	    	}
	    	else
	    	{
	    		mBackBitmap = readJpgFile(nPage, false);
	    		mNextBitmap = readJpgFile(nPage + 1, false);
	    	}
	    	mPreBitmap = null;
	    }

	    if (nPage == mPageCount - 1 && mCurFilePrefix != null)
	    {
	    	// The last page has no next page; previous and current are read from disk.
	    	mPreBitmap = readJpgFile(nPage - 1, false);
	        mBackBitmap = readJpgFile(nPage, false);
	        mNextBitmap = null;
	    }

        mCurPage = nPage;
        mOffsetX = 0;
        mOffsetY = 0;
        mInfo.setPageOwenTo(mCurPage);

        if (mBackBitmap != null)
        {
        	int nWidth = mBackBitmap.getWidth();
        	if (mBkgSizeX != nWidth)
        	{
    	        int nHeight = mBackBitmap.getHeight();

		        float xScale = getWidth() / (float)nWidth;
		        float yScale = getHeight() / (float)nHeight;
			    setScale(new PointF(xScale,xScale));

		        mBkgSizeX = nWidth;
		        mBkgSizeY = nHeight;
			    do
			    {
					mScale = ((mScale * ZOOM_SPEED) < mFitScale ? mFitScale : mScale*ZOOM_SPEED );
			    }while(mScale!=mFitScale);
        	}
        }

        drawToBitmap();
    }


    public void setInvalidate()
    {
        mbDraw = true;
    }

    public int getCurPage() {
        return mCurPage;
    }

    public void setTotalPage(int nPage) {
        mPageCount = nPage;
    }

    public int getTotalPage() {
        return mPageCount;
    }

    public void setColor(int nColor) {
        mInfo.setFrameColor(nColor);
    }

    public void setLineWidth(int nLinewidth) {
        mInfo.setLineWidth(nLinewidth);
    }

    public List<Graph> getmListGraph() {
        return mListGraph;
    }

    public void setmListGraph(List<Graph> mListGraph) {
        this.mListGraph = mListGraph;
    }

    public boolean GetmPermission() {
        // True once background or annotation data has arrived.
        return isBrowser != true;
    }

    public void notifyPermissionChange() {
        // The speaker gets draw, turn and send. Whiteboard rights give draw and send, plus turn
        // outside admin mode.
        mPermission = EWB_PMS_NONE;
        if (mContext.mUserStatus.bSpeaker) mPermission |= EWB_PMS_DRAW | EWB_PMS_TURN | EWB_PMS_SEND;
        if (mContext.mUserStatus.bCanUseWb) mPermission |= EWB_PMS_DRAW | EWB_PMS_SEND;
        if (mContext.mUserStatus.bAdminMode == false && mContext.mUserStatus.bCanUseWb)
            mPermission |= EWB_PMS_TURN;

        mbDraw = true;
    }

    public int hitButton(PointF pt) {
        // Returns the id of the first button whose hitPoint accepts pt, or -1.
        for (IAButton b : mlistButton) {
            if (b.hitPoint(pt)) return b.getId();
        }
        return -1;
    }

    private final static int EWB_NORMAL = 0;
    private final static int EWB_PGDN = 1;
    private final static int EWB_RCVLAST = 2;
    private final static int EWB_DIR = 3;
    private final static int EWB_ADD_PAGE = 4;
    private final static int EWB_FLUSH = 5;
    private final static int EWB_CENTER_POINT = 6;
    private final static int EWB_ROTA = 7;


    private float spacing(MotionEvent event) {
        // Distance between pointers 0 and 1; the event must carry two pointers.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    private void midPoint(PointF point, MotionEvent event) {
        // Writes the midpoint of pointers 0 and 1 into point.
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }

    void LPtoDp(PointF ptIn) {
        // Converts a logical page point to the screen, in place: scale by mPtScale and mScale, add
        // the centering offset, subtract the scroll. Example: x 1000 with mPtScale 0.6095, mScale
        // 0.738, centering 167 and scroll 0 gives 616.8.
        int nOffsetX = 0;
        int nOffsetY = 0;
        if ((int) (getWidth() - mRealWidth * mScale) / 2 > 0) {
            nOffsetX = (int) (getWidth() - mRealWidth * mScale) / 2;
        }
        if ((int) (getHeight() - mRealHeight * mScale) / 2 > 0) {
            nOffsetY = (int) (getHeight() - mRealHeight * mScale) / 2;
        }

        ptIn.x = ((ptIn.x * mPtScale.x) * mScale + nOffsetX - mOffsetX);
        ptIn.y = ((ptIn.y * mPtScale.y) * mScale + nOffsetY - mOffsetY);

    }

    void DptoLp(PointF ptIn) {
        // Inverse of LPtoDp: (616.8 - 167 + 0) / 0.738 / 0.6095 returns x to 1000. The touch
        // handlers convert points with it before adding them.
        int nOffsetX = 0;
        int nOffsetY = 0;
        if ((int) (getWidth() - mRealWidth * mScale) / 2 > 0) {
            nOffsetX = (int) (getWidth() - mRealWidth * mScale) / 2;
        }
        if ((int) (getHeight() - mRealHeight * mScale) / 2 > 0) {
            nOffsetY = (int) (getHeight() - mRealHeight * mScale) / 2;
        }

        ptIn.x = (ptIn.x - nOffsetX + mOffsetX) / mScale / mPtScale.x;
        ptIn.y = (ptIn.y - nOffsetY + mOffsetY) / mScale / mPtScale.y;
    }

    public RectF LPtoDPRect(RectF rect) {
        // Maps a logical rectangle to the screen in place, using mInfo's scale and offset point.
        // The scroll is not subtracted, so the result is relative to the page origin, which is how
        // onUnitData compares it with the offsets.
        int nOffsetX = 0;
        int nOffsetY = 0;
        if ((int) (getWidth() - mRealWidth * mScale) / 2 > 0) {
            nOffsetX = (int) (getWidth() - mRealWidth * mScale) / 2;
        }
        if ((int) (getHeight() - mRealHeight * mScale) / 2 > 0) {
            nOffsetY = (int) (getHeight() - mRealHeight * mScale) / 2;
        }

        rect.set((rect.left * mInfo.getScaleX() + mInfo.getOffPoint().x) * mScale + nOffsetX, (rect.top * mInfo.getScaleY() + mInfo.getOffPoint().y) * mScale + nOffsetY,
                (rect.right * mInfo.getScaleX() + mInfo.getOffPoint().x) * mScale + nOffsetX, (rect.bottom * mInfo.getScaleY() + mInfo.getOffPoint().y) * mScale + nOffsetY);

        return rect;
    }

    public RectF DPtoLPRect(RectF rect) {
        // Reverses LPtoDPRect's scaling in place, but subtracts the centering offset before
        // dividing by mScale.
        int nOffsetX = 0;
        int nOffsetY = 0;
        if ((int) (getWidth() - mRealWidth * mScale) / 2 > 0) {
            nOffsetX = (int) (getWidth() - mRealWidth * mScale) / 2;
        }
        if ((int) (getHeight() - mRealHeight * mScale) / 2 > 0) {
            nOffsetY = (int) (getHeight() - mRealHeight * mScale) / 2;
        }

        rect.set(((rect.left - mInfo.getOffPoint().x) / mInfo.getScaleX() - nOffsetX) / mScale,
                ((rect.top - mInfo.getOffPoint().y) / mInfo.getScaleY() - nOffsetY) / mScale,
                ((rect.right - mInfo.getOffPoint().x) / mInfo.getScaleX() - nOffsetX) / mScale,
                ((rect.bottom - mInfo.getOffPoint().y) / mInfo.getScaleY() - nOffsetY) / mScale);

        return rect;
    }

    public Rect LPtoDPRect(Rect rect) {
        // Integer version of LPtoDPRect; each edge truncates toward zero.
        int nOffsetX = 0;
        int nOffsetY = 0;
        if ((int) (getWidth() - mRealWidth * mScale) / 2 > 0) {
            nOffsetX = (int) (getWidth() - mRealWidth * mScale) / 2;
        }
        if ((int) (getHeight() - mRealHeight * mScale) / 2 > 0) {
            nOffsetY = (int) (getHeight() - mRealHeight * mScale) / 2;
        }

        rect.left = (int) ((rect.left * mInfo.getScaleX() + mInfo.getOffPoint().x) * mScale) + nOffsetX;
        rect.right = (int) ((rect.right * mInfo.getScaleX() + mInfo.getOffPoint().x) * mScale) + nOffsetX;
        rect.top = (int) ((rect.top * mInfo.getScaleY() + mInfo.getOffPoint().y) * mScale) + nOffsetY;
        rect.bottom = (int) ((rect.bottom * mInfo.getScaleY() + mInfo.getOffPoint().y) * mScale) + nOffsetY;

        return rect;
    }

    public Rect DPtoLPRect(Rect rect) {
        // Integer version of DPtoLPRect; each edge truncates toward zero.
        int nOffsetX = 0;
        int nOffsetY = 0;
        if ((int) (getWidth() - mRealWidth * mScale) / 2 > 0) {
            nOffsetX = (int) (getWidth() - mRealWidth * mScale) / 2;
        }
        if ((int) (getHeight() - mRealHeight * mScale) / 2 > 0) {
            nOffsetY = (int) (getHeight() - mRealHeight * mScale) / 2;
        }

        rect.left = (int) (((rect.left - mInfo.getOffPoint().x) / mInfo.getScaleX() - nOffsetX) / mScale);
        rect.right = (int) (((rect.right - mInfo.getOffPoint().x) / mInfo.getScaleX() - nOffsetX) / mScale);
        rect.top = (int) (((rect.top - mInfo.getOffPoint().y) / mInfo.getScaleY() - nOffsetY) / mScale);
        rect.bottom = (int) (((rect.bottom - mInfo.getOffPoint().y) / mInfo.getScaleY() - nOffsetY) / mScale);

        return rect;
    }

    // 小端序编码
    public static byte[] intToBytes(int n) {
        // Example: 0x12345678 gives 78 56 34 12. The long mask on the top byte keeps the shift
        // correct for negative values, so -1 gives FF FF FF FF.
        byte[] bt = new byte[4];
        bt[0] = (byte) (n & 0xff);
        bt[1] = (byte) ((n & 0xff00) >> 8);
        bt[2] = (byte) ((n & 0xff0000) >> 16);
        bt[3] = (byte) ((n & 0xff000000L) >> 24);
        return bt;
    }

    // 只取低4字节，小端序
    public static byte[] longToBytes(long n) {
        // Example: 0x100000005L gives 05 00 00 00; the higher bytes are dropped.
        byte[] bt = new byte[4];
        bt[0] = (byte) (n & 0xff);
        bt[1] = (byte) ((n & 0xff00) >> 8);
        bt[2] = (byte) ((n & 0xff0000) >> 16);
        bt[3] = (byte) ((n & 0xff000000L) >> 24);
        return bt;
    }

    // 小端序解码
    public static int BytesToInt(byte[] bb) {
        // Masking with 0xff stops each byte from sign-extending. Example: 78 56 34 12 gives
        // 0x12345678, and FF FF FF FF gives -1.
        int r0 = bb[0] & 0xff;
        int r1 = bb[1] & 0xff;
        int r2 = bb[2] & 0xff;
        int r3 = bb[3] & 0xff;

        int d0 = r0;
        int d1 = d0 | (r1 << 8);
        int d2 = d1 | (r2 << 16);
        int d3 = d2 | (r3 << 24);

        return d3;
    }

    public static long BytesToLong(byte[] bb) {
        // Reads the same layout as an unsigned value from 0 to 4294967295, so FF FF FF FF gives
        // 4294967295 instead of -1.
        long r0 = bb[0] & 0xffL;
        long r1 = bb[1] & 0xffL;
        long r2 = bb[2] & 0xffL;
        long r3 = bb[3] & 0xffL;

        long d0 = r0;
        long d1 = d0 | (r1 << 8);
        long d2 = d1 | (r2 << 16);
        long d3 = d2 | (r3 << 24);

        return d3;
    }
}
