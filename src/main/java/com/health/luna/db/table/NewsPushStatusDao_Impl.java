/*
 * Reads and writes rows of the NewsPushStatusEntity table (newsId, type, publishTime, isShowed)
 * through Room, implementing NewsPushStatusDao. The constructor builds three entity adapters and
 * one shared delete statement once, and each DAO method then reuses them against the same
 * RoomDatabase. insert, update and query hand their work to CoroutinesRoom.execute together with
 * the caller's $completion argument. clearOut and insertOrUpdate run on the calling thread, each
 * inside its own transaction.
 */
package com.health.luna.db.table;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import xj.c_2;

@SuppressWarnings("unchecked")
public final class NewsPushStatusDao_Impl implements NewsPushStatusDao {
  private final RoomDatabase __db;

  /**
   * Backs insertOrUpdate: with INSERT OR REPLACE, a row that collides on a unique key is deleted
   * and the new values are written in its place.
   */
  private final EntityInsertionAdapter<NewsPushStatusEntity> __insertionAdapterOfNewsPushStatusEntity;

  /**
   * Backs insert: with INSERT OR IGNORE, an entity that collides with an existing row is skipped
   * and the stored row keeps its values.
   */
  private final EntityInsertionAdapter<NewsPushStatusEntity> __insertionAdapterOfNewsPushStatusEntity_1;

  /**
   * Backs update, matching rows by newsId and type.
   */
  private final EntityDeletionOrUpdateAdapter<NewsPushStatusEntity> __updateAdapterOfNewsPushStatusEntity;

  private final SharedSQLiteStatement __preparedStmtOfClearOut;

  public NewsPushStatusDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNewsPushStatusEntity = new EntityInsertionAdapter<NewsPushStatusEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `NewsPushStatusEntity` (`newsId`,`type`,`publishTime`,`isShowed`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final NewsPushStatusEntity value) {
        // Bind positions 1 to 4 follow the column order in the INSERT list, so a reordered column
        // list needs these indexes changed too.
        stmt.bindLong(1, value.getNewsId());
        stmt.bindLong(2, value.getType());
        stmt.bindLong(3, value.getPublishTime());
        stmt.bindLong(4, value.isShowed());
      }
    };
    this.__insertionAdapterOfNewsPushStatusEntity_1 = new EntityInsertionAdapter<NewsPushStatusEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR IGNORE INTO `NewsPushStatusEntity` (`newsId`,`type`,`publishTime`,`isShowed`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final NewsPushStatusEntity value) {
        stmt.bindLong(1, value.getNewsId());
        stmt.bindLong(2, value.getType());
        stmt.bindLong(3, value.getPublishTime());
        stmt.bindLong(4, value.isShowed());
      }
    };
    this.__updateAdapterOfNewsPushStatusEntity = new EntityDeletionOrUpdateAdapter<NewsPushStatusEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Positions 1 to 4 carry the new values and 5 and 6 the WHERE key, all read from the same
        // entity. The key is therefore rewritten to itself, and a row whose newsId and type do not
        // match an existing row updates nothing.
        return "UPDATE OR ABORT `NewsPushStatusEntity` SET `newsId` = ?,`type` = ?,`publishTime` = ?,`isShowed` = ? WHERE `newsId` = ? AND `type` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final NewsPushStatusEntity value) {
        stmt.bindLong(1, value.getNewsId());
        stmt.bindLong(2, value.getType());
        stmt.bindLong(3, value.getPublishTime());
        stmt.bindLong(4, value.isShowed());
        stmt.bindLong(5, value.getNewsId());
        stmt.bindLong(6, value.getType());
      }
    };
    this.__preparedStmtOfClearOut = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The comparison is strict: with an argument of 1000, a row with publishTime 999 is
        // deleted and one with 1000 is kept.
        final String _query = "delete from NewsPushStatusEntity where publishTime<?";
        return _query;
      }
    };
  }

  @Override
  public void clearOut(final long publishTime) {
    // Room check on the calling thread before a blocking write is made.
    __db.assertNotSuspendingTransaction();
    // The statement is shared and reused, so it is acquired here and must be released in the outer
    // finally even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearOut.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, publishTime);
    try {
      // If the delete throws, setTransactionSuccessful is skipped and endTransaction rolls the
      // delete back.
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearOut.release(_stmt);
    }
  }

  @Override
  public Object insert(final NewsPushStatusEntity[] entities, final c_2<? super Unit> $completion) {
    // The true flag asks Room to run the callable as a transaction. The callable also opens its
    // own transaction, which nests inside it.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Each entity is inserted in array order, and all of them commit or roll back together.
          __insertionAdapterOfNewsPushStatusEntity_1.insert(entities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public List<Long> insertOrUpdate(final NewsPushStatusEntity... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one row id per entity, in array order. Rows replaced through OR REPLACE are
      // reinserted, so they report the id of the new row.
      final List<Long> _result = __insertionAdapterOfNewsPushStatusEntity.insertAndReturnIdsList(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object query(final long newsId, final int type,
      final c_2<? super NewsPushStatusEntity> $completion) {
    final String _sql = "SELECT * FROM NewsPushStatusEntity WHERE newsId=? AND type=?";
    // Acquires a pooled query with two bind slots. It is released in the callable's finally block
    // after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, newsId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, type);
    // Passed to CoroutinesRoom.execute so the running query can be cancelled along with the call.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<NewsPushStatusEntity>() {
      @Override
      @NonNull
      public NewsPushStatusEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfNewsId = CursorUtil.getColumnIndexOrThrow(_cursor, "newsId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfPublishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "publishTime");
          final int _cursorIndexOfIsShowed = CursorUtil.getColumnIndexOrThrow(_cursor, "isShowed");
          final NewsPushStatusEntity _result;
          // Only the first matching row is read, and any further rows are ignored.
          if(_cursor.moveToFirst()) {
            final long _tmpNewsId;
            _tmpNewsId = _cursor.getLong(_cursorIndexOfNewsId);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            final long _tmpPublishTime;
            _tmpPublishTime = _cursor.getLong(_cursorIndexOfPublishTime);
            final int _tmpIsShowed;
            _tmpIsShowed = _cursor.getInt(_cursorIndexOfIsShowed);
            _result = new NewsPushStatusEntity(_tmpNewsId,_tmpType,_tmpPublishTime,_tmpIsShowed);
          } else {
            // No row for this newsId and type gives a null result.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final NewsPushStatusEntity entity,
      final c_2<? super Unit> $completion) {
    // Runs inside a Room transaction, so a failed UPDATE OR ABORT leaves the table unchanged.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfNewsPushStatusEntity.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * This DAO uses no Room type converters, so the list is empty.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
