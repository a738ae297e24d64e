/*
 * Wraps an inflated confirm-dialog view, looking up its confirm button once in bind so callers
 * reach it through a field.
 */
package q4;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.dalnetec.chk.app.R;

/**
 * Binds the confirm dialog layout (dialog_ios).
 */
public final class DialogIosBinding {
  @NonNull
  public final View root;

  @NonNull
  public final Button confirmButton;

  private DialogIosBinding(@NonNull View root, @NonNull Button confirmButton) {
    this.root = root;
    this.confirmButton = confirmButton;
  }

  @NonNull
  public static DialogIosBinding bind(@NonNull View rootView) {
    Button confirmButton = rootView.findViewById(R.id.confirm_button);
    // A layout without confirm_button fails here with the resource name, instead of failing on a
    // later click.
    if (confirmButton == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(R.id.confirm_button));
    }
    return new DialogIosBinding(rootView, confirmButton);
  }
}
