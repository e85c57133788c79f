/*
 * Builds a ChooseDropoffFragment subclass with the dropoff list stored under arg_dropoffs.
 */
package com.fendadex.microid.microapps.module.bookinginfo;

import android.os.Bundle;
import android.os.Parcelable;

import com.fendadex.microid.coreapi.model.Dropoff;
import com.fendadex.microid.coreui.bookinginfo.dropoff.ChooseDropoffFragment;

import java.util.ArrayList;
import java.util.List;

public class DropoffFragment extends ChooseDropoffFragment {

  public static DropoffFragment get(List<Dropoff> dropoffs) {
    DropoffFragment fragment = new DropoffFragment();
    Bundle args = new Bundle();
    // The cast needs an ArrayList at runtime; any other List type throws ClassCastException here.
    args.putParcelableArrayList("arg_dropoffs", (ArrayList<? extends Parcelable>) dropoffs);
    fragment.setArguments(args);
    return fragment;
  }
}
