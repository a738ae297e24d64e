/*
 * Binds a topic list screen: a coordinator root with a toolbar, a top panel, a RecyclerView and a
 * swipe refresh layout. bind checks four ids under the root in order and builds the binding only
 * when all are found. It throws a NullPointerException naming the first missing id otherwise. b()
 * returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalnetec.chk.app.R;
import com.google.firebase.b_2;

public final class TopicListBinding implements c2.a_2 {
  public final CoordinatorLayout rootView;

  public final Toolbar toolbar;

  public final FrameLayout topPanel;

  public final RecyclerView topicList;

  /**
   * Uses the plain androidx SwipeRefreshLayout, not the ScrollChildSwipeRefreshLayout used by the
   * other list bindings.
   */
  public final SwipeRefreshLayout topicRefresh;

  /**
   * Parameter order (topPanel, toolbar, rootView, ...) differs from the field order. Any new
   * caller must follow this order, or arguments of matching types could be swapped silently.
   */
  public TopicListBinding(
      FrameLayout topPanel,
      Toolbar toolbar,
      CoordinatorLayout rootView,
      RecyclerView topicList,
      SwipeRefreshLayout topicRefresh) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.topPanel = topPanel;
    this.topicList = topicList;
    this.topicRefresh = topicRefresh;
  }

  @Override
  public final View b() {
    return rootView;
  }

  @NonNull
  public static TopicListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) b_2.j(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      // The top panel must be a FrameLayout here. Other screens only require the view under this
      // id to be an AppBarLayout.
      id = com.appsflyer.R.id.topPanel;
      FrameLayout topPanel = (FrameLayout) b_2.j(id, rootView);
      if (topPanel == null) {
        break missingId;
      }

      id = R.id.topic_list;
      RecyclerView topicList = (RecyclerView) b_2.j(id, rootView);
      if (topicList == null) {
        break missingId;
      }

      id = R.id.topic_refresh;
      SwipeRefreshLayout topicRefresh = (SwipeRefreshLayout) b_2.j(id, rootView);
      if (topicRefresh == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, with the cast root in third place.
      return new TopicListBinding(topPanel, toolbar, (CoordinatorLayout) rootView,
          topicList, topicRefresh);
    }
    // For example, if the toolbar and top panel are found but topic_list is absent, id is
    // R.id.topic_list and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
