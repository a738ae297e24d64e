/*
 * Wraps a layout whose root is itself the EpoxyRecyclerView: bind() makes no child lookups, casts
 * the root once and stores it in both fields.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyRecyclerView;

import viewbinding.ViewBinding;

public final class EpoxyListBinding implements ViewBinding {
  @NonNull public final EpoxyRecyclerView rootView;

  @NonNull public final EpoxyRecyclerView list;

  public EpoxyListBinding(@NonNull EpoxyRecyclerView rootView, @NonNull EpoxyRecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EpoxyListBinding bind(@NonNull View rootView) {
    // A null root is reported by name before any cast; a root of any other view type throws
    // ClassCastException at the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    EpoxyRecyclerView list = (EpoxyRecyclerView) rootView;

    return new EpoxyListBinding((EpoxyRecyclerView) rootView, list);
  }
}
