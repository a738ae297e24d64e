/*
 * Rebuilds parcelable values for FIDO, block store, restore credential, identity credential and
 * LINE login types from a Parcel, and allocates typed arrays of them, with one creator class
 * serving all of these types. The int tag fixed at construction picks the type in both
 * createFromParcel and newArray, so the two switches must map each tag to the same type. Most
 * branches loop over headed fields until the position returned by f_2.D. Each header's low 16 bits
 * are matched against known field ids, unknown ones are handed to f_2.B, and f_2.l is called
 * before the object is built. Tags 6 and 15 to 17 read in other ways, and any tag outside 0 to 28
 * falls to the default branch.
 */
package parcel.creators;

import android.accounts.Account;
import android.app.PendingIntent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.ResultReceiver;

import androidx.work.impl.model.f_2;

import com.google.android.gms.auth.blockstore.DeleteBytesRequest;
import com.google.android.gms.auth.blockstore.RetrieveBytesRequest;
import com.google.android.gms.auth.blockstore.StoreBytesData;
import com.google.android.gms.auth.blockstore.restorecredential.ClearRestoreCredentialRequest;
import com.google.android.gms.auth.blockstore.restorecredential.CreateRestoreCredentialRequest;
import com.google.android.gms.auth.blockstore.restorecredential.CreateRestoreCredentialResponse;
import com.google.android.gms.auth.blockstore.restorecredential.GetRestoreCredentialRequest;
import com.google.android.gms.auth.blockstore.restorecredential.GetRestoreCredentialResponse;
import com.google.android.gms.fido.common.Transport;
import com.google.android.gms.fido.fido2.api.common.FidoAppIdExtension;
import com.google.android.gms.fido.fido2.api.common.FidoCredentialDetails;
import com.google.android.gms.fido.u2f.api.common.ChannelIdValue;
import com.google.android.gms.fido.u2f.api.common.ErrorCode;
import com.google.android.gms.fido.u2f.api.common.ErrorResponseData;
import com.google.android.gms.fido.u2f.api.common.KeyHandle;
import com.google.android.gms.fido.u2f.api.common.RegisterRequest;
import com.google.android.gms.fido.u2f.api.common.RegisterRequestParams;
import com.google.android.gms.fido.u2f.api.common.RegisterResponseData;
import com.google.android.gms.fido.u2f.api.common.RegisteredKey;
import com.google.android.gms.fido.u2f.api.common.SignRequestParams;
import com.google.android.gms.fido.u2f.api.common.SignResponseData;
import com.google.android.gms.identitycredentials.ClearRegistryRequest;
import com.google.android.gms.identitycredentials.ClearRegistryResponse;
import com.google.android.gms.identitycredentials.Credential;
import com.google.android.gms.identitycredentials.CredentialOption;
import com.google.android.gms.identitycredentials.GetCredentialRequest;
import com.google.android.gms.identitycredentials.GetCredentialResponse;
import com.google.android.gms.identitycredentials.PendingGetCredentialHandle;
import com.linecorp.linesdk.auth.LineAuthenticationConfig;
import com.linecorp.linesdk.auth.LineAuthenticationParams;
import com.linecorp.linesdk.auth.LineLoginResult;

import java.util.ArrayList;

/**
 * Shared Parcelable.Creator for several parcelable types; the tag selects which type is read or allocated.
 */
public final class TaggedParcelCreator implements Parcelable.Creator {
    /**
     * Set once at construction and never changed. Values 0 to 28 each select one type, and every
     * other value, negatives included, selects PendingGetCredentialHandle in both switches.
     */
    public final int tag;

    /**
     * Any int is accepted and no range check is made, so an unexpected tag quietly maps to the
     * default branch instead of failing.
     */
    public TaggedParcelCreator(int tag) {
        this.tag = tag;
    }

