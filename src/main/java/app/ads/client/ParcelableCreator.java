package app.ads.client;

import android.location.Location;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.internal.client.zzc;
import com.google.android.gms.ads.internal.client.zzdu;
import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.ads.internal.client.zzen;
import com.google.android.gms.ads.internal.client.zzff;
import com.google.android.gms.ads.internal.client.zzfh;
import com.google.android.gms.ads.internal.client.zzfl;
import com.google.android.gms.ads.internal.client.zzl;
import com.google.android.gms.ads.internal.client.zzq;
import com.google.android.gms.ads.internal.client.zzs;
import com.google.android.gms.ads.internal.client.zzu;
import com.google.android.gms.ads.internal.client.zzw;

import java.util.ArrayList;

public final class ParcelableCreator implements Parcelable.Creator {
    public final int type;

    public ParcelableCreator(int i) {
        this.type = i;
    }

    // Locals named fieldN hold the value read for safe-parcel field id N.
    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.type) {
            case 0: {
                int end = androidx.work.impl.model.f_2.D(parcel);
                String field1 = null;
                String field2 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case '\u0001':
                            field1 = androidx.work.impl.model.f_2.f(parcel, header);
                            break;
                        case '\u0002':
                            field2 = androidx.work.impl.model.f_2.f(parcel, header);
                            break;
                        default:
                            androidx.work.impl.model.f_2.B(parcel, header);
                            break;
                    }
                }
                androidx.work.impl.model.f_2.l(parcel, end);
                return new zzc(field1, field2);
            }
            case 1: {
                int end = androidx.work.impl.model.f_2.D(parcel);
                int field2 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 2) {
                        androidx.work.impl.model.f_2.B(parcel, header);
                    } else {
                        field2 = androidx.work.impl.model.f_2.v(parcel, header);
                    }
                }
                androidx.work.impl.model.f_2.l(parcel, end);
                return new zzdu(field2);
            }
            case 2: {
                int end = androidx.work.impl.model.f_2.D(parcel);
                int field1 = 0;
                int field2 = 0;
                String field3 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        field1 = androidx.work.impl.model.f_2.v(parcel, header);
                    } else if (fieldId == 2) {
                        field2 = androidx.work.impl.model.f_2.v(parcel, header);
                    } else if (fieldId != 3) {
                        androidx.work.impl.model.f_2.B(parcel, header);
                    } else {
                        field3 = androidx.work.impl.model.f_2.f(parcel, header);
                    }
                }
                androidx.work.impl.model.f_2.l(parcel, end);
                return new zzen(field1, field2, field3);
            }
            case 3: {
                int end = androidx.work.impl.model.f_2.D(parcel);
                String field2 = null;
                String field3 = null;
                zze field4 = null;
                IBinder field5 = null;
                int field1 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        field1 = androidx.work.impl.model.f_2.v(parcel, header);
                    } else if (fieldId == 2) {
                        field2 = androidx.work.impl.model.f_2.f(parcel, header);
                    } else if (fieldId == 3) {
                        field3 = androidx.work.impl.model.f_2.f(parcel, header);
                    } else if (fieldId == 4) {
                        field4 = (zze) androidx.work.impl.model.f_2.e(parcel, header, zze.CREATOR);
                    } else if (fieldId != 5) {
                        androidx.work.impl.model.f_2.B(parcel, header);
                    } else {
                        field5 = androidx.work.impl.model.f_2.u(parcel, header);
                    }
                }
                androidx.work.impl.model.f_2.l(parcel, end);
                return new zze(field1, field2, field3, field4, field5);
            }
            case 4: {
                int end = androidx.work.impl.model.f_2.D(parcel);
                int field1 = 0;
                int field2 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        field1 = androidx.work.impl.model.f_2.v(parcel, header);
                    } else if (fieldId != 2) {
                        androidx.work.impl.model.f_2.B(parcel, header);
                    } else {
                        field2 = androidx.work.impl.model.f_2.v(parcel, header);
                    }
                }
                androidx.work.impl.model.f_2.l(parcel, end);
                return new zzff(field1, field2);
            }
            case 5: {
                int end = androidx.work.impl.model.f_2.D(parcel);
                String field15 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 15) {
                        androidx.work.impl.model.f_2.B(parcel, header);
                    } else {
                        field15 = androidx.work.impl.model.f_2.f(parcel, header);
                    }
                }
                androidx.work.impl.model.f_2.l(parcel, end);
                return new zzfh(field15);
            }
            case 6: {
                int end = androidx.work.impl.model.f_2.D(parcel);
                boolean field2 = false;
                boolean field3 = false;
                boolean field4 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 2) {
                        field2 = androidx.work.impl.model.f_2.r(parcel, header);
                    } else if (fieldId == 3) {
                        field3 = androidx.work.impl.model.f_2.r(parcel, header);
                    } else if (fieldId != 4) {
                        androidx.work.impl.model.f_2.B(parcel, header);
                    } else {
                        field4 = androidx.work.impl.model.f_2.r(parcel, header);
                    }
                }
                androidx.work.impl.model.f_2.l(parcel, end);
                return new zzfl(field2, field3, field4);
            }
            case 7: {
                int end = androidx.work.impl.model.f_2.D(parcel);
                int field1 = 0;
                long field2 = 0;
                Bundle field3 = null;
                int field4 = 0;
                ArrayList field5 = null;
                boolean field6 = false;
                int field7 = 0;
                boolean field8 = false;
                String field9 = null;
                zzfh field10 = null;
                Location field11 = null;
                String field12 = null;
                Bundle field13 = null;
                Bundle field14 = null;
                ArrayList field15 = null;
                String field16 = null;
                String field17 = null;
                boolean field18 = false;
                zzc field19 = null;
                int field20 = 0;
                String field21 = null;
                ArrayList field22 = null;
                int field23 = 0;
                String field24 = null;
                int field25 = 0;
                while (true) {
                    int currentField7 = field7;
                    if (parcel.dataPosition() < end) {
                        int header = parcel.readInt();
                        switch ((char) header) {
                            case 1:
                                field1 = androidx.work.impl.model.f_2.v(parcel, header);
                                field7 = currentField7;
                                continue;
                            case 2:
                                field2 = androidx.work.impl.model.f_2.x(parcel, header);
                                field7 = currentField7;
                                continue;
                            case 3:
                                field3 = androidx.work.impl.model.f_2.b(parcel, header);
                                field7 = currentField7;
                                continue;
                            case 4:
                                field4 = androidx.work.impl.model.f_2.v(parcel, header);
                                field7 = currentField7;
                                continue;
                            case 5:
                                field5 = androidx.work.impl.model.f_2.h(parcel, header);
                                field7 = currentField7;
                                continue;
                            case 6:
                                field6 = androidx.work.impl.model.f_2.r(parcel, header);
                                field7 = currentField7;
                                continue;
                            case 7:
                                field7 = androidx.work.impl.model.f_2.v(parcel, header);
                                continue;
                            case 8:
                                field8 = androidx.work.impl.model.f_2.r(parcel, header);
                                field7 = currentField7;
                                continue;
                            case 9:
                                field9 = androidx.work.impl.model.f_2.f(parcel, header);
                                field7 = currentField7;
                                continue;
                            case 10:
                                field10 = (zzfh) androidx.work.impl.model.f_2.e(parcel, header, zzfh.CREATOR);
                                field7 = currentField7;
                                continue;
                            case 11:
                                field11 = (Location) androidx.work.impl.model.f_2.e(parcel, header, Location.CREATOR);
                                field7 = currentField7;
                                continue;
                            case 12:
                                field12 = androidx.work.impl.model.f_2.f(parcel, header);
                                field7 = currentField7;
                                continue;
                            case 13:
                                field13 = androidx.work.impl.model.f_2.b(parcel, header);
                                field7 = currentField7;
                                continue;
                            case 14:
                                field14 = androidx.work.impl.model.f_2.b(parcel, header);
                                field7 = currentField7;
                                continue;
                            case 15:
                                field15 = androidx.work.impl.model.f_2.h(parcel, header);
                                field7 = currentField7;
                                continue;
                            case 16:
                                field16 = androidx.work.impl.model.f_2.f(parcel, header);
                                field7 = currentField7;
                                continue;
                            case 17:
                                field17 = androidx.work.impl.model.f_2.f(parcel, header);
                                field7 = currentField7;
                                continue;
                            case 18:
                                field18 = androidx.work.impl.model.f_2.r(parcel, header);
                                field7 = currentField7;
                                continue;
                            case 19:
                                field19 = (zzc) androidx.work.impl.model.f_2.e(parcel, header, zzc.CREATOR);
                                field7 = currentField7;
                                continue;
                            case 20:
                                field20 = androidx.work.impl.model.f_2.v(parcel, header);
                                field7 = currentField7;
                                continue;
                            case 21:
                                field21 = androidx.work.impl.model.f_2.f(parcel, header);
                                field7 = currentField7;
                                continue;
                            case 22:
                                field22 = androidx.work.impl.model.f_2.h(parcel, header);
                                field7 = currentField7;
                                continue;
                            case 23:
                                field23 = androidx.work.impl.model.f_2.v(parcel, header);
                                field7 = currentField7;
                                continue;
                            case 24:
                                field24 = androidx.work.impl.model.f_2.f(parcel, header);
                                field7 = currentField7;
                                continue;
                            case 25:
                                field25 = androidx.work.impl.model.f_2.v(parcel, header);
                                field7 = currentField7;
                                continue;
                            default:
                                androidx.work.impl.model.f_2.B(parcel, header);
                                field7 = currentField7;
                                continue;
                        }
                    } else {
                        androidx.work.impl.model.f_2.l(parcel, end);
                        return new zzl(field1, field2, field3, field4, field5, field6, currentField7, field8, field9, field10, field11, field12, field13, field14, field15, field16, field17, field18, field19, field20, field21, field22, field23, field24, field25);
                    }
                }
            }
            case 8: {
                int end = androidx.work.impl.model.f_2.D(parcel);
                int field3 = 0;
                int field4 = 0;
                int field6 = 0;
                int field7 = 0;
                boolean field5 = false;
                boolean field9 = false;
                boolean field10 = false;
                boolean field11 = false;
                boolean field12 = false;
                boolean field13 = false;
                boolean field14 = false;
                boolean field15 = false;
                boolean field16 = false;
                String field2 = null;
                zzq[] field8 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            field2 = androidx.work.impl.model.f_2.f(parcel, header);
                            break;
                        case 3:
                            field3 = androidx.work.impl.model.f_2.v(parcel, header);
                            break;
                        case 4:
                            field4 = androidx.work.impl.model.f_2.v(parcel, header);
                            break;
                        case 5:
                            field5 = androidx.work.impl.model.f_2.r(parcel, header);
                            break;
                        case 6:
                            field6 = androidx.work.impl.model.f_2.v(parcel, header);
                            break;
                        case 7:
                            field7 = androidx.work.impl.model.f_2.v(parcel, header);
                            break;
                        case '\b':
                            field8 = (zzq[]) androidx.work.impl.model.f_2.i(parcel, header, zzq.CREATOR);
                            break;
                        case '\t':
                            field9 = androidx.work.impl.model.f_2.r(parcel, header);
                            break;
                        case '\n':
                            field10 = androidx.work.impl.model.f_2.r(parcel, header);
                            break;
                        case 11:
                            field11 = androidx.work.impl.model.f_2.r(parcel, header);
                            break;
                        case '\f':
                            field12 = androidx.work.impl.model.f_2.r(parcel, header);
                            break;
                        case '\r':
                            field13 = androidx.work.impl.model.f_2.r(parcel, header);
                            break;
                        case 14:
                            field14 = androidx.work.impl.model.f_2.r(parcel, header);
                            break;
                        case 15:
                            field15 = androidx.work.impl.model.f_2.r(parcel, header);
                            break;
                        case 16:
                            field16 = androidx.work.impl.model.f_2.r(parcel, header);
                            break;
                        default:
                            androidx.work.impl.model.f_2.B(parcel, header);
                            break;
                    }
                }
                androidx.work.impl.model.f_2.l(parcel, end);
                return new zzq(field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12, field13, field14, field15, field16);
            }
            case 9: {
                int end = androidx.work.impl.model.f_2.D(parcel);
                long field4 = 0;
                String field3 = null;
                int field1 = 0;
                int field2 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        field1 = androidx.work.impl.model.f_2.v(parcel, header);
                    } else if (fieldId == 2) {
                        field2 = androidx.work.impl.model.f_2.v(parcel, header);
                    } else if (fieldId == 3) {
                        field3 = androidx.work.impl.model.f_2.f(parcel, header);
                    } else if (fieldId != 4) {
                        androidx.work.impl.model.f_2.B(parcel, header);
                    } else {
                        field4 = androidx.work.impl.model.f_2.x(parcel, header);
                    }
                }
                androidx.work.impl.model.f_2.l(parcel, end);
                return new zzs(field1, field2, field3, field4);
            }
            case 10: {
                int end = androidx.work.impl.model.f_2.D(parcel);
                long field2 = 0;
                zze field3 = null;
                Bundle field4 = null;
                String field1 = null;
                String field5 = null;
                String field6 = null;
                String field7 = null;
                String field8 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = androidx.work.impl.model.f_2.f(parcel, header);
                            break;
                        case 2:
                            field2 = androidx.work.impl.model.f_2.x(parcel, header);
                            break;
                        case 3:
                            field3 = (zze) androidx.work.impl.model.f_2.e(parcel, header, zze.CREATOR);
                            break;
                        case 4:
                            field4 = androidx.work.impl.model.f_2.b(parcel, header);
                            break;
                        case 5:
                            field5 = androidx.work.impl.model.f_2.f(parcel, header);
                            break;
                        case 6:
                            field6 = androidx.work.impl.model.f_2.f(parcel, header);
                            break;
                        case 7:
                            field7 = androidx.work.impl.model.f_2.f(parcel, header);
                            break;
                        case '\b':
                            field8 = androidx.work.impl.model.f_2.f(parcel, header);
                            break;
                        default:
                            androidx.work.impl.model.f_2.B(parcel, header);
                            break;
                    }
                }
                androidx.work.impl.model.f_2.l(parcel, end);
                return new zzu(field1, field2, field3, field4, field5, field6, field7, field8);
            }
            default: {
                int end = androidx.work.impl.model.f_2.D(parcel);
                int field2 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 2) {
                        androidx.work.impl.model.f_2.B(parcel, header);
                    } else {
                        field2 = androidx.work.impl.model.f_2.v(parcel, header);
                    }
                }
                androidx.work.impl.model.f_2.l(parcel, end);
                return new zzw(field2);
            }
        }
    }

    @Override
    public final Object[] newArray(int i) {
        switch (this.type) {
            case 0:
                return new zzc[i];
            case 1:
                return new zzdu[i];
            case 2:
                return new zzen[i];
            case 3:
                return new zze[i];
            case 4:
                return new zzff[i];
            case 5:
                return new zzfh[i];
            case 6:
                return new zzfl[i];
            case 7:
                return new zzl[i];
            case 8:
                return new zzq[i];
            case 9:
                return new zzs[i];
            case 10:
                return new zzu[i];
            default:
                return new zzw[i];
        }
    }
}
