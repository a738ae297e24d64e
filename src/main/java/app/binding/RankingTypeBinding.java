/*
 * Wraps the ranking type screen layout, whose root must be a CoordinatorLayout, exposing its
 * pager, tab strip, status layout and toolbar as fields. bind requires five ids to be present and
 * throws with the resource name of the first one missing. getRoot returns the root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.dalnetec.chk.app.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.evbetor.app.widget.NewStatusLayout;

import viewbinding.ViewBinding;

public final class RankingTypeBinding implements ViewBinding {
  public final CoordinatorLayout rootView;

  /**
   * Bound from the id ranking_type_pager, so the field name differs from the id it comes from.
   */
  public final ViewPager pager;

  public final NewStatusLayout rankingTypeStatus;

  public final TabLayout rankingTypeTab;

  public final Toolbar toolbar;

  public RankingTypeBinding(CoordinatorLayout rootView, ViewPager pager,
      NewStatusLayout rankingTypeStatus, TabLayout rankingTypeTab,
      Toolbar toolbar) {
    this.rootView = rootView;
    this.pager = pager;
    this.rankingTypeStatus = rankingTypeStatus;
    this.rankingTypeTab = rankingTypeTab;
    this.toolbar = toolbar;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Same pattern as the other bindings here: the shared id local records the step in progress, and
   * a null result breaks out to the throw after the block.
   */
  @NonNull
  public static RankingTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ranking_type_appbar;
      AppBarLayout rankingTypeAppbar = (AppBarLayout) com.google.firebase.b_2.j(id, rootView);
      if (rankingTypeAppbar == null) {
        break missingId;
      }

      id = R.id.ranking_type_pager;
      ViewPager pager = (ViewPager) com.google.firebase.b_2.j(id, rootView);
      if (pager == null) {
        break missingId;
      }

      id = R.id.ranking_type_status;
      NewStatusLayout rankingTypeStatus = (NewStatusLayout) com.google.firebase.b_2.j(id, rootView);
      if (rankingTypeStatus == null) {
        break missingId;
      }

      id = R.id.ranking_type_tab;
      TabLayout rankingTypeTab = (TabLayout) com.google.firebase.b_2.j(id, rootView);
      if (rankingTypeTab == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) com.google.firebase.b_2.j(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only with all five lookups non-null. The cast of rootView to CoordinatorLayout
      // comes last.
      return new RankingTypeBinding((CoordinatorLayout) rootView, pager, rankingTypeStatus,
          rankingTypeTab, toolbar);
    }
    // Example: if ranking_type_tab is absent, the first three steps pass and the message ends with
    // the resource name of R.id.ranking_type_tab.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
