/*
 * Binds a view holding a close button and a recommended book list under a ConstraintLayout root.
 * bind checks the two children in order and throws naming the first one whose result is null.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import c2.a_2;

import com.dalnetec.chk.app.R;
import com.google.firebase.b_2;

public final class RecommendBookBinding implements a_2 {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageButton closeButton;

    @NonNull
    public final RecyclerView recommendBookList;

    public RecommendBookBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageButton closeButton, @NonNull RecyclerView recommendBookList) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.recommendBookList = recommendBookList;
    }

    @Override
    @NonNull
    public final View b() {
        return rootView;
    }

    @NonNull
    public static RecommendBookBinding bind(@NonNull View rootView) {
        // Starts at R.id.btn_close, so if the button is missing it is the one reported and the
        // list is never tried.
        int id = R.id.btn_close;
        AppCompatImageButton closeButton = b_2.j(R.id.btn_close, rootView);
        if (closeButton != null) {
            id = R.id.rv_recommend_book_list;
            RecyclerView recommendBookList = b_2.j(R.id.rv_recommend_book_list, rootView);
            if (recommendBookList != null) {
                // The cast throws ClassCastException unless the root is a ConstraintLayout.
                return new RecommendBookBinding((ConstraintLayout) rootView, closeButton, recommendBookList);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
