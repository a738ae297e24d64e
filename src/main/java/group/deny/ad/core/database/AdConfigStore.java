/*
 * Keeps four untyped fields that separate helpers reinterpret by casting: building Play Billing
 * flow params, scheduling a current and a queued PendingMessage on the main thread, deleting and
 * selecting ads_config rows per user, and checking AES and HMAC key material before building a
 * key. An instance works only with the helpers whose casts match its fields, so each instance
 * serves one role. In the message role set up by getInstance, billingParams is the current message
 * and extraParams the queued one. flushPending promotes the queued one, scheduleMessage posts it
 * delayed, and cancelPending and resumePending pause and restart it under the handler lock.
 */
package group.deny.ad.core.database;

import callbacks.AdMessageCallback;

import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.room.y_2;
import androidx.work.impl.model.h;

import billing.UpdateParams;
import columns.CursorColumns;
import dbquery.QueryRunner;
import holder.ActivityHolder;
import holder.HandlerHolder;
import holder.PendingMessage;
import statement.BoundStatement;

import com.android.billingclient.api.c0_2;
import com.google.android.gms.internal.ads.a60;
import com.google.android.gms.internal.ads.br;
import com.google.android.gms.internal.ads.em0;
import com.google.android.gms.internal.ads.fs0;
import com.google.android.gms.internal.ads.ir;
import com.google.android.gms.internal.ads.jm0;
import com.google.android.gms.internal.ads.lm0;
import com.google.android.gms.internal.play_billing.zzco;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.ArrayList;

/**
 * Untyped state shared by several helpers: billing params building, pending message scheduling,
 * ad config queries and key building. Each helper casts the fields to the types it needs.
 */
public final class AdConfigStore {

    /**
     * Shared instance, null until the first getInstance call creates it.
     */
    public static AdConfigStore instance;
    /**
     * Lock object in the message role, the database for deleteAdConfig and queryAdConfigs, the
     * String copied into params.b by buildParams, and the key parameters read by build.
     */
    public Object handler;
    /**
     * SkuDetails list for buildParams, statement holder for deleteAdConfig, the current
     * PendingMessage for the scheduling helpers, and the HMAC key for build.
     */
    public Object billingParams;
    /**
     * The queued PendingMessage that flushPending moves into billingParams, or the optional
     * Integer ID that build checks against the parameters' variant.
     */
    public Object extraParams;
    /**
     * The main-looper Handler for messages, the product details list for buildParams, or the AES
     * key for build.
     */
    public Object sourceId;

    public AdConfigStore(br billingParams, ir extraParams, Long handler, String sourceId) {
        this.billingParams = billingParams;
        this.extraParams = extraParams;
        this.handler = handler;
        this.sourceId = sourceId;
    }

