/*
 * Binds a layout rooted in a ConstraintLayout that holds five TextViews kept as fields, plus an
 * image and a further TextView that are checked but not kept. bind looks up seven ids in order and
 * throws a NullPointerException that names the first whose call yields null.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalnetec.chk.app.R;

import viewbinding.ViewBinding;

public final class PromoDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView action;

    @NonNull
    public final TextView close;

    @NonNull
    public final TextView desc;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView title;

    public PromoDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView action,
            @NonNull TextView close, @NonNull TextView desc, @NonNull TextView time,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.action = action;
        this.close = close;
        this.desc = desc;
        this.time = time;
        this.title = title;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static PromoDialogBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.action;
            TextView action = (TextView) com.google.firebase.b_2.j(id, rootView);
            if (action == null) {
                break missingId;
            }

            id = R.id.close;
            TextView close = (TextView) com.google.firebase.b_2.j(id, rootView);
            if (close == null) {
                break missingId;
            }

            id = R.id.desc;
            TextView desc = (TextView) com.google.firebase.b_2.j(id, rootView);
            if (desc == null) {
                break missingId;
            }

            // Only presence matters here: a missing img_top makes bind throw, yet no field holds
            // this view.
            id = R.id.img_top;
            AppCompatImageView imgTop = (AppCompatImageView) com.google.firebase.b_2.j(id, rootView);
            if (imgTop == null) {
                break missingId;
            }

            // This id and the next come from another package's R class, while the rest come from
            // the imported R class.
            id = com.appsflyer.R.id.time;
            TextView time = (TextView) com.google.firebase.b_2.j(id, rootView);
            if (time == null) {
                break missingId;
            }

            id = com.appsflyer.R.id.title;
            TextView title = (TextView) com.google.firebase.b_2.j(id, rootView);
            if (title == null) {
                break missingId;
            }

            // Like img_top, top_tip is required for bind to succeed but is not stored.
            id = R.id.top_tip;
            TextView topTip = (TextView) com.google.firebase.b_2.j(id, rootView);
            if (topTip == null) {
                break missingId;
            }

            // The five TextView arguments share one type, so their order here must match the
            // constructor's action, close, desc, time, title; a swap would still compile.
            return new PromoDialogBinding((ConstraintLayout) rootView, action, close, desc,
                    time, title);
        }
        // Example: if close is missing, id still holds R.id.close, and the message reads 'Missing
        // required view with ID: ' plus a name of the form package:id/close.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
