/*
 * Text element: measures its string with a Paint to derive a box anchored at its first point,
 * draws the string there, and converts itself to and from a byte record. The record holds colors
 * and styles, a 60-byte LOGFONT, packed points, then UTF-16LE text escaped by replacy02t and
 * restored by replacyt20 in onNetData. getRect rewrites the second point, and getDataLen must
 * agree byte for byte with getNetData.
 */
package com.gallelor.android.ewb;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

import cn.com.lanrator.utils.LOGUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;

/**
 * 文字图元
 */
public class GText extends Graph {

	private String text;
	private String TAG="GText";
	/**
	 * Text size in pixels for every Paint here; onNetData sets it to the absolute LOGFONT height,
	 * matching the default lfHeight of 14.
	 */
	private int size=14;
	LOGFONT font = new LOGFONT();
	
	public GText() {
		setType(8);
	}

	@Override
	public void draw(Canvas canvas) {
		try {
			Paint p = new Paint();
			p.setStyle(Paint.Style.FILL);
			p.setColor(info.getFrameColor());
			p.setTextSize(size);
			p.setAntiAlias(true);
			if (xfermode != null) {
				p.setXfermode(xfermode);
			}
			
			RectF rect =getRect();
			if(!rect.isEmpty())
				canvas.drawText(text, rect.left-1,rect.bottom-rect.height()/4,p);

		} catch (Exception e) {
			e.printStackTrace();
		}
		super.draw(canvas);
	}

	@Override
	public Boolean ptInMe(PointF point){
		return  getRect().contains(point.x, point.y);
	}

	@Override
	public RectF getRect() {
		// Empty or null text gives a zero box, so ptInMe never hits and draw skips it.
		if (text == null || text.equals("")) {
			return (new RectF(0,0,0,0));
		} else {
			Paint p = new Paint();
			p.setStyle(Paint.Style.FILL);
			p.setColor(info.getFrameColor());
			p.setTextSize(size);
			Rect rect = new Rect();
			p.getTextBounds(text, 0, text.length(), rect);
			RectF rectf = new RectF(rect);
			// Pads 10 pixels each side and 5 above and below, then moves the top-left to point 0;
			// e.g. 40×14 glyph bounds at (100,200) give (100,200,160,224).
			rectf.inset(-10, -5);
			rectf.offsetTo(points.get(0).x, points.get(0).y);
			// Overwrites point 1 with the box corner, so the list needs at least two points and
			// the stored second point follows the text.
			points.set(1, new PointF(rectf.right, rectf.bottom));
			return new RectF(points.get(0).x, points.get(0).y, points
					.get(1).x, points.get(1).y);
		}
	}

	public void setText(String txt) {
		this.text = txt;
	}

