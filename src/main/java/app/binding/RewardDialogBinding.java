/*
 * Binds a dialog layout whose root is a ConstraintLayout. bind() finds five required children by
 * id in a fixed order and fails with a NullPointerException that names the first missing id. The
 * constructor keeps four of those children, and it keeps the root twice, once as rootView and once
 * as rewardDialogRoot.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnetec.chk.app.R;
import com.google.firebase.ViewFinder;

import viewbinding.ViewBinding;

public final class RewardDialogBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final AppCompatImageView dialogRewardClose;

  @NonNull public final AppCompatTextView dialogRewardCommit;

  @NonNull public final RecyclerView dialogRewardRv;

  // The root layout itself, exposed a second time.
  @NonNull public final ConstraintLayout rewardDialogRoot;

  @NonNull public final ConstraintLayout rewardView;

  public RewardDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView dialogRewardClose, @NonNull AppCompatTextView dialogRewardCommit,
      @NonNull RecyclerView dialogRewardRv, @NonNull ConstraintLayout rewardDialogRoot,
      @NonNull ConstraintLayout rewardView) {
    this.rootView = rootView;
    this.dialogRewardClose = dialogRewardClose;
    this.dialogRewardCommit = dialogRewardCommit;
    this.dialogRewardRv = dialogRewardRv;
    this.rewardDialogRoot = rewardDialogRoot;
    this.rewardView = rewardView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dialog_reward_close;
      AppCompatImageView dialogRewardClose = (AppCompatImageView) ViewFinder.findChildById(id, rootView);
      if (dialogRewardClose == null) {
        break missingId;
      }

      id = R.id.dialog_reward_commit;
      AppCompatTextView dialogRewardCommit = (AppCompatTextView) ViewFinder.findChildById(id, rootView);
      if (dialogRewardCommit == null) {
        break missingId;
      }

      id = R.id.dialog_reward_rv;
      RecyclerView dialogRewardRv = (RecyclerView) ViewFinder.findChildById(id, rootView);
      if (dialogRewardRv == null) {
        break missingId;
      }

      // The title must be present for bind() to succeed, yet no field keeps it.
      id = R.id.dialog_reward_title;
      AppCompatTextView dialogRewardTitle = (AppCompatTextView) ViewFinder.findChildById(id, rootView);
      if (dialogRewardTitle == null) {
        break missingId;
      }

      // Cast before the reward_view lookup, so a root that isn't a ConstraintLayout throws
      // ClassCastException here even when reward_view is missing; this cast object becomes
      // rewardDialogRoot.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.reward_view;
      ConstraintLayout rewardView = (ConstraintLayout) ViewFinder.findChildById(id, rootView);
      if (rewardView == null) {
        break missingId;
      }

      // The first argument becomes rootView and rootView_ becomes rewardDialogRoot; they are the
      // same object, cast twice.
      return new RewardDialogBinding((ConstraintLayout) rootView, dialogRewardClose,
          dialogRewardCommit, dialogRewardRv, rootView_, rewardView);
    }
    // id still holds the failed lookup's id here, because every break happens right after the
    // assignment to id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
