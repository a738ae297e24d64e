/*
 * Holds typed references to a book store screen's views: a coordinator root, a recommendations
 * list and a swipe refresh layout. The static bind checks each required child under the given root
 * in a fixed order and builds the binding only when every check passes. b() hands back the root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnetec.chk.app.R;
import com.google.firebase.b_2;
import com.evbetor.app.widget.ScrollChildSwipeRefreshLayout;

public final class BookStoreBinding implements c2.a_2 {
  public final CoordinatorLayout rootView;

  public final RecyclerView recommendsList;

  public final ScrollChildSwipeRefreshLayout refreshLayout;

  public BookStoreBinding(
      CoordinatorLayout rootView,
      RecyclerView recommendsList,
      ScrollChildSwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recommendsList = recommendsList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  public final View b() {
    return rootView;
  }

  @NonNull
  public static BookStoreBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when a check fails it still holds the id that failed
    // and the exception below can name it.
    int id;
    missingId: {
      id = R.id.book_store_recommends;
      RecyclerView recommendsList = (RecyclerView) b_2.j(id, rootView);
      if (recommendsList == null) {
        break missingId;
      }

      id = R.id.book_store_refresh;
      ScrollChildSwipeRefreshLayout refreshLayout =
          (ScrollChildSwipeRefreshLayout) b_2.j(id, rootView);
      if (refreshLayout == null) {
        break missingId;
      }

      // Casting the root here throws ClassCastException if the passed root is not a
      // CoordinatorLayout.
      return new BookStoreBinding((CoordinatorLayout) rootView, recommendsList, refreshLayout);
    }
    // Reached only through a break. For example, if the list is found but book_store_refresh
    // yields null, id is still R.id.book_store_refresh and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
