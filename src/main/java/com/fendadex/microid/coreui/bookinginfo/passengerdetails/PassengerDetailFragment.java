/*
 * Builds a form with one name field per selected seat, prefilled in order from past passengers,
 * plus one shared mobile field. On Continue it creates one PastPassengerHistory per seat, all with
 * the same mobile, and hands the list to the host activity.
 */
package com.fendadex.microid.coreui.bookinginfo.passengerdetails;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.fendadex.microid.coreapi.local.entity.PastPassengerHistory;
import com.fendadex.microid.coreapi.model.Seat;
import com.fendadex.microid.coreui.bookinginfo.AbsBookingInfoActivity;

import java.util.ArrayList;
import java.util.List;

public class PassengerDetailFragment extends Fragment {

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    List<Seat> seats = getArguments().getParcelableArrayList("arg_selected_seats");
    List<PastPassengerHistory> history = getArguments().getParcelableArrayList("arg_past_passengers");
    LinearLayout form = new LinearLayout(getActivity());
    form.setOrientation(LinearLayout.VERTICAL);
    for (int i = 0; i < seats.size(); i++) {
      EditText name = new EditText(getActivity());
      name.setHint("Passenger name, seat " + seats.get(i).number());
      // History fills fields by position only, so with 3 seats and 1 past passenger only the first
      // name field is prefilled; the mobile is never prefilled.
      if (i < history.size()) {
        name.setText(history.get(i).name());
      }
      form.addView(name);
    }
    EditText mobile = new EditText(getActivity());
    mobile.setHint("Contact mobile");
    form.addView(mobile);
    Button next = new Button(getActivity());
    next.setText("Continue");
    next.setOnClickListener(v -> {
      List<PastPassengerHistory> passengers = new ArrayList<>();
      for (int i = 0; i < seats.size(); i++) {
        // getChildAt(i) works because the first seats.size() children are the name fields, added
        // before the mobile field and button; inserting views ahead of them would shift these
        // indexes.
        passengers.add(PastPassengerHistory.create(
            ((EditText) form.getChildAt(i)).getText().toString(), mobile.getText().toString()));
      }
      ((AbsBookingInfoActivity) getActivity()).onPassengersEntered(passengers);
    });
    form.addView(next);
    return form;
  }
}
