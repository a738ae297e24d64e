// Stand-in for AndroidX's PagerSnapHelper, under the name the code calls it by
// (a = attachToRecyclerView).
package androidx.recyclerview.widget;

public class x0 extends PagerSnapHelper {
    public void a(RecyclerView recyclerView) {
        attachToRecyclerView(recyclerView);
    }
}
