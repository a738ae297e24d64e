// Stand-in for AndroidX's FragmentStatePagerAdapter, under the name the code calls it by.
package androidx.fragment.app;

public abstract class j1_2 extends FragmentStatePagerAdapter {
    @SuppressWarnings("deprecation")
    public j1_2(FragmentManager fm) {
        super(fm);
    }
}
