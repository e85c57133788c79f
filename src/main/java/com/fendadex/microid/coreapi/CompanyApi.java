/*
 * A company-level API type, built for dependency wiring from the data store, the microsite and
 * token services, preferences and an agent id.
 */
package com.fendadex.microid.coreapi;

import com.fendadex.microid.coreapi.local.BusDataStore;
import com.fendadex.microid.coreapi.remote.MicrositeService;
import com.fendadex.microid.coreapi.remote.TokenService;

public class CompanyApi {

  public CompanyApi(BusDataStore busDataStore, MicrositeService micrositeService,
      TokenService tokenService, PreferenceApi preferenceApi, int agentId) {
  }
}
