/*
 * A route-level API type, built from the data store, preferences, agent id, microsite service and
 * inventory.
 */
package com.fendadex.microid.coreapi;

import com.fendadex.microid.coreapi.local.BusDataStore;
import com.fendadex.microid.coreapi.remote.MicrositeService;
import com.fendadex.microid.inventory.core.Inventory;

public class RouteApi {

  public RouteApi(BusDataStore busDataStore, PreferenceApi preferenceApi, int agentId,
      MicrositeService micrositeService, Inventory inventory) {
  }
}
