/*
 * Collects the details of a booking for the selected seats: pickup, dropoff, passengers, login and
 * coupons. It does this by plugging this app's fragments and screens into the base booking-info
 * flow, then sends the finished booking to one of two payment screens. start builds the
 * BookingRequest that the base class reads from the intent, and the base class calls the other
 * overrides as the user moves through the steps. Login, profile, coupon and payment screens are
 * given fixed request codes so their results can return here.
 */
package com.fendadex.microid.microapps.module.bookinginfo;

import android.app.Activity;
import android.content.Intent;

import com.fendadex.microid.coreapi.local.entity.PastPassengerHistory;
import com.fendadex.microid.coreapi.model.BookingRequest;
import com.fendadex.microid.coreapi.model.City;
import com.fendadex.microid.coreapi.model.ConcessionPassDetails;
import com.fendadex.microid.coreapi.model.ConcessionPassWithSeat;
import com.fendadex.microid.coreapi.model.CouponRequest;
import com.fendadex.microid.coreapi.model.Dropoff;
import com.fendadex.microid.coreapi.model.Offer;
import com.fendadex.microid.coreapi.model.OfferData;
import com.fendadex.microid.coreapi.model.Pickup;
import com.fendadex.microid.coreapi.model.ReturnBookingRequest;
import com.fendadex.microid.coreapi.model.Route;
import com.fendadex.microid.coreapi.model.Seat;
import com.fendadex.microid.corecommon.util.WebSiteURLParser;
import com.fendadex.microid.coreui.bookinginfo.AbsBookingInfoActivity;
import com.fendadex.microid.coreui.bookinginfo.AbsCheckoutReviewFragment;
import com.fendadex.microid.coreui.bookinginfo.AbsCheckoutReviewFragmentV2;
import com.fendadex.microid.coreui.bookinginfo.dropoff.ChooseDropoffFragment;
import com.fendadex.microid.coreui.bookinginfo.passengerdetails.PassengerDetailFragment;
import com.fendadex.microid.coreui.bookinginfo.pickup.ChoosePickupFragment;
import com.fendadex.microid.microapps.App;
import com.fendadex.microid.microapps.BuildConfig;
import com.fendadex.microid.microapps.module.booking.CheckoutActivity;
import com.fendadex.microid.microapps.module.login.LoginActivity;
import com.fendadex.microid.microapps.module.newusercompleteprofile.NewUserCompleteProfileActivity;
import com.fendadex.microid.microapps.module.seatchart.SeatChartActivity;
import com.fendadex.microid.microapps.module.selectcoupon.SelectOffersActivity;

import java.util.ArrayList;
import java.util.List;

public class BookingInfoActivity extends AbsBookingInfoActivity {

    public static void start(Activity activity, int request, Route route, List<Seat> selectedSeats,
                             City fromCity, City toCity, String journeyDate,
                             ReturnBookingRequest returnBookingRequest, BookingRequest holdFailBookingRequest){

        final Intent intent = new Intent(activity, BookingInfoActivity.class);
        // The four branches differ only in what reaches BookingRequest.create. The seventh
        // argument is true exactly when there is no return request, and the return and hold-fail
        // requests are passed through as given. For example, a return trip with no earlier hold
        // failure takes the second branch, giving false, the return request and null.
        if (holdFailBookingRequest == null && returnBookingRequest == null) {
            intent.putExtra("intent_booking_request",
                    BookingRequest.create(route, BuildConfig.VERSION_NAME, selectedSeats, fromCity, toCity,
                            journeyDate, true, null, null));
        }else if(holdFailBookingRequest == null && returnBookingRequest != null){
            intent.putExtra("intent_booking_request",
                    BookingRequest.create(route, BuildConfig.VERSION_NAME, selectedSeats, fromCity, toCity,
                            journeyDate, false, returnBookingRequest, null));
        }else if(holdFailBookingRequest != null && returnBookingRequest == null){
            intent.putExtra("intent_booking_request",
                    BookingRequest.create(route, BuildConfig.VERSION_NAME, selectedSeats, fromCity, toCity,
                            journeyDate, true, null, holdFailBookingRequest));
        }else{
            intent.putExtra("intent_booking_request",
                    BookingRequest.create(route, BuildConfig.VERSION_NAME, selectedSeats, fromCity, toCity,
                            journeyDate, false, returnBookingRequest, holdFailBookingRequest));
        }
        // Written as its own extra even when null, in addition to being embedded in the built
        // request in the last two branches.
        intent.putExtra("intent_holdfail_booking_request",holdFailBookingRequest);
        activity.startActivityForResult(intent, request);
    }

    @Override protected void initDependencies() {
        App.get(this).getComponent().inject(this);
    }

