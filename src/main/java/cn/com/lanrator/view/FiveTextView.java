/*
 * Draws one line of text with its own Paint, either fixed at the left edge or scrolling from right
 * to left by redrawing itself on every frame. initScrollTextView has to run before starScroll,
 * because it measures the text and sets the start offset, the reset offset and the baseline that
 * onDraw uses. SetViewWidth recomputes those offsets from the display width. The size and color
 * setters change the same Paint that onDraw draws with.
 */
package cn.com.lanrator.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Display;
import android.view.WindowManager;
import android.widget.TextView;

public class FiveTextView extends TextView {

    private int mTextColor;
    private float mTextSize;
    /**
     * Fallback size in pixels when a non-positive size is given.
     */
    private final float DEF_TEXT_SIZE = 25;

    private float textLength = 0;   //text的长度 
    private float viewWidth = 0 ;
    /**
     * Grows by sudu each frame, and the text is drawn at temp_tx1 - tx.
     */
    private float tx = 0;   //文本  向左移动的距离 
    private float ty = 0;   //文本  向下移动的距离       
    /**
     * Start position plus tx, so the text enters at the right edge.
     */
    private float temp_tx1 = 0 ;
    /**
     * Once tx passes this value the text has left the view on the left, and tx is reset.
     */
    private float temp_tx2 = 15 ;
    private boolean isStarting = false;//是否开始滚动    
    private Paint mPaint = null;
    private String text = "";
    private float sudu = 3 ;   //控制文本移动速度  
    private boolean isScroll=true;
    public FiveTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setTextSize(DEF_TEXT_SIZE);
    }
    @Override
    public void setTextSize(float textSize) {
        mTextSize = textSize;
        // A size of zero or below falls back to 25, so measureText and ascent never work from a
        // zero size.
        mPaint.setTextSize(mTextSize <= 0 ? DEF_TEXT_SIZE : mTextSize);
        requestLayout();
        invalidate();
    }
    
    @Override
    public void setTextColor(int textColor) {
        mTextColor=textColor;
        mPaint.setColor(mTextColor);
        invalidate();
        
    }
    
  

    /**
     * For a width of 400 and a text width of 100: tx=100, temp_tx1=500 and temp_tx2=600. The first
     * x is 500-100=400, at the right edge. When tx passes 600, x has dropped below -100, so the
     * text is fully off the left.
     */
    public void initScrollTextView(WindowManager windowManager,String text,float sudu) {   
        this.text = text;   
        this.sudu = sudu;
        textLength = mPaint.measureText(text); //获取text的长度   
        viewWidth = getWidth();     
        // getWidth returns 0 before layout, so the whole display width stands in.
        if(viewWidth == 0){ 
            Display display = windowManager.getDefaultDisplay();
            viewWidth = display.getWidth();
        }            
        tx = textLength;   
        temp_tx1 = viewWidth + textLength;
        temp_tx2 = viewWidth + 2*textLength;
        // A baseline of padding plus ascent puts the tops of the glyphs at the top padding.
        ty = getPaddingTop() +  Math.abs(mPaint.ascent());   
    }   

    public void SetViewWidth(WindowManager windowManager){
        Display  display  =  windowManager.getDefaultDisplay();
        viewWidth = display.getWidth();
        temp_tx1 = viewWidth + textLength;
        temp_tx2 = viewWidth + 2*textLength;
        invalidate();
    }
    
    public void starScroll(){   
        isStarting = true ;
        
        invalidate();
    }   
    
    public void stopScroll(){   
        isStarting = false ;
        invalidate();
    }   
    
    @Override
    protected void onDraw(Canvas canvas) {   
        if(isStarting){   
            canvas.drawText(text, temp_tx1-tx, ty, mPaint);   
            // The speed is in pixels per frame, so real speed follows the frame rate.
            tx += sudu;
            if(tx > temp_tx2){   
                // The reset brings x back to the right edge for the next pass.
                tx = textLength;   
            }   
            // Invalidating inside onDraw queues the next frame, which keeps the loop going until
            // stopScroll clears isStarting.
            invalidate();
        }else{
            canvas.drawText(text, 0, ty, mPaint);
        }
        super.onDraw(canvas);
    }   
     
    

}
