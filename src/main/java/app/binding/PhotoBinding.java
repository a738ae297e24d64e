/*
 * Binds a layout holding a single PhotoView from the uk.co.senab.photoview library. bind passes
 * photo_view with the root to com.google.firebase.b_2.j and throws a NullPointerException naming
 * that id when the result is null. Otherwise it stores the PhotoView with the root cast to
 * ConstraintLayout.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalnetec.chk.app.R;

import uk.co.senab.photoview.PhotoView;

public final class PhotoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PhotoView photoView;

  public PhotoBinding(@NonNull ConstraintLayout rootView, @NonNull PhotoView photoView) {
    this.rootView = rootView;
    this.photoView = photoView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.photo_view;
      PhotoView photoView = (PhotoView) com.google.firebase.b_2.j(id, rootView);
      if (photoView == null) {
        break missingId;
      }

      // The cast runs after the null check, so a root of another class raises ClassCastException
      // instead of the missing-view message.
      return new PhotoBinding((ConstraintLayout) rootView, photoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
