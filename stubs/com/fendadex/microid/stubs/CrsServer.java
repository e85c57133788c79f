// Stand-in for the ticketing server (CRS), not to be had here: it holds the requested seats of a
// route and date for an order computed from the request, and refuses a seat held already (409).
package com.fendadex.microid.stubs;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class CrsServer {

  private final Set<String> heldSeats = new HashSet<>();
  public final HttpServer server;

  public CrsServer(int port) throws IOException {
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    server.createContext("/", this::handle);
    server.start();
  }

  private synchronized void handle(HttpExchange exchange) throws IOException {
    byte[] body = exchange.getRequestBody().readAllBytes();
    Map<?, ?> booking = (Map<?, ?>) new Gson().fromJson(new String(body), Map.class)
        .get("bookingRequest");
    String trip = ((Map<?, ?>) booking.get("route")).get("id") + "/" + booking.get("journeyDate");
    List<String> seats = new ArrayList<>();
    for (Object seat : (List<?>) booking.get("seats")) {
      seats.add(trip + "/" + ((Map<?, ?>) seat).get("number"));
    }
    int status = 409;
    Object answer = Map.of("error", "seat already held");
    if (Collections.disjoint(heldSeats, seats)) {
      heldSeats.addAll(seats);
      status = 200;
      answer = Map.of("orderId", "ORD-" + Integer.toHexString(seats.hashCode()),
          "paymentToken", UUID.nameUUIDFromBytes(body).toString());
    }
    byte[] bytes = new Gson().toJson(answer).getBytes();
    exchange.sendResponseHeaders(status, bytes.length);
    exchange.getResponseBody().write(bytes);
    exchange.close();
  }

  public static void main(String[] args) throws IOException {
    new CrsServer(Integer.parseInt(args[0]));
  }
}
