/* Stand-in for Luban (top.zibin:Luban:1.1.8): not served here; only the members this app calls. */
package top.zibin.luban;

public interface CompressionPredicate {
    /** False leaves the file at path as it is. */
    boolean apply(String path);
}
