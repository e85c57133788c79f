/*
 * Lists the drop-off points from the arg_dropoffs argument and reports the tapped one to the host
 * activity, which then loads past passengers and shows the passenger step.
 */
package com.fendadex.microid.coreui.bookinginfo.dropoff;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fendadex.microid.coreapi.model.Dropoff;
import com.fendadex.microid.coreui.bookinginfo.AbsBookingInfoActivity;

import java.util.List;

public class ChooseDropoffFragment extends Fragment {

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    List<Dropoff> dropoffs = getArguments().getParcelableArrayList("arg_dropoffs");
    AbsBookingInfoActivity host = (AbsBookingInfoActivity) getActivity();
    // The adapter shows this same list, so the clicked position picks the matching Dropoff.
    return host.choiceList(dropoffs,
        (parent, view, position, id) -> host.onDropoffChosen(dropoffs.get(position)));
  }
}
