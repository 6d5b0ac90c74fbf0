/* Stand-in for Luban (top.zibin:Luban:1.1.8): not served here; only the members this app calls. */
package top.zibin.luban;

public interface OnRenameListener {
    /** The file name to give the output of filePath. */
    String rename(String filePath);
}
