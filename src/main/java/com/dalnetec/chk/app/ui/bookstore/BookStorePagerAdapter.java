/*
 * Supplies one BookStoreFragment for each entry in titles, which must be set before the pager asks
 * for a count or a title. Position 0 gets section 1 in its arguments and every other position gets
 * section 2. Each fragment receives the shared listener as its pendingWrapper, so listener should
 * be assigned before pages are built.
 */
package com.dalnetec.chk.app.ui.bookstore;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.n1_2;

import java.util.List;

public final class BookStorePagerAdapter extends n1_2 {

    /** Told which section page is shown. */
    public interface Listener {
        void onSectionChanged(int index);
    }

    public List<String> titles;

    public Listener listener;

    public BookStorePagerAdapter(FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    @Override
    public final int getCount() {
        return titles.size();
    }

    @Override
    public final Fragment getItem(int position) {
        Fragment fragment;
        // Example: with three titles, positions 1 and 2 both build section 2 fragments.
        if (position == 0) {
            fragment = new BookStoreFragment();
            Bundle args = new Bundle();
            args.putInt("section", 1);
            fragment.setArguments(args);
            ((BookStoreFragment) fragment).pendingWrapper = listener;
        } else {
            fragment = new BookStoreFragment();
            Bundle args = new Bundle();
            args.putInt("section", 2);
            fragment.setArguments(args);
            ((BookStoreFragment) fragment).pendingWrapper = listener;
        }
        return fragment;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
