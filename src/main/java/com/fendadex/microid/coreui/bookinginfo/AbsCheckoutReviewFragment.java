/*
 * The base review screen. It shows the route, seats, chosen stops and passenger names with a terms
 * link, plus buttons that call the host's applyCoupon and pay. Route and seats come from fragment
 * arguments, while stops and passengers are read from the hosting AbsBookingInfoActivity, so the
 * fragment must be attached to that activity after all three are set.
 */
package com.fendadex.microid.coreui.bookinginfo;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendadex.microid.coreapi.local.entity.PastPassengerHistory;
import com.fendadex.microid.coreapi.model.Route;
import com.fendadex.microid.coreapi.model.Seat;

import java.util.List;

public abstract class AbsCheckoutReviewFragment extends Fragment {

  protected Route route;
  protected List<Seat> selectedSeats;

  /**
   * Subclasses must supply arguments under arg_route and arg_selected_seats; onCreate reads them
   * here before any view is built.
   */
  protected void initDependencies() {
    Bundle args = getArguments();
    route = args.getParcelable("arg_route");
    selectedSeats = args.getParcelableArrayList("arg_selected_seats");
  }

  public abstract String getWebsiteURL();

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initDependencies();
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // The cast fails unless the host is an AbsBookingInfoActivity.
    AbsBookingInfoActivity host = (AbsBookingInfoActivity) getActivity();
    String summary = route.name() + "\nSeats:";
    for (Seat seat : selectedSeats) {
      summary += " " + seat.number();
    }
    summary += "\nPickup: " + host.pickup.name() + "\nDrop-off: " + host.dropoff.name()
        + "\nPassengers:";
    for (PastPassengerHistory passenger : host.passengers) {
      summary += " " + passenger.name();
    }
    LinearLayout layout = new LinearLayout(getActivity());
    layout.setOrientation(LinearLayout.VERTICAL);
    TextView text = new TextView(getActivity());
    // The terms path is appended straight onto getWebsiteURL, so that URL needs a trailing slash,
    // as WebSiteURLParser gives; "site/" becomes "site/terms".
    text.setText(summary + "\nTerms: " + getWebsiteURL() + "terms");
    layout.addView(text);
    Button coupon = new Button(getActivity());
    coupon.setText("Apply coupon");
    coupon.setOnClickListener(v -> host.applyCoupon());
    layout.addView(coupon);
    Button pay = new Button(getActivity());
    pay.setText("Pay");
    pay.setOnClickListener(v -> host.pay());
    layout.addView(pay);
    return layout;
  }
}
