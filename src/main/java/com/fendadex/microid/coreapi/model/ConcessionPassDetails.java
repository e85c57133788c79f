package com.fendadex.microid.coreapi.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

/**
 * A Parcelable value type with no properties; the passenger step receives a list of these.
 */
@AutoValue public abstract class ConcessionPassDetails implements Parcelable {
}
