/*
 * Binds a paged book-list screen on a CoordinatorLayout root: a RecyclerView, its status layout
 * and refresh container, the to_top image, a toolbar and a top FrameLayout. bind tries six child
 * IDs in order, casting each to the type its field declares. It throws NullPointerException naming
 * the first ID that yields null. Otherwise all six plus the root become the binding's fields, with
 * b returning the root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalnetec.chk.app.R;
import com.evbetor.app.widget.NewStatusLayout;

public final class BookStoreMoreBinding implements c2.a_2 {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView bookList;

  @NonNull
  public final NewStatusLayout listStatus;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatImageView toTopView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout topPanel;

  public BookStoreMoreBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView bookList, @NonNull NewStatusLayout listStatus,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull AppCompatImageView toTopView,
      @NonNull Toolbar toolbar, @NonNull FrameLayout topPanel) {
    this.rootView = rootView;
    this.bookList = bookList;
    this.listStatus = listStatus;
    this.refreshLayout = refreshLayout;
    this.toTopView = toTopView;
    this.toolbar = toolbar;
    this.topPanel = topPanel;
  }

  @Override
  @NonNull
  public final View b() {
    return rootView;
  }

  @NonNull
  public static BookStoreMoreBinding bind(@NonNull View rootView) {
    // Assigned before every lookup so the failure path can report exactly which ID came back null.
    int id;
    missingId: {
      id = R.id.book_store_more_list;
      RecyclerView bookList = (RecyclerView) com.google.firebase.b_2.j(R.id.book_store_more_list, rootView);
      if (bookList == null) {
        break missingId;
      }

      id = R.id.book_store_more_list_status;
      NewStatusLayout listStatus = (NewStatusLayout) com.google.firebase.b_2.j(R.id.book_store_more_list_status, rootView);
      if (listStatus == null) {
        break missingId;
      }

      id = R.id.book_store_more_refresh;
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) com.google.firebase.b_2.j(R.id.book_store_more_refresh, rootView);
      if (refreshLayout == null) {
        break missingId;
      }

      // Each cast trusts the layout: if to_top yields a view that is not an AppCompatImageView,
      // the cast throws ClassCastException instead of the missing-view exception.
      id = R.id.to_top;
      AppCompatImageView toTopView = (AppCompatImageView) com.google.firebase.b_2.j(R.id.to_top, rootView);
      if (toTopView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) com.google.firebase.b_2.j(R.id.toolbar, rootView);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topPanel;
      // topPanel is a FrameLayout here, while other bindings cast the same ID to AppBarLayout, so
      // each binding depends on its own layout's view type.
      FrameLayout topPanel = (FrameLayout) com.google.firebase.b_2.j(R.id.topPanel, rootView);
      if (topPanel == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which here matches the field
      // declaration order.
      return new BookStoreMoreBinding((CoordinatorLayout) rootView, bookList, listStatus,
          refreshLayout, toTopView, toolbar, topPanel);
    }
    // The message is built from the resource name, not the raw integer, so it identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
