/*
 * Binds a user feed screen: a CoordinatorLayout root with a submit text view, a toolbar and its
 * title, a feed RecyclerView, a swipe-refresh container and a status layout. bind checks seven ids
 * in order through com.google.firebase.b_2.j and throws a NullPointerException naming the first id
 * with a null result. Six children and the root are stored; the AppBarLayout is required but
 * dropped.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalnetec.chk.app.R;
import com.google.android.material.appbar.AppBarLayout;
import com.evbetor.app.widget.NewStatusLayout;
import com.evbetor.app.widget.ScrollChildSwipeRefreshLayout;

public final class UserFeedBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final TextView feedBackSubmit;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final RecyclerView userFeedList;

  @NonNull
  public final ScrollChildSwipeRefreshLayout userFeedRefresh;

  @NonNull
  public final NewStatusLayout userFeedStatus;

  /**
   * Parameters are not in field order: submit, title, toolbar, root, list, status, refresh.
   * feedBackSubmit and toolbarTitle are both TextView, so swapping them compiles but binds the
   * wrong views.
   */
  public UserFeedBinding(@NonNull TextView feedBackSubmit, @NonNull TextView toolbarTitle,
      @NonNull Toolbar toolbar, @NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView userFeedList,
      @NonNull NewStatusLayout userFeedStatus,
      @NonNull ScrollChildSwipeRefreshLayout userFeedRefresh) {
    this.rootView = rootView;
    this.feedBackSubmit = feedBackSubmit;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.userFeedList = userFeedList;
    this.userFeedRefresh = userFeedRefresh;
    this.userFeedStatus = userFeedStatus;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static UserFeedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.feed_back_submit;
      TextView feedBackSubmit = (TextView) com.google.firebase.b_2.j(id, rootView);
      if (feedBackSubmit == null) {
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

      // The top panel id comes from com.appsflyer.R instead of the app's own R; it only gates
      // success.
      id = com.appsflyer.R.id.topPanel;
      AppBarLayout topPanel = (AppBarLayout) com.google.firebase.b_2.j(id, rootView);
      if (topPanel == null) {
        break missingId;
      }

      id = R.id.user_feed_list;
      RecyclerView userFeedList = (RecyclerView) com.google.firebase.b_2.j(id, rootView);
      if (userFeedList == null) {
        break missingId;
      }

      id = R.id.user_feed_refresh;
      ScrollChildSwipeRefreshLayout userFeedRefresh =
          (ScrollChildSwipeRefreshLayout) com.google.firebase.b_2.j(id, rootView);
      if (userFeedRefresh == null) {
        break missingId;
      }

      id = R.id.user_feed_status;
      NewStatusLayout userFeedStatus = (NewStatusLayout) com.google.firebase.b_2.j(id, rootView);
      if (userFeedStatus == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, not the check order; the root cast requires a
      // CoordinatorLayout.
      return new UserFeedBinding(feedBackSubmit, toolbarTitle, toolbar,
          (CoordinatorLayout) rootView, userFeedList, userFeedStatus, userFeedRefresh);
    }
    // Example: if the list exists but user_feed_refresh gives null, id holds
    // R.id.user_feed_refresh and user_feed_status is never examined.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
