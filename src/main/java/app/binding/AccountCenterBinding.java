/*
 * Holds typed references to the views of the account center screen, built once from an already
 * inflated root by the static bind method and then read through public final fields. bind walks a
 * fixed list of ids in order and casts each result to the widget class the layout is expected to
 * use. On the first null it jumps out of a labeled block and throws an exception naming that id.
 * The header area is bound through a nested AccountHeaderBinding, so that binding's own ids must
 * also be present. The constructor only copies its arguments, so every check lives in bind.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.dalnetec.chk.app.R;
import com.dalnetec.chk.app.ui.widget.ActOperationBannerView;

import de.hdodenhof.circleimageview.CircleImageView;

import elritix.io.component.widget.IconTextView;

import viewbinding.ViewBinding;

/**
 * The interface is satisfied by b, which hands out the root. Every other member is a reference set
 * once in the constructor and never reassigned.
 */
public final class AccountCenterBinding implements c2.a_2 {
  /**
   * Root of the whole layout. bind casts the view it was given to CoordinatorLayout only after all
   * child lookups pass, so a root of another class fails with ClassCastException, not with the
   * missing-view exception.
   */
  public final CoordinatorLayout rootView;

  public final ActOperationBannerView accountActOperationBanner;

  public final TextView accountCenterAccountManagerHint;

  public final AppCompatTextView accountCenterActCenter;

  public final AppCompatTextView accountCenterBenefits;

  public final IconTextView accountCenterBookHistory;

  public final TextView accountCenterCoin;

  public final TextView accountCenterCoinExplain;

  public final LinearLayout accountCenterCostGroup;

  public final RelativeLayout accountCenterCoupon;

  public final ConstraintLayout accountCenterFeedback;

  public final TextView accountCenterFeedbackHint;

  /**
   * CircleImageView comes from a third-party image library, so the layout must declare that exact
   * class for the cast in bind to succeed.
   */
  public final CircleImageView accountCenterFeedbackHintDot;

  /**
   * This is a second binding over the included header subtree, not a view. It is created by
   * AccountHeaderBinding.bind inside this class's bind, and its own fields reach the header's
   * children.
   */
  public final AccountHeaderBinding accountCenterHeaderView;

  public final LinearLayout accountCenterLottery;

  public final ConstraintLayout accountCenterMessage;

  public final CircleImageView accountCenterMessageHintDot;

  public final AppCompatTextView accountCenterPay;

  public final IconTextView accountCenterPayLog;

  public final TextView accountCenterPremium;

  public final TextView accountCenterPremiumExplain;

  public final LinearLayout accountCenterPremiumGroup;

  public final IconTextView accountCenterPremiumList;

  public final IconTextView accountCenterRewardLog;

  public final IconTextView accountCenterServiceOnline;

  public final IconTextView accountCenterShare;

  public final TextView accountCenterSign;

  public final ImageView accountCenterSignImage;

  public final IconTextView accountCenterSubscribeRecord;

  public final TextView chkAccountCenterTitle;

  public final Toolbar chkAccountCenterToolbar;

