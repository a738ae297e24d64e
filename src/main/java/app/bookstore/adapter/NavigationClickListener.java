/*
 * Turns a tap on a navigation cell into navigation, using the entry at that position in
 * navAdapter's list. An entry with actionUri opens that uri, with the section number added,
 * through AccountHelper; if open returns false, the login screen starts instead. An entry with
 * only a path becomes an in-app NAVIGATION intent limited to this package. Any other entry opens
 * its link through WebNavigator.
 */
package app.bookstore.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnetec.chk.app.R;
import com.dalnetec.chk.app.ui.authorization.LoginActivity;
import com.dalnetec.chk.app.ui.bookstore.RecyclerClickListener;
import com.dalnetec.chk.app.ui.common.ActWebActivity;

import java.util.List;

import account.AccountHelper;
import app.database.query.WebNavigator;
import model.NavigationItem;

public final class NavigationClickListener extends RecyclerClickListener {
    public final Context context;
    public final NavigationAdapter navAdapter;
    public final NavigatorAdapter adapter;

    public NavigationClickListener(NavigatorAdapter adapter, NavigationAdapter navAdapter, Context context) {
        this.adapter = adapter;
        this.navAdapter = navAdapter;
        this.context = context;
    }

    @Override
    public final void onItemClick(RecyclerView.ViewHolder viewHolder, int position) {
        this.adapter.getClass();
        NavigationAdapter navigationAdapter = this.navAdapter;
        NavigationItem navigationItem = (NavigationItem) navAdapter.items.get(position);
        NavigationItem item = (NavigationItem) navigationAdapter.items.get(position);
        boolean isEmpty = TextUtils.isEmpty(item.actionUri);

        Context context = this.context;
        // The entry's section number, appended as the section query parameter on both uri routes.
        int i = item.section;
        // A full uri wins; otherwise an in-app navigation path; otherwise the web page.
        if (!isEmpty) {
            String str = item.actionUri;
            NavigatorAdapter.checkSection(str);
            Uri build = Uri.parse(str).buildUpon().build();
            // A uri whose text already contains "section" anywhere, even in its path, is kept
            // unchanged; any other gets section appended, so section 5 adds section=5.
            Uri build2 = !build.toString().contains("section") ? build.buildUpon().appendQueryParameter("section", i+"").build() : build;
            new AccountHelper();
            if (!AccountHelper.open(context, build2, ""))
                LoginActivity.start(context);

            return;
        }

        String str2 = item.path;

        if (!TextUtils.isEmpty(str2)) {
            NavigatorAdapter.checkSection(str2);
            Uri build3 = new Uri.Builder().scheme(
                    context.getString(R.string.navigation_uri_scheme)).authority(
                            context.getString(R.string.navigation_uri_host)).path(str2).appendQueryParameter(
                            "section", i + "").build();
            Intent intent = new Intent("elritix.intent.action.NAVIGATION", build3);
            intent.addCategory("android.intent.category.DEFAULT");
            // Setting the package keeps resolution to activities inside this app.
            intent.setPackage(context.getPackageName());

            List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, 0);
            // Starts only when some activity resolves, so an unknown path is ignored instead of
            // failing with ActivityNotFoundException.
            if (list != null && !list.isEmpty())
                context.startActivity(intent);

            return;
        }

        int resultNone = ActWebActivity.RESULT_NONE;
        // Reached only when both actionUri and path are empty; the link is passed on unchanged.
        WebNavigator.open(context, item.link);

    }
}
