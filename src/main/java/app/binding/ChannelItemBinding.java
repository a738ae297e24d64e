/*
 * Binds a list item whose root is a CardView holding a container, a channel icon, the iv_selected
 * image and two text labels. bind checks the child IDs in order and throws on the first null
 * result, naming that ID. The root is exposed twice, as rootView and as cardView, so both fields
 * refer to the same object. b returns the root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalnetec.chk.app.R;

public final class ChannelItemBinding implements c2.a_2 {
  @NonNull
  public final CardView rootView;

  /**
   * Set from the same reference as rootView in bind, so changes made through either field affect
   * one view.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView channelIcon;

  @NonNull
  public final AppCompatTextView channelName;

  @NonNull
  public final AppCompatTextView extraDiscount;

  @NonNull
  public final AppCompatImageView selectedIcon;

  /**
   * The parameter order (container before cardView, selectedIcon before channelName) differs from
   * the field order; callers must follow the parameters, not the fields.
   */
  public ChannelItemBinding(@NonNull CardView rootView, @NonNull ConstraintLayout container,
      @NonNull CardView cardView, @NonNull AppCompatImageView channelIcon,
      @NonNull AppCompatImageView selectedIcon, @NonNull AppCompatTextView extraDiscount,
      @NonNull AppCompatTextView channelName) {
    this.rootView = rootView;
    this.container = container;
    this.cardView = cardView;
    this.channelIcon = channelIcon;
    this.selectedIcon = selectedIcon;
    this.extraDiscount = extraDiscount;
    this.channelName = channelName;
  }

  @Override
  @NonNull
  public final View b() {
    return rootView;
  }

  @NonNull
  public static ChannelItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_container;
      ConstraintLayout container = (ConstraintLayout) com.google.firebase.b_2.j(R.id.cl_container, rootView);
      if (container == null) {
        break missingId;
      }

      // The root is cast directly rather than looked up by ID; a root that is not a CardView
      // throws ClassCastException here, before the remaining lookups run.
      CardView cardView = (CardView) rootView;

      id = R.id.iv_channel_icon;
      AppCompatImageView channelIcon = (AppCompatImageView) com.google.firebase.b_2.j(R.id.iv_channel_icon, rootView);
      if (channelIcon == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      AppCompatImageView selectedIcon = (AppCompatImageView) com.google.firebase.b_2.j(R.id.iv_selected, rootView);
      if (selectedIcon == null) {
        break missingId;
      }

      id = R.id.tv_channel_extra_discount;
      AppCompatTextView extraDiscount = (AppCompatTextView) com.google.firebase.b_2.j(R.id.tv_channel_extra_discount, rootView);
      if (extraDiscount == null) {
        break missingId;
      }

      id = R.id.tv_channel_name;
      AppCompatTextView channelName = (AppCompatTextView) com.google.firebase.b_2.j(R.id.tv_channel_name, rootView);
      if (channelName == null) {
        break missingId;
      }

      // rootView and cardView receive the same object; the first gets it through a second cast of
      // the root.
      return new ChannelItemBinding((CardView) rootView, container, cardView, channelIcon,
          selectedIcon, extraDiscount, channelName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
