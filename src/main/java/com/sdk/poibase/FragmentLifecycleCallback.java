/*
 * Declares callbacks for when a Fragment is attached and detached.
 */
package com.sdk.poibase;

import androidx.fragment.app.Fragment;

public interface FragmentLifecycleCallback {
    void onFragmentAttached(Fragment fragment);
    void onFragmentDetached(Fragment fragment);
}
