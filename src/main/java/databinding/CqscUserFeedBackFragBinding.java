/*
 * Holds typed references to the feedback screen's views so callers skip repeated lookups. bind
 * finds each view by id under an already inflated root and hands them to the private constructor,
 * and getRoot returns that root. The class does no inflating itself, so the layout must be
 * inflated before bind is called.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalnetec.chk.app.R;
import com.evbetor.app.widget.NewStatusLayout;
import com.evbetor.app.widget.ScrollChildSwipeRefreshLayout;

/** The views of R.layout.cqsc_user_feed_back_frag. */
public final class CqscUserFeedBackFragBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView toolbarTitle;

    @NonNull
    public final TextView feedBackSubmit;

    @NonNull
    public final ScrollChildSwipeRefreshLayout userFeedRefresh;

    @NonNull
    public final RecyclerView userFeedList;

    @NonNull
    public final NewStatusLayout userFeedStatus;

    /**
     * Private so that instances come only from bind, which supplies every view.
     */
    private CqscUserFeedBackFragBinding(@NonNull FrameLayout rootView, @NonNull Toolbar toolbar,
            @NonNull TextView toolbarTitle, @NonNull TextView feedBackSubmit,
            @NonNull ScrollChildSwipeRefreshLayout userFeedRefresh, @NonNull RecyclerView userFeedList,
            @NonNull NewStatusLayout userFeedStatus) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.feedBackSubmit = feedBackSubmit;
        this.userFeedRefresh = userFeedRefresh;
        this.userFeedList = userFeedList;
        this.userFeedStatus = userFeedStatus;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * The root must be a FrameLayout or the cast throws ClassCastException; each child is found by
     * its R.id anywhere in the tree under the root.
     */
    @NonNull
    public static CqscUserFeedBackFragBinding bind(@NonNull View rootView) {
        return new CqscUserFeedBackFragBinding((FrameLayout) rootView,
                rootView.findViewById(R.id.toolbar),
                rootView.findViewById(R.id.toolbar_title),
                rootView.findViewById(R.id.feed_back_submit),
                rootView.findViewById(R.id.user_feed_refresh),
                rootView.findViewById(R.id.user_feed_list),
                rootView.findViewById(R.id.user_feed_status));
    }
}
