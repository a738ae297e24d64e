/*
 * Binds a genre list screen: a CoordinatorLayout root holding a swipe-refresh container, a status
 * layout, a RecyclerView, a back-to-top image and a toolbar. bind runs six id checks in order via
 * com.google.firebase.b_2.j and aborts with a NullPointerException naming the first id that yields
 * null. The five stored children and the root go to the constructor, and both getRoot() and b()
 * return that root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalnetec.chk.app.R;
import com.google.android.material.appbar.AppBarLayout;
import com.evbetor.app.widget.NewStatusLayout;
import com.evbetor.app.widget.ScrollChildSwipeRefreshLayout;

public final class GenreListBinding implements c2.a_2 {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ScrollChildSwipeRefreshLayout refreshLayout;

  @NonNull
  public final NewStatusLayout genreListStatus;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatImageView toTop;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameter names follow the layout ids while the fields use other names: genreListRefresh lands
   * in refreshLayout and genreListView in recyclerView.
   */
  public GenreListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ScrollChildSwipeRefreshLayout genreListRefresh,
      @NonNull NewStatusLayout genreListStatus, @NonNull RecyclerView genreListView,
      @NonNull AppCompatImageView toTop, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.refreshLayout = genreListRefresh;
    this.genreListStatus = genreListStatus;
    this.recyclerView = genreListView;
    this.toTop = toTop;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @Override
  public final View b() {
    return rootView;
  }

  @NonNull
  public static GenreListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.genre_list_refresh;
      ScrollChildSwipeRefreshLayout genreListRefresh =
          (ScrollChildSwipeRefreshLayout) com.google.firebase.b_2.j(id, rootView);
      if (genreListRefresh == null) {
        break missingId;
      }

      id = R.id.genre_list_status;
      NewStatusLayout genreListStatus = (NewStatusLayout) com.google.firebase.b_2.j(id, rootView);
      if (genreListStatus == null) {
        break missingId;
      }

      id = R.id.genre_list_view;
      RecyclerView genreListView = (RecyclerView) com.google.firebase.b_2.j(id, rootView);
      if (genreListView == null) {
        break missingId;
      }

      id = R.id.to_top;
      AppCompatImageView toTop = (AppCompatImageView) com.google.firebase.b_2.j(id, rootView);
      if (toTop == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) com.google.firebase.b_2.j(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      // This id is taken from com.appsflyer.R rather than the app's own R; the AppBarLayout must
      // be non-null but is not kept.
      id = com.appsflyer.R.id.topPanel;
      AppBarLayout topPanel = (AppBarLayout) com.google.firebase.b_2.j(id, rootView);
      if (topPanel == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout, so a root of another class throws
      // ClassCastException after all checks pass.
      return new GenreListBinding((CoordinatorLayout) rootView, genreListRefresh, genreListStatus,
          genreListView, toTop, toolbar);
    }
    // Example: a null toolbar leaves id at R.id.toolbar, so the topPanel check is never reached
    // and the message names the toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
