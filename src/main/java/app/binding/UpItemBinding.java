/*
 * Binds an item layout with a LinearLayout root holding two AppCompatTextViews, tv_title and
 * up_desc. bind checks them in that order and throws NullPointerException naming the first ID
 * whose result is null. Otherwise it builds the binding; b returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.dalnetec.chk.app.R;

public final class UpItemBinding implements c2.a_2 {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatTextView descView;

  public UpItemBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView titleView,
      @NonNull AppCompatTextView descView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.descView = descView;
  }

  @Override
  @NonNull
  public final View b() {
    return rootView;
  }

  @NonNull
  public static UpItemBinding bind(@NonNull View rootView) {
    int id;
    // If tv_title is null, up_desc is never tried, so the message names only the first missing ID,
    // not all of them.
    missingId: {
      id = R.id.tv_title;
      AppCompatTextView titleView = (AppCompatTextView) com.google.firebase.b_2.j(R.id.tv_title, rootView);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.up_desc;
      AppCompatTextView descView = (AppCompatTextView) com.google.firebase.b_2.j(R.id.up_desc, rootView);
      if (descView == null) {
        break missingId;
      }

      // The root must be a LinearLayout or a subclass, or this cast throws ClassCastException.
      return new UpItemBinding((LinearLayout) rootView, titleView, descView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
