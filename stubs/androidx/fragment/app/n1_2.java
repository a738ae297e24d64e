// Stand-in for AndroidX's FragmentPagerAdapter, under the name the code calls it by.
package androidx.fragment.app;

public abstract class n1_2 extends FragmentPagerAdapter {
    public n1_2(FragmentManager fm, int behavior) {
        super(fm, behavior);
    }
}
