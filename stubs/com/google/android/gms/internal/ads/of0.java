// Stand-in for androidx SupportSQLiteOpenHelper.Configuration under the Google Mobile Ads name the
// code calls it by (c = context, d = name, e = callback, a = use no-backup directory, b = allow
// data loss on recovery).
package com.google.android.gms.internal.ads;

import android.content.Context;

public class of0 {
    public final Context c;
    public final String d;
    public final Object e;
    public final boolean a;
    public final boolean b;

    public of0(Context context, String name, Object callback, boolean useNoBackupDirectory, boolean allowDataLossOnRecovery) {
        this.c = context;
        this.d = name;
        this.e = callback;
        this.a = useNoBackupDirectory;
        this.b = allowDataLossOnRecovery;
    }
}
