/*
 * Binds the web page screen: a header, a status layout, a toolbar with an image, a top panel, a
 * progress bar, a refresh layout and a WebView. bind checks eight ids in order and records each
 * one, so the exception names the first whose result was null. The InsetsHeaderLayout header is
 * required but not kept. The other seven views and the CoordinatorLayout root fill the fields. The
 * topPanel id comes from com.appsflyer.R and is typed ConstraintLayout here.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import c2.a_2;

import com.dalnetec.chk.app.R;
import com.google.firebase.b_2;
import com.evbetor.app.widget.NewStatusLayout;

import group.deny.app.reader.InsetsHeaderLayout;

public final class WebPageBinding implements a_2 {

    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final NewStatusLayout statusLayout;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Holds the view found under R.id.toolbarimage.
     */
    @NonNull
    public final ImageFilterView toolbarImage;

    @NonNull
    public final ProgressBar webProgress;

    @NonNull
    public final SwipeRefreshLayout webRefreshLayout;

    @NonNull
    public final WebView webView;

    /**
     * Declared last among the fields but passed fifth to the constructor, between toolbarImage and
     * webProgress.
     */
    @NonNull
    public final ConstraintLayout topPanel;

    /**
     * Stores the views in signature order with no checks; callers other than bind must supply real
     * views.
     */
    public WebPageBinding(@NonNull CoordinatorLayout rootView, @NonNull NewStatusLayout statusLayout, @NonNull Toolbar toolbar, @NonNull ImageFilterView toolbarImage, @NonNull ConstraintLayout topPanel, @NonNull ProgressBar webProgress, @NonNull SwipeRefreshLayout webRefreshLayout, @NonNull WebView webView) {
        this.rootView = rootView;
        this.statusLayout = statusLayout;
        this.toolbar = toolbar;
        this.toolbarImage = toolbarImage;
        this.topPanel = topPanel;
        this.webProgress = webProgress;
        this.webRefreshLayout = webRefreshLayout;
        this.webView = webView;
    }

    @Override
    @NonNull
    public final View b() {
        return rootView;
    }

    @NonNull
    public static WebPageBinding bind(@NonNull View rootView) {
        // The header check comes first, so a layout missing header1 fails before any of the kept
        // views is tried.
        int id = R.id.header1;
        InsetsHeaderLayout header1 = b_2.j(R.id.header1, rootView);
        if (header1 != null) {
            id = R.id.status_layout;
            NewStatusLayout statusLayout = b_2.j(R.id.status_layout, rootView);
            if (statusLayout != null) {
                id = R.id.toolbar;
                Toolbar toolbar = b_2.j(R.id.toolbar, rootView);
                if (toolbar != null) {
                    id = R.id.toolbarimage;
                    ImageFilterView toolbarImage = b_2.j(R.id.toolbarimage, rootView);
                    if (toolbarImage != null) {
                        id = com.appsflyer.R.id.topPanel;
                        ConstraintLayout topPanel = b_2.j(com.appsflyer.R.id.topPanel, rootView);
                        if (topPanel != null) {
                            id = R.id.web_progress;
                            ProgressBar webProgress = b_2.j(R.id.web_progress, rootView);
                            if (webProgress != null) {
                                id = R.id.web_refresh_layout;
                                SwipeRefreshLayout webRefreshLayout = b_2.j(R.id.web_refresh_layout, rootView);
                                if (webRefreshLayout != null) {
                                    id = R.id.web_view;
                                    WebView webView = b_2.j(R.id.web_view, rootView);
                                    if (webView != null) {
                                        // The cast throws ClassCastException unless the root is a
                                        // CoordinatorLayout.
                                        return new WebPageBinding((CoordinatorLayout) rootView, statusLayout, toolbar, toolbarImage, topPanel, webProgress, webRefreshLayout, webView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only on a null result; getResourceName turns the recorded id into its resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
