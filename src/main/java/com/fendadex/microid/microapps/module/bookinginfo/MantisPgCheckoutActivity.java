/*
 * Starts the MantisPg payment screen for a booking and token, and routes its outcomes. A ticket
 * goes to the booking result screen, and other outcomes go to the PRBF and payment-failed pages
 * under their own request codes. The base class decides which route to take.
 */
package com.fendadex.microid.microapps.module.bookinginfo;

import android.app.Activity;
import android.content.Intent;

import com.fendadex.microid.coreapi.model.BookingRequest;
import com.fendadex.microid.coreui.mantispgcheckout.AbsMantisPgCheckoutActivity;
import com.fendadex.microid.microapps.App;
import com.fendadex.microid.microapps.BuildConfig;
import com.fendadex.microid.microapps.module.bookingsuccess.BookingResultActivity;

public class MantisPgCheckoutActivity extends AbsMantisPgCheckoutActivity {

    public static void start(Activity activity, int request, BookingRequest bookingRequest, String token){
        Intent starter = new Intent(activity, MantisPgCheckoutActivity.class);
        starter.putExtra("intent_booking_request", bookingRequest);
        starter.putExtra("intent_payment_token", token);
        // The version is taken from the build and sent alongside. Unlike CheckoutActivity, no
        // order id extra is added.
        starter.putExtra("intent_app_version", BuildConfig.VERSION_NAME);
        activity.startActivityForResult(starter,request);
    }

    @Override
    protected void initDependencies() {
        App.get(this).getComponent().inject(this);
    }

    @Override
    public void gotoBookingResult(int transactionStatus, BookingRequest bookingRequest, String ticketInfo) {
        // isModifiedSuccessApiCalled is false here too.
        BookingResultActivity.start(this, bookingRequest, transactionStatus, ticketInfo, false);
    }

    @Override
    protected void callMantisPgPDBFPage(String ticketInfo, String transactionID) {
        MantisPgPRBFActivity.start(this, 2010, ticketInfo, transactionID);
    }

    @Override
    protected void callMantisPGPaymentFailedPage(String transactionID) {
        MantisPGPaymentFailedActivity.start(this, 2000, transactionID);
    }

}
