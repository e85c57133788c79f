/*
 * Builds a PassengerDetailFragment subclass whose arguments carry the chosen seats, the booking,
 * the optional return and hold-fail requests, past passengers and concession passes.
 */
package com.fendadex.microid.microapps.module.bookinginfo;

import android.os.Bundle;
import android.os.Parcelable;

import com.fendadex.microid.coreapi.local.entity.PastPassengerHistory;
import com.fendadex.microid.coreapi.model.BookingRequest;
import com.fendadex.microid.coreapi.model.ConcessionPassDetails;
import com.fendadex.microid.coreapi.model.ReturnBookingRequest;
import com.fendadex.microid.coreapi.model.Seat;
import com.fendadex.microid.coreui.bookinginfo.passengerdetails.PassengerDetailFragment;

import java.util.ArrayList;
import java.util.List;

public class PassengerDetailsFragment extends PassengerDetailFragment {

  public static PassengerDetailsFragment get(List<Seat> seatList,
      ReturnBookingRequest returnBookingRequest, BookingRequest bookingRequest,
      BookingRequest holdFailBookingRequest, List<PastPassengerHistory> passengerHistoryList,
      List<ConcessionPassDetails> userConcessionPassList) {
    PassengerDetailsFragment fragment = new PassengerDetailsFragment();
    Bundle args = new Bundle();
    // Each list cast needs an ArrayList at runtime; another List type throws ClassCastException
    // before the fragment exists.
    args.putParcelableArrayList("arg_selected_seats", (ArrayList<? extends Parcelable>) seatList);
    // The single requests may be null; putParcelable stores the null and it reads back as null.
    args.putParcelable("arg_return_booking_request", returnBookingRequest);
    // These two keys lack the arg_ prefix, so a reader must ask for booking_request and
    // holdfail_booking_request exactly.
    args.putParcelable("booking_request", bookingRequest);
    args.putParcelable("holdfail_booking_request", holdFailBookingRequest);
    args.putParcelableArrayList("arg_past_passengers", (ArrayList<? extends Parcelable>) passengerHistoryList);
    args.putParcelableArrayList("arg_concession_passes", (ArrayList<? extends Parcelable>) userConcessionPassList);
    fragment.setArguments(args);
    return fragment;
  }
}
