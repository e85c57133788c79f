/*
 * The section FragmentHostingActivity opens: the user's bookings or the account.
 */
package com.fendadex.microid.microapps.module.home;

public enum HomeContent {
  MyBookings, MyAccount
}
