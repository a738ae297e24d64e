/*
 * Holds the views of a dialog laid out on a ConstraintLayout root. bind() looks up nine required
 * children by id in a fixed order and passes eight of them, with the cast root, to the
 * constructor. The first lookup that returns null ends the search, and the thrown
 * NullPointerException names that id. The class implements two interfaces, and b() and getRoot()
 * both return the same root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnetec.chk.app.R;
import com.google.firebase.ViewFinder;

import viewbinding.ViewBinding;

public final class SignDialogBinding implements ViewBinding, c2.a_2 {
  @NonNull public final ConstraintLayout rootView;

  /**
   * Bound to the id dialog_banner_cover, so the field name and the layout id differ.
   */
  @NonNull public final AppCompatImageView bannerCover;

  /**
   * Bound to dialog_common_button_positive; the field name does not follow that id.
   */
  @NonNull public final TextView positiveButton;

  @NonNull public final TextView dialogCommonTitle;

  @NonNull public final RecyclerView dialogRecommendList;

  @NonNull public final TextView dialogRecommendTitle;

  @NonNull public final ConstraintLayout dialogRecommendTitleGroup;

  @NonNull public final TextView dialogSignDay;

  @NonNull public final TextView dialogSignPremiumNext;

  public SignDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bannerCover, @NonNull TextView positiveButton,
      @NonNull TextView dialogCommonTitle, @NonNull RecyclerView dialogRecommendList,
      @NonNull TextView dialogRecommendTitle,
      @NonNull ConstraintLayout dialogRecommendTitleGroup, @NonNull TextView dialogSignDay,
      @NonNull TextView dialogSignPremiumNext) {
    this.rootView = rootView;
    this.bannerCover = bannerCover;
    this.positiveButton = positiveButton;
    this.dialogCommonTitle = dialogCommonTitle;
    this.dialogRecommendList = dialogRecommendList;
    this.dialogRecommendTitle = dialogRecommendTitle;
    this.dialogRecommendTitleGroup = dialogRecommendTitleGroup;
    this.dialogSignDay = dialogSignDay;
    this.dialogSignPremiumNext = dialogSignPremiumNext;
  }

  /**
   * Returns rootView, the same object getRoot() returns, so callers get the same root through
   * either interface.
   */
  @Override
  public final View b() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SignDialogBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each lookup stores its id first, so a break leaves id pointing at the view
    // that was missing.
    missingId: {
      id = R.id.dialog_banner_cover;
      AppCompatImageView bannerCover = (AppCompatImageView) ViewFinder.findChildById(id, rootView);
      if (bannerCover == null) {
        break missingId;
      }

      id = R.id.dialog_common_button_positive;
      TextView positiveButton = (TextView) ViewFinder.findChildById(id, rootView);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.dialog_common_title;
      TextView dialogCommonTitle = (TextView) ViewFinder.findChildById(id, rootView);
      if (dialogCommonTitle == null) {
        break missingId;
      }

      // The hint group must be present for bind() to succeed, though no field keeps it.
      id = R.id.dialog_hint_group;
      LinearLayout dialogHintGroup = (LinearLayout) ViewFinder.findChildById(id, rootView);
      if (dialogHintGroup == null) {
        break missingId;
      }

      id = R.id.dialog_recommend_list;
      RecyclerView dialogRecommendList = (RecyclerView) ViewFinder.findChildById(id, rootView);
      if (dialogRecommendList == null) {
        break missingId;
      }

      id = R.id.dialog_recommend_title;
      TextView dialogRecommendTitle = (TextView) ViewFinder.findChildById(id, rootView);
      if (dialogRecommendTitle == null) {
        break missingId;
      }

      id = R.id.dialog_recommend_title_group;
      ConstraintLayout dialogRecommendTitleGroup = (ConstraintLayout) ViewFinder.findChildById(id, rootView);
      if (dialogRecommendTitleGroup == null) {
        break missingId;
      }

      id = R.id.dialog_sign_day;
      TextView dialogSignDay = (TextView) ViewFinder.findChildById(id, rootView);
      if (dialogSignDay == null) {
        break missingId;
      }

      id = R.id.dialog_sign_premium_next;
      TextView dialogSignPremiumNext = (TextView) ViewFinder.findChildById(id, rootView);
      if (dialogSignPremiumNext == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups passed, and a root that isn't a
      // ConstraintLayout throws ClassCastException here. Several parameters are TextView, so
      // swapped arguments would compile yet bind the wrong views.
      return new SignDialogBinding((ConstraintLayout) rootView, bannerCover, positiveButton,
          dialogCommonTitle, dialogRecommendList, dialogRecommendTitle, dialogRecommendTitleGroup,
          dialogSignDay, dialogSignPremiumNext);
    }
    // getResourceName turns the failed id into a "package:type/entry" string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
