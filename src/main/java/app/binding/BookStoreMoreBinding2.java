/*
 * Binds the book-store-more layout by checking five child views of a given root and keeping them,
 * with the root, in final fields. The static bind method is the entry point. It tries each id in a
 * fixed order and records the id being tried in a local. It either builds the binding or throws an
 * exception naming the first id whose b_2.j result was null. b() returns the root.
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
import com.evbetor.app.widget.NewStatusLayout;

public final class BookStoreMoreBinding2 implements a_2 {

    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final RecyclerView bookStoreMoreList;

    @NonNull
    public final SwipeRefreshLayout bookStoreMoreRefresh;

    @NonNull
    public final NewStatusLayout listStatus;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final FrameLayout topPanel;

    /**
     * Stores the given views as they are, with no null checks, so any caller other than bind must
     * pass real views itself.
     */
    public BookStoreMoreBinding2(@NonNull CoordinatorLayout rootView, @NonNull RecyclerView bookStoreMoreList, @NonNull SwipeRefreshLayout bookStoreMoreRefresh, @NonNull NewStatusLayout listStatus, @NonNull Toolbar toolbar, @NonNull FrameLayout topPanel) {
        this.rootView = rootView;
        this.bookStoreMoreList = bookStoreMoreList;
        this.bookStoreMoreRefresh = bookStoreMoreRefresh;
        this.listStatus = listStatus;
        this.toolbar = toolbar;
        this.topPanel = topPanel;
    }

    @Override
    @NonNull
    public final View b() {
        return rootView;
    }

    @NonNull
    public static BookStoreMoreBinding2 bind(@NonNull View rootView) {
        // id always holds the id of the step being tried, so a failing step is the one reported.
        // For example, if the list and refresh are found but list_status is not, id is
        // R.id.list_status when control falls through to the throw.
        int id = R.id.book_store_more_list;
        RecyclerView list = b_2.j(R.id.book_store_more_list, rootView);
        if (list != null) {
            id = R.id.book_store_more_refresh;
            SwipeRefreshLayout refresh = b_2.j(R.id.book_store_more_refresh, rootView);
            if (refresh != null) {
                id = R.id.list_status;
                NewStatusLayout listStatus = b_2.j(R.id.list_status, rootView);
                if (listStatus != null) {
                    id = R.id.toolbar;
                    Toolbar toolbar = b_2.j(R.id.toolbar, rootView);
                    if (toolbar != null) {
                        id = com.appsflyer.R.id.topPanel;
                        FrameLayout topPanel = b_2.j(com.appsflyer.R.id.topPanel, rootView);
                        if (topPanel != null) {
                            // The cast throws ClassCastException if the root is not a
                            // CoordinatorLayout, which is a separate failure from the missing-view
                            // error.
                            return new BookStoreMoreBinding2((CoordinatorLayout) rootView, list, refresh, listStatus, toolbar, topPanel);
                        }
                    }
                }
            }
        }
        // Reached only when one of the checks returned null; getResourceName turns the recorded
        // int id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
