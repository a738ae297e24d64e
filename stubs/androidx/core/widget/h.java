// Stand-in for AndroidX's NestedScrollView.OnScrollChangeListener, under the name the code calls
// it by. The code's one implementer handles no scroll changes, so the default does nothing.
package androidx.core.widget;

public interface h extends NestedScrollView.OnScrollChangeListener {
    @Override
    default void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
    }
}
