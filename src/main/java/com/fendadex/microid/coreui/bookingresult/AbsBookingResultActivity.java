/*
 * Shows the booking outcome from Intent extras and, for a successful transaction, saves the
 * booking locally. The screen shows a brand logo, success or failure text with the PNR, and
 * buttons for going home and booking a return trip, both handled by subclasses.
 */
package com.fendadex.microid.coreui.bookingresult;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendadex.microid.coreapi.BookingApi;
import com.fendadex.microid.coreapi.local.entity.BusBooking;
import com.fendadex.microid.coreapi.model.BookingRequest;

import javax.inject.Inject;

public abstract class AbsBookingResultActivity extends Activity {

  public static final int TRANSACTION_SUCCESS = 1;

  @Inject BookingApi bookingApi;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initDependencies();
    Intent intent = getIntent();
    BookingRequest bookingRequest = intent.getParcelableExtra("intent_booking_request");
    String pnr = intent.getStringExtra("intent_pnr_number");
    // A missing status defaults to 0 and is treated as failure; only TRANSACTION_SUCCESS (1)
    // counts as success.
    int status = intent.getIntExtra("intent_transaction_status", 0);
    boolean success = status == TRANSACTION_SUCCESS;
    // The intent_modified_success_called extra skips the save, so a success recorded earlier is
    // not inserted again; the table has no key that would block a duplicate row.
    if (success && !intent.getBooleanExtra("intent_modified_success_called", false)) {
      bookingApi.saveBooking(BusBooking.create(pnr, bookingRequest.fromCity().name(),
          bookingRequest.toCity().name(), bookingRequest.journeyDate(), status, agentId()));
    }
    LinearLayout layout = new LinearLayout(this);
    layout.setOrientation(LinearLayout.VERTICAL);
    TextView text = new TextView(this);
    // getBrandLogo must be a drawable resource id; it is drawn above the text.
    text.setCompoundDrawablesWithIntrinsicBounds(0, getBrandLogo(), 0, 0);
    text.setText((success ? "Booking confirmed" : "Booking failed") + "\nPNR: " + pnr);
    layout.addView(text);
    Button home = new Button(this);
    home.setText("Home");
    home.setOnClickListener(v -> gotoHomeActivity());
    layout.addView(home);
    Button bookReturn = new Button(this);
    bookReturn.setText("Book return");
    // This button is offered after a failure too, and always passes true as trueReturn.
    bookReturn.setOnClickListener(v -> passReturnBookingParams(bookingRequest, true));
    layout.addView(bookReturn);
    setContentView(layout);
  }

  protected abstract void initDependencies();

  protected abstract void gotoHomeActivity();

  public abstract int agentId();

  public abstract int getBrandLogo();

  protected abstract void passReturnBookingParams(BookingRequest bookingRequest,
      boolean trueReturn);
}
