/*
 * Stores and reads pregnancy day description rows in a Room SQLite database through calls that
 * take a coroutine continuation and return Room's result as Object. Writes use an insertion
 * adapter that upserts a whole array in one transaction, and a shared statement that deletes one
 * row by local id. Each of the three reads binds its arguments before dispatch, then walks a
 * cursor on Room's executor with a cancellation signal and maps each row column by column into an
 * entity. Two map-valued columns are stored as strings, converted in both directions by one
 * converter instance shared by the insert and every read.
 */
package com.health.luna.db.table;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import coroutines.Continuation2;

/**
 * Room DAO implementation whose methods each hand a Callable to CoroutinesRoom.execute, so the
 * database work runs off the caller's thread and resumes the given continuation.
 */
public final class PregnancyDayDescDao_Impl implements PregnancyDayDescDao {
  /**
   * Database that supplies transactions, compiled statements and query execution for every method
   * here.
   */
  private final RoomDatabase __db;

  /**
   * Single converter used for both map columns, fetusChange and motherChange, on the write path
   * and all three read paths.
   */
  private final HasMapConverters __hasMapConverters = new HasMapConverters();

  /**
   * Built once in the constructor and reused for every upsert, so the SQL is compiled through Room
   * rather than per call.
   */
  private final EntityInsertionAdapter<PregnancyDayDescEntity> __insertionAdapterOfPregnancyDayDescEntity;

