// Stand-in for Material's TabLayout.OnTabSelectedListener, under the name the code implements it by
// (a = onTabSelected, b = onTabUnselected); it hands the real callbacks on to those letters.
package com.google.android.material.tabs;

public interface c_2 extends TabLayout.OnTabSelectedListener {
    void a(TabLayout.Tab tab);

    void b(TabLayout.Tab tab);

    @Override
    default void onTabSelected(TabLayout.Tab tab) { a(tab); }

    @Override
    default void onTabUnselected(TabLayout.Tab tab) { b(tab); }

    @Override
    default void onTabReselected(TabLayout.Tab tab) { }
}
