/*
 * Binds a comment list whose root view is itself the swipe refresh layout, with a status layout
 * and a RecyclerView inside it. bind casts the root first, then checks the two children in order.
 * It throws a NullPointerException naming the first one that is absent. b() returns the root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnetec.chk.app.R;
import com.google.firebase.b_2;
import com.evbetor.app.widget.NewStatusLayout;
import com.evbetor.app.widget.ScrollChildSwipeRefreshLayout;

public final class CommentListBinding implements c2.a_2 {
  public final ScrollChildSwipeRefreshLayout rootView;

  /**
   * Always the same object as rootView, since bind passes the one cast root for both.
   */
  public final ScrollChildSwipeRefreshLayout refreshLayout;

  public final NewStatusLayout statusLayout;

  public final RecyclerView listView;

  public CommentListBinding(
      ScrollChildSwipeRefreshLayout rootView,
      ScrollChildSwipeRefreshLayout refreshLayout,
      NewStatusLayout statusLayout,
      RecyclerView listView) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.statusLayout = statusLayout;
    this.listView = listView;
  }

  @Override
  public final View b() {
    return rootView;
  }

  @NonNull
  public static CommentListBinding bind(@NonNull View rootView) {
    // The cast comes before any child lookup. A root of the wrong type throws ClassCastException,
    // not the missing-view exception.
    ScrollChildSwipeRefreshLayout refreshLayout = (ScrollChildSwipeRefreshLayout) rootView;

    int id;
    missingId: {
      id = R.id.comment_list_status;
      NewStatusLayout statusLayout = (NewStatusLayout) b_2.j(id, rootView);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.comment_list_view;
      RecyclerView listView = (RecyclerView) b_2.j(id, rootView);
      if (listView == null) {
        break missingId;
      }

      // The root is cast again here and passed as rootView alongside the same refreshLayout
      // reference.
      return new CommentListBinding((ScrollChildSwipeRefreshLayout) rootView, refreshLayout,
          statusLayout, listView);
    }
    // id holds whichever of comment_list_status or comment_list_view failed, because each is
    // assigned just before its check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
