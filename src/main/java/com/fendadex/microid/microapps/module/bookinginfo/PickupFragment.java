/*
 * Builds a ChoosePickupFragment subclass with the pickup list stored under arg_pickups.
 */
package com.fendadex.microid.microapps.module.bookinginfo;

import android.os.Bundle;
import android.os.Parcelable;

import com.fendadex.microid.coreapi.model.Pickup;
import com.fendadex.microid.coreui.bookinginfo.pickup.ChoosePickupFragment;

import java.util.ArrayList;
import java.util.List;

public class PickupFragment extends ChoosePickupFragment {

  public static PickupFragment get(List<Pickup> pickups) {
    PickupFragment fragment = new PickupFragment();
    Bundle args = new Bundle();
    // The cast needs an ArrayList at runtime; another List type throws ClassCastException.
    args.putParcelableArrayList("arg_pickups", (ArrayList<? extends Parcelable>) pickups);
    fragment.setArguments(args);
    return fragment;
  }
}