  /**
   * Stores each argument as given, in the order bind passes them. No null or type checks happen
   * here, so a caller that builds an instance directly must supply valid views itself.
   */
  public AccountCenterBinding(CoordinatorLayout rootView,
      ActOperationBannerView accountActOperationBanner,
      TextView accountCenterAccountManagerHint,
      AppCompatTextView accountCenterActCenter,
      AppCompatTextView accountCenterBenefits,
      IconTextView accountCenterBookHistory, TextView accountCenterCoin,
      TextView accountCenterCoinExplain, LinearLayout accountCenterCostGroup,
      RelativeLayout accountCenterCoupon,
      ConstraintLayout accountCenterFeedback,
      TextView accountCenterFeedbackHint,
      CircleImageView accountCenterFeedbackHintDot,
      AccountHeaderBinding accountCenterHeaderView,
      LinearLayout accountCenterLottery,
      ConstraintLayout accountCenterMessage,
      CircleImageView accountCenterMessageHintDot,
      AppCompatTextView accountCenterPay, IconTextView accountCenterPayLog,
      TextView accountCenterPremium, TextView accountCenterPremiumExplain,
      LinearLayout accountCenterPremiumGroup,
      IconTextView accountCenterPremiumList,
      IconTextView accountCenterRewardLog,
      IconTextView accountCenterServiceOnline, IconTextView accountCenterShare,
      TextView accountCenterSign, ImageView accountCenterSignImage,
      IconTextView accountCenterSubscribeRecord, TextView chkAccountCenterTitle,
      Toolbar chkAccountCenterToolbar) {
    this.rootView = rootView;
    this.accountActOperationBanner = accountActOperationBanner;
    this.accountCenterAccountManagerHint = accountCenterAccountManagerHint;
    this.accountCenterActCenter = accountCenterActCenter;
    this.accountCenterBenefits = accountCenterBenefits;
    this.accountCenterBookHistory = accountCenterBookHistory;
    this.accountCenterCoin = accountCenterCoin;
    this.accountCenterCoinExplain = accountCenterCoinExplain;
    this.accountCenterCostGroup = accountCenterCostGroup;
    this.accountCenterCoupon = accountCenterCoupon;
    this.accountCenterFeedback = accountCenterFeedback;
    this.accountCenterFeedbackHint = accountCenterFeedbackHint;
    this.accountCenterFeedbackHintDot = accountCenterFeedbackHintDot;
    this.accountCenterHeaderView = accountCenterHeaderView;
    this.accountCenterLottery = accountCenterLottery;
    this.accountCenterMessage = accountCenterMessage;
    this.accountCenterMessageHintDot = accountCenterMessageHintDot;
    this.accountCenterPay = accountCenterPay;
    this.accountCenterPayLog = accountCenterPayLog;
    this.accountCenterPremium = accountCenterPremium;
    this.accountCenterPremiumExplain = accountCenterPremiumExplain;
    this.accountCenterPremiumGroup = accountCenterPremiumGroup;
    this.accountCenterPremiumList = accountCenterPremiumList;
    this.accountCenterRewardLog = accountCenterRewardLog;
    this.accountCenterServiceOnline = accountCenterServiceOnline;
    this.accountCenterShare = accountCenterShare;
    this.accountCenterSign = accountCenterSign;
    this.accountCenterSignImage = accountCenterSignImage;
    this.accountCenterSubscribeRecord = accountCenterSubscribeRecord;
    this.chkAccountCenterTitle = chkAccountCenterTitle;
    this.chkAccountCenterToolbar = chkAccountCenterToolbar;
  }

  /**
   * Returns the same CoordinatorLayout given as the first constructor argument: the top of the
   * bound tree, not any child.
   */
  @Override
  public final View b() {
    return rootView;
  }

