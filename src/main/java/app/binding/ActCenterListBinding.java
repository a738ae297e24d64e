/*
 * Holds typed references to the views of one screen under a CoordinatorLayout root. bind() looks
 * up the three required children by id in a fixed order and passes them to the constructor, whose
 * fields never change afterwards. The first lookup that returns null ends the search, and that id
 * is turned into a resource name for the thrown NullPointerException. b() and getRoot() return the
 * same root view.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnetec.chk.app.R;
import com.google.firebase.ViewFinder;
import com.evbetor.app.widget.NewStatusLayout;
import com.evbetor.app.widget.ScrollChildSwipeRefreshLayout;

import viewbinding.ViewBinding;

public final class ActCenterListBinding implements c2.a_2 {
  /** getRoot(), under the name BindingPageFragment calls. */
  @Override
  public View b() {
    return rootView;
  }

  @NonNull public final CoordinatorLayout rootView;

  @NonNull public final ScrollChildSwipeRefreshLayout actCenterListRefresh;

  @NonNull public final NewStatusLayout actCenterListStatus;

  @NonNull public final RecyclerView actCenterListView;

  public ActCenterListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ScrollChildSwipeRefreshLayout actCenterListRefresh,
      @NonNull NewStatusLayout actCenterListStatus, @NonNull RecyclerView actCenterListView) {
    this.rootView = rootView;
    this.actCenterListRefresh = actCenterListRefresh;
    this.actCenterListStatus = actCenterListStatus;
    this.actCenterListView = actCenterListView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActCenterListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below; id is
    // assigned before each lookup, so after a break it names the view that was missing, and later
    // lookups never run.
    missingId: {
      id = R.id.act_center_list_refresh;
      ScrollChildSwipeRefreshLayout actCenterListRefresh = (ScrollChildSwipeRefreshLayout) ViewFinder.findChildById(id, rootView);
      if (actCenterListRefresh == null) {
        break missingId;
      }

      id = R.id.act_center_list_status;
      NewStatusLayout actCenterListStatus = (NewStatusLayout) ViewFinder.findChildById(id, rootView);
      if (actCenterListStatus == null) {
        break missingId;
      }

      id = R.id.act_center_list_view;
      RecyclerView actCenterListView = (RecyclerView) ViewFinder.findChildById(id, rootView);
      if (actCenterListView == null) {
        break missingId;
      }

      // The root is cast only here, after all three children were found, so a root that is not a
      // CoordinatorLayout throws ClassCastException instead of the missing-view error.
      return new ActCenterListBinding((CoordinatorLayout) rootView, actCenterListRefresh,
          actCenterListStatus, actCenterListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
