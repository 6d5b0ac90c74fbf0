/*
 * Straight-line element: draws a segment between its first two points, hit-tests by comparing
 * endpoint distances, and converts to and from a byte record of color, style, width, point count
 * and packed points. getDataLen predicts the byte count getNetData writes, so a buffer can be
 * sized first.
 */
package com.gallelor.android.ewb;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * 直线图元
 */
public class GLine extends Graph {
	public GLine(){
		setType(3);
	}	
	public void draw(Canvas canvas) {
		try{
		Paint p = new Paint();
		p.setStyle(Paint.Style.STROKE);
		p.setStrokeWidth(info.getLineWidth());
		p.setColor(info.getFrameColor());
		p.setAntiAlias(true);
		if (xfermode != null) {
			p.setXfermode(xfermode);
		}
		// Needs at least two points; with fewer, get(1) throws and the catch prints it, so
		// super.draw still runs.
		canvas.drawLine(getPoints().get(0).x,getPoints().get(0).y,getPoints().get(1).x,getPoints().get(1).y, p);
		}catch(Exception e){
			e.printStackTrace();
		}
		super.draw(canvas);
	}
	
	public Boolean ptInMe(PointF point){
		RectF rect = getRect();
		if (!rect.contains(point.x, point.y)) {
			return false;
		}
		float x1,y1,x2,y2;
		x1 = points.get(0).x;
		x2 = points.get(1).x;
		y1 = points.get(0).y;
		y2 = points.get(1).y;
		// Both lengths are truncated to int before comparing. Example: segment (0,0)-(10,10) has
		// length 14; point (5,6) is 7.81 and 6.40 away, sum 14, difference 0 < 5, so it hits.
		int d1 = (int) Math.sqrt((x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2));
		int d2 = (int) (Math.sqrt((point.x - x1) * (point.x - x1) + (point.y - y1) * (point.y - y1))+ Math.sqrt((point.x - x2) * (point.x - x2) + (point.y - y2) * (point.y - y2)));
		if (d2 - d1 < 5) {
			return true;
		}
		return false;		
	}
	
	public RectF getRect(){	
		return rectRegulator(new RectF(points.get(0).x,points.get(0).y,points.get(1).x,points.get(1).y));
	}
	
	/**
	 * 直线转成网络数据，数据结构为：D-Word（直线的颜色值）、 byte（线型)、 byte（线宽）、 D-Word （坐标点数量) 、（D-Word（坐标
	 * 点））×坐标点数量
	 * 坐标点低16位为x，高16位为y
	 */
	@Override
	public int getNetData(byte[] data) {
		int nOff=0;
		byte[] temp = null;
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(baos);
		try {
			temp=intToBytesL(colorToCOLORREF(info.getFrameColor()));
			out.write(temp);
			nOff+=4;
			out.write(info.getLineStyle());
			nOff++;
			out.write(info.getLineWidth());
			nOff++;
			temp=intToBytesL(points.size());
			out.write(temp);
			nOff+=4;
			for(int i=0;i<points.size();i++){
				// Packs x into the low 16 bits and y into the high 16 bits, e.g. (100,20) becomes
				// 0x00140064.
				temp=intToBytesL((((int)points.get(i).x))|((int)(points.get(i).y)<<16));
				out.write(temp);
				nOff+=4;
			}
			temp = baos.toByteArray();
			out.close();
			baos.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		System.arraycopy(temp, 0, data, 0, nOff);
		return nOff;
	}
	
	@Override
	public int getDataLen(){
		// Matches getNetData: 4+1+1+4 header bytes plus 4 per point, so two points give 18.
		return (points.size()+2)*4+2;
	}
	
	@Override
	public void onNetData(int ewbId,int pageNum,int userId,int id,byte[] data,int len) {
		int nOff=0;
		byte[] buffer = new byte[4];
		ByteArrayInputStream binput = new ByteArrayInputStream(data);
		DataInputStream dinput = new DataInputStream(binput);
		int crFrame = 0, lineStyle = 0,lineWidth=0,ptCount=0;
		try {
			dinput.read(buffer);
			nOff+=4;
			crFrame=bytesToIntL(buffer);
			lineStyle=dinput.read();
			nOff++;
			lineWidth=dinput.read();
			nOff++;
			dinput.read(buffer);
			nOff+=4;
			ptCount=bytesToIntL(buffer);
			// Clamps the declared count to the whole 4-byte words left, so an oversized count
			// cannot read past the payload.
			ptCount=Math.min(ptCount, dinput.available()/4);
			while(points.size()!=0) {
				points.remove(0);
			}
			for(int i=0;i<ptCount;i++){
				dinput.read(buffer);
				nOff+=4;
				int nPt=bytesToIntL(buffer);
				// Each half is cast to short, so 0xFFFF decodes as -1, restoring negative
				// coordinates.
				points.add(new PointF((short)(nPt & 0xffff),(short)(nPt>>16 & 0xffff)));
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Runs even after an IOException, applying whatever was parsed, with zero for unread
		// values.
		info.setFrameColor(COLORREFToColor(crFrame));
		info.setLineStyle(lineStyle);
		info.setLineWidth(lineWidth);
		info.setUserId(userId);
		info.setId(id);
		info.setStatus(0);
		info.setEwbId(ewbId);
		info.setPageOwenTo(pageNum);
	}
}