    public AdConfigStore() {
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call, so
     * all callers of getInstance share one current and one queued message.
     */
    public static AdConfigStore getInstance() {
        if (instance == null) {
            // Lock object plus a main-thread handler for pending messages.
            AdConfigStore adDatabase = new AdConfigStore();
            adDatabase.handler = new Object();
            adDatabase.sourceId = new Handler(Looper.getMainLooper(), new AdMessageCallback(adDatabase, 1));
            instance = adDatabase;
        }

        return instance;
    }

    /**
     * Validates the SKU list in billingParams or the product list in sourceId and copies it into a
     * new flow params object; the handler field supplies params.b, so it must hold a String or
     * null here.
     */
    public com.android.billingclient.api.d_2 buildParams() {

        ArrayList skuDetailsList = (ArrayList) this.billingParams;
        boolean hasSkuDetails = skuDetailsList != null && !skuDetailsList.isEmpty();
        ArrayList productDetailsList = (ArrayList) this.sourceId;
        boolean hasProductDetails = productDetailsList != null && !productDetailsList.isEmpty();
        // Exactly one list may be non-empty, and a null list counts as empty: two empty lists fail
        // the first check, two filled lists the second.
        if (!hasSkuDetails && !hasProductDetails) {
            throw new IllegalArgumentException("Details of the products must be provided.");
        } else if (hasSkuDetails && hasProductDetails) {
            throw new IllegalArgumentException("Set SkuDetails or ProductDetailsParams, not both.");
        } else {
            if (hasSkuDetails) {
                // A single null entry rejects the whole SKU list before any entry is dereferenced
                // below.
                if (((ArrayList) this.billingParams).contains(null)) {
                    throw new IllegalArgumentException("SKU cannot be null.");
                }

                // With two or more SKUs every entry must match the first's type unless either side
                // is play_pass_subs, e.g. [subs, inapp] throws while [play_pass_subs, inapp]
                // passes.
                if (((ArrayList) this.billingParams).size() > 1) {
                    com.android.billingclient.api.SkuDetails skuDetails = (com.android.billingclient.api.SkuDetails) ((ArrayList) this.billingParams).get(0);
                    String skuType = skuDetails.a();
                    ArrayList skuList = (ArrayList) this.billingParams;
                    int size = skuList.size();

                    int index;
                    for (index = 0; index < size; ++index) {
                        com.android.billingclient.api.SkuDetails otherSku = (com.android.billingclient.api.SkuDetails) skuList.get(index);
                        if (!skuType.equals("play_pass_subs") && !otherSku.a().equals("play_pass_subs") && !skuType.equals(otherSku.a())) {
                            throw new IllegalArgumentException("SKUs should have the same type.");
                        }
                    }

                    // The first SKU's packageName is the reference every other SKU must share,
                    // with the same play_pass_subs exemption as the type check.
                    String packageName = skuDetails.b.optString("packageName");
                    skuList = (ArrayList) this.billingParams;
                    size = skuList.size();

                    for (index = 0; index < size; ++index) {
                        com.android.billingclient.api.SkuDetails otherSku = (com.android.billingclient.api.SkuDetails) skuList.get(index);
                        if (!skuType.equals("play_pass_subs") && !otherSku.a().equals("play_pass_subs") && !packageName.equals(otherSku.b.optString("packageName"))) {
                            throw new IllegalArgumentException("All SKUs must have the same package name.");
                        }
                    }
                }
            } else {
                ((ArrayList) this.sourceId).forEach(new c0_2());
            }

            com.android.billingclient.api.d_2 params = new com.android.billingclient.api.d_2();
            // True when the first SKU has a non-empty packageName, or for products when the first
            // product's a.d() string is non-empty; only the first entry is consulted.
            params.a = hasSkuDetails && !((com.android.billingclient.api.SkuDetails) ((ArrayList) this.billingParams).get(0)).b.optString("packageName").isEmpty() || hasProductDetails && !((com.android.billingclient.api.c_2) ((ArrayList) this.sourceId).get(0)).a.d().isEmpty();
            params.b = (String) handler;
            boolean hasOldPurchase = !TextUtils.isEmpty(null) || !TextUtils.isEmpty(null);

            boolean externalIdEmpty = TextUtils.isEmpty(null);
            if (hasOldPurchase && !externalIdEmpty) {
                throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
            } else {
                params.c = new UpdateParams(8);
                ArrayList skuSource = (ArrayList) this.billingParams;
                // The SKU list is copied into a new ArrayList, so later changes to billingParams
                // do not alter the returned list; a null source gives an empty list.
                params.e = skuSource != null ? new ArrayList(skuSource) : new ArrayList();
                ArrayList productSource = (ArrayList) this.sourceId;
                params.d = productSource != null ? zzco.zzk(productSource) : zzco.zzl();
                return params;
            }
        }
    }

    /**
     * Removes pendingMessage's delayed messages from the main-looper Handler and sends what=1,
     * arg1=event, obj=holder token to HandlerHolder.handler, returning true; when callbackRef no
     * longer yields an ActivityHolder, nothing is removed or sent and it returns false.
     */
    public boolean sendWeakMessage(PendingMessage pendingMessage, int event) {
        ActivityHolder activityHolder;
        if ((activityHolder = (ActivityHolder) pendingMessage.callbackRef.get()) != null) {
            ((Handler) this.sourceId).removeCallbacksAndMessages(pendingMessage);
            HandlerHolder.handler.sendMessage(HandlerHolder.handler.obtainMessage(1, event, 0, activityHolder.token));
            return true;
        } else {
            return false;
        }
    }

    /**
     * Runs the statement from the holder in billingParams, with userId bound to parameter 1,
     * inside a transaction on the database held in handler.
     */
    public void deleteAdConfig(int userId) {
        AppDatabase_Impl appDatabase_Impl = (AppDatabase_Impl) this.handler;
        appDatabase_Impl.assertNotSuspendingTransaction();
        h statementHolder = (h) this.billingParams;
        BoundStatement acquire = statementHolder.a();
        acquire.bindLong(1, userId);

        // The inner finally ends the transaction whether execute succeeds or throws, and
        // setTransactionSuccessful runs only after execute returns; the outer finally passes the
        // statement to statementHolder.d even when beginTransaction throws.
        try {
            appDatabase_Impl.beginTransaction();

            try {
                acquire.execute();
                appDatabase_Impl.setTransactionSuccessful();
            } finally {
                appDatabase_Impl.endTransaction();
            }
        } finally {
            statementHolder.d(acquire);
        }
    }

    /**
     * Selects every ads_config row whose userId matches and maps each to an AdConfigEntity in
     * cursor order; no matching rows give an empty list.
     */
    public ArrayList queryAdConfigs(int userId) {
        y_2 query;
        int idIndex;
        int versionIdIndex;
        int loopNumIndex;
        int rewardIndex;
        int showNumIndex;
        int intervalIndex;
        int lastShowTimeIndex;
        int totalNumIndex;
        int pageIdIndex;
        int advertisTypeIndex;
        int nextAdIntervalTimeIndex;
        int pageIndex;
        int pageTitleIndex;
        int userIdIndex;
        int loopUnitIndex;
        int platformIndex;
        int descIndex;

        query = y_2.c(1, "select * from ads_config where userId=?");
        query.E(1, userId);
        AppDatabase_Impl database = (AppDatabase_Impl) this.handler;
        database.assertNotSuspendingTransaction();
        Cursor cursor = QueryRunner.run(database, query, false);

        try {
            // Column positions are looked up by name once before the loop, so the select * column
            // order need not match the entity's constructor order.
            idIndex = CursorColumns.indexOf(cursor, "id");
            userIdIndex = CursorColumns.indexOf(cursor, "userId");
            platformIndex = CursorColumns.indexOf(cursor, "platform");
            pageIndex = CursorColumns.indexOf(cursor, "page");
            pageTitleIndex = CursorColumns.indexOf(cursor, "pageTitle");
            descIndex = CursorColumns.indexOf(cursor, "desc");
            rewardIndex = CursorColumns.indexOf(cursor, "reward");
            showNumIndex = CursorColumns.indexOf(cursor, "showNum");
            intervalIndex = CursorColumns.indexOf(cursor, "interval");
            lastShowTimeIndex = CursorColumns.indexOf(cursor, "lastShowTime");
            totalNumIndex = CursorColumns.indexOf(cursor, "totalNum");
            versionIdIndex = CursorColumns.indexOf(cursor, "versionId");
            pageIdIndex = CursorColumns.indexOf(cursor, "pageId");
            advertisTypeIndex = CursorColumns.indexOf(cursor, "advertisType");
            nextAdIntervalTimeIndex = CursorColumns.indexOf(cursor, "nextAdIntervalTime");
            loopUnitIndex = CursorColumns.indexOf(cursor, "loopUnit");
            loopNumIndex = CursorColumns.indexOf(cursor, "loopNum");
            ArrayList arrayList = new ArrayList(cursor.getCount());

            while (cursor.moveToNext()) {
                // Arguments follow the entity constructor's order, not the lookup order above:
                // lastShowTime is read as a long, the text columns as strings and the rest as
                // ints.
                arrayList.add(new AdConfigEntity(cursor.getString(idIndex), cursor.getInt(userIdIndex), cursor.getString(platformIndex), cursor.getString(pageIndex), cursor.getString(pageTitleIndex), cursor.getString(descIndex), cursor.getInt(rewardIndex), cursor.getInt(showNumIndex), cursor.getInt(intervalIndex), cursor.getLong(lastShowTimeIndex), cursor.getInt(totalNumIndex), cursor.getInt(versionIdIndex), cursor.getInt(pageIdIndex), cursor.getInt(advertisTypeIndex), cursor.getInt(nextAdIntervalTimeIndex), cursor.getString(loopUnitIndex), cursor.getInt(loopNumIndex)));
            }

            return arrayList;
        } finally {
            // The cursor is closed and query.d() called even when a column lookup or row read
            // throws.
            cursor.close();
            query.d();
        }
    }

    /**
     * Compares by reference: true only when the current message's callbackRef still holds this
     * very activityHolder; a null current message, null holder or cleared reference gives false.
     */
    public boolean isCurrent(ActivityHolder activityHolder) {
        PendingMessage pendingMessage = (PendingMessage) this.billingParams;
        return pendingMessage != null && activityHolder != null && pendingMessage.callbackRef.get() == activityHolder;
    }

    /**
     * Under the handler lock, pauses the current message for activityHolder and removes its
     * delayed message; calls for any other holder, or when already paused, do nothing.
     */
    public void cancelPending(ActivityHolder activityHolder) {
        synchronized (this.handler) {
            if (this.isCurrent(activityHolder)) {
                PendingMessage pendingMessage = (PendingMessage) this.billingParams;
                if (!pendingMessage.paused) {
                    pendingMessage.paused = true;
                    ((Handler) this.sourceId).removeCallbacksAndMessages(pendingMessage);
                }
            }

        }
    }

    /**
     * Under the handler lock, unpauses the current message for activityHolder and posts it again
     * with its full delay, since scheduleMessage starts the wait anew rather than resuming elapsed
     * time.
     */
    public void resumePending(ActivityHolder activityHolder) {
        synchronized (this.handler) {
            if (this.isCurrent(activityHolder)) {
                PendingMessage pendingMessage = (PendingMessage) this.billingParams;
                if (pendingMessage.paused) {
                    pendingMessage.paused = false;
                    this.scheduleMessage(pendingMessage);
                }
            }

        }
    }

    public void scheduleMessage(PendingMessage pendingMessage) {
        int msgDelayMs = pendingMessage.duration;
        // A duration of -2 is never scheduled.
        if (msgDelayMs == -2) {
            return;
        } else {

            // Non-positive durations fall back to a short (-1) or long default delay.
            if (msgDelayMs <= 0) {
                // E.g. -1 gives 1500 ms, while 0 or -3 give 2750 ms; a positive duration such as
                // 4000 is used as given.
                if (msgDelayMs == -1) {
                    msgDelayMs = 1500;
                } else {
                    msgDelayMs = 2750;
                }
            }
            Handler handler = (Handler) this.sourceId;
            // Removing first keeps at most one delayed message per PendingMessage, because the
            // message posted below carries pendingMessage as its obj token.
            handler.removeCallbacksAndMessages(pendingMessage);
            handler.sendMessageDelayed(Message.obtain(handler, 0, pendingMessage), msgDelayMs);
        }
    }

    /**
     * Makes the queued message the current one and empties the queue, then sends what=0 with the
     * holder token to HandlerHolder.handler; with no queued message it does nothing.
     */
    public void flushPending() {
        PendingMessage pendingMessage = (PendingMessage) this.extraParams;
        if (pendingMessage != null) {
            this.billingParams = pendingMessage;
            this.extraParams = null;
            ActivityHolder holder = (ActivityHolder) pendingMessage.callbackRef.get();
            if (holder != null) {
                HandlerHolder.handler.sendMessage(HandlerHolder.handler.obtainMessage(0, holder.token));
            } else {
                // The holder behind the queued message is gone, so no current message is kept and
                // nothing is sent.
                this.billingParams = null;
            }
        }
    }

    /**
     * Checks the parameters in handler, the AES key in sourceId and the HMAC key in billingParams,
     * then the Integer ID in extraParams against the parameters' variant, throwing
     * GeneralSecurityException at the first failed check.
     */
    public em0 build() throws GeneralSecurityException {
        lm0 parameters = (lm0) this.handler;
        if (parameters == null) {
            throw new GeneralSecurityException("Cannot build without parameters");
        } else {
            a60 aesKey = (a60) this.sourceId;
            if (aesKey != null) {
                a60 hmacKey = (a60) this.billingParams;
                if (hmacKey != null) {
                    // Each key's byte length must equal the size in the parameters: the AES key
                    // against parameters.a, the HMAC key against parameters.b.
                    if (((fs0) aesKey.b).a.length != parameters.a) {
                        throw new GeneralSecurityException("AES key size mismatch");
                    } else if (((fs0) hmacKey.b).a.length != parameters.b) {
                        throw new GeneralSecurityException("HMAC key size mismatch");
                    } else if (parameters.e != jm0.e && (Integer) this.extraParams == null) {
                        throw new GeneralSecurityException("Cannot create key without ID requirement with parameters with ID requirement");
                    } else if (parameters.e == jm0.e && (Integer) this.extraParams != null) {
                        throw new GeneralSecurityException("Cannot create key with ID requirement with parameters without ID requirement");
                    } else {
                        // jm0.e passes an empty array to fs0.a; jm0.d and jm0.c pass five bytes, a
                        // lead byte 0 or 1 and then the ID as a big-endian int, e.g. ID 7 under
                        // jm0.d gives {0, 0, 0, 0, 7}.
                        if (parameters.e == jm0.e) {
                            fs0.a(new byte[0]);
                        } else if (parameters.e == jm0.d) {
                            fs0.a(ByteBuffer.allocate(5).put((byte) 0).putInt((Integer) this.extraParams).array());
                        } else {
                            // Any other variant ends in IllegalStateException rather than
                            // GeneralSecurityException.
                            if (parameters.e != jm0.c) {
                                throw new IllegalStateException("Unknown AesCtrHmacAeadParameters.Variant: " + ((lm0) this.handler).e);
                            }

                            fs0.a(ByteBuffer.allocate(5).put((byte) 1).putInt((Integer) this.extraParams).array());
                        }

                        return new em0(18);
                    }
                } else {
                    throw new GeneralSecurityException("Cannot build without key material");
                }
            } else {
                throw new GeneralSecurityException("Cannot build without key material");
            }
        }
    }
}
