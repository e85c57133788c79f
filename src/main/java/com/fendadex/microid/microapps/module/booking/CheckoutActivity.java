/*
 * Opens the payment checkout screen with a booking, payment token and order id, then hands the
 * transaction outcome to the booking result screen. The base class drives the flow, and this
 * subclass supplies dependency injection, the payment endpoints and the result navigation.
 */
package com.fendadex.microid.microapps.module.booking;

import android.app.Activity;
import android.content.Intent;

import com.fendadex.microid.coreapi.model.BookingRequest;
import com.fendadex.microid.coreui.checkout.AbsCheckoutActivity;
import com.fendadex.microid.microapps.App;
import com.fendadex.microid.microapps.BuildConfig;
import com.fendadex.microid.microapps.module.bookingsuccess.BookingResultActivity;

public class CheckoutActivity extends AbsCheckoutActivity {
    public static void start(Activity activity, int request, BookingRequest bookingRequest,
                             String paymentToken, String orderId) {
        Intent starter = new Intent(activity, CheckoutActivity.class);
        // These extra keys must match the ones the base checkout class reads back. The app version
        // comes from the build, not from the caller.
        starter.putExtra("intent_booking_request", bookingRequest);
        starter.putExtra("intent_pg_details", paymentToken);
        starter.putExtra("intent_app_version", BuildConfig.VERSION_NAME);
        starter.putExtra("intent_order_id", orderId);
        activity.startActivityForResult(starter, request);
    }

    @Override
    protected void initDependencies() {
        App.get(this).getComponent().inject(this);
    }

    @Override
    public void gotoBookingResult(int transactionStatus, BookingRequest bookingRequest, String ticketInfo) {
        // Passes false as isModifiedSuccessApiCalled, so the result screen receives that flag
        // cleared.
        BookingResultActivity.start(this, bookingRequest, transactionStatus, ticketInfo, false);
    }

    @Override
    protected String getPgUrl() {
        return "https://www.busline.example/";
    }

    @Override
    protected String getPaymentUrl() {
        return "https://www.busline.example/api/payment/makePaymentAPPV4";
    }

}
