/*
 * A value type for one open_ticket_booking row that holds only a PNR, read through the generated
 * MAPPER.
 */
package com.fendadex.microid.coreapi.local.entity;

import android.database.Cursor;

import com.google.auto.value.AutoValue;

import rx.functions.Func1;

@AutoValue public abstract class OpenTicketBooking {

  public abstract String pnr();

  public static Func1<Cursor, OpenTicketBooking> mapper() {
    return AutoValue_OpenTicketBooking.MAPPER;
  }
}
