/*
 * Applies the same bind-or-throw pattern to the book topic list. bind checks four children in
 * order: the list, the refresh layout, the toolbar and a topPanel whose id comes from
 * com.appsflyer.R. It then builds the binding, and b() returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import c2.a_2;

import com.dalnetec.chk.app.R;
import com.google.firebase.b_2;

public final class BookTopicListBinding implements a_2 {

    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final RecyclerView bookTopicList;

    @NonNull
    public final SwipeRefreshLayout bookTopicRefresh;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final FrameLayout topPanel;

    /**
     * The parameter order differs from the field order, with topPanel and toolbar first and the
     * root third. Positional callers must follow this signature, not the field list.
     */
    public BookTopicListBinding(@NonNull FrameLayout topPanel, @NonNull Toolbar toolbar, @NonNull CoordinatorLayout rootView, @NonNull RecyclerView bookTopicList, @NonNull SwipeRefreshLayout bookTopicRefresh) {
        this.rootView = rootView;
        this.bookTopicList = bookTopicList;
        this.bookTopicRefresh = bookTopicRefresh;
        this.toolbar = toolbar;
        this.topPanel = topPanel;
    }

    @Override
    @NonNull
    public final View b() {
        return rootView;
    }

    @NonNull
    public static BookTopicListBinding bind(@NonNull View rootView) {
        // Tracks the id being tried. If the toolbar check returns null, id is R.id.toolbar and
        // that name ends up in the exception.
        int id = R.id.book_topic_list;
        RecyclerView bookTopicList = b_2.j(R.id.book_topic_list, rootView);
        if (bookTopicList != null) {
            id = R.id.book_topic_refresh;
            SwipeRefreshLayout bookTopicRefresh = b_2.j(R.id.book_topic_refresh, rootView);
            if (bookTopicRefresh != null) {
                id = R.id.toolbar;
                Toolbar toolbar = b_2.j(R.id.toolbar, rootView);
                if (toolbar != null) {
                    id = com.appsflyer.R.id.topPanel;
                    FrameLayout topPanel = b_2.j(com.appsflyer.R.id.topPanel, rootView);
                    if (topPanel != null) {
                        // Arguments follow the constructor's order. The root is cast to
                        // CoordinatorLayout, which throws ClassCastException for any other root
                        // type.
                        return new BookTopicListBinding(topPanel, toolbar, (CoordinatorLayout) rootView, bookTopicList, bookTopicRefresh);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
