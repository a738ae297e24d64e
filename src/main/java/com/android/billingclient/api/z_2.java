package com.android.billingclient.api;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.dalnetec.chk.app.ui.bookdetail.index.BookIndexActivity;
import com.evbetor.app.service.BookDownloadBinder;

/**
 * App logic that R8 merged under a billing name: the book index screen's connection to the book
 * download service (kind 1). It keeps the service's binder on the screen while bound.
 */
public final class z_2 implements ServiceConnection {
    private final Object owner;
    private final int kind;

    public z_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        ((BookIndexActivity) owner).downloadBinder = (BookDownloadBinder) service;
        // The download button shows the service's state for this book once bound.
        BookIndexActivity.updateDownloadButton((BookIndexActivity) owner);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        ((BookIndexActivity) owner).downloadBinder = null;
    }
}
