/* Stand-in for Fragmentation (me.yokeyword:fragmentationx:1.0.2): not served here; only the members this app calls. */
package me.yokeyword.fragmentation.anim;

/**
 * Animation resources for start(): the new fragment entering, the covered one leaving, and the
 * reverse on pop. 0 means no animation.
 */
public class FragmentAnimator {
    protected int enter;
    protected int exit;
    protected int popEnter;
    protected int popExit;

    public FragmentAnimator() {
    }

    public FragmentAnimator(int enter, int exit, int popEnter, int popExit) {
        this.enter = enter;
        this.exit = exit;
        this.popEnter = popEnter;
        this.popExit = popExit;
    }

    public int getEnter() {
        return enter;
    }

    public int getExit() {
        return exit;
    }

    public int getPopEnter() {
        return popEnter;
    }

    public int getPopExit() {
        return popExit;
    }
}
