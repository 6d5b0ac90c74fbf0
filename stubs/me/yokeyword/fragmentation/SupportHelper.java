/* Stand-in for Fragmentation (me.yokeyword:fragmentationx:1.0.2): not served here; only the members this app calls. */
package me.yokeyword.fragmentation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * The fragment stack over a FragmentManager's back stack: each fragment is tagged with its class
 * name and every load/start is one back-stack entry.
 */
final class SupportHelper {
    private SupportHelper() {
    }

    /** Puts the fragment into the container in place of what is there, as a back-stack entry. */
    static void loadRootFragment(FragmentManager fm, int containerId, ISupportFragment to) {
        Fragment toFragment = (Fragment) to;
        String tag = toFragment.getClass().getName();
        fm.beginTransaction()
                .replace(containerId, toFragment, tag)
                .addToBackStack(tag)
                .commitAllowingStateLoss();
    }

    /** Adds the fragment above the top one, in the same container, hiding the top one. */
    static void start(FragmentManager fm, ISupportFragment to, FragmentAnimator animator) {
        Fragment top = getTopFragment(fm);
        if (top == null) {
            throw new IllegalStateException("There is no root fragment: call loadRootFragment() first");
        }
        Fragment toFragment = (Fragment) to;
        String tag = toFragment.getClass().getName();
        FragmentTransaction ft = fm.beginTransaction();
        if (animator != null) {
            ft.setCustomAnimations(animator.getEnter(), animator.getExit(), animator.getPopEnter(), animator.getPopExit());
        }
        ft.add(top.getId(), toFragment, tag)
                .hide(top)
                .addToBackStack(tag)
                .commitAllowingStateLoss();
    }

    static void pop(FragmentManager fm) {
        if (fm.getBackStackEntryCount() > 0 && !fm.isStateSaved()) {
            fm.popBackStack();
        }
    }

    /** Shows the fragment and hides every other fragment of the manager. */
    static void showHideFragment(FragmentManager fm, ISupportFragment show) {
        if (show == null) {
            return;
        }
        FragmentTransaction ft = fm.beginTransaction().show((Fragment) show);
        for (Fragment fragment : fm.getFragments()) {
            if (fragment != show) {
                ft.hide(fragment);
            }
        }
        ft.commitAllowingStateLoss();
    }

    @SuppressWarnings("unchecked")
    static <T extends ISupportFragment> T findFragment(FragmentManager fm, Class<T> fragmentClass) {
        if (fm == null) {
            return null;
        }
        Fragment byTag = fm.findFragmentByTag(fragmentClass.getName());
        if (byTag != null && byTag.getClass() == fragmentClass) {
            return (T) byTag;
        }
        for (Fragment fragment : fm.getFragments()) {
            if (fragment.getClass() == fragmentClass) {
                return (T) fragment;
            }
        }
        return null;
    }

    /** The last added fragment of the stack (one in a container). */
    static Fragment getTopFragment(FragmentManager fm) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof ISupportFragment && fragment.getId() != 0) {
                return fragment;
            }
        }
        return null;
    }

    /** The deepest resumed, shown, user-visible fragment, or parent when there is none below it. */
    static ISupportFragment getActiveFragment(FragmentManager fm, ISupportFragment parent) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof ISupportFragment && fragment.isResumed() && !fragment.isHidden()
                    && fragment.getUserVisibleHint()) {
                return getActiveFragment(fragment.getChildFragmentManager(), (ISupportFragment) fragment);
            }
        }
        return parent;
    }

    /** Offers the back press to the fragment, then to its parent fragments; true when handled. */
    static boolean dispatchBackPressed(ISupportFragment fragment) {
        for (ISupportFragment f = fragment; f != null; ) {
            if (f.onBackPressedSupport()) {
                return true;
            }
            Fragment parent = ((Fragment) f).getParentFragment();
            f = parent instanceof ISupportFragment ? (ISupportFragment) parent : null;
        }
        return false;
    }
}
