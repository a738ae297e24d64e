/*
 * Hosts the media picker used when feedback is submitted. H reuses or creates the picker fragment,
 * and onCreate wires the toolbar and the album label to it. The method a returns the pick as an OK
 * result and closes the screen.
 */
package com.dalnetec.chk.app.ui.setting.feedback.submit;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import com.bilibili.boxing.AbsBoxingActivity;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.dalnetec.chk.app.R;

import java.util.ArrayList;

public class SubmitBoxingActivity
extends AbsBoxingActivity {
    public static final int DEFAULT_CODE = 0;
    public g4.d_2 fragment;

    @Override
    public final q2.a_2 H(ArrayList list) {
        g4.d_2 boxingFragment;
        // Looking the fragment up by its tag first avoids adding a second copy, for example when
        // the activity is recreated and the fragment manager already holds one.
        this.fragment = boxingFragment = (g4.d_2)this.getSupportFragmentManager().findFragmentByTag("com.bilibili.boxing_impl.ui.BoxingViewFragment");
        if (boxingFragment == null) {
            this.fragment = boxingFragment = new g4.d_2();
            Bundle bundle = new Bundle();
            // Previously selected media go into the arguments only when the list is non-null and
            // non-empty; otherwise the fragment starts with an empty bundle.
            if (list != null) {
                boolean empty = list.isEmpty();
                if (!empty) {
                    bundle.putParcelableArrayList("com.bilibili.boxing.Boxing.selected_media", list);
                }
            }
            boxingFragment.setArguments(bundle);
            FragmentManager supportFragmentManager = this.getSupportFragmentManager();
            androidx.fragment.app.a_2 transaction = androidx.privacysandbox.ads.adservices.java.internal.a_2.d(supportFragmentManager, supportFragmentManager);
            transaction.e(this.fragment, "com.bilibili.boxing_impl.ui.BoxingViewFragment", R.id.content_layout);
            transaction.h();
            return this.fragment;
        }
        return boxingFragment;
    }

    @Override
    public final void a(Intent intent, ArrayList list) {
        // -1 is Activity.RESULT_OK, and the caller receives the intent as it was given.
        this.setResult(-1, intent);
        this.finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_submit_boxing);
        Toolbar toolbar = (Toolbar)this.findViewById(R.id.nav_top_bar);
        this.setSupportActionBar(toolbar);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(new SubmitFeedBackClickListener(this, 2));
        BoxingConfig config = r2.a_2.b.a;
        TextView textView = (TextView)this.findViewById(R.id.pick_album_txt);
        BoxingConfig.Mode mode = config.a;
        BoxingConfig.Mode videoMode = BoxingConfig.Mode.VIDEO;
        // Video mode only retitles the label and drops its drawables, then returns before the
        // label is linked to the fragment.
        if (mode == videoMode) {
            textView.setText(R.string.boxing_video_title);
            textView.setCompoundDrawables(null, null, null, null);
            return;
        }
        g4.d_2 boxingFragment = this.fragment;
        // Requires this.fragment to be set already by H; in image mode the label is handed to the
        // fragment, and its clicks go to a g4.b_2 built on that fragment.
        boxingFragment.p = textView;
        textView.setOnClickListener(new g4.b_2(boxingFragment));
    }
}
