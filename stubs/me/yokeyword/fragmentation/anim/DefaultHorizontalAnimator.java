/* Stand-in for Fragmentation (me.yokeyword:fragmentationx:1.0.2): not served here; only the members this app calls. */
package me.yokeyword.fragmentation.anim;

/**
 * Horizontal slides, from the platform's animations: the covered fragment comes back from the
 * left and the popped one leaves to the right.
 */
public class DefaultHorizontalAnimator extends FragmentAnimator {
    public DefaultHorizontalAnimator() {
        super(0, 0, android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }
}
