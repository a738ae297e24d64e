/*
 * Rebuilds one of many Android Parcelable types from a Parcel, using one creator instance per
 * target type. The target is chosen by an integer kind that is fixed when the creator is
 * constructed. For most kinds, createFromParcel takes an end bound from f_2.D and reads int
 * headers while the parcel's data position stays below that bound. Each header is routed by the
 * field id in its low 16 bits to a matching f_2 call, then f_2.l is called with the same bound and
 * the collected values go to the target's constructor. newArray switches on the same kind, and
 * every kind outside 0 to 28 maps to zai in both methods.
 */
package app.parcel;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.work.impl.model.f_2;

import com.facebook.ads.internal.util.parcelable.WrappedParcelable;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.common.internal.zat;
import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallIntentResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallStatusUpdate;
import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest;
import com.google.android.gms.common.server.FavaDiagnosticsEntity;
import com.google.android.gms.common.server.converter.StringToIntConverter;
import com.google.android.gms.common.server.converter.zaa;
import com.google.android.gms.common.server.converter.zac;
import com.google.android.gms.common.server.response.FastJsonResponse$Field;
import com.google.android.gms.common.server.response.SafeParcelResponse;
import com.google.android.gms.common.server.response.zal;
import com.google.android.gms.common.server.response.zam;
import com.google.android.gms.common.server.response.zan;
import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.ActivityTransitionEvent;
import com.google.android.gms.location.ActivityTransitionRequest;
import com.google.android.gms.location.ActivityTransitionResult;
import com.google.android.gms.location.DetectedActivity;
import com.google.android.gms.location.SleepClassifyEvent;
import com.google.android.gms.location.SleepSegmentEvent;
import com.google.android.gms.location.SleepSegmentRequest;
import com.google.android.gms.location.places.PlaceReport;
import com.google.android.gms.location.zzbq;
import com.google.android.gms.location.zzbx;
import com.google.android.gms.location.zzs;
import com.google.android.gms.signin.internal.zag;
import com.google.android.gms.signin.internal.zai;

import util.CatalogAdapter;

import java.util.ArrayList;

/**
 * Uses the raw Parcelable.Creator type, so both methods return Object and Object[]; callers must
 * cast to the class that matches the kind they constructed the creator with.
 */
