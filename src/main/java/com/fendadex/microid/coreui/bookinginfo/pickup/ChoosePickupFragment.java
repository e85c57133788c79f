/*
 * Lists the pickup points from arg_pickups and passes the tapped one to the host, which stores it
 * and shows the drop-off step.
 */
package com.fendadex.microid.coreui.bookinginfo.pickup;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fendadex.microid.coreapi.model.Pickup;
import com.fendadex.microid.coreui.bookinginfo.AbsBookingInfoActivity;

import java.util.List;

public class ChoosePickupFragment extends Fragment {

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    List<Pickup> pickups = getArguments().getParcelableArrayList("arg_pickups");
    AbsBookingInfoActivity host = (AbsBookingInfoActivity) getActivity();
    // The host's adapter shows this same list, so the clicked position picks the displayed Pickup.
    return host.choiceList(pickups,
        (parent, view, position, id) -> host.onPickupChosen(pickups.get(position)));
  }
}
