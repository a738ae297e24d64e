/*
 * Full-screen image preview that pages through media and, unless the configured view mode is
 * PREVIEW, lets the user toggle each image into a selection capped at maxSelectable. onCreate
 * chooses between two sources. Outside EDIT mode the pager shows a copy of the passed selection.
 * In EDIT mode allMedia starts empty and is filled by q, which keeps calling d.b with higher page
 * numbers. The menu item toggles selection and refreshes the button and icon, and back returns the
 * selection through finishWithResult.
 */
package com.dalnetec.chk.app.ui.setting.feedback.submit.boxing;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.bilibili.boxing.AbsBoxingViewActivity;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.impl.ImageMedia;
import com.bilibili.boxing_impl.view.HackyViewPager;
import com.dalnetec.chk.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;

import app.listener.ImagePagerAdapter;
import app.listener.PreviewPageListener;

import r2.a_2;

import x2.b_2;

import y2.c_2;

public class BoxingPreViewActivity
extends AbsBoxingViewActivity {
    public static final int DEFAULT_INDEX = 0;
    public String albumId;
    public ArrayList allMedia;
    public ImageMedia currentMedia;
    public int currentIndex;
    public HackyViewPager viewPager;
    public boolean editMode;
    public boolean firstPageShown;
    public ProgressBar loadingBar;
    public int maxSelectable;
    public Button okButton;
    public ImagePagerAdapter pagerAdapter;
    public int pageNumber;
    public ArrayList selectedMedia;
    public boolean selectable;
    public int startIndex;
    public Toolbar toolbar;
    public int totalCount;
    public MenuItem selectMenuItem;
    /**
     * Lets q set the toolbar title only once, on the first batch it receives.
     */
    public boolean titleNeedsUpdate = true;

    /**
     * Returns RESULT_OK with the current selection and a flag that tells the caller whether the
     * screen was left through back; onBackPressed passes true.
     */
    public final void finishWithResult(boolean typeBack) {
        Intent intent = new Intent();
        ArrayList arrayList = this.selectedMedia;
        intent.putParcelableArrayListExtra("com.bilibili.boxing.Boxing.selected_media", arrayList);
        intent.putExtra("com.bilibili.boxing_impl.ui.BoxingViewActivity.type_back", typeBack);
        this.setResult(-1, intent);
        this.finish();
    }

    /**
     * Does nothing unless selectable, because selectMenuItem is only inflated in that case; a
     * configured icon is used when it is positive, otherwise the built-in checked or unchecked
     * drawable.
     */
    public final void updateSelectIcon(boolean checked) {
        if (this.selectable) {
            MenuItem menuItem = this.selectMenuItem;
            a_2 boxingManager = a_2.b;
            int icon;
            if (checked) {
                icon = boxingManager.a.e;
                if (icon <= 0) {
                    icon = c_2.ic_boxing_checked;
                }
            } else {
                icon = boxingManager.a.f;
                if (icon <= 0) {
                    icon = c_2.shape_boxing_unchecked;
                }
            }
            menuItem.setIcon(icon);
        }
    }

    public final void updateOkButton() {
        if (this.selectable) {
            Button button = this.okButton;
            Object[] objectArray = new Object[2];
            int count = this.selectedMedia.size();
            objectArray[0] = String.valueOf(count);
            // The shown limit never drops below the selection size: 3 selected with a cap of 9
            // reads 3 and 9, while 10 selected reads 10 and 10.
            int max = Math.max(this.selectedMedia.size(), this.maxSelectable);
            objectArray[1] = String.valueOf(max);
            button.setText(this.getString(R.string.boxing_image_preview_ok_fmt, objectArray));
            // OK stays disabled until at least one item is selected.
            boolean enabled = count > 0;
            this.okButton.setEnabled(enabled);
        }
    }

    @Override
    public final void onBackPressed() {
        this.finishWithResult(true);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_boxing_view);
        Toolbar toolbar = (Toolbar)this.findViewById(R.id.nav_top_bar);
        this.toolbar = toolbar;
        this.setSupportActionBar(toolbar);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        g4.a_2 navigationListener = new g4.a_2(this, 0);
        this.toolbar.setNavigationOnClickListener(navigationListener);
        this.getSupportActionBar().setDisplayShowTitleEnabled(false);
        ArrayList selected = a;
        // The inherited a, b and c seed the selection, the album id and the start index; a missing
        // selection becomes an empty list.
        this.selectedMedia = selected == null ? new ArrayList() : selected;
        this.albumId = b;
        this.startIndex = c;
        BoxingConfig config = a_2.b.a;
        BoxingConfig.ViewMode viewMode = config.b;
        // EDIT fills the pager from the album page by page, and PREVIEW hides the selection
        // controls; other modes keep the passed selection as the pager's source while still
        // allowing selection.
        this.editMode = viewMode == BoxingConfig.ViewMode.EDIT;
        this.selectable = viewMode != BoxingConfig.ViewMode.PREVIEW;
        // Default cap of 9, replaced by the config value only when that value is positive.
        this.maxSelectable = 9;
        int configMax;
        if (config != null && (configMax = config.m) > 0) {
            this.maxSelectable = configMax;
        }
        this.allMedia = new ArrayList();
        // Outside EDIT mode the pager works on a separate list, so removing items from the
        // selection does not remove pages.
        if (!this.editMode && this.selectedMedia != null) {
            this.allMedia.addAll(this.selectedMedia);
        }
        this.pagerAdapter = new ImagePagerAdapter(this.getSupportFragmentManager(), 0, 2);
        this.okButton = (Button)this.findViewById(R.id.image_items_ok);
        this.viewPager = (HackyViewPager)this.findViewById(R.id.pager);
        this.loadingBar = (ProgressBar)this.findViewById(R.id.loading);
        this.viewPager.setAdapter(this.pagerAdapter);
        PreviewPageListener pageListener = new PreviewPageListener(this, 1);
        this.viewPager.addOnPageChangeListener(pageListener);
        if (!this.selectable) {
            this.findViewById(R.id.item_choose_layout).setVisibility(View.GONE);
        } else {
            this.updateOkButton();
            g4.a_2 okListener = new g4.a_2(this, 1);
            this.okButton.setOnClickListener(okListener);
        }
        if (!this.editMode) {
            // startIndex must lie inside the selection here, or get throws; the title shows it
            // one-based, so index 2 of 5 items reads 3 and 5.
            this.currentMedia = (ImageMedia)this.selectedMedia.get(this.startIndex);
            this.toolbar.setTitle(this.getString(R.string.boxing_image_preview_title_fmt, String.valueOf(this.startIndex + 1), String.valueOf(this.selectedMedia.size())));
            this.loadingBar.setVisibility(View.GONE);
            this.viewPager.setVisibility(View.VISIBLE);
            this.pagerAdapter.mediaList = this.allMedia;
            this.pagerAdapter.notifyDataSetChanged();
            int index = this.startIndex;
            // Index 0 is already the pager's first page, so only a later in-range index moves it.
            if (index > 0 && index < this.selectedMedia.size()) {
                this.viewPager.setCurrentItem(this.startIndex, false);
            }
        } else {
            String albumId = this.albumId;
            int index = this.startIndex;
            int page = this.pageNumber;
            // currentIndex keeps the start index so that q can build the one-based title from it.
            this.currentIndex = index;
            // d.b receives the current pageNumber, which is 0 on first creation, and the album id;
            // the adapter is bound to allMedia, which stays empty until q appends to it.
            d.b(page, albumId);
            this.pagerAdapter.mediaList = this.allMedia;
            this.pagerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Without selection no menu is inflated and false is returned, so no options menu appears;
        // otherwise the icon starts from the current media's d flag, unchecked when there is no
        // current media.
        if (this.selectable) {
            MenuInflater menuInflater = this.getMenuInflater();
            menuInflater.inflate(R.menu.activity_boxing_image_viewer, menu);
            this.selectMenuItem = menu.findItem(R.id.menu_image_item_selected);
            ImageMedia media = this.currentMedia;
            boolean checked = false;
            if (media != null) {
                checked = media.d;
            }
            this.updateSelectIcon(checked);
            return true;
        }
        return false;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId == R.id.menu_image_item_selected) {
            ImageMedia imageMedia = this.currentMedia;
            if (imageMedia == null) {
                SensorsDataAutoTrackHelper.trackMenuItem(this, menuItem);
                return false;
            }
            int size = this.selectedMedia.size();
            int max = this.maxSelectable;
            // The cap only blocks adding: with a cap of 9 and 9 selected, an unflagged image gets
            // a toast and nothing changes, while a flagged one can still be removed.
            if (size >= max && !imageMedia.d) {
                Toast.makeText(this, this.getString(R.string.boxing_max_image_over_fmt, Integer.valueOf(max)), 0).show();
                SensorsDataAutoTrackHelper.trackMenuItem(this, menuItem);
                return true;
            }
            imageMedia = this.currentMedia;
            // The media's d flag and its membership in selectedMedia are kept together: removal
            // clears both, and adding sets both.
            if (imageMedia.d) {
                if (this.selectedMedia.contains(imageMedia)) {
                    this.selectedMedia.remove(this.currentMedia);
                }
                this.currentMedia.d = false;
            } else if (!this.selectedMedia.contains(imageMedia)) {
                // An image for which c() is true is refused with the too-big toast and stays
                // unselected.
                if (imageMedia.c()) {
                    Toast.makeText(this.getApplicationContext(), R.string.boxing_gif_too_big, 0).show();
                    SensorsDataAutoTrackHelper.trackMenuItem(this, menuItem);
                    return true;
                }
                imageMedia = this.currentMedia;
                imageMedia.d = true;
                this.selectedMedia.add(imageMedia);
            }
            // Refreshes the count button and the icon from the new flag; each return path in this
            // method reports the click to the tracker first.
            this.updateOkButton();
            this.updateSelectIcon(this.currentMedia.d);
            SensorsDataAutoTrackHelper.trackMenuItem(this, menuItem);
            return true;
        }
        boolean handled = super.onOptionsItemSelected(menuItem);
        SensorsDataAutoTrackHelper.trackMenuItem(this, menuItem);
        return handled;
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        // Only the selection and the album id are saved, and the album id is written even when it
        // is null.
        ArrayList arrayList = this.selectedMedia;
        if (arrayList != null) {
            bundle.putParcelableArrayList("com.bilibili.boxing.Boxing.selected_media", arrayList);
        }
        bundle.putString("com.bilibili.boxing.Boxing.album_id", this.albumId);
        super.onSaveInstanceState(bundle);
    }

    @Override
    public final void q(ArrayList list, int total) {
        // A batch with a non-positive total is ignored entirely.
        if (total <= 0) {
            return;
        }
        this.allMedia.addAll(list);
        this.pagerAdapter.notifyDataSetChanged();
        ArrayList allMedia = this.allMedia;
        ArrayList selectedMedia = this.selectedMedia;
        b_2.a(allMedia, selectedMedia);
        int index = this.startIndex;
        if (this.viewPager != null && index >= 0) {
            // The pager jumps to startIndex once, on the first batch that contains it;
            // invalidateOptionsMenu makes the select icon rebuild from the newly set currentMedia.
            if (index < this.allMedia.size() && !this.firstPageShown) {
                this.viewPager.setCurrentItem(this.startIndex, false);
                this.currentMedia = (ImageMedia)this.allMedia.get(index);
                this.loadingBar.setVisibility(View.GONE);
                this.viewPager.setVisibility(View.VISIBLE);
                this.firstPageShown = true;
                this.invalidateOptionsMenu();
            } else if (index >= this.allMedia.size()) {
                this.loadingBar.setVisibility(View.VISIBLE);
                this.viewPager.setVisibility(View.GONE);
            }
        }
        Toolbar toolbar = this.toolbar;
        if (toolbar != null && this.titleNeedsUpdate) {
            // The pre-increment turns the stored zero-based index into the one-based title number;
            // for example, start index 4 with a total of 50 shows 5 of 50.
            toolbar.setTitle(this.getString(R.string.boxing_image_preview_title_fmt, String.valueOf(++this.currentIndex), String.valueOf(total)));
            this.titleNeedsUpdate = false;
        }
        this.totalCount = total;
        int page = this.pageNumber;
        // load the next page of the album
        if (page <= total / 1000) {
            int nextPage = this.pageNumber = page + 1;
            String albumId = this.albumId;
            this.currentIndex = this.startIndex;
            d.b(nextPage, albumId);
        }
    }
}
