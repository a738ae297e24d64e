/*
 * Holds typed references to the web menu layout: back, forward, refresh and report panels with
 * their top background views, a close image, a list, a frame, a secondLine view and a title. bind
 * checks fifteen ids in order, two of them taken from a library's R class rather than the app's.
 * It throws naming the first missing id, and otherwise builds the instance with a ConstraintLayout
 * root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnetec.chk.app.R;

import viewbinding.ViewBinding;

public final class WebMenuBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ConstraintLayout back;

  /**
   * Typed as plain View, like the other top background fields and secondLine. bind stores whatever
   * object comes back without a cast, so any view class is accepted for these ids.
   */
  public final View backTopBg;

  public final AppCompatImageView close;

  public final RecyclerView externalMenuList;

  public final FrameLayout externalView;

  public final ConstraintLayout forward;

  public final View forwardTopBg;

  public final ConstraintLayout refresh;

  public final View refreshTopBg;

  public final ConstraintLayout report;

  public final View reportTopBg;

  public final View secondLine;

  public final TextView webMenuTitle;

  /**
   * Copies fourteen arguments in the order bind passes them, with no checks.
   */
  public WebMenuBinding(ConstraintLayout rootView, ConstraintLayout back,
      View backTopBg, AppCompatImageView close,
      RecyclerView externalMenuList, FrameLayout externalView,
      ConstraintLayout forward, View forwardTopBg,
      ConstraintLayout refresh, View refreshTopBg,
      ConstraintLayout report, View reportTopBg, View secondLine,
      TextView webMenuTitle) {
    this.rootView = rootView;
    this.back = back;
    this.backTopBg = backTopBg;
    this.close = close;
    this.externalMenuList = externalMenuList;
    this.externalView = externalView;
    this.forward = forward;
    this.forwardTopBg = forwardTopBg;
    this.refresh = refresh;
    this.refreshTopBg = refreshTopBg;
    this.report = report;
    this.reportTopBg = reportTopBg;
    this.secondLine = secondLine;
    this.webMenuTitle = webMenuTitle;
  }

  /**
   * Returns the ConstraintLayout root, the same object bind received.
   */
  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Lookups run in the order below. The id local always holds the id of the step in progress,
   * which is what the exception reports if that step yields null.
   */
  @NonNull
  public static WebMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back;
      ConstraintLayout back = (ConstraintLayout) com.google.firebase.b_2.j(id, rootView);
      if (back == null) {
        break missingId;
      }

      id = R.id.back_top_bg;
      // No cast here, so this step can fail only on a null result, never on a view of an
      // unexpected class.
      View backTopBg = com.google.firebase.b_2.j(id, rootView);
      if (backTopBg == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = (AppCompatImageView) com.google.firebase.b_2.j(id, rootView);
      if (close == null) {
        break missingId;
      }

      id = R.id.external_menu_list;
      RecyclerView externalMenuList = (RecyclerView) com.google.firebase.b_2.j(id, rootView);
      if (externalMenuList == null) {
        break missingId;
      }

      id = R.id.external_view;
      FrameLayout externalView = (FrameLayout) com.google.firebase.b_2.j(id, rootView);
      if (externalView == null) {
        break missingId;
      }

      id = R.id.forward;
      ConstraintLayout forward = (ConstraintLayout) com.google.firebase.b_2.j(id, rootView);
      if (forward == null) {
        break missingId;
      }

      id = R.id.forward_top_bg;
      View forwardTopBg = com.google.firebase.b_2.j(id, rootView);
      if (forwardTopBg == null) {
        break missingId;
      }

      // This id comes from a library's generated R class, not the app's. The matching view must
      // still be present and be an AppCompatImageView, or bind fails.
      id = com.appsflyer.R.id.icon;
      AppCompatImageView icon = (AppCompatImageView) com.google.firebase.b_2.j(id, rootView);
      if (icon == null) {
        break missingId;
      }

      id = R.id.refresh;
      ConstraintLayout refresh = (ConstraintLayout) com.google.firebase.b_2.j(id, rootView);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.refresh_top_bg;
      View refreshTopBg = com.google.firebase.b_2.j(id, rootView);
      if (refreshTopBg == null) {
        break missingId;
      }

      id = R.id.report;
      ConstraintLayout report = (ConstraintLayout) com.google.firebase.b_2.j(id, rootView);
      if (report == null) {
        break missingId;
      }

      id = R.id.report_top_bg;
      View reportTopBg = com.google.firebase.b_2.j(id, rootView);
      if (reportTopBg == null) {
        break missingId;
      }

      id = R.id.second_line;
      View secondLine = com.google.firebase.b_2.j(id, rootView);
      if (secondLine == null) {
        break missingId;
      }

      // Also from the library's R class. It is a different id from web_menu_title below, and both
      // must be present.
      id = com.appsflyer.R.id.title;
      TextView title = (TextView) com.google.firebase.b_2.j(id, rootView);
      if (title == null) {
        break missingId;
      }

      id = R.id.web_menu_title;
      TextView webMenuTitle = (TextView) com.google.firebase.b_2.j(id, rootView);
      if (webMenuTitle == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null. The root cast to ConstraintLayout
      // is the last thing that can fail.
      return new WebMenuBinding((ConstraintLayout) rootView, back, backTopBg, close, externalMenuList,
          externalView, forward, forwardTopBg, refresh, refreshTopBg, report, reportTopBg,
          secondLine, webMenuTitle);
    }
    // Example: if report is missing, the ten earlier steps pass, id holds R.id.report, and the
    // message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
