package com.drabeto.cloud.app;

import androidx.fragment.app.FragmentManager;

/**
 * Fragment lifecycle hooks given to MVPArms; nothing to add to the framework's own.
 */
public class FragmentLifecycleCallbacksImpl extends FragmentManager.FragmentLifecycleCallbacks {
}
