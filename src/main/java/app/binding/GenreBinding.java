/*
 * Binds a layout rooted in a CoordinatorLayout holding a swipe refresh layout, a status layout, a
 * list, a toolbar and a FrameLayout. bind checks five ids in turn and throws a
 * NullPointerException naming the first whose call yields null. On success, all five views and the
 * root go into final fields. The class implements c2.a_2 and exposes the root through both getRoot
 * and b.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnetec.chk.app.R;
import com.evbetor.app.widget.NewStatusLayout;
import com.evbetor.app.widget.ScrollChildSwipeRefreshLayout;

import viewbinding.ViewBinding;

public final class GenreBinding implements c2.a_2 {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final ScrollChildSwipeRefreshLayout genreRefresh;

    @NonNull
    public final NewStatusLayout genreStatus;

    @NonNull
    public final RecyclerView genreView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final FrameLayout topPanel;

    public GenreBinding(@NonNull CoordinatorLayout rootView,
            @NonNull ScrollChildSwipeRefreshLayout genreRefresh,
            @NonNull NewStatusLayout genreStatus, @NonNull RecyclerView genreView,
            @NonNull Toolbar toolbar, @NonNull FrameLayout topPanel) {
        this.rootView = rootView;
        this.genreRefresh = genreRefresh;
        this.genreStatus = genreStatus;
        this.genreView = genreView;
        this.toolbar = toolbar;
        this.topPanel = topPanel;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * Overrides a member of the implemented interface and returns the same root object as getRoot.
     */
    @Override
    public final View b() {
        return rootView;
    }

    @NonNull
    public static GenreBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.genre_refresh;
            ScrollChildSwipeRefreshLayout genreRefresh = (ScrollChildSwipeRefreshLayout) com.google.firebase.b_2.j(id, rootView);
            if (genreRefresh == null) {
                break missingId;
            }

            id = R.id.genre_status;
            NewStatusLayout genreStatus = (NewStatusLayout) com.google.firebase.b_2.j(id, rootView);
            if (genreStatus == null) {
                break missingId;
            }

            id = R.id.genre_view;
            RecyclerView genreView = (RecyclerView) com.google.firebase.b_2.j(id, rootView);
            if (genreView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) com.google.firebase.b_2.j(id, rootView);
            if (toolbar == null) {
                break missingId;
            }

            // The same topPanel id is cast to AppBarLayout in FeedDetailBinding; here the view
            // under it must be a FrameLayout, or this cast throws ClassCastException.
            id = com.appsflyer.R.id.topPanel;
            FrameLayout topPanel = (FrameLayout) com.google.firebase.b_2.j(id, rootView);
            if (topPanel == null) {
                break missingId;
            }

            // The root cast to CoordinatorLayout runs only after all five views were found, so a
            // wrong root type fails here rather than with the missing-view message.
            return new GenreBinding((CoordinatorLayout) rootView, genreRefresh, genreStatus,
                    genreView, toolbar, topPanel);
        }
        // For example, with genre_view absent, id holds R.id.genre_view and the message ends with
        // that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