  /**
   * Precondition: rootView is the inflated root of this screen's layout. Each step stores its id
   * in the shared local id before the lookup. When a null result breaks out of missingId, id still
   * names the view that failed, and no later id is tried. On success, every argument passed to the
   * constructor is non-null.
   */
  @NonNull
  public static AccountCenterBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after the block can still read the last id
    // tried.
    int id;
    // The labeled block works as a forward jump. Any break skips the return inside it and lands on
    // the exception code after it.
    missingId: {
      id = R.id.account_act_operation_banner;
      // The result is cast before the null check. A view with this id but of another class
      // therefore fails with ClassCastException instead of the missing-view exception.
      ActOperationBannerView accountActOperationBanner = (ActOperationBannerView) com.google.firebase.b_2.j(id, rootView);
      if (accountActOperationBanner == null) {
        break missingId;
      }

      id = R.id.account_center_account_manager_hint;
      TextView accountCenterAccountManagerHint = (TextView) com.google.firebase.b_2.j(id, rootView);
      if (accountCenterAccountManagerHint == null) {
        break missingId;
      }

      id = R.id.account_center_act_center;
      AppCompatTextView accountCenterActCenter = (AppCompatTextView) com.google.firebase.b_2.j(id, rootView);
      if (accountCenterActCenter == null) {
        break missingId;
      }

      id = R.id.account_center_benefits;
      AppCompatTextView accountCenterBenefits = (AppCompatTextView) com.google.firebase.b_2.j(id, rootView);
      if (accountCenterBenefits == null) {
        break missingId;
      }

      id = R.id.account_center_book_history;
      IconTextView accountCenterBookHistory = (IconTextView) com.google.firebase.b_2.j(id, rootView);
      if (accountCenterBookHistory == null) {
        break missingId;
      }

      // The order of these steps decides which id is reported when several are missing: only the
      // first one in this sequence is named.
      id = R.id.account_center_coin;
      TextView accountCenterCoin = (TextView) com.google.firebase.b_2.j(id, rootView);
      if (accountCenterCoin == null) {
        break missingId;
      }

      id = R.id.account_center_coin_explain;
      TextView accountCenterCoinExplain = (TextView) com.google.firebase.b_2.j(id, rootView);
      if (accountCenterCoinExplain == null) {
        break missingId;
      }

      id = R.id.account_center_cost_group;
      LinearLayout accountCenterCostGroup = (LinearLayout) com.google.firebase.b_2.j(id, rootView);
      if (accountCenterCostGroup == null) {
        break missingId;
      }

      id = R.id.account_center_cost_view;
      LinearLayout accountCenterCostView = (LinearLayout) com.google.firebase.b_2.j(id, rootView);
      if (accountCenterCostView == null) {
        break missingId;
      }

      id = R.id.account_center_coupon;
      RelativeLayout accountCenterCoupon = (RelativeLayout) com.google.firebase.b_2.j(id, rootView);
      if (accountCenterCoupon == null) {
        break missingId;
      }

      id = R.id.account_center_feedback;
      ConstraintLayout accountCenterFeedback = (ConstraintLayout) com.google.firebase.b_2.j(id, rootView);
      if (accountCenterFeedback == null) {
        break missingId;
      }

      id = R.id.account_center_feedback_hint;
      TextView accountCenterFeedbackHint = (TextView) com.google.firebase.b_2.j(id, rootView);
      if (accountCenterFeedbackHint == null) {
        break missingId;
      }

      id = R.id.account_center_feedback_hint_dot;
      CircleImageView accountCenterFeedbackHintDot = (CircleImageView) com.google.firebase.b_2.j(id, rootView);
      if (accountCenterFeedbackHintDot == null) {
        break missingId;
      }

      id = R.id.account_center_feedback_icon;
      IconTextView accountCenterFeedbackIcon = (IconTextView) com.google.firebase.b_2.j(id, rootView);
      if (accountCenterFeedbackIcon == null) {
        break missingId;
      }

      id = R.id.account_center_header_view;
      // Kept as a plain View with no cast, because it is only handed on to
      // AccountHeaderBinding.bind rather than stored.
      View accountCenterHeaderView = com.google.firebase.b_2.j(id, rootView);
      if (accountCenterHeaderView == null) {
        break missingId;
      }
      // Binds the header subtree immediately. If one of its own ids is missing, the exception
      // thrown there names that inner id and ends this method too, so the outer lookups after this
      // point are never reached. The subtree's root must also be a ConstraintLayout, or that inner
      // cast fails.
      AccountHeaderBinding binding_accountCenterHeaderView = AccountHeaderBinding.bind(accountCenterHeaderView);

      id = R.id.account_center_lottery;
      LinearLayout accountCenterLottery = (LinearLayout) com.google.firebase.b_2.j(id, rootView);
      if (accountCenterLottery == null) {
        break missingId;
      }

      id = R.id.account_center_message;
      ConstraintLayout accountCenterMessage = (ConstraintLayout) com.google.firebase.b_2.j(id, rootView);
      if (accountCenterMessage == null) {
        break missingId;
      }

      id = R.id.account_center_message_hint_dot;
      CircleImageView accountCenterMessageHintDot = (CircleImageView) com.google.firebase.b_2.j(id, rootView);
      if (accountCenterMessageHintDot == null) {
        break missingId;
      }

      id = R.id.account_center_pay;
      AppCompatTextView accountCenterPay = (AppCompatTextView) com.google.firebase.b_2.j(id, rootView);
      if (accountCenterPay == null) {
        break missingId;
      }

      id = R.id.account_center_pay_log;
      IconTextView accountCenterPayLog = (IconTextView) com.google.firebase.b_2.j(id, rootView);
      if (accountCenterPayLog == null) {
        break missingId;
      }

      id = R.id.account_center_premium;
      TextView accountCenterPremium = (TextView) com.google.firebase.b_2.j(id, rootView);
      if (accountCenterPremium == null) {
        break missingId;
      }

      id = R.id.account_center_premium_explain;
      TextView accountCenterPremiumExplain = (TextView) com.google.firebase.b_2.j(id, rootView);
      if (accountCenterPremiumExplain == null) {
        break missingId;
      }

      // Removing any step here also removes the requirement that its id exist in the layout.
      // Adding a step adds a new way for bind to throw.
      id = R.id.account_center_premium_group;
      LinearLayout accountCenterPremiumGroup = (LinearLayout) com.google.firebase.b_2.j(id, rootView);
      if (accountCenterPremiumGroup == null) {
        break missingId;
      }

      id = R.id.account_center_premium_list;
      IconTextView accountCenterPremiumList = (IconTextView) com.google.firebase.b_2.j(id, rootView);
      if (accountCenterPremiumList == null) {
        break missingId;
      }

      id = R.id.account_center_reward_log;
      IconTextView accountCenterRewardLog = (IconTextView) com.google.firebase.b_2.j(id, rootView);
      if (accountCenterRewardLog == null) {
        break missingId;
      }

      id = R.id.account_center_service_online;
      IconTextView accountCenterServiceOnline = (IconTextView) com.google.firebase.b_2.j(id, rootView);
      if (accountCenterServiceOnline == null) {
        break missingId;
      }

      id = R.id.account_center_share;
      IconTextView accountCenterShare = (IconTextView) com.google.firebase.b_2.j(id, rootView);
      if (accountCenterShare == null) {
        break missingId;
      }

      id = R.id.account_center_sign;
      TextView accountCenterSign = (TextView) com.google.firebase.b_2.j(id, rootView);
      if (accountCenterSign == null) {
        break missingId;
      }

      id = R.id.account_center_sign_image;
      ImageView accountCenterSignImage = (ImageView) com.google.firebase.b_2.j(id, rootView);
      if (accountCenterSignImage == null) {
        break missingId;
      }

      id = R.id.account_center_subscribe_record;
      IconTextView accountCenterSubscribeRecord = (IconTextView) com.google.firebase.b_2.j(id, rootView);
      if (accountCenterSubscribeRecord == null) {
        break missingId;
      }

      id = R.id.account_center_top_panel;
      ConstraintLayout accountCenterTopPanel = (ConstraintLayout) com.google.firebase.b_2.j(id, rootView);
      if (accountCenterTopPanel == null) {
        break missingId;
      }

      id = R.id.chk_account_center_title;
      TextView chkAccountCenterTitle = (TextView) com.google.firebase.b_2.j(id, rootView);
      if (chkAccountCenterTitle == null) {
        break missingId;
      }

      // This cast targets the AndroidX appcompat Toolbar. A layout that declares the framework
      // Toolbar class would fail with ClassCastException, since the two are unrelated classes.
      id = R.id.chk_account_center_toolbar;
      Toolbar chkAccountCenterToolbar = (Toolbar) com.google.firebase.b_2.j(id, rootView);
      if (chkAccountCenterToolbar == null) {
        break missingId;
      }

      id = R.id.message_tv;
      AppCompatTextView messageTv = (AppCompatTextView) com.google.firebase.b_2.j(id, rootView);
      if (messageTv == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The root cast is the last thing
      // that can fail before the instance is built.
      return new AccountCenterBinding((CoordinatorLayout) rootView, accountActOperationBanner,
          accountCenterAccountManagerHint, accountCenterActCenter, accountCenterBenefits,
          accountCenterBookHistory, accountCenterCoin, accountCenterCoinExplain,
          accountCenterCostGroup, accountCenterCoupon, accountCenterFeedback,
          accountCenterFeedbackHint, accountCenterFeedbackHintDot, binding_accountCenterHeaderView,
          accountCenterLottery, accountCenterMessage, accountCenterMessageHintDot, accountCenterPay,
          accountCenterPayLog, accountCenterPremium, accountCenterPremiumExplain,
          accountCenterPremiumGroup, accountCenterPremiumList, accountCenterRewardLog,
          accountCenterServiceOnline, accountCenterShare, accountCenterSign, accountCenterSignImage,
          accountCenterSubscribeRecord, chkAccountCenterTitle, chkAccountCenterToolbar);
    }
    // Example: if account_center_coin is absent, the first five steps pass and the break leaves id
    // at R.id.account_center_coin. This line turns that id into its resource name, and the message
    // reads the fixed prefix followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers need no try block. It surfaces as a crash
    // unless caught, and it carries only the first missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
