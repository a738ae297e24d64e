/*
 * Holds the views of a layout rooted in a CoordinatorLayout: an AppCompatEditText, a RecyclerView,
 * a GridFlowLayout, a LinearLayoutCompat, a toolbar and five TextViews. bind looks up ten ids
 * under that root in alphabetical order and stops at the first whose call yields null, reporting
 * it by resource name in a NullPointerException. Otherwise it passes every view to the
 * constructor, which only assigns them to final fields.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnetec.chk.app.R;

import elritix.io.component.widget.GridFlowLayout;
import viewbinding.ViewBinding;

public final class FeedBackBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final TextView feedBackEditCount;

    @NonNull
    public final AppCompatEditText feedBackEditInput;

    @NonNull
    public final TextView feedBackSubmit;

    @NonNull
    public final RecyclerView imgGrid;

    @NonNull
    public final TextView imgGridCount;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView toolbarTitle;

    @NonNull
    public final GridFlowLayout typeGridGroup;

    @NonNull
    public final LinearLayoutCompat typeGroup;

    @NonNull
    public final TextView typeTitle;

    /**
     * Five parameters are TextViews, so passing two of them in swapped positions still compiles
     * and binds the wrong labels; bind passes them in field order.
     */
    public FeedBackBinding(@NonNull CoordinatorLayout rootView,
            @NonNull TextView feedBackEditCount, @NonNull AppCompatEditText feedBackEditInput,
            @NonNull TextView feedBackSubmit, @NonNull RecyclerView imgGrid,
            @NonNull TextView imgGridCount, @NonNull Toolbar toolbar,
            @NonNull TextView toolbarTitle, @NonNull GridFlowLayout typeGridGroup,
            @NonNull LinearLayoutCompat typeGroup, @NonNull TextView typeTitle) {
        this.rootView = rootView;
        this.feedBackEditCount = feedBackEditCount;
        this.feedBackEditInput = feedBackEditInput;
        this.feedBackSubmit = feedBackSubmit;
        this.imgGrid = imgGrid;
        this.imgGridCount = imgGridCount;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.typeGridGroup = typeGridGroup;
        this.typeGroup = typeGroup;
        this.typeTitle = typeTitle;
    }

    @Override
    public final View getRoot() {
        // Returns the CoordinatorLayout that bind received.
        return rootView;
    }

    @NonNull
    public static FeedBackBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // The order of these checks decides which id is reported when several views are
            // missing: the earliest in this sequence wins. For example, with both feed_back_submit
            // and toolbar absent, the message names feed_back_submit.
            id = R.id.feed_back_edit_count;
            TextView feedBackEditCount = (TextView) com.google.firebase.b_2.j(id, rootView);
            if (feedBackEditCount == null) {
                break missingId;
            }

            id = R.id.feed_back_edit_input;
            AppCompatEditText feedBackEditInput = (AppCompatEditText) com.google.firebase.b_2.j(id, rootView);
            if (feedBackEditInput == null) {
                break missingId;
            }

            id = R.id.feed_back_submit;
            TextView feedBackSubmit = (TextView) com.google.firebase.b_2.j(id, rootView);
            if (feedBackSubmit == null) {
                break missingId;
            }

            id = R.id.img_grid;
            RecyclerView imgGrid = (RecyclerView) com.google.firebase.b_2.j(id, rootView);
            if (imgGrid == null) {
                break missingId;
            }

            id = R.id.img_grid_count;
            TextView imgGridCount = (TextView) com.google.firebase.b_2.j(id, rootView);
            if (imgGridCount == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) com.google.firebase.b_2.j(id, rootView);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbar_title;
            TextView toolbarTitle = (TextView) com.google.firebase.b_2.j(id, rootView);
            if (toolbarTitle == null) {
                break missingId;
            }

            // Every cast in bind throws ClassCastException if the view found under the id has
            // another type; here the view must be a GridFlowLayout or a subclass of it.
            id = R.id.type_grid_group;
            GridFlowLayout typeGridGroup = (GridFlowLayout) com.google.firebase.b_2.j(id, rootView);
            if (typeGridGroup == null) {
                break missingId;
            }

            id = R.id.type_group;
            LinearLayoutCompat typeGroup = (LinearLayoutCompat) com.google.firebase.b_2.j(id, rootView);
            if (typeGroup == null) {
                break missingId;
            }

            id = R.id.type_title;
            TextView typeTitle = (TextView) com.google.firebase.b_2.j(id, rootView);
            if (typeTitle == null) {
                break missingId;
            }

            // The root is cast to CoordinatorLayout only after all ten checks, so a wrongly typed
            // root fails here with ClassCastException rather than with the missing-view message.
            return new FeedBackBinding((CoordinatorLayout) rootView, feedBackEditCount,
                    feedBackEditInput, feedBackSubmit, imgGrid, imgGridCount, toolbar, toolbarTitle,
                    typeGridGroup, typeGroup, typeTitle);
        }
        // getResourceName turns the id into its full package:id/entry name for the message, and it
        // throws Resources.NotFoundException itself if the id is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
