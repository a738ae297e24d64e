/*
 * Binds a recommendation screen under a CoordinatorLayout root: a MagicIndicator tab bar, a
 * ViewPager, a FrameLayout app bar and three image views for search, sign and welfare. bind checks
 * seven child IDs in order and throws NullPointerException naming the first whose result is null.
 * When all checks pass, the root and the found views fill the fields. b returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.dalnetec.chk.app.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class RecommendBinding implements c2.a_2 {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * This class only stores the indicator; nothing here connects it to recommendPager.
   */
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager recommendPager;

  @NonNull
  public final FrameLayout recommendTypeAppbar;

  @NonNull
  public final AppCompatImageView searchView;

  @NonNull
  public final AppCompatImageView signView;

  @NonNull
  public final AppCompatImageView welfareIcon;

  public RecommendBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MagicIndicator magicIndicator, @NonNull ViewPager recommendPager,
      @NonNull FrameLayout recommendTypeAppbar, @NonNull AppCompatImageView searchView,
      @NonNull AppCompatImageView signView, @NonNull AppCompatImageView welfareIcon) {
    this.rootView = rootView;
    this.magicIndicator = magicIndicator;
    this.recommendPager = recommendPager;
    this.recommendTypeAppbar = recommendTypeAppbar;
    this.searchView = searchView;
    this.signView = signView;
    this.welfareIcon = welfareIcon;
  }

  @Override
  @NonNull
  public final View b() {
    return rootView;
  }

  @NonNull
  public static RecommendBinding bind(@NonNull View rootView) {
    // id is reassigned before each of the seven lookups, so the failure path reports the exact
    // missing view.
    int id;
    missingId: {
      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = (MagicIndicator) com.google.firebase.b_2.j(R.id.magic_indicator, rootView);
      if (magicIndicator == null) {
        break missingId;
      }

      // magic_indicator_group must resolve to a LinearLayoutCompat; a null result aborts bind with
      // that ID, just as for the stored views.
      id = R.id.magic_indicator_group;
      LinearLayoutCompat magicIndicatorGroup = (LinearLayoutCompat) com.google.firebase.b_2.j(R.id.magic_indicator_group, rootView);
      if (magicIndicatorGroup == null) {
        break missingId;
      }

      id = R.id.recommend_pager;
      // This is the androidx.viewpager ViewPager class, so the layout must use it or a subclass
      // for the cast to succeed.
      ViewPager recommendPager = (ViewPager) com.google.firebase.b_2.j(R.id.recommend_pager, rootView);
      if (recommendPager == null) {
        break missingId;
      }

      id = R.id.recommend_type_appbar;
      FrameLayout recommendTypeAppbar = (FrameLayout) com.google.firebase.b_2.j(R.id.recommend_type_appbar, rootView);
      if (recommendTypeAppbar == null) {
        break missingId;
      }

      id = R.id.search_view;
      AppCompatImageView searchView = (AppCompatImageView) com.google.firebase.b_2.j(R.id.search_view, rootView);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.sign_view;
      AppCompatImageView signView = (AppCompatImageView) com.google.firebase.b_2.j(R.id.sign_view, rootView);
      if (signView == null) {
        break missingId;
      }

      id = R.id.welfare_icon;
      AppCompatImageView welfareIcon = (AppCompatImageView) com.google.firebase.b_2.j(R.id.welfare_icon, rootView);
      if (welfareIcon == null) {
        break missingId;
      }

      // The constructor order places the indicator first and welfareIcon last, matching both the
      // parameters and the field declarations.
      return new RecommendBinding((CoordinatorLayout) rootView, magicIndicator, recommendPager,
          recommendTypeAppbar, searchView, signView, welfareIcon);
    }
    // Resolving the ID to its resource name gives a message ending in, for example,
    // recommend_pager when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