    /**
     * Reads one object starting at the parcel's current position and returns it as Object, so
     * callers cast to the type their tag implies. Within a field loop, an id that appears twice
     * keeps its last value, and an absent id keeps the value set before the loop, such as null, 0
     * or false.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Tags 0 to 28 are listed explicitly; the default branch covers tag 29 and every unlisted
        // value.
        switch (tag) {

            // Only field 2 is read, as a String; every other header, a field 1 included, goes to
            // f_2.B. With no field 2 present, the extension is built with a null value.
            case 0: {
                // end comes from f_2.D and bounds the loop by parcel position, not by a field
                // count. The loop stops once the readers have moved dataPosition to end or beyond
                // it.
                int end = f_2.D(parcel);
                String value = null;
                while(parcel.dataPosition() < end) {
                    // The header is read as a full int, and the char cast keeps only its low 16
                    // bits for matching. A header of 0x00040002 is therefore field 2, while the
                    // whole int is still passed on to the reader.
                    int header = parcel.readInt();
                    if ((char)header != 2) {
                        f_2.B(parcel, header);
                    } else {
                        value = f_2.f(parcel, header);
                    }
                }

                // Called after the loop with the same end in every branch that used f_2.D; keep
                // the two calls paired when editing any branch.
                f_2.l(parcel, end);
                return new FidoAppIdExtension(value);
            }
            // Nine fields with ids 1 to 9. The constructor order differs from the id order: the
            // flags from ids 5 and 6 come before the long from id 7, then the Account from id 8
            // and the flag from id 9.
            case 1: {
                int end = f_2.D(parcel);
                long longValue = 0L;
                String firstString = null;
                String secondString = null;
                byte[] firstBytes = null;
                byte[] secondBytes = null;
                Account account = null;
                boolean firstFlag = false;
                boolean secondFlag = false;
                boolean thirdFlag = false;

                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // The switch tests the same low-16-bit id as the nested if chains in other
                    // branches; the two forms behave the same.
                    switch ((char)header) {
                        case 1:
                            firstString = f_2.f(parcel, header);
                            break;
                        case 2:
                            secondString = f_2.f(parcel, header);
                            break;
                        case 3:
                            firstBytes = f_2.c(parcel, header);
                            break;
                        case 4:
                            secondBytes = f_2.c(parcel, header);
                            break;
                        case 5:
                            firstFlag = f_2.r(parcel, header);
                            break;
                        case 6:
                            secondFlag = f_2.r(parcel, header);
                            break;
                        case 7:
                            longValue = f_2.x(parcel, header);
                            break;
                        case 8:
                            // Account.CREATOR is handed to f_2.e with the header, and the cast
                            // assumes the returned object is an Account.
                            account = (Account)f_2.e(parcel, header, Account.CREATOR);
                            break;
                        case 9:
                            thirdFlag = f_2.r(parcel, header);
                            break;
                        // Id 0 and any id above 9 reach f_2.B instead of being assigned to a
                        // local.
                        default:
                            f_2.B(parcel, header);
                    }
                }

                f_2.l(parcel, end);
                // Example: a parcel holding only ids 1, 7 and 9 yields firstString, longValue and
                // thirdFlag set. Both byte arrays and the Account stay null, and firstFlag and
                // secondFlag stay false.
                return new FidoCredentialDetails(firstString, secondString, firstBytes, secondBytes, firstFlag, secondFlag, longValue, account, thirdFlag);
            }
            // Id 1 is the list and id 2 the flag. The nested ifs are only an equality test on the
            // id, equivalent to a switch.
            case 2: {
                int end = f_2.D(parcel);
                ArrayList list = null;
                boolean flag = false;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char)header;
                    if (field != 1) {
                        if (field != 2) {
                            f_2.B(parcel, header);
                        } else {
                            flag = f_2.r(parcel, header);
                        }
                    } else {
                        // f_2.h returns an untyped ArrayList; the element type is not checked by
                        // this code.
                        list = f_2.h(parcel, header);
                    }
                }

                f_2.l(parcel, end);
                return new DeleteBytesRequest(list, flag);
            }
            // Same layout and reading steps as tag 2, but the result is a RetrieveBytesRequest.
            // The two branches are separate copies, so editing one leaves the other unchanged.
            case 3: {
                int end = f_2.D(parcel);
                ArrayList list = null;
                boolean flag = false;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char)header;
                    if (field != 1) {
                        if (field != 2) {
                            f_2.B(parcel, header);
                        } else {
                            flag = f_2.r(parcel, header);
                        }
                    } else {
                        list = f_2.h(parcel, header);
                    }
                }

                f_2.l(parcel, end);
                return new RetrieveBytesRequest(list, flag);
            }
            // Id 1 is the byte array, id 2 the flag and id 3 the key string.
            case 4: {
                int end = f_2.D(parcel);
                // The key starts as this constant, so a parcel without field 3 still yields a
                // non-null key. An explicit field 3 replaces it with whatever f_2.f returns.
                String key = "com.google.android.gms.auth.blockstore.DEFAULT_BYTES_DATA_KEY";
                byte[] bytes = null;
                boolean flag = false;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char)header;
                    if (field != 1) {
                        if (field != 2) {
                            if (field != 3) {
                                f_2.B(parcel, header);
                            } else {
                                key = f_2.f(parcel, header);
                            }
                        } else {
                            flag = f_2.r(parcel, header);
                        }
                    } else {
                        bytes = f_2.c(parcel, header);
                    }
                }

                f_2.l(parcel, end);
                // Arguments are reordered from the id order: key from id 3, flag from id 2, bytes
                // from id 1.
                return new StoreBytesData(key, flag, bytes);
            }
            // Ids start at 2 here: id 2 is an int, and ids 3 and 4 are strings. Id 1 is not read
            // and goes to f_2.B.
            case 5: {
                int end = f_2.D(parcel);
                String firstString = null;
                String secondString = null;
                int number = 0;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char)header;
                    if (field != 2) {
                        if (field != 3) {
                            if (field != 4) {
                                f_2.B(parcel, header);
                            } else {
                                secondString = f_2.f(parcel, header);
                            }
                        } else {
                            firstString = f_2.f(parcel, header);
                        }
                    } else {
                        number = f_2.v(parcel, header);
                    }
                }

                f_2.l(parcel, end);
                // Built as (id 2, id 3, id 4); a parcel with no fields at all gives (0, null,
                // null).
                return new ChannelIdValue(number, firstString, secondString);
            }
            // Unlike the other branches, no headers or end bound are used. Exactly one bare int is
            // read and converted by ErrorCode.toErrorCode, so the writer must have written just
            // that int.
            case 6: {
                return ErrorCode.toErrorCode(parcel.readInt());
            }
            // Id 2 is the int code and id 3 the text; the constructor takes the code first.
            case 7: {
                int end = f_2.D(parcel);
                String text = null;
                int code = 0;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char)header;
                    if (field != 2) {
                        if (field != 3) {
                            f_2.B(parcel, header);
                        } else {
                            text = f_2.f(parcel, header);
                        }
                    } else {
                        code = f_2.v(parcel, header);
                    }
                }

                f_2.l(parcel, end);
                return new ErrorResponseData(code, text);
            }
            // Ids 1 to 4 hold an int, a byte array, a String and a list of Transport values.
            case 8: {
                int end = f_2.D(parcel);
                int number = 0;

                byte[] bytes = null;
                String text = null;
                ArrayList transports = null;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char)header;
                    if (field != 1) {
                        if (field != 2) {
                            if (field != 3) {
                                if (field != 4) {
                                    f_2.B(parcel, header);
                                } else {
                                    // The list is read with Transport.CREATOR and kept as a raw
                                    // ArrayList.
                                    transports = f_2.j(parcel, header, Transport.CREATOR);
                                }
                            } else {
                                text = f_2.f(parcel, header);
                            }
                        } else {
                            bytes = f_2.c(parcel, header);
                        }
                    } else {
                        number = f_2.v(parcel, header);
                    }
                }

                f_2.l(parcel, end);
                // Argument order is id 1, id 3, id 4, id 2, so the byte array from id 2 is passed
                // last.
                return new KeyHandle(number, text, transports, bytes);
            }
            // Id 1 is an int, id 2 a string, id 3 a byte array and id 4 a string.
            case 9: {
                int end = f_2.D(parcel);
                String firstString = null;
                String secondString = null;
                byte[] bytes = null;
                int number = 0;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char)header;
                    if (field != 1) {
                        if (field != 2) {
                            if (field != 3) {
                                if (field != 4) {
                                    f_2.B(parcel, header);
                                } else {
                                    secondString = f_2.f(parcel, header);
                                }
                            } else {
                                bytes = f_2.c(parcel, header);
                            }
                        } else {
                            firstString = f_2.f(parcel, header);
                        }
                    } else {
                        number = f_2.v(parcel, header);
                    }
                }

                f_2.l(parcel, end);
                // Passed as id 2, id 4, id 3, id 1, so the int that comes first by id is the last
                // argument.
                return new RegisterRequest(firstString, secondString, bytes, number);
            }
            // Ids 2 to 8 are read. The Integer and Double locals start null and are set only by
            // ids 2 and 3, so a missing field passes null rather than 0.
            case 10: {
                int end = f_2.D(parcel);
                Integer integer = null;
                String text = null;
                Double number = null;
                Uri uri = null;
                ArrayList registerRequests = null;
                ArrayList registeredKeys = null;
                ChannelIdValue channelIdValue = null;

                // Any id outside 2 to 8, id 1 included, reaches the default and goes to f_2.B.
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        case 2:
                            integer = f_2.w(parcel, header);
                            break;
                        case 3:
                            number = f_2.s(parcel, header);
                            break;
                        case 4:
                            uri = (Uri)f_2.e(parcel, header, Uri.CREATOR);
                            break;
                        case 5:
                            // Ids 5 and 6 both read lists, each with the creator of its own
                            // element type; swapping the two creators would mistype every element.
                            registerRequests = f_2.j(parcel, header, RegisterRequest.CREATOR);
                            break;
                        case 6:
                            registeredKeys = f_2.j(parcel, header, RegisteredKey.CREATOR);
                            break;
                        case 7:
                            // Id 7 nests one ChannelIdValue through its CREATOR; the cast assumes
                            // that type comes back.
                            channelIdValue = (ChannelIdValue)f_2.e(parcel, header, ChannelIdValue.CREATOR);
                            break;
                        case 8:
                            text = f_2.f(parcel, header);
                            break;
                        default:
                            f_2.B(parcel, header);
                    }
                }

                f_2.l(parcel, end);
                // The String from id 8 is the last argument, after the channel value from id 7.
                return new RegisterRequestParams(integer, number, uri, registerRequests, registeredKeys, channelIdValue, text);
            }
            // Id 2 is a byte array and ids 3 and 4 are strings. Id 1 is not read and goes to
            // f_2.B.
            case 11: {
                int end = f_2.D(parcel);
                String firstString = null;
                String secondString = null;
                byte[] bytes = null;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char)header;
                    if (field != 2) {
                        if (field != 3) {
                            if (field != 4) {
                                f_2.B(parcel, header);
                            } else {
                                secondString = f_2.f(parcel, header);
                            }
                        } else {
                            firstString = f_2.f(parcel, header);
                        }
                    } else {
                        bytes = f_2.c(parcel, header);
                    }
                }

                f_2.l(parcel, end);
                // The bytes from id 2 move to the last argument: (id 3, id 4, id 2).
                return new RegisterResponseData(firstString, secondString, bytes);
            }
            // Id 2 nests a KeyHandle read through KeyHandle.CREATOR, then two strings at ids 3 and
            // 4 are passed in that order.
            case 12: {
                int end = f_2.D(parcel);
                KeyHandle keyHandle = null;
                String firstString = null;
                String secondString = null;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char)header;
                    if (field != 2) {
                        if (field != 3) {
                            if (field != 4) {
                                f_2.B(parcel, header);
                            } else {
                                secondString = f_2.f(parcel, header);
                            }
                        } else {
                            firstString = f_2.f(parcel, header);
                        }
                    } else {
                        keyHandle = (KeyHandle)f_2.e(parcel, header, KeyHandle.CREATOR);
                    }
                }

                f_2.l(parcel, end);
                return new RegisteredKey(keyHandle, firstString, secondString);
            }
            // Matches tag 10 field for field except id 5, which is a byte array here instead of a
            // RegisterRequest list.
            case 13: {
                int end = f_2.D(parcel);
                Integer integer = null;
                String text = null;
                Double number = null;
                Uri uri = null;
                byte[] bytes = null;

                ArrayList registeredKeys = null;
                ChannelIdValue channelIdValue = null;

                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        case 2:
                            integer = f_2.w(parcel, header);
                            break;
                        case 3:
                            number = f_2.s(parcel, header);
                            break;
                        case 4:
                            uri = (Uri)f_2.e(parcel, header, Uri.CREATOR);
                            break;
                        case 5:
                            bytes = f_2.c(parcel, header);
                            break;
                        case 6:
                            registeredKeys = f_2.j(parcel, header, RegisteredKey.CREATOR);
                            break;
                        case 7:
                            channelIdValue = (ChannelIdValue)f_2.e(parcel, header, ChannelIdValue.CREATOR);
                            break;
                        case 8:
                            text = f_2.f(parcel, header);
                            break;
                        default:
                            f_2.B(parcel, header);
                    }
                }

                f_2.l(parcel, end);
                // Argument order follows ids 2 to 7, with the string from id 8 last, the same
                // shape as tag 10.
                return new SignRequestParams(integer, number, uri, bytes, registeredKeys, channelIdValue, text);
            }
            // Ids 2 to 5 hold three byte arrays and one string, passed to the constructor in id
            // order: bytes, text, bytes, bytes.
            case 14: {
                int end = f_2.D(parcel);
                byte[] firstBytes = null;
                String text = null;
                byte[] secondBytes = null;
                byte[] thirdBytes = null;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char)header;
                    if (field != 2) {
                        if (field != 3) {
                            if (field != 4) {
                                if (field != 5) {
                                    f_2.B(parcel, header);
                                } else {
                                    thirdBytes = f_2.c(parcel, header);
                                }
                            } else {
                                secondBytes = f_2.c(parcel, header);
                            }
                        } else {
                            text = f_2.f(parcel, header);
                        }
                    } else {
                        firstBytes = f_2.c(parcel, header);
                    }
                }

                f_2.l(parcel, end);
                return new SignResponseData(firstBytes, text, secondBytes, thirdBytes);
            }
            // Tags 15 to 17 hand the whole parcel to the type's own Parcel constructor, which
            // decides how much it reads. No end bound, field loop or f_2.l call applies to them.
            case 15: {
                return new LineAuthenticationConfig(parcel);
            }

            case 16: {
                return new LineAuthenticationParams(parcel);
            }

            case 17: {
                return new LineLoginResult(parcel);
            }
            // Tags 18 to 22 share one shape: a single Bundle at id 1 is passed straight to the
            // constructor, or null if that field is absent.
            case 18: {
                int end = f_2.D(parcel);
                Bundle bundle = null;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char)header != 1) {
                        f_2.B(parcel, header);
                    } else {
                        bundle = f_2.b(parcel, header);
                    }
                }

                f_2.l(parcel, end);
                return new ClearRestoreCredentialRequest(bundle);
            }
            // Same single-Bundle layout as tag 18; only the constructed type differs.
            case 19: {
                int end = f_2.D(parcel);
                Bundle bundle = null;

                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char)header != 1) {
                        f_2.B(parcel, header);
                    } else {
                        bundle = f_2.b(parcel, header);
                    }
                }

                f_2.l(parcel, end);
                return new CreateRestoreCredentialRequest(bundle);
            }
            // Same single-Bundle layout as tag 18, producing a CreateRestoreCredentialResponse.
            case 20: {
                int end = f_2.D(parcel);
                Bundle bundle = null;

                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char)header != 1) {
                        f_2.B(parcel, header);
                    } else {
                        bundle = f_2.b(parcel, header);
                    }
                }

                f_2.l(parcel, end);
                return new CreateRestoreCredentialResponse(bundle);
            }
            // Same single-Bundle layout as tag 18, producing a GetRestoreCredentialRequest.
            case 21: {
                int end = f_2.D(parcel);
                Bundle bundle = null;

                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char)header != 1) {
                        f_2.B(parcel, header);
                    } else {
                        bundle = f_2.b(parcel, header);
                    }
                }

                f_2.l(parcel, end);
                return new GetRestoreCredentialRequest(bundle);
            }
            // Same single-Bundle layout as tag 18, producing a GetRestoreCredentialResponse.
            case 22: {
                int end = f_2.D(parcel);
                Bundle bundle = null;

                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char)header != 1) {
                        f_2.B(parcel, header);
                    } else {
                        bundle = f_2.b(parcel, header);
                    }
                }

                f_2.l(parcel, end);
                return new GetRestoreCredentialResponse(bundle);
            }
            // No field is kept. Every header, whatever its id, goes to f_2.B, and the request is
            // built with no arguments, so parcel contents never change the result.
            case 23: {
                int end = f_2.D(parcel);


                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    f_2.B(parcel, header);
                }

                f_2.l(parcel, end);
                return new ClearRegistryRequest();
            }
            // Id 1 is a boolean; a missing field yields false.
            case 24: {
                int end = f_2.D(parcel);
                boolean flag = false;

                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char)header != 1) {
                        f_2.B(parcel, header);
                    } else {
                        flag = f_2.r(parcel, header);
                    }
                }

                f_2.l(parcel, end);
                return new ClearRegistryResponse(flag);
            }
            // Id 1 is the string and id 2 the Bundle, but the constructor takes the Bundle first.
            case 25: {
                int end = f_2.D(parcel);
                String text = null;
                Bundle bundle = null;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char)header;
                    if (field != 1) {
                        if (field != 2) {
                            f_2.B(parcel, header);
                        } else {
                            bundle = f_2.b(parcel, header);
                        }
                    } else {
                        text = f_2.f(parcel, header);
                    }
                }

                f_2.l(parcel, end);
                return new Credential(bundle, text);
            }
            // Six fields. Three of the strings start as empty strings instead of null, so when
            // fields are absent only the id 4 string and the two Bundles can be null.
            case 26: {
                int end = f_2.D(parcel);
                Bundle secondBundle = null;
                String firstString = "";
                String secondString = "";
                String thirdString = "";
                String fourthString = null;
                Bundle firstBundle = null;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char)header) {
                        case 1:
                            firstString = f_2.f(parcel, header);
                            break;
                        case 2:
                            firstBundle = f_2.b(parcel, header);
                            break;
                        case 3:
                            secondBundle = f_2.b(parcel, header);
                            break;
                        case 4:
                            fourthString = f_2.f(parcel, header);
                            break;
                        case 5:
                            secondString = f_2.f(parcel, header);
                            break;
                        case 6:
                            thirdString = f_2.f(parcel, header);
                            break;
                        default:
                            f_2.B(parcel, header);
                    }
                }

                f_2.l(parcel, end);
                // Arguments follow ids 1 to 6 in order, but the local names do not: fourthString
                // holds id 4, secondString id 5 and thirdString id 6.
                return new CredentialOption(firstString, firstBundle, secondBundle, fourthString, secondString, thirdString);
            }
            // Id 1 is a list read with CredentialOption.CREATOR, the same type tag 26 builds. Ids
            // 2, 3 and 4 are a Bundle, a string and a ResultReceiver, passed in id order.
            case 27: {
                int end = f_2.D(parcel);
                ArrayList options = null;
                Bundle bundle = null;
                String text = null;
                ResultReceiver receiver = null;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char field = (char)header;
                    if (field != 1) {
                        if (field != 2) {
                            if (field != 3) {
                                if (field != 4) {
                                    f_2.B(parcel, header);
                                } else {
                                    receiver = (ResultReceiver)f_2.e(parcel, header, ResultReceiver.CREATOR);
                                }
                            } else {
                                text = f_2.f(parcel, header);
                            }
                        } else {
                            bundle = f_2.b(parcel, header);
                        }
                    } else {
                        options = f_2.j(parcel, header, CredentialOption.CREATOR);
                    }
                }

                f_2.l(parcel, end);
                return new GetCredentialRequest(options, bundle, text, receiver);
            }
            // Id 1 nests a Credential through Credential.CREATOR; a missing field yields a
            // response holding null.
            case 28: {
                int end = f_2.D(parcel);
                Credential cred = null;

                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char)header != 1) {
                        f_2.B(parcel, header);
                    } else {
                        cred = (Credential)f_2.e(parcel, header, Credential.CREATOR);
                    }
                }

                f_2.l(parcel, end);
                return new GetCredentialResponse(cred);
            }
            // Reached by tag 29 and every unlisted tag, negatives included. Id 1 is a
            // PendingIntent read through PendingIntent.CREATOR, and any other id goes to f_2.B.
            default: {
                int end = f_2.D(parcel);
                PendingIntent pendingIntent = null;
                while(parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char)header != 1) {
                        f_2.B(parcel, header);
                    } else {
                        pendingIntent = (PendingIntent)f_2.e(parcel, header, PendingIntent.CREATOR);
                    }
                }

                f_2.l(parcel, end);
                return new PendingGetCredentialHandle(pendingIntent);
            }
        }
    }

    /**
     * Allocates an array of the tag's type with every slot null. The mapping must match
     * createFromParcel tag for tag, or storing a created object into this array throws
     * ArrayStoreException. A negative size throws NegativeArraySizeException.
     */
    @Override
    public final Object[] newArray(int size) {
        switch (tag) {
            case 0: {
                return new FidoAppIdExtension[size];
            }
            case 1:
                return new FidoCredentialDetails[size];
            case 2: {
                return new DeleteBytesRequest[size];
            }
            case 3: {
                return new RetrieveBytesRequest[size];
            }
            case 4: {
                return new StoreBytesData[size];
            }
            case 5: {
                return new ChannelIdValue[size];
            }
            case 6:
                // Tag 6 gives an ErrorCode array, matching the value ErrorCode.toErrorCode returns
                // in createFromParcel.
                return new ErrorCode[size];
            case 7: {
                return new ErrorResponseData[size];
            }
            case 8: {
                return new KeyHandle[size];
            }
            case 9: {
                return new RegisterRequest[size];
            }
            case 10: {
                return new RegisterRequestParams[size];
            }
            case 11: {
                return new RegisterResponseData[size];
            }
            case 12: {
                return new RegisteredKey[size];
            }
            case 13: {
                return new SignRequestParams[size];
            }
            case 14: {
                return new SignResponseData[size];
            }
            // Tags 15 to 17 allocate arrays of the LINE types whose Parcel constructors
            // createFromParcel calls directly.
            case 15:
                return new LineAuthenticationConfig[size];
            case 16:
                return new LineAuthenticationParams[size];
            case 17:
                return new LineLoginResult[size];
            case 18: {
                return new ClearRestoreCredentialRequest[size];
            }
            case 19: {
                return new CreateRestoreCredentialRequest[size];
            }
            case 20: {
                return new CreateRestoreCredentialResponse[size];
            }
            case 21: {
                return new GetRestoreCredentialRequest[size];
            }
            case 22: {
                return new GetRestoreCredentialResponse[size];
            }
            case 23: {
                return new ClearRegistryRequest[size];
            }
            case 24: {
                return new ClearRegistryResponse[size];
            }
            case 25: {
                return new Credential[size];
            }
            case 26: {
                return new CredentialOption[size];

            }
            case 27: {
                return new GetCredentialRequest[size];
            }
            case 28: {
                return new GetCredentialResponse[size];
            }
            // Covers tag 29 and every unlisted tag, the same set the default branch of
            // createFromParcel reads.
            default:
                return new PendingGetCredentialHandle[size];
        }
    }
}
