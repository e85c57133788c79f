/*
 * Runs the booking steps inside one activity by swapping fragments into the content view: pickup,
 * then drop-off, then passenger details, then a checkout review where the user applies a coupon or
 * pays. The chosen pickup, drop-off and passengers are kept in fields that later steps and the
 * review fragment read, so each step must finish before the next one is shown. Paying checks login
 * first, then asks the inventory to hold seats on an IO thread and comes back to the UI thread to
 * start payment or the hold-failure path. Subclasses supply every fragment and target screen.
 */
package com.fendadex.microid.coreui.bookinginfo;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.fendadex.microid.coreapi.BookingApi;
import com.fendadex.microid.coreapi.SharedPreferenceAPI;
import com.fendadex.microid.coreapi.local.entity.PastPassengerHistory;
import com.fendadex.microid.coreapi.model.BookingRequest;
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
import com.fendadex.microid.corecommon.util.RemoteConfig;
import com.fendadex.microid.coreui.bookinginfo.dropoff.ChooseDropoffFragment;
import com.fendadex.microid.coreui.bookinginfo.passengerdetails.PassengerDetailFragment;
import com.fendadex.microid.coreui.bookinginfo.pickup.ChoosePickupFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.schedulers.Schedulers;

public abstract class AbsBookingInfoActivity extends Activity {

  /**
   * These are field-injected, so they are null until initDependencies runs; onCreate calls it
   * before anything else.
   */
  @Inject BookingApi bookingApi;
  @Inject RemoteConfig remoteConfig;
  @Inject SharedPreferenceAPI sharedPreferenceAPI;

