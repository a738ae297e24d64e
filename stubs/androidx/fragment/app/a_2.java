// Stand-in for AndroidX's BackStackRecord (a FragmentTransaction), under the name the code
// calls it by: d = add (doAddOp), e = replace, h = commit.
package androidx.fragment.app;

public final class a_2 {
    public final FragmentTransaction transaction;

    public a_2(FragmentManager fragmentManager) {
        transaction = fragmentManager.beginTransaction();
    }

    /** doAddOp(containerViewId, fragment, tag, OP_ADD) */
    public void d(Fragment fragment, int containerViewId, int opcmd, String tag) {
        transaction.add(containerViewId, fragment, tag);
    }

    /** replace(containerViewId, fragment, tag) */
    public void e(Fragment fragment, String tag, int containerViewId) {
        transaction.replace(containerViewId, fragment, tag);
    }

    /** commit */
    public int h() {
        return transaction.commit();
    }
}