	/**
	 * 文字图元转换成网络数据。 数据结构为：D-Word（线条的颜色值）、byte（线条线形)、byte（线条宽度）、D-Word（闭合区域填充颜色值）、byte（填充样式）、Logfont结构、
	 * D-Word（坐标数量）、（D-Word（坐标值））×坐标数量、文本（UTF-16LE，经转义） 返回数据长度
	 */	
	@Override
	public int getNetData(byte[] data) 
	{
		//nOff一定要正确，最后截取有用数据
		int nOff=0;
		byte[] temp=null;
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(baos);
		try {	        
			temp = intToBytesL(colorToCOLORREF(info.getFrameColor()));
			out.write(temp);
			nOff += 4;
			out.write(info.getLineStyle());
			nOff++;
			out.write(info.getLineWidth());
			nOff++;
			temp = intToBytesL(colorToCOLORREF(info.getFillColor()));
			out.write(temp);
			nOff += 4;
			out.write(info.getFillStyle());
			nOff++;

			//LOGFONT 结构 60字节
			byte[] fonts = font.toBytes();
			out.write(fonts, 0, 60);
			nOff += 60;			

			temp = intToBytesL(points.size());
			out.write(temp);
			nOff += 4;
			for (int i = 0; i < points.size(); i++) {
				int x, y;
				if (points.get(i).x >= 0) {
					x = (int) points.get(i).x;
				} else {
					// Adding 0x10000 turns a negative value into its 16-bit two's complement, e.g.
					// -5 becomes 0xFFFB, so it fits its half of the word.
					x = (int) points.get(i).x + 0x10000;
				}

				if (points.get(i).y >= 0) {
					y = (int) points.get(i).y;
				} else {
					y = (int) points.get(i).y + 0x10000;
				}
				temp = intToBytesL(y << 16 | x);
				out.write(temp);
				nOff += 4;
			}
			
			// Empty text writes nothing but still counts one byte, matching getDataLen.
			if (text == null || text.equals("")) {
				nOff++;
			} else {
				byte[] b = text.getBytes("UTF-16LE");
				
				//转义其中的 00 和 FF，末尾加上 FF FF FF FF 00
				b=replacy02t(b,b.length);
				// replacy02t returns null for more than 102400 bytes; that text is dropped and
				// counted as one byte.
				if(b==null)
				{
					nOff++;
				}
				else
				{
					out.write(b);
					nOff += b.length;
				}
			}
			temp = baos.toByteArray();
			// Copies nOff-1 bytes: the last counted byte, the 00 closing the end marker or the
			// byte counted for empty text, is not copied and stays as data already holds it.
			System.arraycopy(temp, 0, data, 0, nOff-1);
			out.close();
			baos.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return nOff;
	}

	/**
	 * 网络数据长度
	 */
	@Override
	public int getDataLen() {
		// (n+3)*4+63 equals 75 plus 4 per point, the same as getNetData before the text; two
		// points and text "A" (escaped to 8 bytes) give 91.
		int nOff=(points.size()+3)*4+3+60;
		if (text == null || text.equals("")) 
			nOff++;
		else
		{
			try {
				byte[] b = text.getBytes("UTF-16LE");
				//把00替换为FF FF，FF替换为FE FE
				//置字符串最后为 ff ff ff ff 00
				b=replacy02t(b,b.length);
				if(b==null)
				{
					nOff++; //字符串作废，当作加了1个00
				}
				else
				{
					nOff += b.length; //字符串							
				}
			
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			} 
			
		}							
		return nOff;
	}
	/**
	 * 接收到网络数据
	 * @param data 网络数据
	 */
	@Override
	public void onNetData(int ewbId,int pageNum,int userId,int id,byte[] data,int len) 
	{	
		int nOff=0;
		byte[] buffer = new byte[4];
		ByteArrayInputStream binput = new ByteArrayInputStream(data);
	    DataInputStream  dinput = new DataInputStream(binput);
		int crFrame, lineTy,linewi,crfill,filtyp,ptCount;
		// LOGFONT fields in stream order: five 4-byte values, eight single bytes, then a 32-byte
		// face name, 60 bytes in all.
		long h,w,es,or,wei;
		byte it,un,st,ch,ou,cl,qu,pt;
		
		try{
			dinput.read(buffer);
			nOff+=4;
			crFrame=bytesToIntL(buffer);
			lineTy=dinput.read();
			nOff++;
			linewi=dinput.read();
			nOff++;
			dinput.read(buffer);
			nOff+=4;
			crfill=bytesToIntL(buffer);
			filtyp=dinput.read();
			nOff++;
			dinput.read(buffer);
			nOff+=4;
			h=bytesToIntL(buffer);
			dinput.read(buffer);
			nOff+=4;
			w=bytesToIntL(buffer);
			dinput.read(buffer);
			nOff+=4;
			es=bytesToIntL(buffer);
			dinput.read(buffer);
			nOff+=4;
			or=bytesToIntL(buffer);
			dinput.read(buffer);
			nOff+=4;
			wei=bytesToIntL(buffer);
			it=dinput.readByte();
			nOff++;
			un=dinput.readByte();
			nOff++;
			st=dinput.readByte();
			nOff++;
			ch=dinput.readByte();
			nOff++;
			ou=dinput.readByte();
			nOff++;
			cl=dinput.readByte();
			nOff++;
			qu=dinput.readByte();
			nOff++;
			pt=dinput.readByte();
			nOff++;
			byte[] facename=new byte[32];
			dinput.read(facename);
			nOff+=32;
			LOGUtils.d(TAG, "height="+h+",width="+w+",weight="+wei);
			font=new LOGFONT(h,w,es,or,wei,it,un,st,ch,ou,cl,qu,pt,facename);
			size=(int) Math.abs(h);
			dinput.read(buffer);
			nOff+=4;
			ptCount=bytesToIntL(buffer);
			// Clamps the declared count to whole 4-byte words left, so an oversized count cannot
			// read past the end.
			ptCount=Math.min(ptCount, dinput.available()/4);
			while(points.size()!=0) {
				points.remove(0);
			}
			for(int i=0;i<ptCount;i++){
				dinput.read(buffer);
				nOff+=4;
				int nPt=bytesToIntL(buffer);
				points.add(new PointF((short)(nPt & 0xffff),(short)(nPt>>16&0xffff)));
			}
			// Text bytes are copied from data directly at nOff, so nOff must equal the bytes
			// consumed from the stream; one byte or none means empty text.
			if(len-nOff<=1) text = "";
			else {
			byte[] lpData=new byte[len-nOff];
			System.arraycopy(data, nOff, lpData, 0, lpData.length);
			nOff+=lpData.length;
			//还原转义的 FF FF 和 FE FE，去掉末尾多余的 00
			lpData=replacyt20(lpData,lpData.length);
			text = new String(lpData,"UTF-16LE");	
			}
			dinput.close();
			binput.close();
		}
		catch(IOException ex){
			ex.printStackTrace();
			// An IOException leaves info untouched, since the setters below are skipped.
			return;
		}
		LOGUtils.i(TAG, "onNetData:crFrame="+crFrame+",lineWidth="+linewi);
		info.setFrameColor(COLORREFToColor(crFrame));
		info.setLineStyle(lineTy);
		info.setLineWidth(linewi);
		info.setFillColor(COLORREFToColor(crfill));
		info.setFillStyle(filtyp);
		info.setUserId(userId);
		info.setId(id);
		info.setStatus(0);
		info.setEwbId(ewbId);
		info.setPageOwenTo(pageNum);
		
	}
	
	/**
	 * Decodes replacy02t output: FF FF becomes 00 and FE FE becomes FF, then trailing zero pairs
	 * are trimmed and the last result byte is set to 00, padding an odd count by one. Example: 41
	 * FF FF FF FF FF FF 00 decodes to 41 00 00 00 00, trimmed to 41 00, the string "A".
	 */
	byte[] replacyt20(byte[] lpData,int nLen){
		if(nLen>nLen*3+1) return null;
		byte[] byDest=new byte[nLen*3+1];
		for(int i=0;i<nLen*3+1;i++) byDest[i]=0;
		int nDestLen=0;
		for(int i=0;i<nLen;i++){
			if(lpData[i] == (byte)0xff && (i != nLen-1) && (lpData[i+1] == (byte)0xff))
			{
				byDest[nDestLen++] = 0;
				i++;
			}else if(lpData[i] == (byte)0xfe && (i != nLen-1) && (lpData[i+1] == (byte)0xfe))
			{
				byDest[nDestLen++] = (byte)0xff;
				i++;
			}else
			{
				byDest[nDestLen++] = lpData[i];
			}
		}
		while(nDestLen >= 2 && byDest[nDestLen-1] == 0 && byDest[nDestLen-2] == 0)
		{
			nDestLen--;
		}
		int reLen=nDestLen%2==0?nDestLen:(nDestLen+1);
		byte[] res=new byte[reLen];
		System.arraycopy(byDest,0,res,0, nDestLen);
		res[reLen-1] = 0;
		return res;
	}
	
	/**
	 * Escapes UTF-16LE bytes so the text holds no 00: each 00 becomes FF FF, each FF becomes FE
	 * FE, and FF FF FF FF 00 is appended as end marker. Example: "A" (41 00) becomes 41 FF FF FF
	 * FF FF FF 00.
	 */
	byte[] replacy02t(byte[] lpData,int nLen){
		if(nLen>100*1024) return null;
		byte[] byDest=new byte[nLen*3+5];       //留出结束标记的空间
		for(int i=0;i<nLen*3+5;i++) byDest[i]=0;
		int nDestLen=0;
		//替换掉里面的00为两个FF，替换里面的FF为两个FE
		for(int i=0;i<nLen;i++){
			if(lpData[i] == 0)
				{
					byDest[nDestLen++] = (byte)0xff;
					byDest[nDestLen++] = (byte)0xff;
				}else if(lpData[i] == (byte)0xff)
				{
					byDest[nDestLen++] = (byte)0xfe;
					byDest[nDestLen++] = (byte)0xfe;
				}else
				{
					byDest[nDestLen++] = lpData[i];
				}
		}
		//末尾结束 为 FFFFFFFF00
		byDest[nDestLen++]=(byte) 0xff;
		byDest[nDestLen++]=(byte) 0xff;
		byDest[nDestLen++]=(byte) 0xff;
		byDest[nDestLen++]=(byte) 0xff;
		byDest[nDestLen++]=(byte) 0x00;
		byte[] res=new byte[nDestLen];
		System.arraycopy(byDest,0,res,0, nDestLen);
		return res;
	}
		
	/**
	 * Font description serialized as a fixed 60-byte block inside the text record; numeric fields
	 * are longs but travel as 4-byte values.
	 */
	class LOGFONT {
		long lfHeight = 14;
		long lfWidth = 0;
		long lfEscapement = 0;
		long lfOrientation = 0;
		long lfWeight = 400;
		byte lfItalic = 0; // 0 or 1
		byte lfUnderline = 0; // 0 or 1
		byte lfStrikeOut = 0; // 0 or 1
		byte lfCharSet = 0;
		byte lfOutPrecision = 1;
		byte lfClipPrecision = 5;
		byte lfQuality = 0;
		byte lfPitchAndFamily = 0;
		// [LF_FACESIZE]
		byte[] lfFaceName = new byte[32];
		
		public LOGFONT() {
			// Replaces the 32-byte default array with the platform-encoded bytes of "Tahoma";
			// toBytes leaves the rest of the 32-byte slot zero.
			this.lfFaceName = "Tahoma".getBytes();
		}

		public byte[] toBytes() {
			byte[] b = new byte[60];
			int nOff = 0;
			// Offsets: the five values fill bytes 0–19, the eight flags 20–27, the face name 28
			// onward; each long is cast to int, keeping its low 32 bits.
			System.arraycopy(intToBytesL((int)lfHeight), 0, b, nOff, 4);
			nOff += 4;
			System.arraycopy(intToBytesL((int)lfWidth), 0, b, nOff, 4);
			nOff += 4;
			System.arraycopy(intToBytesL((int)lfEscapement), 0, b, nOff, 4);
			nOff += 4;
			System.arraycopy(intToBytesL((int)lfOrientation), 0, b, nOff, 4);
			nOff += 4;
			System.arraycopy(intToBytesL((int)lfWeight), 0, b, nOff, 4);
			nOff += 4;
			b[nOff++] = lfItalic;
			b[nOff++] = lfUnderline;
			b[nOff++] = lfStrikeOut;
			b[nOff++] = lfCharSet;
			b[nOff++] = lfOutPrecision;
			b[nOff++] = lfClipPrecision;
			b[nOff++] = lfQuality;
			b[nOff++] = lfPitchAndFamily;
			// Face names must be at most 32 bytes; a longer array makes this copy throw.
			System.arraycopy(lfFaceName, 0, b, nOff, lfFaceName.length);
			nOff+=32;
			return b;
		}

		public LOGFONT(long lfHeight, long lfWidth, long lfEscapement,
				long lfOrientation, long lfWeight, byte lfItalic,
				byte lfUnderline, byte lfStrikeOut, byte lfCharSet,
				byte lfOutPrecision, byte lfClipPrecision, byte lfQuality,
				byte lfPitchAndFamily, byte[] face) {
			super();
			this.lfHeight = lfHeight;
			this.lfWidth = lfWidth;
			this.lfEscapement = lfEscapement;
			this.lfOrientation = lfOrientation;
			this.lfWeight = lfWeight;
			this.lfItalic = lfItalic;
			this.lfUnderline = lfUnderline;
			this.lfStrikeOut = lfStrikeOut;
			this.lfCharSet = lfCharSet;
			this.lfOutPrecision = lfOutPrecision;
			this.lfClipPrecision = lfClipPrecision;
			this.lfQuality = lfQuality;
			this.lfPitchAndFamily = lfPitchAndFamily;
			this.lfFaceName = face;
		}

		@Override
		public String toString() {
			return "LOGFONT [lfHeight=" + lfHeight + ", lfWidth=" + lfWidth
					+ ", lfEscapement=" + lfEscapement + ", lfOrientation="
					+ lfOrientation + ", lfWeight=" + lfWeight + ", lfItalic="
					+ lfItalic + ", lfUnderline=" + lfUnderline
					+ ", lfStrikeOut=" + lfStrikeOut + ", lfCharSet="
					+ lfCharSet + ", lfOutPrecision=" + lfOutPrecision
					+ ", lfClipPrecision=" + lfClipPrecision + ", lfQuality="
					+ lfQuality + ", lfPitchAndFamily=" + lfPitchAndFamily
					+ ", lfFaceName=" + Arrays.toString(lfFaceName) + "]";
		}
		
		
	}
}
