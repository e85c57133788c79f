/*
 * Generic table access over a SQLBrite database, holding one table name and one cursor-to-entity
 * mapper per instance.
 */
package com.fendadex.microid.coreapi.local.dao;

import android.content.ContentValues;
import android.database.Cursor;

import com.squareup.sqlbrite.BriteDatabase;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class Dao<T> {

  private final BriteDatabase db;
  private final String table;
  private final Func1<Cursor, T> mapper;

  public Dao(BriteDatabase db, String table, Func1<Cursor, T> mapper) {
    this.db = db;
    this.table = table;
    this.mapper = mapper;
  }

  public Observable<List<T>> getAll() {
    // The table name is both concatenated into the SQL and passed as the watched table, so the
    // list is re-queried whenever that table changes.
    return db.createQuery(table, "SELECT * FROM " + table).mapToList(mapper);
  }

  public long insert(ContentValues values) {
    return db.insert(table, values);
  }
}
