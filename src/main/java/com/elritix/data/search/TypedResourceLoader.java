/*
 * Holds three untyped slots whose meaning depends on which constructor or caller filled them, and
 * so serves several unrelated roles. With a Context and a TypedArray it reads styled attributes.
 * With a ByteBuffer, a parser list and an ArrayPool it reads image headers and decodes bitmaps. It
 * can also forward a network callback, build a ClientConfig as a Provider, or act as an encrypted
 * access-token store keyed by a preferences name. Most methods cast the slots to the types their
 * role expects without checking, so calling a method from another role fails with
 * ClassCastException.
 */
package com.elritix.data.search;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.k0_2;
import androidx.appcompat.widget.s_2;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.util.ByteBufferUtil;
import com.bumptech.glide.load.resource.bitmap.x_2;
import com.google.android.gms.internal.ads.qg_2;
import com.google.android.gms.measurement.internal.j3_2;
import com.google.android.gms.measurement.internal.p0_2;
import com.google.android.gms.measurement.internal.w_2;
import com.linecorp.android.security.encryption.EncryptionException;

import group.deny.ad.core.database.CryptoHelper;

import app.holder.TaggedHolder;

import credentials.ErrorResolver;

import auth.AccessToken;
import auth.CryptoConstants;

import config.Cache;
import config.ClientConfig;

import storage.Storage;

import inject.Provider;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Map;

public class TypedResourceLoader implements x_2, p0_2, Provider {
    public Object primary;
    public Object secondary;
    public Object extra;

    public TypedResourceLoader(Object primary, Object secondary, Object extra) {
        this.primary = primary;
        this.secondary = secondary;
        this.extra = extra;
    }

    /**
     * Leaves all three slots null, so the public fields must be set before any method that casts
     * them is called.
     */
    public TypedResourceLoader() {
    }

    /** As the search store: the search cache (primary) and the search API holder (secondary). */
    public Object getPref() { return primary; }
    public Object getApi() { return secondary; }


    /**
     * Attribute-reader role: primary is the Context and secondary the TypedArray; extra stays null
     * until loadFont fills it.
     */
    public TypedResourceLoader(Context context, TypedArray attrs) {
        this.primary = context;
        this.secondary = attrs;
    }

