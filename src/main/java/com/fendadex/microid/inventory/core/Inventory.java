/*
 * Seat-hold contract: send a request map, receive the response as string pairs.
 */
package com.fendadex.microid.inventory.core;

import java.util.Map;

import rx.Observable;

public interface Inventory {

  Observable<Map<String, String>> holdSeats(Map<String, Object> request);
}
