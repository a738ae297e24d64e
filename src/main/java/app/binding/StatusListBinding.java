/*
 * Binds a layout whose root is a NewStatusLayout that holds a RecyclerView. bind() finds the list
 * by id, then casts the root and stores it in both rootView and statusLayout, so those two fields
 * hold the same object.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnetec.chk.app.R;
import com.google.firebase.ViewFinder;
import com.evbetor.app.widget.NewStatusLayout;

import viewbinding.ViewBinding;

public final class StatusListBinding implements ViewBinding {
  @NonNull public final NewStatusLayout rootView;

  @NonNull public final RecyclerView bindList;

  @NonNull public final NewStatusLayout statusLayout;

  public StatusListBinding(@NonNull NewStatusLayout rootView, @NonNull RecyclerView bindList,
      @NonNull NewStatusLayout statusLayout) {
    this.rootView = rootView;
    this.bindList = bindList;
    this.statusLayout = statusLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusListBinding bind(@NonNull View rootView) {
    // The only child lookup: a null result throws at once with the resource name of bind_list,
    // before the root is cast.
    RecyclerView bindList = (RecyclerView) ViewFinder.findChildById(R.id.bind_list, rootView);
    if (bindList == null) {
      String missingId = rootView.getResources().getResourceName(R.id.bind_list);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    NewStatusLayout statusLayout = (NewStatusLayout) rootView;

    return new StatusListBinding(statusLayout, bindList, statusLayout);
  }
}
