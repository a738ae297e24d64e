/*
 * Holds the refresh layout, status layout and RecyclerView of a list screen under a
 * CoordinatorLayout root. bind() finds the three children by id in that order and stops at the
 * first lookup that returns null. The id variable then still holds the failed id, which
 * getResourceName turns into a "package:type/entry" name for the NullPointerException message. On
 * success every field is final, and getRoot() returns the root that was passed in.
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

public final class MessageListBinding implements ViewBinding {
  @NonNull public final CoordinatorLayout rootView;

  @NonNull public final ScrollChildSwipeRefreshLayout messageListRefresh;

  @NonNull public final NewStatusLayout messageListStatus;

  @NonNull public final RecyclerView messageListView;

  public MessageListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ScrollChildSwipeRefreshLayout messageListRefresh,
      @NonNull NewStatusLayout messageListStatus, @NonNull RecyclerView messageListView) {
    this.rootView = rootView;
    this.messageListRefresh = messageListRefresh;
    this.messageListStatus = messageListStatus;
    this.messageListView = messageListView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several views are missing:
      // the refresh layout is checked first.
      id = R.id.message_list_refresh;
      ScrollChildSwipeRefreshLayout messageListRefresh = (ScrollChildSwipeRefreshLayout) ViewFinder.findChildById(id, rootView);
      if (messageListRefresh == null) {
        break missingId;
      }

      id = R.id.message_list_status;
      NewStatusLayout messageListStatus = (NewStatusLayout) ViewFinder.findChildById(id, rootView);
      if (messageListStatus == null) {
        break missingId;
      }

      id = R.id.message_list_view;
      RecyclerView messageListView = (RecyclerView) ViewFinder.findChildById(id, rootView);
      if (messageListView == null) {
        break missingId;
      }

      // If the root is not a CoordinatorLayout, this cast throws ClassCastException, but only
      // after all three lookups passed.
      return new MessageListBinding((CoordinatorLayout) rootView, messageListRefresh,
          messageListStatus, messageListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
