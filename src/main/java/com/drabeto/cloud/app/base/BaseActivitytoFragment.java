/*
 * Keeps fragments by integer key and swaps the one named by defaultFragment into the container id
 * set beforehand with setFragmentContentId.
 */
package com.drabeto.cloud.app.base;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

/**
 * Activity that shows one of its fragments (by key) in a container.
 */
public abstract class BaseActivitytoFragment extends BaseActivity {
    protected Map<Integer, Fragment> fragments = new HashMap<>();
    private int fragmentContentId;

    protected void setFragmentContentId(int fragmentContentId) {
        this.fragmentContentId = fragmentContentId;
    }

    protected void defaultFragment(int key) {
        Fragment fragment = fragments.get(key);
        if (fragment != null) {
            // Replace removes whatever sits in the container; an unknown key leaves it unchanged.
            getSupportFragmentManager().beginTransaction().replace(fragmentContentId, fragment).commit();
        }
    }
}
