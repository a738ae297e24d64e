/*
 * Binds a hint layout but keeps only its LinearLayout root. bind still requires the contact, note
 * and premium text views: each id goes through com.google.firebase.b_2.j in that order. The first
 * null result ends in a NullPointerException with that id's resource name.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dalnetec.chk.app.R;

public final class PaymentHintBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public PaymentHintBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentHintBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.payment_hint_contact;
      TextView paymentHintContact = (TextView) com.google.firebase.b_2.j(id, rootView);
      if (paymentHintContact == null) {
        break missingId;
      }

      id = R.id.payment_hint_note;
      TextView paymentHintNote = (TextView) com.google.firebase.b_2.j(id, rootView);
      if (paymentHintNote == null) {
        break missingId;
      }

      id = R.id.payment_hint_premium;
      TextView paymentHintPremium = (TextView) com.google.firebase.b_2.j(id, rootView);
      if (paymentHintPremium == null) {
        break missingId;
      }

      // None of the three checked views is passed on, so the binding exposes only the root cast to
      // LinearLayout.
      return new PaymentHintBinding((LinearLayout) rootView);
    }
    // id names the first of contact, note or premium whose check gave null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