    @Override 
    protected AbsCheckoutReviewFragment getCheckoutReviewFragment(Route route, List<Seat> selectedSeats,
                                                                  List<ConcessionPassWithSeat> concessionPassWithSeatList,
                                                                  BookingRequest bookingRequest, BookingRequest holdFailBookingRequest) {
        // Insurance is turned off for this app, because the review fragment always gets false for
        // enableInsurance.
        return CheckoutReviewFragment.get(route, selectedSeats, concessionPassWithSeatList,
                bookingRequest, false, holdFailBookingRequest);
    }

    @Override
    protected AbsCheckoutReviewFragmentV2 getCheckoutReviewFragmentV2(Route route, List<Seat> selectedSeats,
                                                                      BookingRequest bookRequest,BookingRequest holdFailBookingRequest) {
        // As with the first review fragment, insurance is off, and this version receives no
        // concession-pass list.
        return CheckoutReviewFragmentV2.get(route, selectedSeats, bookRequest,
                false,holdFailBookingRequest);
    }

    @Override 
    protected void onCompleted(BookingRequest bookingRequest,  
                               String paymentToken, String orderId) {
        // RESULT_OK is set before leaving, so whoever started this screen sees success when this
        // activity finishes, whatever the checkout screen later does.
        setResult(RESULT_OK);
        // Request code 201 is also used for the MantisPg checkout below, so both payment paths
        // report back under the same code.
        CheckoutActivity.start(this, 201, bookingRequest, paymentToken, orderId);
    }

    @Override
    protected ChoosePickupFragment callPickupFragment(List<Pickup> pickups) {
        return PickupFragment.get(pickups);
    }

    @Override
    public ChooseDropoffFragment callAbsDropOffFragment(List<Dropoff> dropoffs) {
        return DropoffFragment.get(dropoffs);
    }

    @Override
    public void callSeatChartOnHoldFailure(ReturnBookingRequest returnBookingRequest, BookingRequest bookingRequest) {
        // Reopens the seat chart for the same trip. Route, cities and date come from
        // bookingRequest, which must not be null, and the request itself and the return request
        // are passed along with the flag set to true.
        SeatChartActivity.start(this, bookingRequest,
                bookingRequest.route(),
                bookingRequest.fromCity(),
                bookingRequest.toCity(),
                bookingRequest.journeyDate(),returnBookingRequest,true);
    }

    @Override
    public String getWebsiteURL() {
        return WebSiteURLParser.getWebsiteURL("https://www.busline.example/");
    }

    @Override
    public void setCouponList(ArrayList<Offer> agencyOffers,
                              ArrayList<Offer> cityOffers,
                              ArrayList<Offer> operatorOffers,
                              OfferData offerData) {

    }

    @Override
    public void loadCouponActivity(CouponRequest couponRequest) {
        // As with checkout, RESULT_OK is set for this screen before the coupon screen opens with
        // request code 1040.
        setResult(RESULT_OK);
        SelectOffersActivity.start(this, couponRequest, 1040);
    }

    @Override protected void callOTPLoginActivity() {
        // OTP login and OTP verification share request code 1031. They differ only in whether a
        // mobile number is handed over, and here it is null.
        LoginActivity.start(this, 1031, null);
    }

    @Override
    public void callOtpVerifyFragment(String mobile_number) {
        LoginActivity.start(this, 1031, mobile_number);
    }

    @Override
    public void callCompleteProfileActivity() {
        NewUserCompleteProfileActivity.start(this, 1036);
    }

    /** Host part of the website URL, without scheme and path. */
    @Override
    public String getWebUrl(){
        return "https://www.busline.example/"
                .trim().split("//", 2)[1]
                .split("/")[0];
    }

    @Override
    public int agentID() {
        // Comes from the build configuration, not from runtime data.
        return BuildConfig.AGENT_ID;
    }

    @Override
    public PassengerDetailFragment getPassengerDetailsFragment(List<Seat> seatList,
                                                               ReturnBookingRequest returnBookingRequest,
                                                               BookingRequest bookingRequest,
                                                               BookingRequest holdFailBookingRequest,
                                                               List<PastPassengerHistory> passengerHistoryList,
                                                               List<ConcessionPassDetails> userConcessionPassList){
        // Hands all passenger inputs, including past passenger history and the user's concession
        // passes, unchanged to this app's passenger details fragment.
        return PassengerDetailsFragment.get(seatList,returnBookingRequest,bookingRequest,holdFailBookingRequest,
                passengerHistoryList,userConcessionPassList);
    }

    @Override
    public void showGenderValidationStats(boolean forAll, String maleGenderName) {

    }

    @Override
    public void showGenderError() {

    }

    @Override
    protected void callMantisPgCheckoutActivity(BookingRequest bookingRequest, String token) {
        // Second payment path, given only the booking and a token. Unlike CheckoutActivity, it
        // gets no order id.
        MantisPgCheckoutActivity.start(this,201, bookingRequest, token);
    }
}
