/*
 * Inventory backed by the CRS remote API, where holdSeats hands the request to CrsService and
 * returns its Observable as is.
 */
package com.fendadex.microid.inventory.crs;

import com.fendadex.microid.inventory.core.Inventory;
import com.fendadex.microid.inventory.crs.remote.CheckoutIamGDSService;
import com.fendadex.microid.inventory.crs.remote.CrsMicrositeService;
import com.fendadex.microid.inventory.crs.remote.CrsService;
import com.fendadex.microid.inventory.crs.remote.CrsStagingService;
import com.fendadex.microid.inventory.crs.remote.GpsService;
import com.fendadex.microid.inventory.crs.remote.MicroSiteHoldService;
import com.fendadex.microid.inventory.crs.remote.SimulatedApiService;

import java.util.Map;

import rx.Observable;

public class CrsInventory implements Inventory {

  private final CrsService crsService;

  public CrsInventory(CrsService crsService, CrsStagingService crsStagingService,
      MicroSiteHoldService microSiteHoldService, CrsMicrositeService crsMicrositeService,
      GpsService gpsService, SimulatedApiService simulatedApiService,
      CheckoutIamGDSService checkoutIamGDSService, int agentId) {
    this.crsService = crsService;
  }

  @Override public Observable<Map<String, String>> holdSeats(Map<String, Object> request) {
    // No mapping, retry or threading is added here, so the subscriber picks schedulers and handles
    // errors. The Retrofit call runs only once someone subscribes.
    return crsService.holdSeats(request);
  }
}
