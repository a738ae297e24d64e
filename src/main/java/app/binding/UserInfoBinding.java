/*
 * Binds a layout rooted in a LinearLayout with an avatar, two RelativeLayouts, a ConstraintLayout,
 * a logo image and several TextViews. bind checks thirteen ids in order and throws a
 * NullPointerException naming the first whose call yields null. Nine of the found views plus the
 * root are stored in final fields, while the other four only have to be present. The root is
 * reachable through both getRoot and b.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalnetec.chk.app.R;

import de.hdodenhof.circleimageview.CircleImageView;
import viewbinding.ViewBinding;

public final class UserInfoBinding implements c2.a_2 {
  /** getRoot(), under the name BindingPageFragment calls. */
  @Override
  public View b() {
    return rootView;
  }

    /**
     * Declared after b yet read there; Java field order does not affect methods, and the
     * constructor sets it before any outside call can reach b.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RelativeLayout userIdGroup;

    @NonNull
    public final CircleImageView userInfoAvatar;

    @NonNull
    public final RelativeLayout userInfoBind;

    @NonNull
    public final TextView userInfoChangeUser;

    @NonNull
    public final ConstraintLayout userInfoEmailGroup;

    @NonNull
    public final TextView userInfoEmailState;

    @NonNull
    public final TextView userInfoNickName;

    @NonNull
    public final TextView userInfoUserId;

    @NonNull
    public final AppCompatImageView userInfoUserLoginLogo;

    /**
     * Parameters follow the field order after the root. The two RelativeLayouts, userIdGroup and
     * userInfoBind, share a type, so swapping them compiles.
     */
    public UserInfoBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout userIdGroup,
            @NonNull CircleImageView userInfoAvatar, @NonNull RelativeLayout userInfoBind,
            @NonNull TextView userInfoChangeUser, @NonNull ConstraintLayout userInfoEmailGroup,
            @NonNull TextView userInfoEmailState, @NonNull TextView userInfoNickName,
            @NonNull TextView userInfoUserId, @NonNull AppCompatImageView userInfoUserLoginLogo) {
        this.rootView = rootView;
        this.userIdGroup = userIdGroup;
        this.userInfoAvatar = userInfoAvatar;
        this.userInfoBind = userInfoBind;
        this.userInfoChangeUser = userInfoChangeUser;
        this.userInfoEmailGroup = userInfoEmailGroup;
        this.userInfoEmailState = userInfoEmailState;
        this.userInfoNickName = userInfoNickName;
        this.userInfoUserId = userInfoUserId;
        this.userInfoUserLoginLogo = userInfoUserLoginLogo;
    }

    @Override
    public final View getRoot() {
        // Returns the same LinearLayout as b.
        return rootView;
    }

    @NonNull
    public static UserInfoBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.user_id_group;
            RelativeLayout userIdGroup = (RelativeLayout) com.google.firebase.b_2.j(id, rootView);
            if (userIdGroup == null) {
                break missingId;
            }

            id = R.id.user_info_avatar;
            // A view of another type under user_info_avatar makes this CircleImageView cast throw
            // ClassCastException.
            CircleImageView userInfoAvatar = (CircleImageView) com.google.firebase.b_2.j(id, rootView);
            if (userInfoAvatar == null) {
                break missingId;
            }

            // user_info_avatar_arrow is required but not stored: bind throws if it is absent, and
            // the binding offers no field for it. The same holds for user_info_email,
            // user_info_mobile_arrow and user_info_vip.
            id = R.id.user_info_avatar_arrow;
            ImageView userInfoAvatarArrow = (ImageView) com.google.firebase.b_2.j(id, rootView);
            if (userInfoAvatarArrow == null) {
                break missingId;
            }

            id = R.id.user_info_bind;
            RelativeLayout userInfoBind = (RelativeLayout) com.google.firebase.b_2.j(id, rootView);
            if (userInfoBind == null) {
                break missingId;
            }

            id = R.id.user_info_change_user;
            TextView userInfoChangeUser = (TextView) com.google.firebase.b_2.j(id, rootView);
            if (userInfoChangeUser == null) {
                break missingId;
            }

            // Cast to AppCompatTextView only for the null test; a view of another type under this
            // id throws ClassCastException.
            id = R.id.user_info_email;
            AppCompatTextView userInfoEmail = (AppCompatTextView) com.google.firebase.b_2.j(id, rootView);
            if (userInfoEmail == null) {
                break missingId;
            }

            id = R.id.user_info_email_group;
            ConstraintLayout userInfoEmailGroup = (ConstraintLayout) com.google.firebase.b_2.j(id, rootView);
            if (userInfoEmailGroup == null) {
                break missingId;
            }

            id = R.id.user_info_email_state;
            TextView userInfoEmailState = (TextView) com.google.firebase.b_2.j(id, rootView);
            if (userInfoEmailState == null) {
                break missingId;
            }

            id = R.id.user_info_mobile_arrow;
            ImageView userInfoMobileArrow = (ImageView) com.google.firebase.b_2.j(id, rootView);
            if (userInfoMobileArrow == null) {
                break missingId;
            }

            id = R.id.user_info_nick_name;
            TextView userInfoNickName = (TextView) com.google.firebase.b_2.j(id, rootView);
            if (userInfoNickName == null) {
                break missingId;
            }

            id = R.id.user_info_user_id;
            TextView userInfoUserId = (TextView) com.google.firebase.b_2.j(id, rootView);
            if (userInfoUserId == null) {
                break missingId;
            }

            id = R.id.user_info_user_login_logo;
            AppCompatImageView userInfoUserLoginLogo = (AppCompatImageView) com.google.firebase.b_2.j(id, rootView);
            if (userInfoUserLoginLogo == null) {
                break missingId;
            }

            // This is the last check: even with every stored view present, a missing user_info_vip
            // makes bind throw with that name.
            id = R.id.user_info_vip;
            TextView userInfoVip = (TextView) com.google.firebase.b_2.j(id, rootView);
            if (userInfoVip == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all thirteen checks pass.
            // userInfoEmailState, userInfoNickName and userInfoUserId are adjacent TextView
            // arguments, so reordering them compiles and binds the wrong views.
            return new UserInfoBinding((LinearLayout) rootView, userIdGroup, userInfoAvatar,
                    userInfoBind, userInfoChangeUser, userInfoEmailGroup, userInfoEmailState,
                    userInfoNickName, userInfoUserId, userInfoUserLoginLogo);
        }
        // Example: with both user_info_bind and user_info_vip missing, the checks stop at
        // user_info_bind, so only that name appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
