/*
 * A value type for one voucher_booking row that pairs a PNR with a voucher code, read through the
 * generated MAPPER.
 */
package com.fendadex.microid.coreapi.local.entity;

import android.database.Cursor;

import com.google.auto.value.AutoValue;

import rx.functions.Func1;

@AutoValue public abstract class VoucherBooking {

  public abstract String pnr();

  public abstract String voucherCode();

  public static Func1<Cursor, VoucherBooking> mapper() {
    return AutoValue_VoucherBooking.MAPPER;
  }
}
