/*
 * A local persistence facade over per-table Dao objects. Past passengers are read as an observable
 * list and written one row at a time, and bookings are written as rows. Each entity turns itself
 * into ContentValues before insert, so the column names come from the entity and not from this
 * class.
 */
package com.fendadex.microid.coreapi.local;

import com.fendadex.microid.coreapi.local.dao.Dao;
import com.fendadex.microid.coreapi.local.entity.BusBooking;
import com.fendadex.microid.coreapi.local.entity.CityPairTable;
import com.fendadex.microid.coreapi.local.entity.OpenTicketBooking;
import com.fendadex.microid.coreapi.local.entity.PastPassengerHistory;
import com.fendadex.microid.coreapi.local.entity.RecentSearch;
import com.fendadex.microid.coreapi.local.entity.VoucherBooking;

import java.util.List;

import rx.Observable;

public class BusDataStore {

  private final Dao<BusBooking> busBookingDao;
  private final Dao<PastPassengerHistory> pastPassengerHistoryDao;

  public BusDataStore(Dao<RecentSearch> recentSearchDao, Dao<BusBooking> busBookingDao,
      Dao<CityPairTable> cityPairDao, Dao<PastPassengerHistory> pastPassengerHistoryDao,
      Dao<VoucherBooking> voucherBookingDao, Dao<OpenTicketBooking> openTicketDao) {
    this.busBookingDao = busBookingDao;
    this.pastPassengerHistoryDao = pastPassengerHistoryDao;
  }

  public Observable<List<PastPassengerHistory>> getPastPassengers() {
    // Emits the whole table; because this is a SQLBrite query, it emits again after later inserts
    // into past_passenger_history.
    return pastPassengerHistoryDao.getAll();
  }

  public void savePastPassenger(PastPassengerHistory passenger) {
    pastPassengerHistoryDao.insert(passenger.toContentValues());
  }

  public void saveBooking(BusBooking booking) {
    busBookingDao.insert(booking.toContentValues());
  }
}
