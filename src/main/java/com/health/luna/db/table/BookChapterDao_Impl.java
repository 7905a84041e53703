/*
 * Stores and reads book chapter rows in the BookChapterEntity table on top of a RoomDatabase. Two
 * members are synchronous: a batch insert-or-replace and a single-chapter ad flag update, each run
 * in its own transaction on the calling thread. The other three are suspending: a delete by book
 * ids, a per-book chapter list sorted by sort order, and a per-book latest update time. These run
 * through CoroutinesRoom.execute and finish by resuming the given continuation. All of them share
 * one database handle and two statements built once in the constructor.
 */
package com.health.luna.db.table;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import coroutine.Continuation2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BookChapterDao_Impl implements BookChapterDao {
  // The only connection to the database; every statement, cursor and transaction in this class
  // goes through it.
  private final RoomDatabase __db;

  // Built once and reused for every batch insert; its bind order must match the column list in its
  // SQL.
  private final EntityInsertionAdapter<BookChapterEntity> __insertionAdapterOfBookChapterEntity;

  // Compiled lazily and shared, so concurrent callers of updateAdStatus take turns through acquire
  // and release.
  private final SharedSQLiteStatement __preparedStmtOfUpdateAdStatus;

  public BookChapterDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBookChapterEntity = new EntityInsertionAdapter<BookChapterEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE means a row that hits a uniqueness conflict is deleted and rewritten with all
        // twelve values, not merged field by field.
        return "INSERT OR REPLACE INTO `BookChapterEntity` (`chapterId`,`chapterTitle`,`chapterPart`,`aesKey`,`aesIv`,`url`,`sort`,`payStatus`,`bookId`,`isAdWatched`,`createTime`,`updateTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BookChapterEntity entity) {
        // Placeholders are 1-based and follow the column order above, so chapterId is 1 and
        // updateTime is 12.
        statement.bindLong(1, entity.getChapterId());
        // The five text columns may be null and are bound as SQL NULL rather than as an empty
        // string.
        if (entity.getChapterTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getChapterTitle());
        }
        if (entity.getChapterPart() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getChapterPart());
        }
        if (entity.getAesKey() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getAesKey());
        }
        if (entity.getAesIv() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getAesIv());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getUrl());
        }
        statement.bindLong(7, entity.getSort());
        statement.bindLong(8, entity.getPayStatus());
        statement.bindLong(9, entity.getBookId());
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false;
        // queryByBookId reads any nonzero value back as true.
        final int _tmp = entity.isAdWatched() ? 1 : 0;
        statement.bindLong(10, _tmp);
        statement.bindLong(11, entity.getCreateTime());
        statement.bindLong(12, entity.getUpdateTime());
      }
    };
    this.__preparedStmtOfUpdateAdStatus = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only isAdWatched is changed; a chapterId with no row makes the update touch zero rows
        // without an error.
        final String _query = "UPDATE BookChapterEntity SET isAdWatched = ? WHERE chapterId =?";
        return _query;
      }
    };
  }

  @Override
  public void insertBookChapters(final List<BookChapterEntity> chapters) {
    // Throws if called inside a suspending transaction, because this blocking write would run
    // outside that coroutine's transaction context.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every chapter in the list is written inside one transaction, so if any row fails, none of
      // the batch is kept.
      __insertionAdapterOfBookChapterEntity.insert(chapters);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object deleteChaptersByBookIds(final List<Long> bookIds,
      final Continuation2<? super Unit> $completion) {
    // The true flag makes the library run the block in a transaction context off the caller's
    // thread and then resume the continuation with Unit.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() {
        // The SQL is built on each call because the number of placeholders depends on the list
        // size; for three ids it becomes "DELETE ... WHERE bookId IN (?,?,?)".
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM BookChapterEntity WHERE bookId IN (");
        final int _inputSize = bookIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // A null id is bound as NULL, and under SQL rules bookId IN (NULL) is never true, so such
        // an entry deletes nothing.
        for (Long _item : bookIds) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        // The statement is compiled and bound before the transaction opens; only the execution is
        // inside it, so a failure rolls back the whole delete.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object queryByBookId(final long bookId,
      final Continuation2<? super List<BookChapterEntity>> $completion) {
    // Chapters come back ordered by the sort column, smallest first; an unknown bookId gives an
    // empty list.
    final String _sql = "select * from BookChapterEntity WHERE bookId =? ORDER BY sort asc";
    // Acquired from a shared pool with one argument slot; it must be released in the finally block
    // below so it can be reused.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookId);
    // Lets coroutine cancellation abort the running query instead of waiting for it to finish.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<BookChapterEntity>>() {
      @Override
      @NonNull
      public List<BookChapterEntity> call() {
        // The read runs in a transaction so that, under the rules of SQLite, all rows come from
        // the same database state.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Columns are found by name because the query uses select *; a column missing from the
            // table throws here before any row is read.
            final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterId");
            final int _cursorIndexOfChapterTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterTitle");
            final int _cursorIndexOfChapterPart = CursorUtil.getColumnIndexOrThrow(_cursor, "chapterPart");
            final int _cursorIndexOfAesKey = CursorUtil.getColumnIndexOrThrow(_cursor, "aesKey");
            final int _cursorIndexOfAesIv = CursorUtil.getColumnIndexOrThrow(_cursor, "aesIv");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
            final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
            final int _cursorIndexOfPayStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "payStatus");
            final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookId");
            final int _cursorIndexOfIsAdWatched = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdWatched");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
            // The list is presized to the row count so that adding the rows never has to grow it.
            final List<BookChapterEntity> _result = new ArrayList<BookChapterEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final BookChapterEntity _item;
              final long _tmpChapterId;
              _tmpChapterId = _cursor.getLong(_cursorIndexOfChapterId);
              final String _tmpChapterTitle;
              if (_cursor.isNull(_cursorIndexOfChapterTitle)) {
                _tmpChapterTitle = null;
              } else {
                _tmpChapterTitle = _cursor.getString(_cursorIndexOfChapterTitle);
              }
              final String _tmpChapterPart;
              if (_cursor.isNull(_cursorIndexOfChapterPart)) {
                _tmpChapterPart = null;
              } else {
                _tmpChapterPart = _cursor.getString(_cursorIndexOfChapterPart);
              }
              final String _tmpAesKey;
              if (_cursor.isNull(_cursorIndexOfAesKey)) {
                _tmpAesKey = null;
              } else {
                _tmpAesKey = _cursor.getString(_cursorIndexOfAesKey);
              }
              final String _tmpAesIv;
              if (_cursor.isNull(_cursorIndexOfAesIv)) {
                _tmpAesIv = null;
              } else {
                _tmpAesIv = _cursor.getString(_cursorIndexOfAesIv);
              }
              final String _tmpUrl;
              if (_cursor.isNull(_cursorIndexOfUrl)) {
                _tmpUrl = null;
              } else {
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
              }
              final int _tmpSort;
              _tmpSort = _cursor.getInt(_cursorIndexOfSort);
              final int _tmpPayStatus;
              _tmpPayStatus = _cursor.getInt(_cursorIndexOfPayStatus);
              final long _tmpBookId;
              _tmpBookId = _cursor.getLong(_cursorIndexOfBookId);
              final boolean _tmpIsAdWatched;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsAdWatched);
              _tmpIsAdWatched = _tmp != 0;
              final long _tmpCreateTime;
              _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
              final long _tmpUpdateTime;
              _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
              _item = new BookChapterEntity(_tmpChapterId,_tmpChapterTitle,_tmpChapterPart,_tmpAesKey,_tmpAesIv,_tmpUrl,_tmpSort,_tmpPayStatus,_tmpBookId,_tmpIsAdWatched,_tmpCreateTime,_tmpUpdateTime);
              _result.add(_item);
            }
            // The transaction is marked successful only after every row has been turned into an
            // entity; an exception skips this, and the transaction then rolls back.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed and the query is released even when reading fails, so neither
            // is leaked.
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
  public Object getAllBookIdsOrderedByUpdateTime(
      final Continuation2<? super List<BookIdWithUpdateTime>> $completion) {
    // Groups by book and keeps each book's newest updateTime, oldest first; rows (7,100), (7,300)
    // and (9,200) give [(9,200), (7,300)].
    final String _sql = "SELECT bookId, MAX(updateTime) as latestUpdateTime FROM BookChapterEntity GROUP BY bookId ORDER BY latestUpdateTime ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // False means no transaction here; a single aggregate SELECT already sees one consistent view.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BookIdWithUpdateTime>>() {
      @Override
      @NonNull
      public List<BookIdWithUpdateTime> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<BookIdWithUpdateTime> _result = new ArrayList<BookIdWithUpdateTime>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BookIdWithUpdateTime _item;
            final long _tmpBookId;
            // Columns are read by position: 0 is bookId and 1 is latestUpdateTime, in the order of
            // the SELECT list.
            _tmpBookId = _cursor.getLong(0);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(1);
            _item = new BookIdWithUpdateTime(_tmpBookId,_tmpUpdateTime);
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

  @Override
  public void updateAdStatus(final long chapterId, final boolean isAdWatched) {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared compiled statement; until it is released, other callers wait or get a
    // separate one.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAdStatus.acquire();
    int _argIndex = 1;
    final int _tmp = isAdWatched ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, chapterId);
    // The release in the outer finally happens after endTransaction, so the statement returns to
    // the pool whether or not the update or commit throws.
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateAdStatus.release(_stmt);
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, because every column maps directly to a long, an int or a
    // String.
    return Collections.emptyList();
  }
}
