/* Stand-in for Fragmentation (me.yokeyword:fragmentationx:1.0.2): not served here; only the members this app calls. */
package me.yokeyword.fragmentation;

public interface ISupportFragment {
    /**
     * Back press, offered first to the active (top visible) fragment, then to its parents;
     * true when handled.
     */
    boolean onBackPressedSupport();
}
