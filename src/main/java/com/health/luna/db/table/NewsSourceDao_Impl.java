/*
 * Stores and reads NewsSourceEntity rows (newsId, source, publishTime) through Room as the
 * implementation of NewsSourceDao. The constructor prepares an OR REPLACE insert adapter, an OR
 * IGNORE insert adapter, an update adapter keyed by newsId and source, and a shared
 * delete-by-source statement. Every public method hands a callable to CoroutinesRoom.execute with
 * the caller's $completion argument and asks for a transaction. Each callable also opens its own
 * nested transaction, and the lookup query likewise reads inside one.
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
public final class NewsSourceDao_Impl implements NewsSourceDao {
  private final RoomDatabase __db;

  /**
   * Used by insertOrUpdate. A row that collides on a unique key is deleted and rewritten with the
   * new publishTime.
   */
  private final EntityInsertionAdapter<NewsSourceEntity> __insertionAdapterOfNewsSourceEntity;

  /**
   * Used by insert. A colliding entity is dropped silently, and the existing row keeps its
   * publishTime.
   */
  private final EntityInsertionAdapter<NewsSourceEntity> __insertionAdapterOfNewsSourceEntity_1;

  private final EntityDeletionOrUpdateAdapter<NewsSourceEntity> __updateAdapterOfNewsSourceEntity;

  private final SharedSQLiteStatement __preparedStmtOfClearList;

  public NewsSourceDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNewsSourceEntity = new EntityInsertionAdapter<NewsSourceEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `NewsSourceEntity` (`newsId`,`source`,`publishTime`) VALUES (?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final NewsSourceEntity value) {
        // Positions 1 to 3 match the order of the INSERT column list.
        stmt.bindLong(1, value.getNewsId());
        stmt.bindLong(2, value.getSource());
        stmt.bindLong(3, value.getPublishTime());
      }
    };
    this.__insertionAdapterOfNewsSourceEntity_1 = new EntityInsertionAdapter<NewsSourceEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR IGNORE INTO `NewsSourceEntity` (`newsId`,`source`,`publishTime`) VALUES (?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final NewsSourceEntity value) {
        stmt.bindLong(1, value.getNewsId());
        stmt.bindLong(2, value.getSource());
        stmt.bindLong(3, value.getPublishTime());
      }
    };
    this.__updateAdapterOfNewsSourceEntity = new EntityDeletionOrUpdateAdapter<NewsSourceEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The WHERE key uses the entity's own newsId and source, which are also written back
        // unchanged, so only publishTime can effectively change. A missing row updates nothing.
        return "UPDATE OR ABORT `NewsSourceEntity` SET `newsId` = ?,`source` = ?,`publishTime` = ? WHERE `newsId` = ? AND `source` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final NewsSourceEntity value) {
        stmt.bindLong(1, value.getNewsId());
        stmt.bindLong(2, value.getSource());
        stmt.bindLong(3, value.getPublishTime());
        stmt.bindLong(4, value.getNewsId());
        stmt.bindLong(5, value.getSource());
      }
    };
    // Created once and reused by every clearList call, so each call must acquire it and then
    // release it.
    this.__preparedStmtOfClearList = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes every row for one source value, whatever its newsId or publishTime. A source
        // with no rows deletes nothing.
        final String _query = "delete from NewsSourceEntity where source=?";
        return _query;
      }
    };
  }

  @Override
  public Object clearList(final int source, final c_2<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired inside the callable, so it is bound and released on the thread
        // where Room runs the work. The outer finally releases it even if the delete fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearList.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, source);
        try {
          __db.beginTransaction();
          try {
            // Rows are removed only when setTransactionSuccessful is reached. An exception here
            // rolls the delete back.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearList.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final NewsSourceEntity[] entities, final c_2<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Entities are inserted in array order within one transaction, and a failure part way
          // through undoes the earlier inserts.
          __insertionAdapterOfNewsSourceEntity_1.insert(entities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrUpdate(final NewsSourceEntity[] entities,
      final c_2<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // The returned list holds one row id per entity, in array order. A replaced row reports
          // the id of its reinserted copy.
          final List<Long> _result = __insertionAdapterOfNewsSourceEntity.insertAndReturnIdsList(entities);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object query(final long newsId, final int source,
      final c_2<? super NewsSourceEntity> $completion) {
    final String _sql = "select * from NewsSourceEntity where newsId=? and source=?";
    // Two bind slots, for newsId and source. The pooled query is released after the cursor is
    // closed, inside the callable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, newsId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, source);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Unlike the push-status lookup, this read asks for a transaction. The cancellation signal
    // lets the query stop when the call is cancelled.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<NewsSourceEntity>() {
      @Override
      @NonNull
      public NewsSourceEntity call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfNewsId = CursorUtil.getColumnIndexOrThrow(_cursor, "newsId");
            final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
            final int _cursorIndexOfPublishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "publishTime");
            final NewsSourceEntity _result;
            // Only the first row is mapped. With no matching newsId and source, the result is
            // null.
            if(_cursor.moveToFirst()) {
              final long _tmpNewsId;
              _tmpNewsId = _cursor.getLong(_cursorIndexOfNewsId);
              final int _tmpSource;
              _tmpSource = _cursor.getInt(_cursorIndexOfSource);
              final long _tmpPublishTime;
              _tmpPublishTime = _cursor.getLong(_cursorIndexOfPublishTime);
              _result = new NewsSourceEntity(_tmpNewsId,_tmpSource,_tmpPublishTime);
            } else {
              _result = null;
            }
            // Marks the read-only transaction successful so that endTransaction commits rather
            // than rolls back. The result is the same either way.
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

  @Override
  public Object update(final NewsSourceEntity entity, final c_2<? super Unit> $completion) {
    // Runs the UPDATE OR ABORT inside a Room transaction. handle binds the entity, and a
    // constraint failure aborts the statement.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfNewsSourceEntity.handle(entity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * No type converters are needed, because every column is bound and read as a long or an int.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
