/*
 * Turns received file-name bytes into a String and hands it, marked as downloaded or not, to the
 * meeting activity's surface view. The inner Decompress class extracts a zip archive into a
 * folder. It writes .jac entries as .jpg files and skips any entry whose resolved path leaves that
 * folder; unzip returns false when an I/O error stops the extraction.
 */
package com.gallelor.android.ActiveMeeting7;

import cn.com.lanrator.utils.LOGUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class WebFile {

	public WebFile() {					
	}

	
	//检测路径文件是否存在
    public static boolean checkFileExist(String fileName){
        File file = new File(fileName);

        if(file.exists()){
            return true;
        }else {
            return false;
        }
    }
    
	/**
	 * Forwards to the static ActiveMeeting7Activity instance, which must already be assigned.
	 * bdownload is false for names taken from open-file data and true after a download finishes.
	 */
	public void setCurOpenFile(String filename,boolean bdownload){		
		
		ActiveMeeting7Activity.m_ActiveMeeting7Activity.surfaceEwb.ViewJpgFile(filename, bdownload);
					
	}

	public void ParseOpenFileData(int dwActivityId,int dwDocId,byte []fileaddressdateBuffer,int userdatalen)
	{		
		String filename;
		// Decodes the whole array with the platform default charset, so any trailing bytes in the
		// buffer become part of the name.
		filename = new String(fileaddressdateBuffer);
		setCurOpenFile(filename,false);		
	}
	
	public void ParseFileDownloadFinish(byte[] pfiledata, int ndatalen)
	{
		if (ndatalen <= 0)
			return;
		
		// Copying only the first ndatalen bytes keeps trailing buffer contents out of the name. An
		// ndatalen larger than pfiledata makes arraycopy throw.
		byte[] fileData = new byte[ndatalen];
		System.arraycopy(pfiledata, 0, fileData, 0, ndatalen);
	
		
			String filename = new  String(fileData);			
			LOGUtils.d("ActiveMeeting7","ParseFileDownload  "+filename);					
			setCurOpenFile(filename,true);
		
	}
	
	public class Decompress {
	    private String _zipFile;
	    private String _location;

	    public Decompress(String zipFile, String location) {
	        _zipFile = zipFile;
	        _location = location;

	        _dirChecker("");
	    }

	    public boolean unzip() {
	        ZipInputStream zin = null;
	        try  {
	            FileInputStream fin = new FileInputStream(_zipFile);
	            zin = new ZipInputStream(fin);
	            ZipEntry ze = null;
	            while ((ze = zin.getNextEntry()) != null) {

	                if(ze.isDirectory()) {
	                    if(!_isInsideLocation(ze.getName())) {
	                        zin.closeEntry();
	                        continue;
	                    }
	                    _dirChecker(ze.getName());
	                } else {
	                	String fname = ze.getName();
	                	// Every occurrence of .jac anywhere in the name is replaced. The
	                	// containment check below then runs on the renamed path that is actually
	                	// written.
	                	fname = fname.replace(".jac", ".jpg");
	                    if(!_isInsideLocation(fname)) {
	                        zin.closeEntry();
	                        continue;
	                    }
	                    // Plain concatenation means _location should end with a separator. With
	                    // /data/x and entry a.jpg, the path would be /data/xa.jpg, which the check
	                    // above already rejects.
	                    File parent = new File(_location + fname).getParentFile();
	                    if (parent != null && !parent.isDirectory()) {
	                        parent.mkdirs();
	                    }
	                    FileOutputStream fout = new FileOutputStream(_location + fname);

	                    try {
	                    // skip the 16-byte header of each entry
	                    zin.read(new byte[16],0,16);
	                    for (int c = zin.read(); c != -1; c = zin.read()) {
	                        fout.write(c);
	                    }
	                    } finally {
	                        fout.close();
	                    }

	                    zin.closeEntry();
	                  
	                }

	            }
	            zin.close();
	        } catch(Exception e) {
	            return false;
	        } finally {
	            if (zin != null) {
	                try {
	                    zin.close();
	                } catch (IOException e) {
	                }
	            }
	        }
	        return true;
	    }

	    private boolean _isInsideLocation(String name) throws IOException {
	        String base = new File(_location).getCanonicalPath();
	        String target = new File(_location + name).getCanonicalPath();
	        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
	        // Canonical paths resolve .. segments, so an entry such as ../a.jpg fails both tests
	        // and is skipped. Appending the separator to base stops /data/xa from matching base
	        // /data/x.
	        return target.equals(base) || target.startsWith(prefix);
	    }

	    private void _dirChecker(String dir) {
	        File f = new File(_location + dir);

	        if(!f.isDirectory()) {
	            f.mkdirs();
	        }
	    }
	}
}
