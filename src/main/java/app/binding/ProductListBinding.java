/*
 * Binds the product list screen around an EpoxyRecyclerView. bind tries six ids in order and
 * throws with the first one whose result is null. Five of the found views and the root go into
 * fields. The topPanel check is typed as AppBarLayout and takes its id from com.appsflyer.R. It
 * only gates success and is not passed to the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import c2.a_2;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.dalnetec.chk.app.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.b_2;
import com.evbetor.app.widget.NewStatusLayout;
import com.evbetor.app.widget.ScrollChildSwipeRefreshLayout;

public final class ProductListBinding implements a_2 {

    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final EpoxyRecyclerView productList;

    @NonNull
    public final ScrollChildSwipeRefreshLayout productListRefresh;

    @NonNull
    public final NewStatusLayout productPageState;

    /**
     * Holds the view found under R.id.purchase_action_restore, so the field name and the id
     * differ.
     */
    @NonNull
    public final TextView restoreAction;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Takes the root and five views in field order, with no checks of its own.
     */
    public ProductListBinding(@NonNull CoordinatorLayout rootView, @NonNull EpoxyRecyclerView productList, @NonNull ScrollChildSwipeRefreshLayout productListRefresh, @NonNull NewStatusLayout productPageState, @NonNull TextView restoreAction, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.productList = productList;
        this.productListRefresh = productListRefresh;
        this.productPageState = productPageState;
        this.restoreAction = restoreAction;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public final View b() {
        return rootView;
    }

    @NonNull
    public static ProductListBinding bind(@NonNull View rootView) {
        // Tracks the id of the current step. If the product list check returns null, nothing else
        // is tried and R.id.product_list is reported.
        int id = R.id.product_list;
        EpoxyRecyclerView productList = b_2.j(R.id.product_list, rootView);
        if (productList != null) {
            id = R.id.product_list_refresh;
            ScrollChildSwipeRefreshLayout productRefresh = b_2.j(R.id.product_list_refresh, rootView);
            if (productRefresh != null) {
                id = R.id.product_page_state;
                NewStatusLayout productPageState = b_2.j(R.id.product_page_state, rootView);
                if (productPageState != null) {
                    id = R.id.purchase_action_restore;
                    TextView restoreAction = b_2.j(R.id.purchase_action_restore, rootView);
                    if (restoreAction != null) {
                        id = R.id.toolbar;
                        Toolbar toolbar = b_2.j(R.id.toolbar, rootView);
                        if (toolbar != null) {
                            id = com.appsflyer.R.id.topPanel;
                            // Here topPanel must be an AppBarLayout, while other bindings in this
                            // package read the same id as a FrameLayout or ConstraintLayout.
                            AppBarLayout topPanel = b_2.j(com.appsflyer.R.id.topPanel, rootView);
                            if (topPanel != null) {
                                // The root must be a CoordinatorLayout, or the cast throws
                                // ClassCastException.
                                return new ProductListBinding((CoordinatorLayout) rootView, productList, productRefresh, productPageState, restoreAction, toolbar);
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
