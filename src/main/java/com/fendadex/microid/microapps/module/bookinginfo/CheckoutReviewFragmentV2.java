/*
 * Builds the second version of the checkout review fragment with the same arguments as the first
 * except the concession-pass list, and supplies injection and the website URL.
 */
package com.fendadex.microid.microapps.module.bookinginfo;

import android.os.Bundle;
import android.os.Parcelable;

import com.fendadex.microid.coreapi.model.BookingRequest;
import com.fendadex.microid.coreapi.model.Route;
import com.fendadex.microid.coreapi.model.Seat;
import com.fendadex.microid.corecommon.util.WebSiteURLParser;
import com.fendadex.microid.coreui.bookinginfo.AbsCheckoutReviewFragmentV2;
import com.fendadex.microid.microapps.App;

import java.util.ArrayList;
import java.util.List;

public class CheckoutReviewFragmentV2 extends AbsCheckoutReviewFragmentV2 {

    public static CheckoutReviewFragmentV2 get(Route route, List<Seat> selectedSeats,
                                               BookingRequest bookingRequest, boolean enableInsurance,BookingRequest holdFailBookingRequest) {
        CheckoutReviewFragmentV2 fragment = new CheckoutReviewFragmentV2();
        Bundle args = new Bundle();
        args.putParcelable("arg_route", route);
        // selectedSeats must be an ArrayList or null, otherwise the cast throws
        // ClassCastException.
        args.putParcelableArrayList("arg_selected_seats", (ArrayList<? extends Parcelable>) selectedSeats);
        args.putBoolean("arg_enable_insurance", enableInsurance);
        args.putParcelable("holdfail_booking_request", holdFailBookingRequest);
        args.putParcelable("booking_request", bookingRequest);
        fragment.setArguments(args);
        return fragment;
    }

    @Override protected void initDependencies() {
        super.initDependencies();
        // Runs after the base injection, so this app's bindings are injected last. The fragment
        // must be attached so that getContext is not null.
        App.get(getContext()).getComponent().inject(this);
    }

    @Override
    public String getWebsiteURL() {
        return WebSiteURLParser.getWebsiteURL("https://www.busline.example/");
    }
}
