/*
 * Persists ClockEntity rows, each made of a ClockType, a dealTime and an id, and reads them back
 * by a time window. Both public methods are suspending, run through CoroutinesRoom.execute inside
 * a transaction, and resume the given continuation with their result. The enum is stored as its
 * constant name by one private mapper and parsed back by the other, so the two switch statements
 * must list the same constants.
 */
package com.health.luna.db.table;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import coroutine.Continuation2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ClockDao_Impl implements ClockDao {
  private final RoomDatabase __db;

  // Reused for every insert; it converts the enum before binding so that only plain strings reach
  // the database.
  private final EntityInsertionAdapter<ClockEntity> __insertionAdapterOfClockEntity;

  public ClockDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfClockEntity = new EntityInsertionAdapter<ClockEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so an entity with id 0 is inserted without an
        // explicit id, while any other id is written as given and can replace a conflicting row.
        return "INSERT OR REPLACE INTO `ClockEntity` (`type`,`dealTime`,`id`) VALUES (?,?,nullif(?, 0))";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ClockEntity entity) {
        final String _tmp = __ClockType_enumToString(entity.getType());
        // The type is bound as its name string; the @NonNull contract means it is never bound as
        // NULL.
        statement.bindString(1, _tmp);
        statement.bindLong(2, entity.getDealTime());
        statement.bindLong(3, entity.getId());
      }
    };
  }

  @Override
  public Object insertOrUpdateRemindMark(final ClockEntity[] clockEntitys,
      final Continuation2<? super List<Long>> $completion) {
    // Runs the insert in a transaction context and resumes the continuation with the row ids.
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() {
        __db.beginTransaction();
        try {
          // The returned list has one row id per entity, in the same order as the input array.
          final List<Long> _result = __insertionAdapterOfClockEntity.insertAndReturnIdsList(clockEntitys);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object queryClockEntity(final long startTime, final long endTime,
      final Continuation2<? super List<ClockEntity>> $completion) {
    // The window is half-open: start 1000 and end 2000 match a dealTime of 1000 but not 2000, and
    // equal bounds match nothing.
    final String _sql = "select * from ClockEntity WHERE dealTime>=? and dealTime<?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTime);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<ClockEntity>>() {
      @Override
      @NonNull
      public List<ClockEntity> call() {
        // The read runs in a transaction, like queryByBookId, so the whole result comes from one
        // consistent database state.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfDealTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dealTime");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final List<ClockEntity> _result = new ArrayList<ClockEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final ClockEntity _item;
              final ClockType _tmpType;
              final String _tmp;
              _tmp = _cursor.getString(_cursorIndexOfType);
              // A stored name that none of the cases below match throws IllegalArgumentException,
              // which aborts the whole query and rolls back the transaction.
              _tmpType = __ClockType_stringToEnum(_tmp);
              final long _tmpDealTime;
              _tmpDealTime = _cursor.getLong(_cursorIndexOfDealTime);
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              _item = new ClockEntity(_tmpType,_tmpDealTime,_tmpId);
              _result.add(_item);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Maps each enum constant to its exact name; adding a ClockType constant without a case here
  // makes inserts of it throw.
  private String __ClockType_enumToString(@NonNull final ClockType _value) {
    switch (_value) {
      case HEART_RATE_TRACK: return "HEART_RATE_TRACK";
      case BLOOD_PRESSURE_TRACK: return "BLOOD_PRESSURE_TRACK";
      case BLOOD_SUGAR_TRACK: return "BLOOD_SUGAR_TRACK";
      case DRINK_WATER: return "DRINK_WATER";
      case SLEEP: return "SLEEP";
      case WAKE: return "WAKE";
      case WALK: return "WALK";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Does the reverse of the mapper above; the strings must stay equal to the ones written there or
  // stored rows can no longer be read.
  private ClockType __ClockType_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "HEART_RATE_TRACK": return ClockType.HEART_RATE_TRACK;
      case "BLOOD_PRESSURE_TRACK": return ClockType.BLOOD_PRESSURE_TRACK;
      case "BLOOD_SUGAR_TRACK": return ClockType.BLOOD_SUGAR_TRACK;
      case "DRINK_WATER": return ClockType.DRINK_WATER;
      case "SLEEP": return ClockType.SLEEP;
      case "WAKE": return ClockType.WAKE;
      case "WALK": return ClockType.WALK;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are registered, because the enum is converted by the two private mappers
    // above.
    return Collections.emptyList();
  }
}
