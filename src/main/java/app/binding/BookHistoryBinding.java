/*
 * Gives typed access to a history screen built on a CoordinatorLayout root: a list, its
 * swipe-to-refresh container, a status layout and a toolbar. bind checks each required ID in order
 * and throws on the first null result, naming it by resource name. When every check passes, the
 * found views go straight into the constructor, and b returns the root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalnetec.chk.app.R;
import com.google.android.material.appbar.AppBarLayout;
import com.evbetor.app.widget.NewStatusLayout;

public final class BookHistoryBinding implements c2.a_2 {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final SwipeRefreshLayout historyRefresh;

  @NonNull
  public final NewStatusLayout historyStatus;

  @NonNull
  public final Toolbar toolbar;

  public BookHistoryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView historyList, @NonNull SwipeRefreshLayout historyRefresh,
      @NonNull NewStatusLayout historyStatus, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.historyList = historyList;
    this.historyRefresh = historyRefresh;
    this.historyStatus = historyStatus;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View b() {
    return rootView;
  }

  @NonNull
  public static BookHistoryBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; because it is assigned before each call, a break
    // leaves it pointing at the view that failed.
    int id;
    missingId: {
      id = R.id.book_history_list;
      RecyclerView historyList = (RecyclerView) com.google.firebase.b_2.j(R.id.book_history_list, rootView);
      if (historyList == null) {
        break missingId;
      }

      id = R.id.book_history_refresh;
      SwipeRefreshLayout historyRefresh = (SwipeRefreshLayout) com.google.firebase.b_2.j(R.id.book_history_refresh, rootView);
      if (historyRefresh == null) {
        break missingId;
      }

      id = R.id.book_history_status;
      NewStatusLayout historyStatus = (NewStatusLayout) com.google.firebase.b_2.j(R.id.book_history_status, rootView);
      if (historyStatus == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) com.google.firebase.b_2.j(R.id.toolbar, rootView);
      if (toolbar == null) {
        break missingId;
      }

      // The topPanel check makes bind fail when that ID yields null, so this layout must supply it
      // as an AppBarLayout.
      id = R.id.topPanel;
      AppBarLayout topPanel = (AppBarLayout) com.google.firebase.b_2.j(R.id.topPanel, rootView);
      if (topPanel == null) {
        break missingId;
      }

      // Every value passed here has passed its null check, which matches the @NonNull annotations
      // on the constructor.
      return new BookHistoryBinding((CoordinatorLayout) rootView, historyList, historyRefresh,
          historyStatus, toolbar);
    }
    // Example: if book_history_refresh yields null, id still holds R.id.book_history_refresh and
    // the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
