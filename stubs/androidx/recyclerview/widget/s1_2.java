// Stand-in for AndroidX's RecyclerView.OnScrollListener, under the name the code calls it by
// (a = onScrollStateChanged).
package androidx.recyclerview.widget;

public abstract class s1_2 extends RecyclerView.OnScrollListener {
    public void a(RecyclerView recyclerView, int newState) {
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        a(recyclerView, newState);
    }
}
