/*
 * Holds typed references to the children of the account header layout, whose root must be a
 * ConstraintLayout. The static bind method checks a fixed sequence of ids against the given root
 * and stops at the first null, throwing an exception that names that id. Otherwise it builds the
 * instance through a constructor that only copies its arguments. AccountCenterBinding.bind calls
 * it on the header subtree it finds, so a missing header child makes the outer bind fail too.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalnetec.chk.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

import viewbinding.ViewBinding;

/**
 * Implements ViewBinding through getRoot. Every field is final and set only by the constructor.
 */
public final class AccountHeaderBinding implements ViewBinding {
  /**
   * Set from the view passed to bind, cast to ConstraintLayout after every child lookup succeeds.
   */
  public final ConstraintLayout rootView;

  public final CircleImageView accountCenterHeaderAvatar;

  public final TextView accountCenterHeaderId;

  public final TextView accountCenterHeaderNick;

  public final TextView accountCenterHeaderVip;

  public final TextView accountCenterHeaderVipTime;

  public final AppCompatImageView loginEmail;

  public final AppCompatImageView loginFacebook;

  public final AppCompatImageView loginGoogle;

  public final AppCompatImageView loginType;

  public final LinearLayoutCompat loginView;

  public final ConstraintLayout noLoginView;

  public final AppCompatTextView otherLoginMethod;

  /**
   * Plain assignment of each argument in order. The thirteen parameters match what bind passes,
   * and none are checked.
   */
  public AccountHeaderBinding(ConstraintLayout rootView,
      CircleImageView accountCenterHeaderAvatar,
      TextView accountCenterHeaderId, TextView accountCenterHeaderNick,
      TextView accountCenterHeaderVip, TextView accountCenterHeaderVipTime,
      AppCompatImageView loginEmail, AppCompatImageView loginFacebook,
      AppCompatImageView loginGoogle, AppCompatImageView loginType,
      LinearLayoutCompat loginView, ConstraintLayout noLoginView,
      AppCompatTextView otherLoginMethod) {
    this.rootView = rootView;
    this.accountCenterHeaderAvatar = accountCenterHeaderAvatar;
    this.accountCenterHeaderId = accountCenterHeaderId;
    this.accountCenterHeaderNick = accountCenterHeaderNick;
    this.accountCenterHeaderVip = accountCenterHeaderVip;
    this.accountCenterHeaderVipTime = accountCenterHeaderVipTime;
    this.loginEmail = loginEmail;
    this.loginFacebook = loginFacebook;
    this.loginGoogle = loginGoogle;
    this.loginType = loginType;
    this.loginView = loginView;
    this.noLoginView = noLoginView;
    this.otherLoginMethod = otherLoginMethod;
  }

  /**
   * Returns the ConstraintLayout this binding was built from, not any of its children.
   */
  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * rootView is the header subtree, not the whole screen. The lookups run in the order below, and
   * the first null result sends control to the throw with id still set to that view's id.
   */
  @NonNull
  public static AccountHeaderBinding bind(@NonNull View rootView) {
    int id;
    // break skips the return. The only way out of this block without an exception is the
    // successful construction at its end.
    missingId: {
      id = R.id.account_center_header_avatar;
      // Cast before the null check, so a view with this id but a different class fails with
      // ClassCastException rather than the missing-view exception.
      CircleImageView accountCenterHeaderAvatar = (CircleImageView) com.google.firebase.b_2.j(id, rootView);
      if (accountCenterHeaderAvatar == null) {
        break missingId;
      }

      id = R.id.account_center_header_id;
      TextView accountCenterHeaderId = (TextView) com.google.firebase.b_2.j(id, rootView);
      if (accountCenterHeaderId == null) {
        break missingId;
      }

      id = R.id.account_center_header_nick;
      TextView accountCenterHeaderNick = (TextView) com.google.firebase.b_2.j(id, rootView);
      if (accountCenterHeaderNick == null) {
        break missingId;
      }

      id = R.id.account_center_header_vip;
      TextView accountCenterHeaderVip = (TextView) com.google.firebase.b_2.j(id, rootView);
      if (accountCenterHeaderVip == null) {
        break missingId;
      }

      id = R.id.account_center_header_vip_time;
      TextView accountCenterHeaderVipTime = (TextView) com.google.firebase.b_2.j(id, rootView);
      if (accountCenterHeaderVipTime == null) {
        break missingId;
      }

      id = R.id.login_email;
      AppCompatImageView loginEmail = (AppCompatImageView) com.google.firebase.b_2.j(id, rootView);
      if (loginEmail == null) {
        break missingId;
      }

      id = R.id.login_facebook;
      AppCompatImageView loginFacebook = (AppCompatImageView) com.google.firebase.b_2.j(id, rootView);
      if (loginFacebook == null) {
        break missingId;
      }

      id = R.id.login_google;
      AppCompatImageView loginGoogle = (AppCompatImageView) com.google.firebase.b_2.j(id, rootView);
      if (loginGoogle == null) {
        break missingId;
      }

      // This id is spelled with a capital T. Resource names are case sensitive, so a layout entry
      // named login_type would generate a different id and fail this step.
      id = R.id.login_Type;
      AppCompatImageView loginType = (AppCompatImageView) com.google.firebase.b_2.j(id, rootView);
      if (loginType == null) {
        break missingId;
      }

      id = R.id.login_view;
      LinearLayoutCompat loginView = (LinearLayoutCompat) com.google.firebase.b_2.j(id, rootView);
      if (loginView == null) {
        break missingId;
      }

      id = R.id.login_view_type;
      ConstraintLayout loginViewType = (ConstraintLayout) com.google.firebase.b_2.j(id, rootView);
      if (loginViewType == null) {
        break missingId;
      }

      id = R.id.mine_login_view;
      AppCompatTextView mineLoginView = (AppCompatTextView) com.google.firebase.b_2.j(id, rootView);
      if (mineLoginView == null) {
        break missingId;
      }

      id = R.id.no_login_view;
      ConstraintLayout noLoginView = (ConstraintLayout) com.google.firebase.b_2.j(id, rootView);
      if (noLoginView == null) {
        break missingId;
      }

      id = R.id.other_login_method;
      AppCompatTextView otherLoginMethod = (AppCompatTextView) com.google.firebase.b_2.j(id, rootView);
      if (otherLoginMethod == null) {
        break missingId;
      }

      // The root cast happens here, last, so a wrong root class is reported as ClassCastException
      // only after all children were found.
      return new AccountHeaderBinding((ConstraintLayout) rootView, accountCenterHeaderAvatar,
          accountCenterHeaderId, accountCenterHeaderNick, accountCenterHeaderVip,
          accountCenterHeaderVipTime, loginEmail, loginFacebook, loginGoogle, loginType, loginView,
          noLoginView, otherLoginMethod);
    }
    // Example: with login_google absent, the seven earlier ids pass, id holds R.id.login_google,
    // and the thrown message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
