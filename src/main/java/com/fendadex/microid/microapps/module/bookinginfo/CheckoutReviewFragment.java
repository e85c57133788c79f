/*
 * Builds this app's checkout review fragment, packing route, seats, concession passes, both
 * booking requests and the insurance flag into its arguments for the base review fragment to read.
 * It also adds dependency injection and the website URL.
 */
package com.fendadex.microid.microapps.module.bookinginfo;

import android.os.Bundle;
import android.os.Parcelable;

import com.fendadex.microid.coreapi.model.BookingRequest;
import com.fendadex.microid.coreapi.model.ConcessionPassWithSeat;
import com.fendadex.microid.coreapi.model.Route;
import com.fendadex.microid.coreapi.model.Seat;
import com.fendadex.microid.corecommon.util.WebSiteURLParser;
import com.fendadex.microid.coreui.bookinginfo.AbsCheckoutReviewFragment;
import com.fendadex.microid.microapps.App;

import java.util.ArrayList;
import java.util.List;

public class CheckoutReviewFragment extends AbsCheckoutReviewFragment {

    public static CheckoutReviewFragment get(Route route, List<Seat> selectedSeats,
                                             List<ConcessionPassWithSeat> concessionPassWithSeatList,
                                             BookingRequest bookingRequest, boolean enableInsurance, BookingRequest holdFailBookingRequest) {
        CheckoutReviewFragment fragment = new CheckoutReviewFragment();
        Bundle args = new Bundle();
        args.putParcelable("arg_route", route);
        // The cast requires selectedSeats to be an ArrayList or null, and the same holds for
        // concessionPassWithSeatList below. Any other List implementation throws
        // ClassCastException here.
        args.putParcelableArrayList("arg_selected_seats", (ArrayList<? extends Parcelable>) selectedSeats);
        args.putBoolean("arg_enable_insurance", enableInsurance);
        args.putParcelable("booking_request", bookingRequest);
        args.putParcelable("holdfail_booking_request", holdFailBookingRequest);
        args.putParcelableArrayList("arg_concession_pass_on_seat", (ArrayList<? extends Parcelable>) concessionPassWithSeatList);
        fragment.setArguments(args);
        return fragment;
    }

    @Override protected void initDependencies() {
        // The base class's injection runs first, then this app's component injects into this
        // fragment. getContext must already return a context at this point.
        super.initDependencies();
        App.get(getContext()).getComponent().inject(this);
    }

    @Override
    public String getWebsiteURL() {
        return WebSiteURLParser.getWebsiteURL("https://www.busline.example/");
    }

}
