package binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

/**
 * The single-purchase row of the payment dialog; it has no child views of its own.
 */
public final class SinglePurchaseBinding implements c2.a_2 {
  @NonNull
  public final LinearLayout rootView;

  public SinglePurchaseBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View b() {
    return rootView;
  }

  @NonNull
  public static SinglePurchaseBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new SinglePurchaseBinding((LinearLayout) rootView);
  }
}
