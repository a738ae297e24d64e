/*
 * Binds a layout rooted in a CoordinatorLayout that holds a list, a swipe refresh layout, a status
 * layout, a toolbar and two TextViews. bind checks seven ids in order, the last one only for
 * presence, and throws a NullPointerException naming the first whose call yields null. Its
 * constructor takes arguments in an order that differs from field order, so calls must be matched
 * by position with care.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnetec.chk.app.R;
import com.google.android.material.appbar.AppBarLayout;
import com.evbetor.app.widget.NewStatusLayout;
import com.evbetor.app.widget.ScrollChildSwipeRefreshLayout;

import viewbinding.ViewBinding;

public final class FeedDetailBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final RecyclerView feedDetailList;

    @NonNull
    public final ScrollChildSwipeRefreshLayout feedDetailRefresh;

    @NonNull
    public final NewStatusLayout feedDetailStatus;

    @NonNull
    public final TextView feedReplySubmit;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView toolbarTitle;

    /**
     * Parameter order is not field order: the reply label, title and toolbar come before the root.
     * feedReplySubmit and toolbarTitle are both TextViews, so swapping them compiles and binds
     * each to the other's view.
     */
    public FeedDetailBinding(@NonNull TextView feedReplySubmit, @NonNull TextView toolbarTitle,
            @NonNull Toolbar toolbar, @NonNull CoordinatorLayout rootView,
            @NonNull RecyclerView feedDetailList, @NonNull NewStatusLayout feedDetailStatus,
            @NonNull ScrollChildSwipeRefreshLayout feedDetailRefresh) {
        this.rootView = rootView;
        this.feedDetailList = feedDetailList;
        this.feedDetailRefresh = feedDetailRefresh;
        this.feedDetailStatus = feedDetailStatus;
        this.feedReplySubmit = feedReplySubmit;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static FeedDetailBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.feed_detail_list;
            RecyclerView feedDetailList = (RecyclerView) com.google.firebase.b_2.j(id, rootView);
            if (feedDetailList == null) {
                break missingId;
            }

            id = R.id.feed_detail_refresh;
            ScrollChildSwipeRefreshLayout feedDetailRefresh = (ScrollChildSwipeRefreshLayout) com.google.firebase.b_2.j(id, rootView);
            if (feedDetailRefresh == null) {
                break missingId;
            }

            id = R.id.feed_detail_status;
            NewStatusLayout feedDetailStatus = (NewStatusLayout) com.google.firebase.b_2.j(id, rootView);
            if (feedDetailStatus == null) {
                break missingId;
            }

            id = R.id.feed_reply_submit;
            TextView feedReplySubmit = (TextView) com.google.firebase.b_2.j(id, rootView);
            if (feedReplySubmit == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) com.google.firebase.b_2.j(id, rootView);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbar_title;
            TextView toolbarTitle = (TextView) com.google.firebase.b_2.j(id, rootView);
            if (toolbarTitle == null) {
                break missingId;
            }

            // This id comes from another package's R class. The result is cast to AppBarLayout
            // only to test it for null, so a view of another type there throws ClassCastException,
            // and no field keeps it.
            id = com.appsflyer.R.id.topPanel;
            if ((AppBarLayout) com.google.firebase.b_2.j(id, rootView) == null) {
                break missingId;
            }

            // Arguments are given in the constructor's own order shown above, with the root cast
            // to CoordinatorLayout only after all seven checks pass.
            return new FeedDetailBinding(feedReplySubmit, toolbarTitle, toolbar,
                    (CoordinatorLayout) rootView, feedDetailList, feedDetailStatus, feedDetailRefresh);
        }
        // Example: a layout lacking topPanel passes the first six checks and ends here with id
        // equal to the topPanel id, whose full name closes the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
