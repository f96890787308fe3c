/*
 * Immutable holder for the fragment a content provider built.
 */
package com.app.home.content.result;

import androidx.fragment.app.Fragment;

/** The fragment a content provider built. */
public final class FragmentResult {
    /**
     * Set once at construction; no setter exists.
     */
    private final Fragment fragment;

    public FragmentResult(Fragment fragment) {
        this.fragment = fragment;
    }

    public final Fragment getFragment() {
        return this.fragment;
    }
}
