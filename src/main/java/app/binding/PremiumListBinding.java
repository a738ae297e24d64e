/*
 * Binds the premium list screen. bind runs fifteen checks in a fixed order, each nested inside the
 * previous null test, and fails with the name of the first id whose result is null. Only seven of
 * the found views, plus the root, are kept in fields. The other eight must still be present for
 * bind to succeed: the two app bars, the tip icon, the tips and top panels, and the title and tip
 * texts. b() returns the root LinearLayout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import c2.a_2;

import com.dalnetec.chk.app.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.b_2;
import com.evbetor.app.widget.NewStatusLayout;
import com.evbetor.app.widget.ScrollChildSwipeRefreshLayout;

public final class PremiumListBinding implements a_2 {

    @NonNull
    public final LinearLayout rootView;

    /**
     * Holds the view found under R.id.lyt_load_old_premium. The field name does not match the id,
     * which matters when tracing it back to the layout.
     */
    @NonNull
    public final LinearLayout loadOldPremiumLayout;

    @NonNull
    public final ScrollChildSwipeRefreshLayout premiumListRefresh;

    @NonNull
    public final NewStatusLayout premiumListStatus;

    @NonNull
    public final RecyclerView premiumListView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvDedicatedPremium;

    @NonNull
    public final TextView tvPremium;

    /**
     * Takes the root and seven views in field order and does no checks of its own.
     */
    public PremiumListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout loadOldPremiumLayout, @NonNull ScrollChildSwipeRefreshLayout premiumListRefresh, @NonNull NewStatusLayout premiumListStatus, @NonNull RecyclerView premiumListView, @NonNull Toolbar toolbar, @NonNull TextView tvDedicatedPremium, @NonNull TextView tvPremium) {
        this.rootView = rootView;
        this.loadOldPremiumLayout = loadOldPremiumLayout;
        this.premiumListRefresh = premiumListRefresh;
        this.premiumListStatus = premiumListStatus;
        this.premiumListView = premiumListView;
        this.toolbar = toolbar;
        this.tvDedicatedPremium = tvDedicatedPremium;
        this.tvPremium = tvPremium;
    }

    @Override
    @NonNull
    public final View b() {
        return rootView;
    }

    @NonNull
    public static PremiumListBinding bind(@NonNull View rootView) {
        // id is updated before every step so the message names the failing one. For example, if
        // appbar and img_tip_icon are found but lyt_appbar is not, id is R.id.lyt_appbar when
        // control reaches the throw.
        int id = R.id.appbar;
        // appbar and lyt_appbar are both typed as AppBarLayout. Both must be found, though neither
        // is passed to the constructor.
        AppBarLayout appbar = b_2.j(R.id.appbar, rootView);
        if (appbar != null) {
            id = R.id.img_tip_icon;
            ImageView imgTipIcon = b_2.j(R.id.img_tip_icon, rootView);
            if (imgTipIcon != null) {
                id = R.id.lyt_appbar;
                AppBarLayout lytAppbar = b_2.j(R.id.lyt_appbar, rootView);
                if (lytAppbar != null) {
                    id = R.id.lyt_load_old_premium;
                    LinearLayout loadOldPremiumLayout = b_2.j(R.id.lyt_load_old_premium, rootView);
                    if (loadOldPremiumLayout != null) {
                        id = R.id.lyt_tips;
                        // lytTips and lytPanel are both ConstraintLayouts that gate success here
                        // but are not kept.
                        ConstraintLayout lytTips = b_2.j(R.id.lyt_tips, rootView);
                        if (lytTips != null) {
                            id = R.id.lyt_top_panel;
                            ConstraintLayout lytPanel = b_2.j(R.id.lyt_top_panel, rootView);
                            if (lytPanel != null) {
                                id = R.id.premium_list_refresh;
                                // The refresh view is typed as the project's
                                // ScrollChildSwipeRefreshLayout rather than the plain
                                // SwipeRefreshLayout used in the other bindings.
                                ScrollChildSwipeRefreshLayout premiumRefresh = b_2.j(R.id.premium_list_refresh, rootView);
                                if (premiumRefresh != null) {
                                    id = R.id.premium_list_status;
                                    NewStatusLayout listStatus = b_2.j(R.id.premium_list_status, rootView);
                                    if (listStatus != null) {
                                        id = R.id.premium_list_view;
                                        RecyclerView listView = b_2.j(R.id.premium_list_view, rootView);
                                        if (listView != null) {
                                            id = R.id.toolbar;
                                            Toolbar toolbar = b_2.j(R.id.toolbar, rootView);
                                            if (toolbar != null) {
                                                id = R.id.tv_dedicated_premium;
                                                TextView tvDedicatedPremium = b_2.j(R.id.tv_dedicated_premium, rootView);
                                                if (tvDedicatedPremium != null) {
                                                    id = R.id.tv_premium;
                                                    TextView tvPremium = b_2.j(R.id.tv_premium, rootView);
                                                    if (tvPremium != null) {
                                                        // The last three text views are checked only for
                                                        // presence. A layout lacking any of them fails bind
                                                        // even though the binding never exposes them.
                                                        id = R.id.tv_premium_title;
                                                        TextView tvPremiumTitle = b_2.j(R.id.tv_premium_title, rootView);
                                                        if (tvPremiumTitle != null) {
                                                            id = R.id.tv_tip_content;
                                                            TextView tvTipContent = b_2.j(R.id.tv_tip_content, rootView);
                                                            if (tvTipContent != null) {
                                                                id = R.id.tv_tip_title;
                                                                TextView tvTipTitle = b_2.j(R.id.tv_tip_title, rootView);
                                                                if (tvTipTitle != null) {
                                                                    // The cast requires a LinearLayout root. Any other
                                                                    // root type throws ClassCastException, but only
                                                                    // after all fifteen checks have succeeded.
                                                                    return new PremiumListBinding((LinearLayout) rootView, loadOldPremiumLayout, premiumRefresh, listStatus, listView, toolbar, tvDedicatedPremium, tvPremium);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only from a null result; the message carries the resource name of the id
        // recorded by the last step tried.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
