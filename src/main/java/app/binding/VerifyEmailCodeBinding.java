/*
 * Binds a layout rooted in a ConstraintLayout that holds a SquarePinField and three TextViews.
 * bind checks four ids in order and throws a NullPointerException that names the first whose call
 * yields null. On success it stores those views with the root.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalnetec.chk.app.R;
import com.dalnetec.chk.app.ui.account.email.view.SquarePinField;

import viewbinding.ViewBinding;

public final class VerifyEmailCodeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final SquarePinField editEmailCode;

    @NonNull
    public final TextView emailCodeAgain;

    @NonNull
    public final TextView emailCodeAgainTime;

    @NonNull
    public final TextView verifyCodeDes;

    /**
     * Same object as rootView: bind passes the cast root for both, so this is not a separate child
     * view.
     */
    @NonNull
    public final ConstraintLayout container;

    public VerifyEmailCodeBinding(@NonNull ConstraintLayout rootView,
            @NonNull SquarePinField editEmailCode, @NonNull TextView emailCodeAgain,
            @NonNull TextView emailCodeAgainTime, @NonNull TextView verifyCodeDes,
            @NonNull ConstraintLayout container) {
        this.rootView = rootView;
        this.editEmailCode = editEmailCode;
        this.emailCodeAgain = emailCodeAgain;
        this.emailCodeAgainTime = emailCodeAgainTime;
        this.verifyCodeDes = verifyCodeDes;
        this.container = container;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static VerifyEmailCodeBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.edit_email_code;
            // Cast to SquarePinField: a view of another type under edit_email_code throws
            // ClassCastException before any later id is checked.
            SquarePinField editEmailCode = (SquarePinField) com.google.firebase.b_2.j(id, rootView);
            if (editEmailCode == null) {
                break missingId;
            }

            id = R.id.email_code_again;
            TextView emailCodeAgain = (TextView) com.google.firebase.b_2.j(id, rootView);
            if (emailCodeAgain == null) {
                break missingId;
            }

            id = R.id.email_code_again_time;
            TextView emailCodeAgainTime = (TextView) com.google.firebase.b_2.j(id, rootView);
            if (emailCodeAgainTime == null) {
                break missingId;
            }

            id = R.id.verify_code_des;
            TextView verifyCodeDes = (TextView) com.google.firebase.b_2.j(id, rootView);
            if (verifyCodeDes == null) {
                break missingId;
            }

            // Cast only after all four checks pass, so a root that is not a ConstraintLayout
            // throws ClassCastException here; the result is reused as container.
            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

            return new VerifyEmailCodeBinding((ConstraintLayout) rootView, editEmailCode,
                    emailCodeAgain, emailCodeAgainTime, verifyCodeDes, constraintLayout);
        }
        // Example: with email_code_again_time missing, the first two checks pass and id holds
        // R.id.email_code_again_time, whose full resource name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
