/*
 * Collects the views of a screen whose root is a CoordinatorLayout. bind checks five ids in turn,
 * breaks out of the labeled block at the first one whose call yields null, and throws a
 * NullPointerException that names it. Otherwise it stores the refresh layout, status layout, list
 * and toolbar beside the root in final fields.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnetec.chk.app.R;
import com.google.android.material.appbar.AppBarLayout;
import com.evbetor.app.widget.NewStatusLayout;
import com.evbetor.app.widget.ScrollChildSwipeRefreshLayout;

import viewbinding.ViewBinding;

public final class CouponListBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final ScrollChildSwipeRefreshLayout couponListRefresh;

    @NonNull
    public final NewStatusLayout couponListStatus;

    @NonNull
    public final RecyclerView couponListView;

    @NonNull
    public final Toolbar toolbar;

    public CouponListBinding(@NonNull CoordinatorLayout rootView,
            @NonNull ScrollChildSwipeRefreshLayout couponListRefresh,
            @NonNull NewStatusLayout couponListStatus, @NonNull RecyclerView couponListView,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.couponListRefresh = couponListRefresh;
        this.couponListStatus = couponListStatus;
        this.couponListView = couponListView;
        this.toolbar = toolbar;
    }

    @Override
    public final View getRoot() {
        // Returns the CoordinatorLayout that bind cast from its argument.
        return rootView;
    }

    @NonNull
    public static CouponListBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // The app bar is only tested for presence: if it is absent, bind throws with the
            // appbar name, yet the binding keeps no field for it.
            id = R.id.appbar;
            AppBarLayout appbar = (AppBarLayout) com.google.firebase.b_2.j(id, rootView);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.coupon_list_refresh;
            ScrollChildSwipeRefreshLayout couponListRefresh = (ScrollChildSwipeRefreshLayout) com.google.firebase.b_2.j(id, rootView);
            if (couponListRefresh == null) {
                break missingId;
            }

            id = R.id.coupon_list_status;
            NewStatusLayout couponListStatus = (NewStatusLayout) com.google.firebase.b_2.j(id, rootView);
            if (couponListStatus == null) {
                break missingId;
            }

            id = R.id.coupon_list_view;
            RecyclerView couponListView = (RecyclerView) com.google.firebase.b_2.j(id, rootView);
            if (couponListView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) com.google.firebase.b_2.j(id, rootView);
            if (toolbar == null) {
                break missingId;
            }

            // The root is cast only after all five checks pass, so a root of another type surfaces
            // as ClassCastException instead of the missing-view message.
            return new CouponListBinding((CoordinatorLayout) rootView, couponListRefresh,
                    couponListStatus, couponListView, toolbar);
        }
        // For instance, if the coupon_list_status call yields null, id still equals
        // R.id.coupon_list_status here and its full resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