  /**
   * One compiled DELETE shared across calls; each use must pair acquire with release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public PregnancyDayDescDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE makes this an upsert: a row that conflicts with the new one is replaced
    // rather than causing an error, and nullif binds a localId of 0 as NULL instead of storing 0.
    this.__insertionAdapterOfPregnancyDayDescEntity = new EntityInsertionAdapter<PregnancyDayDescEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `PregnancyDayDescEntity` (`localId`,`day`,`fetusChange`,`fetusLength`,`fetusWeight`,`iconUrl`,`articleAliasId`,`sid`,`motherChange`,`addTime`,`isLast`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      // Binding indexes 1 to 11 must follow the column order in the INSERT above; reordering
      // either side shifts values into the wrong columns.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PregnancyDayDescEntity entity) {
        statement.bindLong(1, entity.getLocalId());
        statement.bindLong(2, entity.getDay());
        // The map is turned into a string; when the converter yields null the column gets SQL NULL
        // rather than a string.
        final String _tmp = __hasMapConverters.fromHashMap(entity.getFetusChange());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        // Float fields are widened to double because the statement only binds doubles.
        statement.bindDouble(4, entity.getFetusLength());
        statement.bindDouble(5, entity.getFetusWeight());
        if (entity.getIconUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getIconUrl());
        }
        if (entity.getArticleAliasId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getArticleAliasId());
        }
        // sid is a primitive long, so it is always bound as a number and never as NULL.
        statement.bindLong(8, entity.getSid());
        final String _tmp_1 = __hasMapConverters.fromHashMap(entity.getMotherChange());
        if (_tmp_1 == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp_1);
        }
        // addTime is a nullable Long, so a missing time is stored as NULL rather than 0.
        if (entity.getAddTime() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getAddTime());
        }
        // The boolean is stored as 1 or 0; the readers turn it back with a nonzero test.
        final int _tmp_2 = entity.isLast() ? 1 : 0;
        statement.bindLong(11, _tmp_2);
      }
    };
    // Single-parameter delete keyed on localId; the parameter is bound fresh on each call.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PregnancyDayDescEntity WHERE localId = ?";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list, so the database has to supply no extra converter objects for this DAO.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Upserts all given entities and resumes the continuation with the row ids in the same order as
   * the array; passing true marks the work as a write transaction for Room's executor.
   */
  @Override
  public Object insertOrUpdatePregnancyDayDescEntity(
      final PregnancyDayDescEntity[] entities, final Continuation2<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() {
        // The whole array commits together: if any insert throws, endTransaction runs without
        // setTransactionSuccessful and every insert from this call is rolled back.
        __db.beginTransaction();
        try {
          // One id per entity, so an array of three entities yields a list of three ids.
          final List<Long> _result = __insertionAdapterOfPregnancyDayDescEntity.insertAndReturnIdsList(entities);
          // Must come after every insert succeeds and before endTransaction, or the transaction is
          // rolled back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Deletes the row whose localId matches and resumes with Unit; a localId that matches no row
   * deletes nothing and raises no error.
   */
  @Override
  public Object deleteById(final long localId, final Continuation2<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() {
        // The shared statement is borrowed here and handed back in the outer finally, so it is
        // returned even if the delete or the transaction throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, localId);
        try {
          // The delete runs in its own transaction and only commits when executeUpdateDelete
          // returns normally.
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteById.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Returns the first row whose isLast flag equals the argument, or null when none matches; the
   * flag is compared as 1 or 0, the same encoding the insert writes.
   */
  @Override
  public Object queryLastEntity(final boolean isLast,
      final Continuation2<? super PregnancyDayDescEntity> continuation) {
    final String _sql = "SELECT * FROM PregnancyDayDescEntity WHERE isLast =? limit 1";
    // The query object is acquired on the caller's thread with room for one argument and released
    // only inside the Callable's finally, once the cursor has been read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp = isLast ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // The signal lets a cancelled coroutine abort the running query instead of waiting for it to
    // finish.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<PregnancyDayDescEntity>() {
      @Override
      @Nullable
      public PregnancyDayDescEntity call() {
        // Cursor is opened inside the Callable so it runs on Room's executor, not on the caller's
        // thread.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before any row is read, and a missing
          // column throws instead of reading the wrong data.
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
          final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
          final int _cursorIndexOfFetusChange = CursorUtil.getColumnIndexOrThrow(_cursor, "fetusChange");
          final int _cursorIndexOfFetusLength = CursorUtil.getColumnIndexOrThrow(_cursor, "fetusLength");
          final int _cursorIndexOfFetusWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "fetusWeight");
          final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
          final int _cursorIndexOfArticleAliasId = CursorUtil.getColumnIndexOrThrow(_cursor, "articleAliasId");
          final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
          final int _cursorIndexOfMotherChange = CursorUtil.getColumnIndexOrThrow(_cursor, "motherChange");
          final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "addTime");
          final int _cursorIndexOfIsLast = CursorUtil.getColumnIndexOrThrow(_cursor, "isLast");
          final PregnancyDayDescEntity _result;
          // An empty result leaves the cursor unable to move, which makes the method return null
          // rather than throw.
          if (_cursor.moveToFirst()) {
            final long _tmpLocalId;
            _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
            final int _tmpDay;
            _tmpDay = _cursor.getInt(_cursorIndexOfDay);
            final String _tmpFetusChange;
            // Nullable text columns are checked with isNull first so SQL NULL becomes Java null
            // and not an empty string.
            if (_cursor.isNull(_cursorIndexOfFetusChange)) {
              _tmpFetusChange = null;
            } else {
              _tmpFetusChange = _cursor.getString(_cursorIndexOfFetusChange);
            }
            final HashMap<String, String> _tmpFetusChange_1;
            // The stored string, possibly null, is turned back into a map by the same converter
            // that wrote it.
            _tmpFetusChange_1 = __hasMapConverters.toHashMap(_tmpFetusChange);
            final float _tmpFetusLength;
            _tmpFetusLength = _cursor.getFloat(_cursorIndexOfFetusLength);
            final float _tmpFetusWeight;
            _tmpFetusWeight = _cursor.getFloat(_cursorIndexOfFetusWeight);
            final String _tmpIconUrl;
            if (_cursor.isNull(_cursorIndexOfIconUrl)) {
              _tmpIconUrl = null;
            } else {
              _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
            }
            final String _tmpArticleAliasId;
            if (_cursor.isNull(_cursorIndexOfArticleAliasId)) {
              _tmpArticleAliasId = null;
            } else {
              _tmpArticleAliasId = _cursor.getString(_cursorIndexOfArticleAliasId);
            }
            final long _tmpSid;
            _tmpSid = _cursor.getLong(_cursorIndexOfSid);
            final String _tmpMotherChange;
            if (_cursor.isNull(_cursorIndexOfMotherChange)) {
              _tmpMotherChange = null;
            } else {
              _tmpMotherChange = _cursor.getString(_cursorIndexOfMotherChange);
            }
            final HashMap<String, String> _tmpMotherChange_1;
            _tmpMotherChange_1 = __hasMapConverters.toHashMap(_tmpMotherChange);
            // addTime keeps its null through a boxed Long, mirroring how the insert wrote it.
            final Long _tmpAddTime;
            if (_cursor.isNull(_cursorIndexOfAddTime)) {
              _tmpAddTime = null;
            } else {
              _tmpAddTime = _cursor.getLong(_cursorIndexOfAddTime);
            }
            final boolean _tmpIsLast;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsLast);
            // Any nonzero stored value counts as true, so 1 reads back as true and 0 as false.
            _tmpIsLast = _tmp_1 != 0;
            _result = new PregnancyDayDescEntity(_tmpLocalId,_tmpDay,_tmpFetusChange_1,_tmpFetusLength,_tmpFetusWeight,_tmpIconUrl,_tmpArticleAliasId,_tmpSid,_tmpMotherChange_1,_tmpAddTime,_tmpIsLast);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the query happen in finally, so both are freed even
          // when mapping a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns every row whose day lies in the inclusive range, for example fromDay 7 and toDay 13
   * gives days 7 through 13; when fromDay is greater than toDay no row can match and the list is
   * empty, never null.
   */
  @Override
  public Object queryPregnancyDayDescList(final int fromDay, final int toDay,
      final Continuation2<? super List<PregnancyDayDescEntity>> continuation) {
    final String _sql = "SELECT * FROM PregnancyDayDescEntity where day>=? AND day<=?";
    // Two placeholders are reserved, bound in order as the lower and then the upper bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, fromDay);
    _argIndex = 2;
    _statement.bindLong(_argIndex, toDay);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PregnancyDayDescEntity>>() {
      @Override
      @NonNull
      public List<PregnancyDayDescEntity> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
          final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
          final int _cursorIndexOfFetusChange = CursorUtil.getColumnIndexOrThrow(_cursor, "fetusChange");
          final int _cursorIndexOfFetusLength = CursorUtil.getColumnIndexOrThrow(_cursor, "fetusLength");
          final int _cursorIndexOfFetusWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "fetusWeight");
          final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
          final int _cursorIndexOfArticleAliasId = CursorUtil.getColumnIndexOrThrow(_cursor, "articleAliasId");
          final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
          final int _cursorIndexOfMotherChange = CursorUtil.getColumnIndexOrThrow(_cursor, "motherChange");
          final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "addTime");
          final int _cursorIndexOfIsLast = CursorUtil.getColumnIndexOrThrow(_cursor, "isLast");
          // The list is sized from the row count so it does not grow while rows are added.
          final List<PregnancyDayDescEntity> _result = new ArrayList<PregnancyDayDescEntity>(_cursor.getCount());
          // moveToNext starts before the first row, so each matching row is visited exactly once
          // and an empty cursor skips the loop.
          while (_cursor.moveToNext()) {
            final PregnancyDayDescEntity _item;
            final long _tmpLocalId;
            _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
            final int _tmpDay;
            _tmpDay = _cursor.getInt(_cursorIndexOfDay);
            final String _tmpFetusChange;
            if (_cursor.isNull(_cursorIndexOfFetusChange)) {
              _tmpFetusChange = null;
            } else {
              _tmpFetusChange = _cursor.getString(_cursorIndexOfFetusChange);
            }
            final HashMap<String, String> _tmpFetusChange_1;
            // Each row gets its own maps from the converter, built from that row's stored string.
            _tmpFetusChange_1 = __hasMapConverters.toHashMap(_tmpFetusChange);
            final float _tmpFetusLength;
            _tmpFetusLength = _cursor.getFloat(_cursorIndexOfFetusLength);
            final float _tmpFetusWeight;
            _tmpFetusWeight = _cursor.getFloat(_cursorIndexOfFetusWeight);
            final String _tmpIconUrl;
            if (_cursor.isNull(_cursorIndexOfIconUrl)) {
              _tmpIconUrl = null;
            } else {
              _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
            }
            final String _tmpArticleAliasId;
            if (_cursor.isNull(_cursorIndexOfArticleAliasId)) {
              _tmpArticleAliasId = null;
            } else {
              _tmpArticleAliasId = _cursor.getString(_cursorIndexOfArticleAliasId);
            }
            final long _tmpSid;
            _tmpSid = _cursor.getLong(_cursorIndexOfSid);
            final String _tmpMotherChange;
            if (_cursor.isNull(_cursorIndexOfMotherChange)) {
              _tmpMotherChange = null;
            } else {
              _tmpMotherChange = _cursor.getString(_cursorIndexOfMotherChange);
            }
            final HashMap<String, String> _tmpMotherChange_1;
            _tmpMotherChange_1 = __hasMapConverters.toHashMap(_tmpMotherChange);
            final Long _tmpAddTime;
            if (_cursor.isNull(_cursorIndexOfAddTime)) {
              _tmpAddTime = null;
            } else {
              _tmpAddTime = _cursor.getLong(_cursorIndexOfAddTime);
            }
            final boolean _tmpIsLast;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsLast);
            // Same nonzero test as in the single-row readers, so booleans decode the same way on
            // every path.
            _tmpIsLast = _tmp != 0;
            _item = new PregnancyDayDescEntity(_tmpLocalId,_tmpDay,_tmpFetusChange_1,_tmpFetusLength,_tmpFetusWeight,_tmpIconUrl,_tmpArticleAliasId,_tmpSid,_tmpMotherChange_1,_tmpAddTime,_tmpIsLast);
            // Rows are appended in the order the cursor returns them; the query has no ORDER BY.
            _result.add(_item);
          }
          return _result;
        } finally {
          // Both resources are freed after the loop whether it completes or throws partway.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Looks up one row by its day value and resumes with it, or with null when no row has that day;
   * limit 1 stops at the first match.
   */
  @Override
  public Object queryPregnancyDayDescEntity(final int day,
      final Continuation2<? super PregnancyDayDescEntity> continuation) {
    final String _sql = "SELECT * FROM PregnancyDayDescEntity WHERE day =? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The day is bound before dispatch, so the Callable only runs the already prepared query.
    _statement.bindLong(_argIndex, day);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<PregnancyDayDescEntity>() {
      @Override
      @Nullable
      public PregnancyDayDescEntity call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
          final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
          final int _cursorIndexOfFetusChange = CursorUtil.getColumnIndexOrThrow(_cursor, "fetusChange");
          final int _cursorIndexOfFetusLength = CursorUtil.getColumnIndexOrThrow(_cursor, "fetusLength");
          final int _cursorIndexOfFetusWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "fetusWeight");
          final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
          final int _cursorIndexOfArticleAliasId = CursorUtil.getColumnIndexOrThrow(_cursor, "articleAliasId");
          final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
          final int _cursorIndexOfMotherChange = CursorUtil.getColumnIndexOrThrow(_cursor, "motherChange");
          final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "addTime");
          final int _cursorIndexOfIsLast = CursorUtil.getColumnIndexOrThrow(_cursor, "isLast");
          final PregnancyDayDescEntity _result;
          // Only the first row is mapped; with limit 1 there is at most one.
          if (_cursor.moveToFirst()) {
            final long _tmpLocalId;
            _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
            final int _tmpDay;
            _tmpDay = _cursor.getInt(_cursorIndexOfDay);
            final String _tmpFetusChange;
            if (_cursor.isNull(_cursorIndexOfFetusChange)) {
              _tmpFetusChange = null;
            } else {
              _tmpFetusChange = _cursor.getString(_cursorIndexOfFetusChange);
            }
            final HashMap<String, String> _tmpFetusChange_1;
            _tmpFetusChange_1 = __hasMapConverters.toHashMap(_tmpFetusChange);
            final float _tmpFetusLength;
            _tmpFetusLength = _cursor.getFloat(_cursorIndexOfFetusLength);
            final float _tmpFetusWeight;
            _tmpFetusWeight = _cursor.getFloat(_cursorIndexOfFetusWeight);
            final String _tmpIconUrl;
            if (_cursor.isNull(_cursorIndexOfIconUrl)) {
              _tmpIconUrl = null;
            } else {
              _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
            }
            final String _tmpArticleAliasId;
            if (_cursor.isNull(_cursorIndexOfArticleAliasId)) {
              _tmpArticleAliasId = null;
            } else {
              _tmpArticleAliasId = _cursor.getString(_cursorIndexOfArticleAliasId);
            }
            final long _tmpSid;
            _tmpSid = _cursor.getLong(_cursorIndexOfSid);
            final String _tmpMotherChange;
            if (_cursor.isNull(_cursorIndexOfMotherChange)) {
              _tmpMotherChange = null;
            } else {
              _tmpMotherChange = _cursor.getString(_cursorIndexOfMotherChange);
            }
            final HashMap<String, String> _tmpMotherChange_1;
            _tmpMotherChange_1 = __hasMapConverters.toHashMap(_tmpMotherChange);
            final Long _tmpAddTime;
            if (_cursor.isNull(_cursorIndexOfAddTime)) {
              _tmpAddTime = null;
            } else {
              _tmpAddTime = _cursor.getLong(_cursorIndexOfAddTime);
            }
            final boolean _tmpIsLast;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsLast);
            _tmpIsLast = _tmp != 0;
            // The entity is built with the same eleven values, in the same order, as the other
            // readers use.
            _result = new PregnancyDayDescEntity(_tmpLocalId,_tmpDay,_tmpFetusChange_1,_tmpFetusLength,_tmpFetusWeight,_tmpIconUrl,_tmpArticleAliasId,_tmpSid,_tmpMotherChange_1,_tmpAddTime,_tmpIsLast);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed before the query is released, matching the other read methods.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}
