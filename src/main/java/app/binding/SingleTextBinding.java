/*
 * Binds a layout whose root is itself an AppCompatTextView, so there are no child IDs to check and
 * b returns that text view.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

public final class SingleTextBinding implements c2.a_2 {
  @NonNull
  public final AppCompatTextView rootView;

  public SingleTextBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View b() {
    return rootView;
  }

  @NonNull
  public static SingleTextBinding bind(@NonNull View rootView) {
    // An explicit null check stands in for the per-ID checks used elsewhere; the exception message
    // is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SingleTextBinding((AppCompatTextView) rootView);
  }
}
