/*
 * Encodes an optional Parcelable as an int flag followed, when present, by its body; the reader
 * and writer must be called in matching order.
 */
package com.google.android.gms.internal.measurement;

import android.os.Parcel;
import android.os.Parcelable;

/** Writes and reads an optional Parcelable: a flag, then the value. */
public class ParcelCodec {
    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    public static Parcelable readParcelable(Parcel parcel, Parcelable.Creator<?> creator) {
        // Any nonzero flag counts as present; a flag of 0 yields null and reads nothing more.
        return parcel.readInt() == 0 ? null : (Parcelable) creator.createFromParcel(parcel);
    }
}
