/*
 * Binds a fan-list screen under a CoordinatorLayout root: a header with avatar, circular head
 * image, name and rank views, a refreshable gift RecyclerView with a gift-success frame and image,
 * a status layout, a toolbar and a CardView. bind runs sixteen null checks in a fixed order and
 * throws NullPointerException naming the first ID that yields null, so the layout must provide
 * every one of them. Only after all checks pass does it cast the root and build the binding. b
 * returns that root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnetec.chk.app.R;
import com.google.android.material.appbar.AppBarLayout;
import com.evbetor.app.widget.NewStatusLayout;
import com.evbetor.app.widget.ScrollChildSwipeRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FanListBinding implements c2.a_2 {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView avatarView;

  /**
   * Typed as CircleImageView from the hdodenhof library, so the cast in bind fails if the layout
   * supplies another image class for fan_user_head.
   */
  @NonNull
  public final CircleImageView headView;

  @NonNull
  public final AppCompatTextView nameView;

  @NonNull
  public final AppCompatImageView rankView;

  @NonNull
  public final AppCompatTextView rankNumView;

  /**
   * A ScrollChildSwipeRefreshLayout rather than the plain SwipeRefreshLayout used in other
   * bindings; the cast in bind requires that class or a subclass.
   */
  @NonNull
  public final ScrollChildSwipeRefreshLayout giftRefresh;

  @NonNull
  public final RecyclerView giftList;

  @NonNull
  public final FrameLayout giftSuccessFrame;

  @NonNull
  public final AppCompatImageView giftSuccessImage;

  @NonNull
  public final NewStatusLayout listStatus;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CardView userListStatus;

  /**
   * Takes twelve child views plus the root; the call in bind passes them in this parameter order,
   * which matches the field order.
   */
  public FanListBinding(@NonNull CoordinatorLayout rootView, @NonNull AppCompatImageView avatarView,
      @NonNull CircleImageView headView, @NonNull AppCompatTextView nameView,
      @NonNull AppCompatImageView rankView, @NonNull AppCompatTextView rankNumView,
      @NonNull ScrollChildSwipeRefreshLayout giftRefresh, @NonNull RecyclerView giftList,
      @NonNull FrameLayout giftSuccessFrame, @NonNull AppCompatImageView giftSuccessImage,
      @NonNull NewStatusLayout listStatus, @NonNull Toolbar toolbar,
      @NonNull CardView userListStatus) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.headView = headView;
    this.nameView = nameView;
    this.rankView = rankView;
    this.rankNumView = rankNumView;
    this.giftRefresh = giftRefresh;
    this.giftList = giftList;
    this.giftSuccessFrame = giftSuccessFrame;
    this.giftSuccessImage = giftSuccessImage;
    this.listStatus = listStatus;
    this.toolbar = toolbar;
    this.userListStatus = userListStatus;
  }

  @Override
  @NonNull
  public final View b() {
    return rootView;
  }

  @NonNull
  public static FanListBinding bind(@NonNull View rootView) {
    // id tracks the lookup under way; across sixteen checks, it is what tells the exception which
    // one failed.
    int id;
    missingId: {
      id = R.id.fan_user_avatar;
      AppCompatImageView avatarView = (AppCompatImageView) com.google.firebase.b_2.j(R.id.fan_user_avatar, rootView);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.fan_user_head;
      CircleImageView headView = (CircleImageView) com.google.firebase.b_2.j(R.id.fan_user_head, rootView);
      if (headView == null) {
        break missingId;
      }

      // This check makes fan_user_level a required ID: a null result here aborts bind just as it
      // does for the stored views.
      id = R.id.fan_user_level;
      AppCompatImageView fanUserLevel = (AppCompatImageView) com.google.firebase.b_2.j(R.id.fan_user_level, rootView);
      if (fanUserLevel == null) {
        break missingId;
      }

      id = R.id.fan_user_name;
      AppCompatTextView nameView = (AppCompatTextView) com.google.firebase.b_2.j(R.id.fan_user_name, rootView);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.fan_user_rank;
      AppCompatImageView rankView = (AppCompatImageView) com.google.firebase.b_2.j(R.id.fan_user_rank, rootView);
      if (rankView == null) {
        break missingId;
      }

      id = R.id.fan_user_rank_num;
      AppCompatTextView rankNumView = (AppCompatTextView) com.google.firebase.b_2.j(R.id.fan_user_rank_num, rootView);
      if (rankNumView == null) {
        break missingId;
      }

      // fan_user_rank_view must be a ConstraintLayout or a subclass, or the cast throws
      // ClassCastException.
      id = R.id.fan_user_rank_view;
      ConstraintLayout fanUserRankView = (ConstraintLayout) com.google.firebase.b_2.j(R.id.fan_user_rank_view, rootView);
      if (fanUserRankView == null) {
        break missingId;
      }

      id = R.id.gift_list_refresh;
      ScrollChildSwipeRefreshLayout giftRefresh = (ScrollChildSwipeRefreshLayout) com.google.firebase.b_2.j(R.id.gift_list_refresh, rootView);
      if (giftRefresh == null) {
        break missingId;
      }

      id = R.id.gift_list_rv;
      RecyclerView giftList = (RecyclerView) com.google.firebase.b_2.j(R.id.gift_list_rv, rootView);
      if (giftList == null) {
        break missingId;
      }

      id = R.id.gift_success_frame;
      FrameLayout giftSuccessFrame = (FrameLayout) com.google.firebase.b_2.j(R.id.gift_success_frame, rootView);
      if (giftSuccessFrame == null) {
        break missingId;
      }

      id = R.id.gift_success_image;
      AppCompatImageView giftSuccessImage = (AppCompatImageView) com.google.firebase.b_2.j(R.id.gift_success_image, rootView);
      if (giftSuccessImage == null) {
        break missingId;
      }

      id = R.id.list_status;
      NewStatusLayout listStatus = (NewStatusLayout) com.google.firebase.b_2.j(R.id.list_status, rootView);
      if (listStatus == null) {
        break missingId;
      }

      // send_gift is required as an AppCompatTextView; a null result stops bind with its name in
      // the message.
      id = R.id.send_gift;
      AppCompatTextView sendGift = (AppCompatTextView) com.google.firebase.b_2.j(R.id.send_gift, rootView);
      if (sendGift == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) com.google.firebase.b_2.j(R.id.toolbar, rootView);
      if (toolbar == null) {
        break missingId;
      }

      // topPanel is cast to AppBarLayout here, unlike BookStoreMoreBinding, where the same ID is a
      // FrameLayout.
      id = R.id.topPanel;
      AppBarLayout topPanel = (AppBarLayout) com.google.firebase.b_2.j(R.id.topPanel, rootView);
      if (topPanel == null) {
        break missingId;
      }

      // user_list_status is the last check; its CardView becomes the userListStatus field.
      id = R.id.user_list_status;
      CardView userListStatus = (CardView) com.google.firebase.b_2.j(R.id.user_list_status, rootView);
      if (userListStatus == null) {
        break missingId;
      }

      // Reached only when all sixteen results are non-null, so every @NonNull field receives a
      // real view.
      return new FanListBinding((CoordinatorLayout) rootView, avatarView, headView, nameView,
          rankView, rankNumView, giftRefresh, giftList, giftSuccessFrame, giftSuccessImage,
          listStatus, toolbar, userListStatus);
    }
    // Example: if the layout has no gift_success_image, id equals R.id.gift_success_image and the
    // message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
