/*
 * Sits between the booking screens and storage: seat holds go to the inventory as one keyed map,
 * while the past-passenger list and finished bookings are read from or written to the local data
 * store. Every method delegates straight through and adds no threading, so the caller chooses the
 * scheduler; the booking screen subscribes on an IO thread for holds.
 */
package com.fendadex.microid.coreapi;

import com.fendadex.microid.coreapi.local.BusDataStore;
import com.fendadex.microid.coreapi.local.entity.BusBooking;
import com.fendadex.microid.coreapi.local.entity.PastPassengerHistory;
import com.fendadex.microid.coreapi.model.BookingRequest;
import com.fendadex.microid.coreapi.model.Dropoff;
import com.fendadex.microid.coreapi.model.Pickup;
import com.fendadex.microid.coreapi.remote.MicrositeService;
import com.fendadex.microid.inventory.core.Inventory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class BookingApi {

  private final BusDataStore busDataStore;
  private final Inventory inventory;

  public BookingApi(BusDataStore busDataStore, Inventory inventory,
      MicrositeService micrositeService, PreferenceApi preferenceApi, int agentId) {
    this.busDataStore = busDataStore;
    this.inventory = inventory;
  }

  /**
   * Packs the six arguments into one map under fixed string keys for the inventory; note that the
   * web URL goes under the key website, not webUrl.
   */
  public Observable<Map<String, String>> holdSeats(BookingRequest bookingRequest, Pickup pickup,
      Dropoff dropoff, List<PastPassengerHistory> passengers, int agentId, String webUrl) {
    Map<String, Object> request = new HashMap<>();
    request.put("bookingRequest", bookingRequest);
    request.put("pickup", pickup);
    request.put("dropoff", dropoff);
    request.put("passengers", passengers);
    request.put("agentId", agentId);
    request.put("website", webUrl);
    return inventory.holdSeats(request);
  }

  public Observable<List<PastPassengerHistory>> getPastPassengers() {
    return busDataStore.getPastPassengers();
  }

  public void savePassengers(List<PastPassengerHistory> passengers) {
    // Writes one row per passenger in list order; an empty list writes nothing.
    for (PastPassengerHistory passenger : passengers) {
      busDataStore.savePastPassenger(passenger);
    }
  }

  public void saveBooking(BusBooking booking) {
    busDataStore.saveBooking(booking);
  }
}
