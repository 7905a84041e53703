/*
 * Stores and reads per-week PregnancyWeekDescEntity rows through Room, turning each entity's three
 * HashMap fields into strings with HasMapConverters on the way in and back into maps on the way
 * out. The constructor builds one insertion adapter and two reusable delete statements, which the
 * write methods borrow and return around each call. Writes run through CoroutinesRoom.execute
 * inside an explicit transaction. The two reads run without one and map every cursor row, column
 * by column, into a new entity. Each result reaches the caller through the Continuation2 passed to
 * the method.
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

public final class PregnancyWeekDescDao_Impl implements PregnancyWeekDescDao {
  /**
   * Database that every statement, query and transaction here runs on; the pooled statements below
   * are tied to this same instance.
   */
  private final RoomDatabase __db;

  /**
   * One converter instance shared by the insert binder and both readers, so a map written by
   * fromHashMap is read back by toHashMap of the same class.
   */
  private final HasMapConverters __hasMapConverters = new HasMapConverters();

  /**
   * Binds an entity's fifteen fields into the INSERT OR REPLACE statement and is reused for every
   * entity in an insert batch.
   */
  private final EntityInsertionAdapter<PregnancyWeekDescEntity> __insertionAdapterOfPregnancyWeekDescEntity;

  /**
   * Pooled statement that empties the whole table; each acquire must be paired with a release so
   * the statement can be reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Pooled statement deleting one row by localId; its single parameter is bound anew after every
   * acquire.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public PregnancyWeekDescDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Bind indices 1 to 15 follow the column order written in createQuery, so adding or moving a
    // column means changing both together, or values land in the wrong columns.
    this.__insertionAdapterOfPregnancyWeekDescEntity = new EntityInsertionAdapter<PregnancyWeekDescEntity>(__db) {
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PregnancyWeekDescEntity entity) {
        statement.bindLong(1, entity.getLocalId());
        // A null string from the converter is bound as SQL NULL instead of being passed to
        // bindString, which rejects null; the same guard covers each nullable String and the Long
        // addTime below.
        final String _tmp = __hasMapConverters.fromHashMap(entity.getAnalogText());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        final String _tmp_1 = __hasMapConverters.fromHashMap(entity.getDevelopPoint());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp_1);
        }
        final String _tmp_2 = __hasMapConverters.fromHashMap(entity.getFetusChange());
        if (_tmp_2 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_2);
        }
        // Float getters are widened to double for binding and read back with getFloat, so 0.1f is
        // stored as 0.10000000149011612 and returns as exactly 0.1f.
        statement.bindDouble(5, entity.getFetusLength());
        statement.bindDouble(6, entity.getFetusLengthMax());
        statement.bindDouble(7, entity.getFetusLengthMin());
        statement.bindDouble(8, entity.getFetusWeight());
        statement.bindDouble(9, entity.getFetusWeightMax());
        statement.bindDouble(10, entity.getFetusWeightMin());
        if (entity.getIconUrl() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getIconUrl());
        }
        if (entity.getArticleAliasId() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getArticleAliasId());
        }
        // sid and week are bound with no null check, so their getters yield primitives and these
        // columns are never written as NULL from here.
        statement.bindLong(13, entity.getSid());
        statement.bindLong(14, entity.getWeek());
        // addTime is the only nullable number; a missing time is stored as NULL rather than as 0.
        if (entity.getAddTime() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, entity.getAddTime());
        }
      }

      @Override
      @NonNull
      public String createQuery() {
        // nullif(?, 0) turns a localId of 0 into NULL; when localId is an INTEGER PRIMARY KEY,
        // SQLite then assigns a fresh rowid. OR REPLACE deletes any existing row whose key or
        // unique column clashes and writes the new one, so inserting an entity with an existing
        // nonzero localId overwrites that row.
        return "INSERT OR REPLACE INTO `PregnancyWeekDescEntity` (`localId`,`analogText`,`developPoint`,`fetusChange`,`fetusLength`,`fetusLengthMax`,`fetusLengthMin`,`fetusWeight`,`fetusWeightMax`,`fetusWeightMin`,`iconUrl`,`articleAliasId`,`sid`,`week`,`addTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM PregnancyWeekDescEntity";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM PregnancyWeekDescEntity WHERE localId = ?";
        return _query;
      }
    };
  }

  /**
   * Removes every row in one write transaction and completes with Unit; the number of deleted rows
   * is not reported.
   */
  @Override
  public Object deleteAll(final Continuation2<? super Unit> $completion) {
    // Passing true asks Room to run the callable as a transactional write on its own executor, off
    // the caller's thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          // The inner finally ends the transaction before the outer finally releases the
          // statement. The statement therefore goes back to the pool even when executeUpdateDelete
          // throws, and without setTransactionSuccessful the delete is rolled back.
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteById(final long localId, final Continuation2<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        // The id is bound on every call, replacing whatever value the pooled statement held from
        // the previous use.
        _stmt.bindLong(1, localId);
        try {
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
    }, $completion);
  }

  /**
   * Writes all given entities in one transaction, so on any failure none of them persist. The
   * returned list holds one rowid per entity in array order, and an empty array writes nothing and
   * yields an empty list.
   */
  @Override
  public Object insertOrUpdatePregnancyWeekDescEntity(
      final PregnancyWeekDescEntity[] pregnancyWeekDescEntityList,
      final Continuation2<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // The adapter binds each array element in turn through bind above and collects the rowid
          // from each executed insert.
          final List<Long> _result = __insertionAdapterOfPregnancyWeekDescEntity.insertAndReturnIdsList(pregnancyWeekDescEntityList);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Looks up the row for one week and completes with it, or with null when no row has that week.
   */
  @Override
  public Object queryPregnancyWeekDescEntity(final int week,
      final Continuation2<? super PregnancyWeekDescEntity> $completion) {
    // There is no ORDER BY, so if several rows share a week, limit 1 returns whichever one SQLite
    // reads first.
    final String _sql = "SELECT * FROM PregnancyWeekDescEntity WHERE week =? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, week);
    // This signal lets Room cancel the pending read when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Passing false runs the read outside any transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<PregnancyWeekDescEntity>() {
      @Override
      @Nullable
      public PregnancyWeekDescEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name in the SELECT * result, and
          // getColumnIndexOrThrow throws if the table lacks any of them, so the table and this
          // list must agree.
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
          final int _cursorIndexOfAnalogText = CursorUtil.getColumnIndexOrThrow(_cursor, "analogText");
          final int _cursorIndexOfDevelopPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "developPoint");
          final int _cursorIndexOfFetusChange = CursorUtil.getColumnIndexOrThrow(_cursor, "fetusChange");
          final int _cursorIndexOfFetusLength = CursorUtil.getColumnIndexOrThrow(_cursor, "fetusLength");
          final int _cursorIndexOfFetusLengthMax = CursorUtil.getColumnIndexOrThrow(_cursor, "fetusLengthMax");
          final int _cursorIndexOfFetusLengthMin = CursorUtil.getColumnIndexOrThrow(_cursor, "fetusLengthMin");
          final int _cursorIndexOfFetusWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "fetusWeight");
          final int _cursorIndexOfFetusWeightMax = CursorUtil.getColumnIndexOrThrow(_cursor, "fetusWeightMax");
          final int _cursorIndexOfFetusWeightMin = CursorUtil.getColumnIndexOrThrow(_cursor, "fetusWeightMin");
          final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
          final int _cursorIndexOfArticleAliasId = CursorUtil.getColumnIndexOrThrow(_cursor, "articleAliasId");
          final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
          final int _cursorIndexOfWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "week");
          final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "addTime");
          final PregnancyWeekDescEntity _result;
          // Only the first row is read; an empty cursor leaves _result null.
          if (_cursor.moveToFirst()) {
            final long _tmpLocalId;
            _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
            final HashMap<String, String> _tmpAnalogText;
            final String _tmp;
            // A NULL text column skips getString and hands null straight to toHashMap, so whatever
            // map comes back for null is decided by the converter.
            if (_cursor.isNull(_cursorIndexOfAnalogText)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfAnalogText);
            }
            _tmpAnalogText = __hasMapConverters.toHashMap(_tmp);
            final HashMap<String, String> _tmpDevelopPoint;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDevelopPoint)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfDevelopPoint);
            }
            _tmpDevelopPoint = __hasMapConverters.toHashMap(_tmp_1);
            final HashMap<String, String> _tmpFetusChange;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfFetusChange)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfFetusChange);
            }
            _tmpFetusChange = __hasMapConverters.toHashMap(_tmp_2);
            final float _tmpFetusLength;
            _tmpFetusLength = _cursor.getFloat(_cursorIndexOfFetusLength);
            final float _tmpFetusLengthMax;
            _tmpFetusLengthMax = _cursor.getFloat(_cursorIndexOfFetusLengthMax);
            final float _tmpFetusLengthMin;
            _tmpFetusLengthMin = _cursor.getFloat(_cursorIndexOfFetusLengthMin);
            final float _tmpFetusWeight;
            _tmpFetusWeight = _cursor.getFloat(_cursorIndexOfFetusWeight);
            final float _tmpFetusWeightMax;
            _tmpFetusWeightMax = _cursor.getFloat(_cursorIndexOfFetusWeightMax);
            final float _tmpFetusWeightMin;
            _tmpFetusWeightMin = _cursor.getFloat(_cursorIndexOfFetusWeightMin);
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
            final int _tmpWeek;
            // week is read as an int, the same type as the parameter used to search for it.
            _tmpWeek = _cursor.getInt(_cursorIndexOfWeek);
            final Long _tmpAddTime;
            if (_cursor.isNull(_cursorIndexOfAddTime)) {
              _tmpAddTime = null;
            } else {
              _tmpAddTime = _cursor.getLong(_cursorIndexOfAddTime);
            }
            // Arguments follow the entity constructor's parameter order, which is the same
            // fifteen-field order the insert binder uses.
            _result = new PregnancyWeekDescEntity(_tmpLocalId,_tmpAnalogText,_tmpDevelopPoint,_tmpFetusChange,_tmpFetusLength,_tmpFetusLengthMax,_tmpFetusLengthMin,_tmpFetusWeight,_tmpFetusWeightMax,_tmpFetusWeightMin,_tmpIconUrl,_tmpArticleAliasId,_tmpSid,_tmpWeek,_tmpAddTime);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor closes before the pooled query is released, on success and on exception
          // alike; once released, the query object belongs to Room's shared pool and must not be
          // used again.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns every row whose week lies in the closed range, so startWeek 4 and endWeek 6 yield the
   * rows for weeks 4, 5 and 6. If startWeek exceeds endWeek, no row matches and the list is empty,
   * never null.
   */
  @Override
  public Object queryPregnancyWeekDescList(final int startWeek, final int endWeek,
      final Continuation2<? super List<PregnancyWeekDescEntity>> $completion) {
    // Rows come back in whatever order SQLite scans them, since no ORDER BY is given; callers that
    // need week order must sort the list themselves.
    final String _sql = "SELECT * FROM PregnancyWeekDescEntity where week>=? AND week<=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startWeek);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endWeek);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PregnancyWeekDescEntity>>() {
      @Override
      @NonNull
      public List<PregnancyWeekDescEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
          final int _cursorIndexOfAnalogText = CursorUtil.getColumnIndexOrThrow(_cursor, "analogText");
          final int _cursorIndexOfDevelopPoint = CursorUtil.getColumnIndexOrThrow(_cursor, "developPoint");
          final int _cursorIndexOfFetusChange = CursorUtil.getColumnIndexOrThrow(_cursor, "fetusChange");
          final int _cursorIndexOfFetusLength = CursorUtil.getColumnIndexOrThrow(_cursor, "fetusLength");
          final int _cursorIndexOfFetusLengthMax = CursorUtil.getColumnIndexOrThrow(_cursor, "fetusLengthMax");
          final int _cursorIndexOfFetusLengthMin = CursorUtil.getColumnIndexOrThrow(_cursor, "fetusLengthMin");
          final int _cursorIndexOfFetusWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "fetusWeight");
          final int _cursorIndexOfFetusWeightMax = CursorUtil.getColumnIndexOrThrow(_cursor, "fetusWeightMax");
          final int _cursorIndexOfFetusWeightMin = CursorUtil.getColumnIndexOrThrow(_cursor, "fetusWeightMin");
          final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
          final int _cursorIndexOfArticleAliasId = CursorUtil.getColumnIndexOrThrow(_cursor, "articleAliasId");
          final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
          final int _cursorIndexOfWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "week");
          final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "addTime");
          // getCount sizes the list to the number of matching rows before the loop starts.
          final List<PregnancyWeekDescEntity> _result = new ArrayList<PregnancyWeekDescEntity>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits every row, including the
          // first, exactly once.
          while (_cursor.moveToNext()) {
            final PregnancyWeekDescEntity _item;
            final long _tmpLocalId;
            _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
            final HashMap<String, String> _tmpAnalogText;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfAnalogText)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfAnalogText);
            }
            _tmpAnalogText = __hasMapConverters.toHashMap(_tmp);
            final HashMap<String, String> _tmpDevelopPoint;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDevelopPoint)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfDevelopPoint);
            }
            _tmpDevelopPoint = __hasMapConverters.toHashMap(_tmp_1);
            final HashMap<String, String> _tmpFetusChange;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfFetusChange)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfFetusChange);
            }
            _tmpFetusChange = __hasMapConverters.toHashMap(_tmp_2);
            final float _tmpFetusLength;
            _tmpFetusLength = _cursor.getFloat(_cursorIndexOfFetusLength);
            final float _tmpFetusLengthMax;
            _tmpFetusLengthMax = _cursor.getFloat(_cursorIndexOfFetusLengthMax);
            final float _tmpFetusLengthMin;
            _tmpFetusLengthMin = _cursor.getFloat(_cursorIndexOfFetusLengthMin);
            final float _tmpFetusWeight;
            _tmpFetusWeight = _cursor.getFloat(_cursorIndexOfFetusWeight);
            final float _tmpFetusWeightMax;
            _tmpFetusWeightMax = _cursor.getFloat(_cursorIndexOfFetusWeightMax);
            final float _tmpFetusWeightMin;
            _tmpFetusWeightMin = _cursor.getFloat(_cursorIndexOfFetusWeightMin);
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
            final int _tmpWeek;
            _tmpWeek = _cursor.getInt(_cursorIndexOfWeek);
            final Long _tmpAddTime;
            if (_cursor.isNull(_cursorIndexOfAddTime)) {
              _tmpAddTime = null;
            } else {
              _tmpAddTime = _cursor.getLong(_cursorIndexOfAddTime);
            }
            _item = new PregnancyWeekDescEntity(_tmpLocalId,_tmpAnalogText,_tmpDevelopPoint,_tmpFetusChange,_tmpFetusLength,_tmpFetusLengthMax,_tmpFetusLengthMin,_tmpFetusWeight,_tmpFetusWeightMax,_tmpFetusWeightMin,_tmpIconUrl,_tmpArticleAliasId,_tmpSid,_tmpWeek,_tmpAddTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * The only converter used here is the HasMapConverters instance created in the field above, and
   * this list names no converter classes.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
