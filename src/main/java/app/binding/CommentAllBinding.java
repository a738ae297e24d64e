/*
 * Binds the all-comments screen of a book: a coordinator root, a comment pager, a latest/recommend
 * radio group, title texts, a cover image, an issue button, a toolbar and a top panel. bind checks
 * fifteen ids under the root in a fixed order. Ten of the results become fields. Five are presence
 * checks only: the backdrop, the app bar, the title image card, the subclass title and the
 * indicator group. A binding is built only when all fifteen checks pass. b() returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.dalnetec.chk.app.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.b_2;
import com.evbetor.app.widget.NoScrollViewPager;

public final class CommentAllBinding implements c2.a_2 {
  public final CoordinatorLayout rootView;

  /**
   * Pager for the comment pages, taken from the comment_all_pager id.
   */
  public final NoScrollViewPager commentPager;

  /**
   * Radio group that holds both latestRadio and recommendRadio. All three are looked up separately
   * from the root rather than through the group.
   */
  public final RadioGroup radioGroup;

  public final AppCompatRadioButton latestRadio;

  public final AppCompatRadioButton recommendRadio;

  public final TextView bookNameTitle;

  public final AppCompatButton issueButton;

  public final TextView typeTitle;

  /**
   * Filled from the item_subscribe_record_cover id, not from a comment-specific id.
   */
  public final ImageView coverImage;

  public final Toolbar toolbar;

  /**
   * Typed as FrameLayout. bind casts the topPanel lookup to that type, and a different view class
   * under that id throws ClassCastException.
   */
  public final FrameLayout topPanel;

  public CommentAllBinding(
      CoordinatorLayout rootView,
      NoScrollViewPager commentPager,
      RadioGroup radioGroup,
      AppCompatRadioButton latestRadio,
      AppCompatRadioButton recommendRadio,
      TextView bookNameTitle,
      AppCompatButton issueButton,
      TextView typeTitle,
      ImageView coverImage,
      Toolbar toolbar,
      FrameLayout topPanel) {
    this.rootView = rootView;
    this.commentPager = commentPager;
    this.radioGroup = radioGroup;
    this.latestRadio = latestRadio;
    this.recommendRadio = recommendRadio;
    this.bookNameTitle = bookNameTitle;
    this.issueButton = issueButton;
    this.typeTitle = typeTitle;
    this.coverImage = coverImage;
    this.toolbar = toolbar;
    this.topPanel = topPanel;
  }

  @Override
  public final View b() {
    return rootView;
  }

  @NonNull
  public static CommentAllBinding bind(@NonNull View rootView) {
    // Each step sets id before its lookup, so the id left in place by a break names the view that
    // failed.
    int id;
    missingId: {
      id = R.id.backdrop;
      // Like the checks for the app bar, title card, subclass title and indicator group, this one
      // only requires the view to exist and keeps no reference.
      if ((ConstraintLayout) b_2.j(id, rootView) == null) {
        break missingId;
      }

      id = R.id.comment_all_appbar;
      if ((AppBarLayout) b_2.j(id, rootView) == null) {
        break missingId;
      }

      id = R.id.comment_all_pager;
      NoScrollViewPager commentPager = (NoScrollViewPager) b_2.j(id, rootView);
      if (commentPager == null) {
        break missingId;
      }

      id = R.id.comment_frag_radio_group;
      RadioGroup radioGroup = (RadioGroup) b_2.j(id, rootView);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.comment_frag_radio_latest;
      AppCompatRadioButton latestRadio = (AppCompatRadioButton) b_2.j(id, rootView);
      if (latestRadio == null) {
        break missingId;
      }

      id = R.id.comment_frag_radio_recommend;
      AppCompatRadioButton recommendRadio = (AppCompatRadioButton) b_2.j(id, rootView);
      if (recommendRadio == null) {
        break missingId;
      }

      id = R.id.comment_frag_title_bookname;
      TextView bookNameTitle = (TextView) b_2.j(id, rootView);
      if (bookNameTitle == null) {
        break missingId;
      }

      id = R.id.comment_frag_title_image;
      if ((CardView) b_2.j(id, rootView) == null) {
        break missingId;
      }

      id = R.id.comment_frag_title_subclass;
      // The subclass title must be present, yet only the comment_type_title text is kept as
      // typeTitle.
      if ((TextView) b_2.j(id, rootView) == null) {
        break missingId;
      }

      id = R.id.comment_list_issue;
      AppCompatButton issueButton = (AppCompatButton) b_2.j(id, rootView);
      if (issueButton == null) {
        break missingId;
      }

      id = R.id.comment_type_title;
      TextView typeTitle = (TextView) b_2.j(id, rootView);
      if (typeTitle == null) {
        break missingId;
      }

      id = R.id.item_subscribe_record_cover;
      ImageView coverImage = (ImageView) b_2.j(id, rootView);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.magic_indicator_group;
      if ((ConstraintLayout) b_2.j(id, rootView) == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) b_2.j(id, rootView);
      if (toolbar == null) {
        break missingId;
      }

      id = com.appsflyer.R.id.topPanel;
      FrameLayout topPanel = (FrameLayout) b_2.j(id, rootView);
      if (topPanel == null) {
        break missingId;
      }

      // Each cast and lookup above has passed, so every field of the new binding is non-null.
      return new CommentAllBinding((CoordinatorLayout) rootView, commentPager, radioGroup,
          latestRadio, recommendRadio, bookNameTitle, issueButton, typeTitle, coverImage, toolbar,
          topPanel);
    }
    // For example, if every view up to the cover image is found but magic_indicator_group yields
    // null, id still equals R.id.magic_indicator_group and the thrown message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