public final class TypedParcelCreator
        implements Parcelable.Creator {

    /**
     * Selects which type both methods produce; 0 to 28 pick the cases below and any other value,
     * including negatives, selects the zai branch. Being final, it cannot change between a
     * createFromParcel call and the newArray call for the same type.
     */
    public final int kind;

    /**
     * No range check is made here; an out-of-range kind is accepted and later treated as the zai
     * kind by both methods.
     */
    public TypedParcelCreator(int kind) {
        this.kind = kind;
    }

    /**
     * Each case returns from inside the switch, so control reaches the code after the switch only
     * through the default branch. Within a case, fields may arrive in any order because each
     * header is dispatched by id. A repeated id simply overwrites the earlier value, so the last
     * occurrence wins. Ids a case does not list go to f_2.B instead of failing the read.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The default branch is written first but only breaks; Java matches case labels regardless
        // of their position, so kinds 0 to 28 still reach their own blocks.
        switch (kind) {
            // Breaking out here, rather than returning, is what lets every unlisted kind fall to
            // the zai reader after the switch.
            default: {
                break;
            }
            case 0: {
                // The value returned here is the bound the loop compares against dataPosition, so
                // reading for this object stops once the position reaches it, even if more data
                // follows in the parcel.
                int end = f_2.D(parcel);
                PendingIntent pendingIntent = null;
                ArrayList list = null;
                // Starts as an empty string rather than null, unlike the String fields in the
                // other cases, so the object gets a non-null text when field 3 is absent.
                String text = "";
                // The check comes before readInt, so when the position already equals the bound,
                // no header is read and all fields keep their initial values.
                do {
                    if (parcel.dataPosition() >= end)
                        break;
                    int header = parcel.readInt();
                    // Casting the int header to char keeps only its low 16 bits, which form the
                    // field id; for example, a header of 0x00100003 selects case 3, whatever the
                    // upper half holds.
                    switch ((char) header) {
                        case 1: // '\001'
                            list = f_2.h(parcel, header);
                            break;

                        case 2: // '\002'
                            pendingIntent = (PendingIntent) f_2.e(
                                    parcel, header, PendingIntent.CREATOR);
                            break;

                        case 3: // '\003'
                            text = f_2.f(parcel, header);
                            break;

                        // Unknown ids go to f_2.B with their header, so the loop can carry on with
                        // the next header.
                        default:
                            f_2.B(parcel, header);
                            break;
                    }
                } while (true);
                // Called with the same end bound after the loop in every case that runs a loop,
                // before any object is constructed.
                f_2.l(parcel, end);
                // The constructor takes the list first, then the PendingIntent, then the text,
                // which matches the field ids 1, 2 and 3.
                return new zzbq(list, pendingIntent, text);
            }
            // Reads nine fields, eight ints and one boolean under id 8. The values go to the
            // constructor in id order, and an absent field stays 0 or false.
            case 1: {
                int end = f_2.D(parcel);
                int first = 0;
                int second = 0;
                int third = 0;
                int fourth = 0;
                int fifth = 0;
                int sixth = 0;
                int seventh = 0;
                boolean flag = false;
                int ninth = 0;
                do {
                    if (parcel.dataPosition() >= end)
                        break;
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1: // '\001'
                            first = f_2.v(parcel, header);
                            break;

                        case 2: // '\002'
                            second = f_2.v(parcel, header);
                            break;

                        case 3: // '\003'
                            third = f_2.v(parcel, header);
                            break;

                        case 4: // '\004'
                            fourth = f_2.v(parcel, header);
                            break;

                        case 5: // '\005'
                            fifth = f_2.v(parcel, header);
                            break;

                        case 6: // '\006'
                            sixth = f_2.v(parcel, header);
                            break;

                        case 7: // '\007'
                            seventh = f_2.v(parcel, header);
                            break;

                        case 8: // '\b'
                            flag = f_2.r(parcel, header);
                            break;

                        case 9: // '\t'
                            ninth = f_2.v(parcel, header);
                            break;

                        default:
                            f_2.B(parcel, header);
                            break;
                    }
                } while (true);
                f_2.l(parcel, end);
                return new SleepClassifyEvent(first, second, third, fourth, fifth, sixth, seventh, flag, ninth);
            }
            // The two long fields use ids 1 and 2 but are passed last to the constructor, after
            // the three ints from ids 3 to 5. For example, longs under ids 1 and 2 plus ints 4, 5
            // and 6 under ids 3 to 5 give SleepSegmentEvent(4, 5, 6, first long, second long).
            case 2: {
                int end = f_2.D(parcel);
                long firstTime = 0L;
                long secondTime = 0L;
                int first = 0;
                int second = 0;
                int third = 0;
                do {
                    if (parcel.dataPosition() >= end)
                        break;
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1: // '\001'
                            firstTime = f_2.x(parcel, header);
                            break;

                        case 2: // '\002'
                            secondTime = f_2.x(parcel, header);
                            break;

                        case 3: // '\003'
                            first = f_2.v(parcel, header);
                            break;

                        case 4: // '\004'
                            second = f_2.v(parcel, header);
                            break;

                        case 5: // '\005'
                            third = f_2.v(parcel, header);
                            break;

                        default:
                            f_2.B(parcel, header);
                            break;
                    }
                } while (true);
                f_2.l(parcel, end);
                return new SleepSegmentEvent(first, second, third, firstTime, secondTime);
            }
            // Field 1 holds a list whose elements are built by zzbx.CREATOR. Kind 4 below builds
            // zzbx objects with four int fields.
            case 3: {
                int end = f_2.D(parcel);
                ArrayList requests = null;
                int value = 0;
                do {
                    if (parcel.dataPosition() >= end)
                        break;
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1: // '\001'
                            requests = f_2.j(parcel, header, zzbx.CREATOR);
                            break;

                        case 2: // '\002'
                            value = f_2.v(parcel, header);
                            break;

                        default:
                            f_2.B(parcel, header);
                            break;
                    }
                } while (true);
                f_2.l(parcel, end);
                return new SleepSegmentRequest(requests, value);
            }
            // Four int fields with ids 1 to 4, passed to the zzbx constructor in that same order.
            case 4: {
                int end = f_2.D(parcel);
                int first = 0;
                int second = 0;
                int third = 0;
                int fourth = 0;
                do {
                    if (parcel.dataPosition() >= end)
                        break;
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1: // '\001'
                            first = f_2.v(parcel, header);
                            break;

                        case 2: // '\002'
                            second = f_2.v(parcel, header);
                            break;

                        case 3: // '\003'
                            third = f_2.v(parcel, header);
                            break;

                        case 4: // '\004'
                            fourth = f_2.v(parcel, header);
                            break;

                        default:
                            f_2.B(parcel, header);
                            break;
                    }
                } while (true);
                f_2.l(parcel, end);
                return new zzbx(first, second, third, fourth);
            }
            // Unlike most cases, the object is built with a no-argument constructor and its fields
            // are set after two checks. The field ids run list, long, long, int, Bundle, in the
            // same order as the assignments to a through e.
            case 5: {
                int end = f_2.D(parcel);
                ArrayList activities = null;
                // Never assigned after this line, so hasTimes below starts out false and only the
                // nested test on the two longs can make it true.
                boolean timesSet = false;
                Bundle extras = null;
                long firstTime = 0L;
                long secondTime = 0L;
                int value = 0;
                do {
                    if (parcel.dataPosition() >= end)
                        break;
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1: // '\001'
                            activities = f_2.j(parcel, header, DetectedActivity.CREATOR);
                            break;

                        case 2: // '\002'
                            firstTime = f_2.x(parcel, header);
                            break;

                        case 3: // '\003'
                            secondTime = f_2.x(parcel, header);
                            break;

                        case 4: // '\004'
                            value = f_2.v(parcel, header);
                            break;

                        case 5: // '\005'
                            extras = f_2.b(parcel, header);
                            break;

                        default:
                            f_2.B(parcel, header);
                            break;
                    }
                } while (true);
                f_2.l(parcel, end);
                // The object is created before the checks run, but it is returned only after both
                // check calls have been made.
                ActivityRecognitionResult result = new ActivityRecognitionResult();
                // The condition passed is true only for a non-null list with at least one element;
                // a missing field 1 or an empty list gives false along with this message.
                CatalogAdapter.check("Must have at least 1 detected activity", (activities != null) && (activities.size() > 0));
                // hasTimes becomes true only when both longs are above zero. For example, 1000 and
                // 1500 give true; 1000 and 0 keep false; and 0 with any second value keeps false,
                // because the outer test fails first.
                boolean hasTimes = timesSet;
                if (firstTime > 0L) {
                    hasTimes = timesSet;
                    if (secondTime > 0L)
                        hasTimes = true;
                }
                CatalogAdapter.check("Must set times", hasTimes);
                // The list from field 1 is stored as read, without copying, together with both
                // longs, the int and the Bundle, which may be null when field 5 is absent.
                result.a = activities;
                result.b = firstTime;
                result.c = secondTime;
                result.d = value;
                result.e = extras;
                return result;
            }
            // Two int fields, ids 1 and 2, passed to the constructor in id order; an absent field
            // leaves 0.
            case 6: {
                int end = f_2.D(parcel);
                int first = 0;
                int second = 0;
                do {
                    if (parcel.dataPosition() >= end)
                        break;
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1: // '\001'
                            first = f_2.v(parcel, header);
                            break;

                        case 2: // '\002'
                            second = f_2.v(parcel, header);
                            break;

                        default:
                            f_2.B(parcel, header);
                            break;
                    }
                } while (true);
                f_2.l(parcel, end);
                return new ActivityTransition(first, second);
            }
            // The long under id 3 is passed last, after the ints from ids 1 and 2. The locals are
            // declared in a different order, which has no effect on the result.
            case 7: {
                int end = f_2.D(parcel);
                int first = 0;
                long time = 0L;
                int second = 0;
                do {
                    if (parcel.dataPosition() >= end)
                        break;
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1: // '\001'
                            first = f_2.v(parcel, header);
                            break;

                        case 2: // '\002'
                            second = f_2.v(parcel, header);
                            break;

                        case 3: // '\003'
                            time = f_2.x(parcel, header);
                            break;

                        default:
                            f_2.B(parcel, header);
                            break;
                    }
                } while (true);
                f_2.l(parcel, end);
                return new ActivityTransitionEvent(first, second, time);
            }
            // Two lists and two strings that alternate by id: the list of ActivityTransition under
            // 1, text under 2, the list of ClientIdentity under 3 and text under 4. They are
            // passed to the constructor in id order, and absent entries stay null.
            case 8: {
                int end = f_2.D(parcel);
                ArrayList transitions = null;
                String firstText = null;
                ArrayList identities = null;
                String secondText = null;
                do {
                    if (parcel.dataPosition() >= end)
                        break;
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1: // '\001'
                            transitions = f_2.j(parcel, header, ActivityTransition.CREATOR);
                            break;

                        case 2: // '\002'
                            firstText = f_2.f(parcel, header);
                            break;

                        case 3: // '\003'
                            identities = f_2.j(parcel, header, ClientIdentity.CREATOR);
                            break;

                        case 4: // '\004'
                            secondText = f_2.f(parcel, header);
                            break;

                        default:
                            f_2.B(parcel, header);
                            break;
                    }
                } while (true);
                f_2.l(parcel, end);
                return new ActivityTransitionRequest(transitions, firstText, identities, secondText);
            }
            // The constructor takes the Bundle from id 2 before the event list from id 1, the
            // reverse of the id order.
            case 9: {
                int end = f_2.D(parcel);
                ArrayList events = null;
                Bundle extras = null;
                do {
                    if (parcel.dataPosition() >= end)
                        break;
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1: // '\001'
                            events = f_2.j(parcel, header, ActivityTransitionEvent.CREATOR);
                            break;

                        case 2: // '\002'
                            extras = f_2.b(parcel, header);
                            break;

                        default:
                            f_2.B(parcel, header);
                            break;
                    }
                } while (true);
                f_2.l(parcel, end);
                return new ActivityTransitionResult(extras, events);
            }
            // Like kind 5, this builds the object with a no-argument constructor and sets fields a
            // and b directly from ids 1 and 2, with 0 when a field is absent.
            case 10: {
                int end = f_2.D(parcel);
                int first = 0;
                int second = 0;
                do {
                    if (parcel.dataPosition() >= end)
                        break;
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1: // '\001'
                            first = f_2.v(parcel, header);
                            break;

                        case 2: // '\002'
                            second = f_2.v(parcel, header);
                            break;

                        default:
                            f_2.B(parcel, header);
                            break;
                    }
                } while (true);
                f_2.l(parcel, end);
                DetectedActivity activity = new DetectedActivity();
                activity.a = first;
                activity.b = second;
                return activity;
            }
            // Several fields start with non-zero values, so an absent field yields these values
            // instead of zero. The int starts at Integer.MAX_VALUE, the second long at
            // Long.MAX_VALUE, the boolean at true and the first long at 50, while the float starts
            // at 0.
            case 11: {
                int end = f_2.D(parcel);
                float amount = 0.0F;
                int value = Integer.MAX_VALUE;
                long secondTime = Long.MAX_VALUE;
                boolean flag = true;
                long firstTime = 50L;
                do {
                    if (parcel.dataPosition() >= end)
                        break;
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1: // '\001'
                            flag = f_2.r(parcel, header);
                            break;

                        case 2: // '\002'
                            firstTime = f_2.x(parcel, header);
                            break;

                        case 3: // '\003'
                            amount = f_2.t(parcel, header);
                            break;

                        case 4: // '\004'
                            secondTime = f_2.x(parcel, header);
                            break;

                        case 5: // '\005'
                            value = f_2.v(parcel, header);
                            break;

                        default:
                            f_2.B(parcel, header);
                            break;
                    }
                } while (true);
                f_2.l(parcel, end);
                // The constructor order boolean, long, float, long, int matches ids 1 to 5. For
                // example, an empty field range yields zzs(true, 50, 0.0, Long.MAX_VALUE,
                // Integer.MAX_VALUE).
                return new zzs(flag, firstTime, amount, secondTime, value);
            }
            // The boolean is id 1 and the int is id 2, but the constructor takes the int first.
            // Kind 14 below uses the opposite ids for the same two types.
            case 12: {
                int end = f_2.D(parcel);
                int value = 0;
                boolean flag = false;
                do {
                    if (parcel.dataPosition() >= end)
                        break;
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1: // '\001'
                            flag = f_2.r(parcel, header);
                            break;

                        case 2: // '\002'
                            value = f_2.v(parcel, header);
                            break;

                        default:
                            f_2.B(parcel, header);
                            break;
                    }
                } while (true);
                f_2.l(parcel, end);
                return new ModuleAvailabilityResponse(value, flag);
            }
            // Reads a single field, so an if/else stands in for the switch: id 1 is read as a
            // PendingIntent, and every other id goes to f_2.B. If field 1 never appears, the
            // response holds null.
            case 13: {
                int end = f_2.D(parcel);
                PendingIntent pendingIntent = null;
                do {
                    if (parcel.dataPosition() >= end)
                        break;
                    int header = parcel.readInt();
                    if ((char) header != 1)
                        f_2.B(parcel, header);
                    else
                        pendingIntent = (PendingIntent) f_2.e(parcel, header, PendingIntent.CREATOR);
                } while (true);
                f_2.l(parcel, end);
                return new ModuleInstallIntentResponse(pendingIntent);
            }
            // Here the int is id 1 and the boolean is id 2, and they are passed in that order,
            // unlike kind 12.
            case 14: {
                int end = f_2.D(parcel);
                int value = 0;
                boolean flag = false;
                do {
                    if (parcel.dataPosition() >= end)
                        break;
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1: // '\001'
                            value = f_2.v(parcel, header);
                            break;

                        case 2: // '\002'
                            flag = f_2.r(parcel, header);
                            break;

                        default:
                            f_2.B(parcel, header);
                            break;
                    }
                } while (true);
                f_2.l(parcel, end);
                return new ModuleInstallResponse(value, flag);
            }
            // The two Long values are boxed and start as null, so the constructor can tell an
            // absent field from a zero. The int under id 5 is passed last, after both Longs.
            case 15: {
                int end = f_2.D(parcel);
                int first = 0;
                int second = 0;
                int third = 0;
                Long firstLong = null;
                Long secondLong = null;
                do {
                    if (parcel.dataPosition() >= end)
                        break;
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1: // '\001'
                            first = f_2.v(parcel, header);
                            break;

                        case 2: // '\002'
                            second = f_2.v(parcel, header);
                            break;

                        case 3: // '\003'
                            firstLong = f_2.y(parcel, header);
                            break;

                        case 4: // '\004'
                            secondLong = f_2.y(parcel, header);
                            break;

                        case 5: // '\005'
                            third = f_2.v(parcel, header);
                            break;

                        default:
                            f_2.B(parcel, header);
                            break;
                    }
                } while (true);
                f_2.l(parcel, end);
                return new ModuleInstallStatusUpdate(first, second, firstLong, secondLong, third);
            }
            // An int under id 1 and three strings under ids 2 to 4, all passed in id order; absent
            // strings stay null.
            case 16: {
                int end = f_2.D(parcel);
                int value = 0;
                String firstText = null;
                String secondText = null;
                String thirdText = null;
                do {
                    if (parcel.dataPosition() >= end)
                        break;
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1: // '\001'
                            value = f_2.v(parcel, header);
                            break;

                        case 2: // '\002'
                            firstText = f_2.f(parcel, header);
                            break;

                        case 3: // '\003'
                            secondText = f_2.f(parcel, header);
                            break;

                        case 4: // '\004'
                            thirdText = f_2.f(parcel, header);
                            break;

                        default:
                            f_2.B(parcel, header);
                            break;
                    }
                } while (true);
                f_2.l(parcel, end);
                return new PlaceReport(value, firstText, secondText, thirdText);
            }
            // The list of Feature under id 1, a boolean under id 2 and strings under ids 3 and 4
            // go to the constructor in id order. The local names are declared out of order but are
            // assigned by id.
            case 17: {
                int end = f_2.D(parcel);
                ArrayList features = null;
                String secondText = null;
                boolean flag = false;
                String firstText = null;
                do {
                    if (parcel.dataPosition() >= end)
                        break;
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1: // '\001'
                            features = f_2.j(parcel, header, Feature.CREATOR);
                            break;

                        case 2: // '\002'
                            flag = f_2.r(parcel, header);
                            break;

                        case 3: // '\003'
                            firstText = f_2.f(parcel, header);
                            break;

                        case 4: // '\004'
                            secondText = f_2.f(parcel, header);
                            break;

                        default:
                            f_2.B(parcel, header);
                            break;
                    }
                } while (true);
                f_2.l(parcel, end);
                return new ApiFeatureRequest(features, flag, firstText, secondText);
            }
            // Hands the whole parcel to the constructor without calling f_2.D, without a header
            // loop and without calling f_2.l. How far the parcel is read for this kind depends
            // entirely on that constructor.
            case 18: {
                return new WrappedParcelable(parcel);
            }
            // Id 1 is an int, id 2 a string and id 3 an int. The constructor takes them in id
            // order: first int, then text, then second int.
            case 19: {
                int end = f_2.D(parcel);
                String text = null;
                int second = 0;
                int first = 0;
                do {
                    if (parcel.dataPosition() >= end)
                        break;
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1: // '\001'
                            first = f_2.v(parcel, header);
                            break;

                        case 2: // '\002'
                            text = f_2.f(parcel, header);
                            break;

                        case 3: // '\003'
                            second = f_2.v(parcel, header);
                            break;

                        default:
                            f_2.B(parcel, header);
                            break;
                    }
                } while (true);
                f_2.l(parcel, end);
                return new FavaDiagnosticsEntity(first, text, second);
            }
            // The object under id 2 is built by StringToIntConverter.CREATOR and cast to that
            // type. Kind 21 constructs StringToIntConverter instances.
            case 20: {
                int end = f_2.D(parcel);
                int value = 0;
                StringToIntConverter converter = null;
                do {
                    if (parcel.dataPosition() >= end)
                        break;
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1: // '\001'
                            value = f_2.v(parcel, header);
                            break;

                        case 2: // '\002'
                            converter = (StringToIntConverter) f_2.e(parcel, header, StringToIntConverter.CREATOR);
                            break;

                        default:
                            f_2.B(parcel, header);
                            break;
                    }
                } while (true);
                f_2.l(parcel, end);
                return new zaa(value, converter);
            }
            // The list under id 2 is built by zac.CREATOR and passed before the int from id 1,
            // reversing the id order.
            case 21: {
                int end = f_2.D(parcel);
                ArrayList entries = null;
                int value = 0;
                do {
                    if (parcel.dataPosition() >= end)
                        break;
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1: // '\001'
                            value = f_2.v(parcel, header);
                            break;

                        case 2: // '\002'
                            entries = f_2.j(parcel, header, zac.CREATOR);
                            break;

                        default:
                            f_2.B(parcel, header);
                            break;
                    }
                } while (true);
                f_2.l(parcel, end);
                return new StringToIntConverter(entries, value);
            }
            // Same layout as kind 19, an int, a string and an int under ids 1 to 3, passed in id
            // order to zac.
            case 22: {
                int end = f_2.D(parcel);
                String text = null;
                int first = 0;
                int second = 0;
                do {
                    if (parcel.dataPosition() >= end)
                        break;
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1: // '\001'
                            first = f_2.v(parcel, header);
                            break;

                        case 2: // '\002'
                            text = f_2.f(parcel, header);
                            break;

                        case 3: // '\003'
                            second = f_2.v(parcel, header);
                            break;

                        default:
                            f_2.B(parcel, header);
                            break;
                    }
                } while (true);
                f_2.l(parcel, end);
                return new zac(first, text, second);
            }
            // The nested FastJsonResponse$Field under id 3 is built by its own CREATOR and cast to
            // that type; a missing field leaves null.
            case 23: {
                int end = f_2.D(parcel);
                int value = 0;
                String text = null;
                FastJsonResponse$Field jsonField = null;
                do {
                    if (parcel.dataPosition() >= end)
                        break;
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1: // '\001'
                            value = f_2.v(parcel, header);
                            break;

                        case 2: // '\002'
                            text = f_2.f(parcel, header);
                            break;

                        case 3: // '\003'
                            jsonField = (FastJsonResponse$Field) f_2.e(parcel, header, FastJsonResponse$Field.CREATOR);
                            break;

                        default:
                            f_2.B(parcel, header);
                            break;
                    }
                } while (true);
                f_2.l(parcel, end);
                return new zam(value, text, jsonField);
            }
            // Ids run int, list of zal, string, but the constructor takes the list, then the
            // string, then the int.
            case 24: {
                int end = f_2.D(parcel);
                String text = null;
                int value = 0;
                ArrayList entries = null;
                do {
                    if (parcel.dataPosition() >= end)
                        break;
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1: // '\001'
                            value = f_2.v(parcel, header);
                            break;

                        case 2: // '\002'
                            entries = f_2.j(parcel, header, zal.CREATOR);
                            break;

                        case 3: // '\003'
                            text = f_2.f(parcel, header);
                            break;

                        default:
                            f_2.B(parcel, header);
                            break;
                    }
                } while (true);
                f_2.l(parcel, end);
                return new zan(entries, text, value);
            }
            // Ids run int, string, list of zam, and the constructor takes the list, the string and
            // the int in that order. This differs from kind 24, where the list and the string swap
            // ids.
            case 25: {
                int end = f_2.D(parcel);
                ArrayList entries = null;
                String text = null;
                int value = 0;
                do {
                    if (parcel.dataPosition() >= end)
                        break;
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1: // '\001'
                            value = f_2.v(parcel, header);
                            break;

                        case 2: // '\002'
                            text = f_2.f(parcel, header);
                            break;

                        case 3: // '\003'
                            entries = f_2.j(parcel, header, zam.CREATOR);
                            break;

                        default:
                            f_2.B(parcel, header);
                            break;
                    }
                } while (true);
                f_2.l(parcel, end);
                return new zal(entries, text, value);
            }
            // Combines an int, a raw byte range copied into its own Parcel, and a zan from its
            // CREATOR. All three go to SafeParcelResponse in id order.
            case 26: {
                int end = f_2.D(parcel);
                int value = 0;
                Parcel data = null;
                zan mapping = null;
                do {
                    if (parcel.dataPosition() >= end)
                        break;
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1: // '\001'
                            value = f_2.v(parcel, header);
                            break;

                        case 2: // '\002'
                            // The size comes from f_2.z with the header, and the range taken is
                            // the bytes from the current position onward.
                            int size = f_2.z(parcel, header);
                            int start = parcel.dataPosition();
                            // A zero size produces a null parcel and leaves the position
                            // unchanged, since nothing has to be passed over.
                            if (size == 0) {
                                data = null;
                                break;
                            }
                            // copy the field's raw bytes into a parcel of its own and skip past them
                            data = Parcel.obtain();
                            // The Parcel obtained here is passed to SafeParcelResponse, and
                            // nothing in this method recycles it.
                            data.appendFrom(parcel, start, size);
                            // appendFrom copies bytes without moving the source position, so this
                            // jump is what keeps the next header read from landing inside the
                            // copied bytes. For example, start 40 and size 12 move the position to
                            // 52.
                            parcel.setDataPosition(start + size);
                            break;

                        case 3: // '\003'
                            mapping = (zan) f_2.e(parcel, header, zan.CREATOR);
                            break;

                        default:
                            f_2.B(parcel, header);
                            break;
                    }
                } while (true);
                f_2.l(parcel, end);
                return new SafeParcelResponse(value, data, mapping);
            }
            // The ints under ids 1 and 2 and the Intent under id 3, built by Intent.CREATOR, go to
            // the constructor in id order.
            case 27: {
                int end = f_2.D(parcel);
                int first = 0;
                Intent intent = null;
                int second = 0;
                do {
                    if (parcel.dataPosition() >= end)
                        break;
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1: // '\001'
                            first = f_2.v(parcel, header);
                            break;

                        case 2: // '\002'
                            second = f_2.v(parcel, header);
                            break;

                        case 3: // '\003'
                            intent = (Intent) f_2.e(parcel, header, Intent.CREATOR);
                            break;

                        default:
                            f_2.B(parcel, header);
                            break;
                    }
                } while (true);
                f_2.l(parcel, end);
                // Written with its package name because the simple name zaa already refers to the
                // imported converter class used by kind 20.
                return new com.google.android.gms.signin.internal.zaa(first, second, intent);
            }
            // The list comes from id 1 and the string from id 2.
            case 28: {
                int end = f_2.D(parcel);
                ArrayList list = null;
                String text = null;
                do {
                    if (parcel.dataPosition() >= end)
                        break;
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1: // '\001'
                            list = f_2.h(parcel, header);
                            break;

                        case 2: // '\002'
                            text = f_2.f(parcel, header);
                            break;

                        default:
                            f_2.B(parcel, header);
                            break;
                    }
                } while (true);
                f_2.l(parcel, end);
                // The constructor takes the string before the list, the reverse of their ids.
                return new zag(text, list);
            }
        }
        // Runs for every kind not matched above. It reads an int under id 1 and a zat under id 2
        // through zat.CREATOR, using the same bounded header loop.
        int end = f_2.D(parcel);
        zat payload = null;
        int value = 0;
        do {
            if (parcel.dataPosition() >= end)
                break;
            int header = parcel.readInt();
            switch ((char) header) {
                case 1: // '\001'
                    value = f_2.v(parcel, header);
                    break;

                case 2: // '\002'
                    payload = (zat) f_2.e(parcel, header, zat.CREATOR);
                    break;

                default:
                    f_2.B(parcel, header);
                    break;
            }
        } while (true);
        f_2.l(parcel, end);
        // The int and the zat go to the constructor in id order, and the zat is null when field 2
        // is absent.
        return new zai(value, payload);
    }

    /**
     * Gives an array whose element type matches what createFromParcel returns for the same kind,
     * so casting elements read from a parcel into it does not fail.
     */
    @Override
    public final Object[] newArray(int i) {
        // As in createFromParcel, the default branch only breaks, so unlisted kinds reach the zai
        // array at the end.
        switch (kind) {
            default: {
                break;
            }
            case 0: {
                return new zzbq[i];
            }
            case 1: {
                return new SleepClassifyEvent[i];
            }
            case 2: {
                return new SleepSegmentEvent[i];
            }
            case 3: {
                return new SleepSegmentRequest[i];
            }
            case 4: {
                return new zzbx[i];
            }
            case 5: {
                return new ActivityRecognitionResult[i];
            }
            case 6: {
                return new ActivityTransition[i];
            }
            case 7: {
                return new ActivityTransitionEvent[i];
            }
            case 8: {
                return new ActivityTransitionRequest[i];
            }
            case 9: {
                return new ActivityTransitionResult[i];
            }
            case 10: {
                return new DetectedActivity[i];
            }
            case 11: {
                return new zzs[i];
            }
            case 12: {
                return new ModuleAvailabilityResponse[i];
            }
            case 13: {
                return new ModuleInstallIntentResponse[i];
            }
            case 14: {
                return new ModuleInstallResponse[i];
            }
            case 15: {
                return new ModuleInstallStatusUpdate[i];
            }
            case 16: {
                return new PlaceReport[i];
            }
            case 17: {
                return new ApiFeatureRequest[i];
            }
            case 18: {
                return new WrappedParcelable[i];
            }
            case 19: {
                return new FavaDiagnosticsEntity[i];
            }
            case 20: {
                return new zaa[i];
            }
            case 21: {
                return new StringToIntConverter[i];
            }
            case 22: {
                return new zac[i];
            }
            case 23: {
                return new zam[i];
            }
            case 24: {
                return new zan[i];
            }
            case 25: {
                return new zal[i];
            }
            case 26: {
                return new SafeParcelResponse[i];
            }
            case 27: {
                // Qualified for the same reason as in createFromParcel, to keep it apart from the
                // imported converter zaa.
                return new com.google.android.gms.signin.internal.zaa[i];
            }
            case 28: {
                return new zag[i];
            }
        }
        // Reached for any kind outside 0 to 28, matching the zai objects that createFromParcel
        // builds for those kinds.
        return new zai[i];
    }

}
