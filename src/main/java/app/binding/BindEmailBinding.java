/*
 * Gives typed access to the views of an email-binding layout, built by the static bind method from
 * a root view that already holds them. bind walks nine ids in alphabetical order. As soon as the
 * call for one of them yields null, it breaks out of the labeled block, and the shared variable id
 * is left on that entry so the throw after the block can name it. Only when every check passes
 * does it cast the root and fill the final fields, which are set once in the constructor and
 * handed back unchanged afterwards.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalnetec.chk.app.R;
import com.dalnetec.chk.app.ui.account.email.view.AutoCompleteEditText;

import viewbinding.ViewBinding;

public final class BindEmailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView bindEmailDes;

    @NonNull
    public final TextView bindEmailTitle;

    @NonNull
    public final ConstraintLayout btnSendCode;

    @NonNull
    public final ImageView clearText;

    @NonNull
    public final AutoCompleteEditText editEmail;

    @NonNull
    public final TextView editEmailCheck;

    @NonNull
    public final ConstraintLayout editEmailContainer;

    @NonNull
    public final ProgressBar emailLoadingProgress;

    /**
     * Not a separate child: bind passes the root, cast to ConstraintLayout, both here and into
     * rootView, so container and rootView are the same object.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView sendStatus;

    public BindEmailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bindEmailDes,
            @NonNull TextView bindEmailTitle, @NonNull ConstraintLayout btnSendCode,
            @NonNull ImageView clearText, @NonNull AutoCompleteEditText editEmail,
            @NonNull TextView editEmailCheck, @NonNull ConstraintLayout editEmailContainer,
            @NonNull ProgressBar emailLoadingProgress, @NonNull ConstraintLayout container,
            @NonNull TextView sendStatus) {
        this.rootView = rootView;
        this.bindEmailDes = bindEmailDes;
        this.bindEmailTitle = bindEmailTitle;
        this.btnSendCode = btnSendCode;
        this.clearText = clearText;
        this.editEmail = editEmail;
        this.editEmailCheck = editEmailCheck;
        this.editEmailContainer = editEmailContainer;
        this.emailLoadingProgress = emailLoadingProgress;
        this.container = container;
        this.sendStatus = sendStatus;
    }

    @Override
    public final View getRoot() {
        // Returns the same object bind received, held as a ConstraintLayout.
        return rootView;
    }

    @NonNull
    public static BindEmailBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.bind_email_des;
            TextView bindEmailDes = (TextView) com.google.firebase.b_2.j(id, rootView);
            if (bindEmailDes == null) {
                break missingId;
            }

            id = R.id.bind_email_title;
            TextView bindEmailTitle = (TextView) com.google.firebase.b_2.j(id, rootView);
            if (bindEmailTitle == null) {
                break missingId;
            }

            id = R.id.btn_send_code;
            ConstraintLayout btnSendCode = (ConstraintLayout) com.google.firebase.b_2.j(id, rootView);
            if (btnSendCode == null) {
                break missingId;
            }

            // Unlike its neighbours, this id is read from another package's R class; the lookup
            // still runs under the same root.
            id = com.appsflyer.R.id.clear_text;
            ImageView clearText = (ImageView) com.google.firebase.b_2.j(id, rootView);
            if (clearText == null) {
                break missingId;
            }

            id = R.id.edit_email;
            AutoCompleteEditText editEmail = (AutoCompleteEditText) com.google.firebase.b_2.j(id, rootView);
            if (editEmail == null) {
                break missingId;
            }

            id = R.id.edit_email_check;
            TextView editEmailCheck = (TextView) com.google.firebase.b_2.j(id, rootView);
            if (editEmailCheck == null) {
                break missingId;
            }

            id = R.id.edit_email_container;
            ConstraintLayout editEmailContainer = (ConstraintLayout) com.google.firebase.b_2.j(id, rootView);
            if (editEmailContainer == null) {
                break missingId;
            }

            id = R.id.email_loading_progress;
            ProgressBar emailLoadingProgress = (ProgressBar) com.google.firebase.b_2.j(id, rootView);
            if (emailLoadingProgress == null) {
                break missingId;
            }

            // This cast sits before the send_status check, so a root that is not a
            // ConstraintLayout throws ClassCastException here even if send_status is also absent.
            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

            id = R.id.send_status;
            TextView sendStatus = (TextView) com.google.firebase.b_2.j(id, rootView);
            if (sendStatus == null) {
                break missingId;
            }

            // Arguments follow the constructor's field order. btnSendCode and editEmailContainer
            // share a type, as do the three TextViews, so a swap among them still compiles and
            // binds the wrong view.
            return new BindEmailBinding((ConstraintLayout) rootView, bindEmailDes, bindEmailTitle,
                    btnSendCode, clearText, editEmail, editEmailCheck, editEmailContainer,
                    emailLoadingProgress, constraintLayout, sendStatus);
        }
        // Example: if bind_email_title is absent, id still holds R.id.bind_email_title, and the
        // message reads 'Missing required view with ID: ' followed by a name of the form
        // package:id/bind_email_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