    /**
     * Passes 0 as the default style resource, so only the attribute set and defStyleAttr supply
     * values; the caller must later call recycleAttributes.
     */
    public static TypedResourceLoader obtain(Context context, AttributeSet attrs, int[] set, int defStyleAttr) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, set, defStyleAttr, 0);
        return new TypedResourceLoader(context, typedArray);
    }

    /**
     * Call this once, after all reads are done, because the TypedArray must not be used after it
     * is recycled.
     */
    public void recycleAttributes() {
        ((TypedArray) secondary).recycle();
    }

    public ColorStateList resolveColorStateList(int resId) {
        TypedArray typedArray = (TypedArray) secondary;
        // Tries the referenced resource id through ContextCompat first. If the attribute holds no
        // id (0), or that lookup returns null, it falls back to the TypedArray's own value, which
        // is null when the attribute is unset.
        if (typedArray.hasValue(resId)) {
            int changingConfigurations = typedArray.getResourceId(resId, 0);
            if (changingConfigurations != 0) {
                ColorStateList csl = ContextCompat.getColorStateList((Context) primary, changingConfigurations);
                if (csl != null) {
                    return csl;
                }
            }
        }
        return typedArray.getColorStateList(resId);
    }

    /**
     * Uses the same order as resolveColorStateList, except that the ErrorResolver result for a
     * non-zero id is returned as it is, without a null fallback.
     */
    public Drawable resolveDrawable(int i) {
        TypedArray typedArray = (TypedArray) secondary;
        if (typedArray.hasValue(i)) {
            int changingConfigurations = typedArray.getResourceId(i, 0);
            if (changingConfigurations != 0) {
                return ErrorResolver.getDrawable((Context) primary, changingConfigurations);
            }
        }
        return typedArray.getDrawable(i);
    }

    /**
     * Returns null unless the attribute references a non-zero resource id; otherwise it looks the
     * id up while synchronized on the object returned by s_2.a().
     */
    public Drawable resolveCachedDrawable(int resId) {
        if (((TypedArray) secondary).hasValue(resId) && ((TypedArray) secondary).getResourceId(resId, 0) != 0) {
            s_2 dm = s_2.a();
            Context context = (Context) this.primary;
            int id = ((TypedArray) this.secondary).getResourceId(resId, 0);
            synchronized (dm) {
                return dm.a.d(context, id, true);
            }
        }
        return null;
    }

    /**
     * Returns null when the attribute has no font id or the Context is restricted. The TypedValue
     * in extra is created on first use, even when the context turns out to be restricted, and is
     * then reused as scratch space by every call.
     */
    public Typeface loadFont(int resId, int fontStyle, k0_2 fontCallback) {
        TypedArray typedArray = (TypedArray) secondary;
        int id = typedArray.getResourceId(resId, 0);
        if (id == 0) {
            return null;
        }
        if ((TypedValue) extra == null) {
            extra = new TypedValue();
        }
        TypedValue typedValue = (TypedValue) extra;
        Context context = (Context) this.primary;
        if (context.isRestricted()) {
            return null;
        }
        return ResourcesCompat.getFont(context, id, typedValue, fontStyle, fontCallback);
    }

    /**
     * Requires a Paint in secondary. The height is the absolute value of ascent minus descent; for
     * example, ascent -12 and descent 4 give 16.
     */
    public float getFontHeight() {
        Paint paint = (Paint) secondary;
        Paint.FontMetrics metrics = paint.getFontMetrics();
        return Math.abs(metrics.ascent - metrics.descent);
    }

    /**
     * Image-buffer role: primary is the ByteBuffer, secondary the list of ImageHeaderParser and
     * extra the ArrayPool. It asks each parser in list order and returns the first orientation
     * other than -1, and returns -1 when the buffer is null, the list is empty or every parser
     * reports -1.
     */
    @Override
    public int c() throws IOException {
        ByteBuffer buffer = ByteBufferUtil.rewind((ByteBuffer) primary);
        ArrayPool pool = (ArrayPool) extra;
        int orientation = -1;
        if (buffer != null) {
            ArrayList list = (ArrayList) secondary;
            int size = list.size();
            int i = 0;
            while (i < size) {
                ImageHeaderParser parser = (ImageHeaderParser) list.get(i);
                // The finally block also runs on the returning path and when a parser throws, so
                // the buffer is always left at position 0.
                try {
                    int orientation2 = parser.getOrientation(buffer, pool);
                    if (orientation2 != -1) {
                        return orientation2;
                    }
                    i = i + 1;
                } finally {
                    // Rewind so the next parser reads from the start
                    ByteBuffer rewound = (ByteBuffer) ((Buffer) buffer).position(0);
                }
            }
            return orientation;
        }
        return orientation;
    }

    @Override
    public ImageHeaderParser.ImageType k() throws IOException {
        // Rewinds before detection so the type parsers start at byte 0, whatever earlier reads did
        // to the position.
        ByteBuffer buffer = ByteBufferUtil.rewind((ByteBuffer) primary);
        return ImageHeaderParserUtils.getType((ArrayList) secondary, buffer);
    }

    @Override
    public void j() {

    }

    @Override
    public Bitmap g(BitmapFactory.Options options) {
        // Each call decodes from a stream over the rewound buffer, so repeated decodes with
        // different options each read the whole image.
        ByteBuffer buffer = ByteBufferUtil.rewind((ByteBuffer) primary);
        InputStream byteBufferInputStream = ByteBufferUtil.toStream(buffer);
        return BitmapFactory.decodeStream(byteBufferInputStream, null, options);
    }

    @Override
    public void a(String source, int statusCode, IOException exception, byte[] data, Map map) {
        qg_2 responseCallback = (qg_2) this.secondary;
        ((j3_2) extra).w((String) primary, statusCode, exception, data, responseCallback);
    }

    @Override
    public Object get() {
        Context context = (Context) ((TaggedHolder) primary).getTarget();
        return new ClientConfig(
                context,
                (Storage) ((Provider) secondary).get(),
                (Cache) ((w_2) extra).get());
    }

    /**
     * Token-store role: keeps the application Context rather than the one passed in, a preferences
     * name made of a fixed prefix followed by str, and the default CryptoHelper.
     */
    public TypedResourceLoader(Context context, String str) {
        CryptoHelper crypto = CryptoConstants.DEFAULT;
        this.primary = context.getApplicationContext();
        this.secondary = "com.linecorp.linesdk.accesstoken." + str;
        this.extra = crypto;
    }

    /**
     * Encrypts the decimal text of num, so 3600 is stored as the encryption of "3600" and
     * loadAccessToken can parse it back with Long.valueOf.
     */
    public String encryptLong(long num) {
        Context context = (Context) this.primary;
        String numStr = String.valueOf(num);
        return ((CryptoHelper) this.extra).encrypt(context, numStr);
    }

    public String encryptString(String val) {
        return ((CryptoHelper) this.extra).encrypt((Context) this.primary, val);
    }

    public AccessToken loadAccessToken() {
        Context context = (Context) this.primary;
        String keyIdentifier = (String) this.secondary;

        SharedPreferences sharedPreferences = context.getSharedPreferences(keyIdentifier, 0);
        CryptoHelper cryptoHelper = (CryptoHelper) this.extra;
        String accessToken = null;
        // -1 marks a time that is missing or could not be parsed, and is tested below.
        long expiresIn = -1L;
        long issuedClientTime = -1L;
        try {
            String encryptedAccessToken = sharedPreferences.getString("accessToken", null);

            if (encryptedAccessToken != null) {
                accessToken = cryptoHelper.decrypt(context, encryptedAccessToken);
            }

            String encryptedExpiresIn = sharedPreferences.getString("expiresIn", null);
            if (encryptedExpiresIn != null) {
                String decryptedExpiresIn = cryptoHelper.decrypt(context, encryptedExpiresIn);
                try {
                    expiresIn = Long.valueOf(decryptedExpiresIn);
                } catch (NumberFormatException e) {
                    expiresIn = -1L;
                }
            }

            String encryptedIssuedClientTime = sharedPreferences.getString("issuedClientTime", null);
            if (encryptedIssuedClientTime != null) {
                String decryptedIssuedClientTime = cryptoHelper.decrypt(context, encryptedIssuedClientTime);
                try {
                    issuedClientTime = Long.valueOf(decryptedIssuedClientTime);
                } catch (NumberFormatException e) {
                    issuedClientTime = -1L;
                }
            }
        } catch (EncryptionException e) {
            // A decryption failure clears the whole preferences file before rethrowing, so the
            // next load finds no fields and returns null.
            context.getSharedPreferences(keyIdentifier, 0).edit().clear().apply();
            throw e;
        }

        // A token is built only when the access token is non-empty and both times were read;
        // otherwise the result is null. The refresh token is decrypted only after this check, and
        // an absent one becomes an empty string.
        if (!TextUtils.isEmpty(accessToken) && expiresIn != -1L && issuedClientTime != -1L) {
            String encryptedRefreshToken = sharedPreferences.getString("refreshToken", null);
            String refreshToken = null;
            if (encryptedRefreshToken != null) {
                try {
                    refreshToken = cryptoHelper.decrypt(context, encryptedRefreshToken);
                } catch (EncryptionException e) {
                    context.getSharedPreferences(keyIdentifier, 0).edit().clear().apply();
                    throw e;
                }
            }
            return new AccessToken(accessToken, expiresIn, issuedClientTime, refreshToken != null ? refreshToken : "");
        }
        return null;
    }
}
