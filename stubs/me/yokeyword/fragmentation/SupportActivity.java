/* Stand-in for Fragmentation (me.yokeyword:fragmentationx:1.0.2): not served here; only the members this app calls. */
package me.yokeyword.fragmentation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * An activity holding a stack of fragments: loadRootFragment puts the first, start adds one on top,
 * back offers the press to the top fragment and otherwise pops it, finishing the activity at the
 * root.
 */
public class SupportActivity extends AppCompatActivity {
    private FragmentAnimator mFragmentAnimator;

    public FragmentAnimator onCreateFragmentAnimator() {
        return new FragmentAnimator();
    }

    private FragmentAnimator getFragmentAnimator() {
        if (mFragmentAnimator == null) {
            mFragmentAnimator = onCreateFragmentAnimator();
        }
        return mFragmentAnimator;
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        SupportHelper.loadRootFragment(getSupportFragmentManager(), containerId, toFragment);
    }

    public void start(ISupportFragment toFragment) {
        SupportHelper.start(getSupportFragmentManager(), toFragment, getFragmentAnimator());
    }

    public void pop() {
        SupportHelper.pop(getSupportFragmentManager());
    }

    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return SupportHelper.findFragment(getSupportFragmentManager(), fragmentClass);
    }

    @Override
    public void onBackPressed() {
        ISupportFragment active = SupportHelper.getActiveFragment(getSupportFragmentManager(), null);
        if (SupportHelper.dispatchBackPressed(active)) {
            return;
        }
        onBackPressedSupport();
    }

    /**
     * No fragment handled the back press: pops the top fragment, or finishes when only the root
     * (or nothing) is left.
     */
    public void onBackPressedSupport() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            pop();
        } else {
            ActivityCompat.finishAfterTransition(this);
        }
    }
}
