// Stand-in for AndroidX's RecyclerView.Adapter, under the name the code calls it by.
package androidx.recyclerview.widget;

public abstract class d1_2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
}
