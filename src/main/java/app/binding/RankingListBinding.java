/*
 * Binds a ranking list screen: a constraint layout root holding a swipe refresh layout, a status
 * layout, a RecyclerView and a back-to-top button. bind checks the four children in order. It
 * builds the binding only when every one is present and of the cast type. It throws a
 * NullPointerException naming the first missing id otherwise. b() returns the root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnetec.chk.app.R;
import com.google.firebase.b_2;
import com.evbetor.app.widget.NewStatusLayout;
import com.evbetor.app.widget.ScrollChildSwipeRefreshLayout;

public final class RankingListBinding implements c2.a_2 {

  public final ConstraintLayout rootView;

  /**
   * Refresh wrapper from the ranking_list_refresh id. Unlike in CommentListBinding, it is a child
   * of the root, not the root itself.
   */
  public final ScrollChildSwipeRefreshLayout refreshLayout;

  public final NewStatusLayout statusLayout;

  public final RecyclerView listView;

  /**
   * Button from the to_top id. In bind the local variable is called toTop, and it lands in this
   * field through the constructor.
   */
  public final AppCompatImageView toTopButton;

  public RankingListBinding(
      ConstraintLayout rootView,
      ScrollChildSwipeRefreshLayout refreshLayout,
      NewStatusLayout statusLayout,
      RecyclerView listView,
      AppCompatImageView toTopButton) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.statusLayout = statusLayout;
    this.listView = listView;
    this.toTopButton = toTopButton;
  }

  @Override
  public final View b() {
    return rootView;
  }

  @NonNull
  public static RankingListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Assigning id before each lookup lets the exception name the failing view.
      id = R.id.ranking_list_refresh;
      ScrollChildSwipeRefreshLayout refreshLayout =
          (ScrollChildSwipeRefreshLayout) b_2.j(id, rootView);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.ranking_list_status;
      NewStatusLayout statusLayout = (NewStatusLayout) b_2.j(id, rootView);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.ranking_list_view;
      RecyclerView listView = (RecyclerView) b_2.j(id, rootView);
      if (listView == null) {
        break missingId;
      }

      id = R.id.to_top;
      AppCompatImageView toTop = (AppCompatImageView) b_2.j(id, rootView);
      if (toTop == null) {
        break missingId;
      }

      // The casts above ensure each argument has its field's type. The root is cast last, so a
      // root that is not a ConstraintLayout throws only after all four lookups pass.
      return new RankingListBinding((ConstraintLayout) rootView, refreshLayout, statusLayout,
          listView, toTop);
    }
    // Entered only via a break. If ranking_list_view is absent, for example, id is
    // R.id.ranking_list_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