  /**
   * Must be present in the launching Intent, because onCreate dereferences its route straight
   * away.
   */
  BookingRequest bookingRequest;
  BookingRequest holdFailBookingRequest;
  /**
   * Set by the pickup and drop-off steps, then read by the review fragment and pay(); each stays
   * null until its step is chosen.
   */
  Pickup pickup;
  Dropoff dropoff;
  /**
   * Set when passenger details are submitted; pay() reads the mobile of the first entry.
   */
  List<PastPassengerHistory> passengers;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initDependencies();
    bookingRequest = getIntent().getParcelableExtra("intent_booking_request");
    holdFailBookingRequest = getIntent().getParcelableExtra("intent_holdfail_booking_request");
    // Pickup is always the first step shown.
    show(callPickupFragment(bookingRequest.route().pickups()));
  }

  private void show(Fragment fragment) {
    // replace keeps one step on screen at a time. No back-stack entry is added, so pressing Back
    // leaves the activity instead of returning to an earlier step.
    getFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
  }

  /**
   * Shared by both choice fragments. ArrayAdapter shows each item's toString, which Pickup and
   * Dropoff define as their name.
   */
  public ListView choiceList(List<?> choices, AdapterView.OnItemClickListener listener) {
    ListView list = new ListView(this);
    list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, choices));
    list.setOnItemClickListener(listener);
    return list;
  }

  public void onPickupChosen(Pickup pickup) {
    this.pickup = pickup;
    show(callAbsDropOffFragment(bookingRequest.route().dropoffs()));
  }

  public void onDropoffChosen(Dropoff dropoff) {
    this.dropoff = dropoff;
    // Blocks the calling thread until the store's first emission, which is a snapshot of the
    // table; later inserts are not observed here.
    List<PastPassengerHistory> history = bookingApi.getPastPassengers().toBlocking().first();
    // The concession pass list always starts empty.
    show(getPassengerDetailsFragment(bookingRequest.seats(), bookingRequest.returnBookingRequest(),
        bookingRequest, holdFailBookingRequest, history, new ArrayList<>()));
  }

  public void onPassengersEntered(List<PastPassengerHistory> passengers) {
    this.passengers = passengers;
    // Passengers are saved to history before the review appears, so they are stored even if
    // payment never happens.
    bookingApi.savePassengers(passengers);
    Route route = bookingRequest.route();
    List<Seat> seats = bookingRequest.seats();
    // The remote flag chooses the review variant; the first variant also receives an empty
    // concession list.
    show(remoteConfig.isCheckoutReviewV2()
        ? getCheckoutReviewFragmentV2(route, seats, bookingRequest, holdFailBookingRequest)
        : getCheckoutReviewFragment(route, seats, new ArrayList<>(), bookingRequest,
            holdFailBookingRequest));
  }

  public void applyCoupon() {
    // The seat count is the number of selected seats, so three seats give seatCount 3.
    loadCouponActivity(CouponRequest.create(bookingRequest.route().id(),
        bookingRequest.journeyDate(), bookingRequest.seats().size(), getWebsiteURL(), agentID()));
  }

  public void pay() {
    // The passenger form gives every entry the same contact mobile, so the first entry stands for
    // all of them; this needs at least one passenger.
    String mobile = passengers.get(0).mobile();
    // When not logged in, an empty mobile opens the full OTP login, and any other value opens
    // verification for that number. No seats are held until onActivityResult calls pay() again.
    if (!sharedPreferenceAPI.isLoggedIn()) {
      if (mobile.isEmpty()) {
        callOTPLoginActivity();
      } else {
        callOtpVerifyFragment(mobile);
      }
      return;
    }
    // The hold runs on an IO thread; both the result and the error are posted back to the UI
    // thread before any fragment or screen is touched.
    bookingApi.holdSeats(bookingRequest, pickup, dropoff, passengers, agentID(), getWebUrl())
        .subscribeOn(Schedulers.io())
        .subscribe(hold -> runOnUiThread(() -> onSeatsHeld(hold)),
            error -> runOnUiThread(() -> callSeatChartOnHoldFailure(
                bookingRequest.returnBookingRequest(), bookingRequest)));
  }

  private void onSeatsHeld(Map<String, String> hold) {
    // Both branches read paymentToken from the hold map; orderId is read only when the flag is
    // off.
    if (remoteConfig.isMantisPgCheckout()) {
      callMantisPgCheckoutActivity(bookingRequest, hold.get("paymentToken"));
    } else {
      onCompleted(bookingRequest, hold.get("paymentToken"), hold.get("orderId"));
    }
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Any result other than OK, including a cancel, stops the flow here.
    if (resultCode != RESULT_OK) {
      return;
    }
    // Request 1031 with the new-user extra goes to profile completion. Otherwise, 1031 or 1036
    // retries pay(), which checks login again.
    if (requestCode == 1031 && data != null
        && data.getBooleanExtra("intent_new_user", false)) {
      callCompleteProfileActivity();
    } else if (requestCode == 1031 || requestCode == 1036) {
      pay();
    }
  }

  /**
   * Must perform the field injection; it is called first in onCreate.
   */
  protected abstract void initDependencies();

  protected abstract AbsCheckoutReviewFragment getCheckoutReviewFragment(Route route,
      List<Seat> selectedSeats, List<ConcessionPassWithSeat> concessionPassWithSeatList,
      BookingRequest bookingRequest, BookingRequest holdFailBookingRequest);

  protected abstract AbsCheckoutReviewFragmentV2 getCheckoutReviewFragmentV2(Route route,
      List<Seat> selectedSeats, BookingRequest bookRequest, BookingRequest holdFailBookingRequest);

  protected abstract void onCompleted(BookingRequest bookingRequest, String paymentToken,
      String orderId);

  /**
   * The returned fragment must carry its pickups under arg_pickups, which ChoosePickupFragment
   * reads.
   */
  protected abstract ChoosePickupFragment callPickupFragment(List<Pickup> pickups);

  /**
   * The returned fragment must carry its drop-offs under arg_dropoffs, which ChooseDropoffFragment
   * reads.
   */
  public abstract ChooseDropoffFragment callAbsDropOffFragment(List<Dropoff> dropoffs);

  /**
   * Called on the UI thread when the seat hold emits an error.
   */
  public abstract void callSeatChartOnHoldFailure(ReturnBookingRequest returnBookingRequest,
      BookingRequest bookingRequest);

  public abstract String getWebsiteURL();

  public abstract void setCouponList(ArrayList<Offer> agencyOffers, ArrayList<Offer> cityOffers,
      ArrayList<Offer> operatorOffers, OfferData offerData);

  public abstract void loadCouponActivity(CouponRequest couponRequest);

  protected abstract void callOTPLoginActivity();

  public abstract void callOtpVerifyFragment(String mobileNumber);

  public abstract void callCompleteProfileActivity();

  public abstract String getWebUrl();

  public abstract int agentID();

  /**
   * The returned fragment must carry the seats under arg_selected_seats and the history under
   * arg_past_passengers, which PassengerDetailFragment reads.
   */
  public abstract PassengerDetailFragment getPassengerDetailsFragment(List<Seat> seatList,
      ReturnBookingRequest returnBookingRequest, BookingRequest bookingRequest,
      BookingRequest holdFailBookingRequest, List<PastPassengerHistory> passengerHistoryList,
      List<ConcessionPassDetails> userConcessionPassList);

  public abstract void showGenderValidationStats(boolean forAll, String maleGenderName);

  public abstract void showGenderError();

  /**
   * Receives the payment token from the hold map when the mantis_pg_checkout flag is on.
   */
  protected abstract void callMantisPgCheckoutActivity(BookingRequest bookingRequest,
      String token);
}
