/*
 * Retrofit endpoint that POSTs the request map as the body to HoldSeats and emits the decoded
 * response.
 */
package com.fendadex.microid.inventory.crs.remote;


import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface CrsService {

  @POST("HoldSeats") Observable<Map<String, String>> holdSeats(@Body Map<String, Object> request);
}
