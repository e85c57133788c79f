/*
 * Shows the outcome of a booking transaction and offers follow-ups: going home, or searching a
 * return trip from the booked one. start packs the booking, ticket info, transaction status and a
 * flag into the intent. The base class reads them and calls back into this subclass for
 * navigation, agent id and brand logo.
 */
package com.fendadex.microid.microapps.module.bookingsuccess;

import android.content.Context;
import android.content.Intent;

import com.fendadex.microid.coreapi.model.BookingRequest;
import com.fendadex.microid.coreapi.model.ReturnBookingRequest;
import com.fendadex.microid.coreui.bookingresult.AbsBookingResultActivity;
import com.fendadex.microid.microapps.App;
import com.fendadex.microid.microapps.BuildConfig;
import com.fendadex.microid.microapps.R;
import com.fendadex.microid.microapps.module.home.HomeActivity;
import com.fendadex.microid.microapps.module.srp.SearchResultActivity;

public class BookingResultActivity
        extends AbsBookingResultActivity {
    

    public static void start(Context context, BookingRequest bookingRequest, int transactionStatus, String ticketInfo, boolean isModifiedSuccessApiCalled) {
        final Intent intent = new Intent(context, BookingResultActivity.class);
        intent.putExtra("intent_booking_request", bookingRequest);
        intent.putExtra("intent_pnr_number", ticketInfo);
        intent.putExtra("intent_transaction_status", transactionStatus);
        intent.putExtra("intent_modified_success_called", isModifiedSuccessApiCalled);
        // Started with startActivity, not for a result, so nothing comes back to the caller.
        context.startActivity(intent);
    }

    @Override
    protected void initDependencies() {
        App.get(this).getComponent().inject(this);
    }

    @Override
    protected void gotoHomeActivity() {
        HomeActivity.start(this);

    }

    @Override
    public int agentId() {
        return BuildConfig.AGENT_ID;
    }

    @Override
    public int getBrandLogo() {
        return R.drawable.brand_logo;
    }


    /** Searches the return journey: origin and destination swapped. */
    @Override
    protected void passReturnBookingParams(BookingRequest bookingRequest, boolean true_return) {
        // The wrapper keeps the whole booking plus the true_return flag and is passed to the
        // search screen too. The journey date is reused unchanged from the booked trip.
        ReturnBookingRequest jrnInfo = ReturnBookingRequest.create(bookingRequest, true_return);
        SearchResultActivity.startWithFlag(this, jrnInfo.bookingRequest().toCity(), jrnInfo.bookingRequest().fromCity(), jrnInfo.bookingRequest().journeyDate(), jrnInfo);
    }
}
