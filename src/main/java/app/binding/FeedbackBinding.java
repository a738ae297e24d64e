/*
 * Collects the views of a CoordinatorLayout screen with a toolbar and two action labels. bind()
 * looks up five required children by id in a fixed order and passes four of them, with the cast
 * root, to the constructor. If a lookup returns null, id still holds that view's id, and it
 * becomes a resource name in the thrown NullPointerException; the lookups after it don't run.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.dalnetec.chk.app.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.ViewFinder;

import viewbinding.ViewBinding;

public final class FeedbackBinding implements ViewBinding {
  @NonNull public final CoordinatorLayout rootView;

  @NonNull public final FrameLayout container;

  @NonNull public final TextView feedbackAction;

  @NonNull public final TextView feedbackActionMine;

  @NonNull public final Toolbar toolbar;

  public FeedbackBinding(@NonNull CoordinatorLayout rootView, @NonNull FrameLayout container,
      @NonNull TextView feedbackAction, @NonNull TextView feedbackActionMine,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.feedbackAction = feedbackAction;
    this.feedbackActionMine = feedbackActionMine;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The app bar must be present for bind() to succeed, but no field keeps it.
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = (AppBarLayout) ViewFinder.findChildById(id, rootView);
      if (appbarLayout == null) {
        break missingId;
      }

      // This id constant comes from another package's R class, not from the app's own.
      id = com.appsflyer.R.id.container;
      FrameLayout container = (FrameLayout) ViewFinder.findChildById(id, rootView);
      if (container == null) {
        break missingId;
      }

      id = R.id.feedback_action;
      TextView feedbackAction = (TextView) ViewFinder.findChildById(id, rootView);
      if (feedbackAction == null) {
        break missingId;
      }

      id = R.id.feedback_action_mine;
      TextView feedbackActionMine = (TextView) ViewFinder.findChildById(id, rootView);
      if (feedbackActionMine == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewFinder.findChildById(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeded, so a root of the wrong type throws
      // ClassCastException instead of the missing-view error.
      return new FeedbackBinding((CoordinatorLayout) rootView, container, feedbackAction,
          feedbackActionMine, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
