/*
 * Stores and reads two related tables, PregnancyEntity and PrenatalCheckEntity, through Room on an
 * Android SQLite database. Each operation hands a Callable to CoroutinesRoom.execute together with
 * the caller's $completion argument; countUnSyncedPregnancy instead runs on the calling thread.
 * Writes go through two INSERT OR REPLACE adapters and eight reusable shared statements built in
 * the constructor, while list-based deletes, updates and lookups build their SQL per call because
 * the number of placeholders follows the list size. Deletion comes in two kinds: a soft form that
 * sets delStatus to 2 and syncStatus to 1, and a hard DELETE that removes the row. Most readers
 * keep only rows with delStatus = 1, so a soft-deleted row disappears from them but stays visible
 * to the sync-status, id and country lookups. Each write runs inside a transaction, and each
 * pooled query, shared statement and cursor is given back in a finally block.
 */
package com.health.luna.db.table;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import xj.c_2;

/**
 * One instance serves every call made on its RoomDatabase. The adapters, shared statements and
 * converters created at construction are reused by all methods, while each method keeps its bound
 * query, cursor and string builder local, so calls share only those helper objects and the
 * database itself.
 */
@SuppressWarnings("unchecked")
public final class PregnancyDao_Impl implements PregnancyDao {
  /**
   * The database every statement is compiled against; transactions are begun and ended on it, and
   * DBUtil.query reads through it.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE text for PregnancyEntity and the routine that binds one entity's
   * 12 fields; insertOrUpdatePregnancyEntity is its only user here.
   */
  private final EntityInsertionAdapter<PregnancyEntity> __insertionAdapterOfPregnancyEntity;

  /**
   * Insertion adapter for the 27-column PrenatalCheckEntity table; it relies on both converter
   * fields below to turn the map and list fields into text.
   */
  private final EntityInsertionAdapter<PrenatalCheckEntity> __insertionAdapterOfPrenatalCheckEntity;

  /**
   * Converts the title and description maps to column text on write and back on read. The insert
   * adapter and every check reader use this single instance, so the write and read sides must stay
   * symmetric for a stored value to round-trip.
   */
  private final HasMapConverters __hasMapConverters = new HasMapConverters();

  /**
   * Converts imgList between a list and its stored text: fromList on insert, fromString in every
   * check reader.
   */
  private final ListConverters __listConverters = new ListConverters();

  /**
   * Shared soft-delete for one pregnancy by id, used by falseDelPregnancyById.
   */
  private final SharedSQLiteStatement __preparedStmtOfFalseDelPregnancyById;

  /**
   * Shared hard delete for one pregnancy by id, used by deleteById.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  /**
   * Shared update of alreadyPushed for one check, used by updatePrenatalCheckSetPush.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdatePrenatalCheckSetPush;

  /**
   * Shared update of alreadyCompletePushed for one check, used by
   * updatePrenatalCheckSetCompletePush.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdatePrenatalCheckSetCompletePush;

  /**
   * Shared soft-delete of all checks of one pregnancy, used by falseDelPrenatalCheckByPregnancyId.
   */
  private final SharedSQLiteStatement __preparedStmtOfFalseDelPrenatalCheckByPregnancyId;

  /**
   * Shared soft-delete of one check by localId, used by falseDelPrenatalCheckById.
   */
  private final SharedSQLiteStatement __preparedStmtOfFalseDelPrenatalCheckById;

  /**
   * Shared soft-delete of all checks of one country, used by falseDelPregnancyCheckByCountry.
   */
  private final SharedSQLiteStatement __preparedStmtOfFalseDelPregnancyCheckByCountry;

  /**
   * Shared hard delete of one check by localId, used by deletePrenatalCheckById.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeletePrenatalCheckById;

  /**
   * The constructor only keeps the database and creates the helper objects; each helper supplies
   * its SQL through createQuery, and Room compiles that text when the helper first needs a
   * statement, not here.
   */
  public PregnancyDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The bind method below is called once per entity by insertAndReturnIdsList, reusing the one
    // compiled INSERT for the whole array.
    this.__insertionAdapterOfPregnancyEntity = new EntityInsertionAdapter<PregnancyEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Twelve columns and twelve placeholders. OR REPLACE means a row that collides on a key is
        // removed and the new one written in its place, so the same call serves as insert and as
        // update.
        return "INSERT OR REPLACE INTO `PregnancyEntity` (`startTime`,`startDate`,`dueTime`,`dueDate`,`state`,`addTime`,`endTime`,`endDate`,`delStatus`,`syncStatus`,`sid`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PregnancyEntity entity) {
        // Bind indexes follow the column list in createQuery exactly, from startTime at 1 to id at
        // 12; adding or reordering a column means changing both the SQL and every index here.
        statement.bindLong(1, entity.getStartTime());
        // startDate may be null, so it is bound with bindNull in that case; the Android statement
        // binder rejects a null argument to bindString.
        if (entity.getStartDate() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getStartDate());
        }
        // dueTime, like startTime, is a primitive long and therefore has no null branch.
        statement.bindLong(3, entity.getDueTime());
        if (entity.getDueDate() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDueDate());
        }
        // state is stored as its constant's name, e.g. BIRTH becomes the text BIRTH; readers
        // reverse this with __PregnancyState_stringToEnum, so both switches must list the same
        // names.
        statement.bindString(5, __PregnancyState_enumToString(entity.getState()));
        statement.bindLong(6, entity.getAddTime());
        // endTime is a boxed Long, so it is tested first; handing a null Long to bindLong would
        // fail when unboxed.
        if (entity.getEndTime() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getEndTime());
        }
        if (entity.getEndDate() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getEndDate());
        }
        // delStatus, syncStatus, sid and id are primitives and are bound on every insert; the
        // soft-delete statements later rewrite only delStatus and syncStatus.
        statement.bindLong(9, entity.getDelStatus());
        statement.bindLong(10, entity.getSyncStatus());
        statement.bindLong(11, entity.getSid());
        statement.bindLong(12, entity.getId());
      }
    };
    // Same adapter pattern for checks; its bind method also calls both converter fields, so those
    // must exist before any insert, which the field initializers guarantee.
    this.__insertionAdapterOfPrenatalCheckEntity = new EntityInsertionAdapter<PrenatalCheckEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Twenty-seven columns matched by twenty-seven placeholders; as with pregnancies, OR
        // REPLACE lets one call both add new checks and overwrite existing ones.
        return "INSERT OR REPLACE INTO `PrenatalCheckEntity` (`localId`,`pregnancyId`,`prenatalTime`,`prenatalDate`,`isComplete`,`alreadyPushed`,`alreadyCompletePushed`,`addTime`,`delStatus`,`syncStatus`,`sid`,`remark`,`remindTime`,`remindSwitch`,`country`,`fromServer`,`id`,`title`,`week`,`count`,`dateStr`,`status`,`name`,`showName`,`description`,`desc`,`imgList`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PrenatalCheckEntity entity) {
        // localId binds at 1 and id at 17; each index below must equal its column's position in
        // the SQL above.
        statement.bindLong(1, entity.getLocalId());
        // pregnancyId, prenatalTime, prenatalDate and addTime are nullable for checks, each mapped
        // to SQL NULL when absent; the readers restore them with isNull tests.
        if (entity.getPregnancyId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getPregnancyId());
        }
        if (entity.getPrenatalTime() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getPrenatalTime());
        }
        if (entity.getPrenatalDate() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getPrenatalDate());
        }
        // isComplete is written as 1 or 0; readers treat any nonzero value as true, and the push
        // queries bind the same 1/0 encoding for their filter.
        final int _tmp = entity.isComplete() ? 1 : 0;
        statement.bindLong(5, _tmp);
        // alreadyPushed and alreadyCompletePushed are stored as plain ints, not booleans; the two
        // push updates overwrite them and the two push queries match them by exact value.
        statement.bindLong(6, entity.getAlreadyPushed());
        statement.bindLong(7, entity.getAlreadyCompletePushed());
        if (entity.getAddTime() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getAddTime());
        }
        statement.bindLong(9, entity.getDelStatus());
        statement.bindLong(10, entity.getSyncStatus());
        statement.bindLong(11, entity.getSid());
        if (entity.getRemark() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getRemark());
        }
        // remindTime is a primitive long and is always bound, with no null case.
        statement.bindLong(13, entity.getRemindTime());
        // remindSwitch uses the same 1/0 encoding, which queryPrenatalCheckEntitiesForPush and
        // queryPrenatalCheckEntitiesForCompletePush bind for their remindSwitch filter.
        final int _tmp_1 = entity.getRemindSwitch() ? 1 : 0;
        statement.bindLong(14, _tmp_1);
        if (entity.getCountry() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getCountry());
        }
        // fromServer also becomes 1 or 0, the form that queryPrenatalChecksByDate and
        // queryPrenatalCheckEntitiesByServer bind when filtering on it.
        final int _tmp_2 = entity.getFromServer() ? 1 : 0;
        statement.bindLong(16, _tmp_2);
        statement.bindLong(17, entity.getId());
        // title is a map turned into text by the shared map converter; if that call returns null,
        // the column is set to NULL, and readers then pass null back into toHashMap.
        final String _tmp_3 = __hasMapConverters.fromHashMap(entity.getTitle());
        if (_tmp_3 == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, _tmp_3);
        }
        // week and count are primitive ints with no null case.
        statement.bindLong(19, entity.getWeek());
        statement.bindLong(20, entity.getCount());
        if (entity.getDateStr() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, entity.getDateStr());
        }
        // status is a boxed Integer, so null becomes SQL NULL instead of being unboxed.
        if (entity.getStatus() == null) {
          statement.bindNull(22);
        } else {
          statement.bindLong(22, entity.getStatus());
        }
        if (entity.getName() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getName());
        }
        if (entity.getShowName() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getShowName());
        }
        // description goes through the same map converter as title, so both columns share one text
        // format.
        final String _tmp_4 = __hasMapConverters.fromHashMap(entity.getDescription());
        if (_tmp_4 == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, _tmp_4);
        }
        if (entity.getDesc() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.getDesc());
        }
        // imgList is stored as the text from fromList; readers rebuild the list with fromString on
        // the same converter instance.
        final String _tmp_5 = __listConverters.fromList(entity.getImgList());
        if (_tmp_5 == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, _tmp_5);
        }
      }
    };
    // Each shared statement below fixes its SQL once. A method acquires it, binds, executes and
    // releases it, so concurrent callers either reuse the cached compiled copy or receive a fresh
    // one while it is in use.
    this.__preparedStmtOfFalseDelPregnancyById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Soft delete for one pregnancy: the row stays, delStatus becomes 2 and syncStatus 1, so
        // readers filtering on delStatus = 1 skip it while queryPregnancyBySyncStatus with status
        // 1 and countUnSyncedPregnancy still include it.
        final String _query = "UPDATE PregnancyEntity SET delStatus = 2,syncStatus = 1 WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Hard delete: the row is removed outright, leaving no delStatus or syncStatus value for
        // the sync-status readers to find.
        final String _query = "DELETE FROM PregnancyEntity WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePrenatalCheckSetPush = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Placeholder 1 is the new alreadyPushed value and placeholder 2 the localId; syncStatus
        // is set to 1 in the same statement.
        final String _query = "UPDATE PrenatalCheckEntity SET alreadyPushed = ?,syncStatus = 1 WHERE localId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePrenatalCheckSetCompletePush = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Same shape as the alreadyPushed update but writing alreadyCompletePushed; value first,
        // localId second.
        final String _query = "UPDATE PrenatalCheckEntity SET alreadyCompletePushed = ?,syncStatus = 1 WHERE localId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfFalseDelPrenatalCheckByPregnancyId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Soft-deletes every check whose pregnancyId equals the bound value; checks with a NULL
        // pregnancyId never match.
        final String _query = "UPDATE PrenatalCheckEntity SET delStatus = 2,syncStatus = 1 WHERE pregnancyId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfFalseDelPrenatalCheckById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Soft-deletes the single check with the bound localId; an unknown id changes zero rows
        // and raises no error.
        final String _query = "UPDATE PrenatalCheckEntity SET delStatus = 2,syncStatus = 1 WHERE localId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfFalseDelPregnancyCheckByCountry = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Soft-deletes every check of one country, whichever pregnancy it belongs to.
        final String _query = "UPDATE PrenatalCheckEntity SET delStatus = 2,syncStatus = 1 WHERE country = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeletePrenatalCheckById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes one check row by localId; the list version, deletePrenatalCheckByIds, builds its
        // own IN query instead.
        final String _query = "DELETE FROM PrenatalCheckEntity WHERE localId = ?";
        return _query;
      }
    };
  }

  /**
   * Writes an array of pregnancies and delivers, through $completion, the row ids SQLite reports
   * for them in array order; an empty array yields an empty list.
   */
  @Override
  public Object insertOrUpdatePregnancyEntity(final PregnancyEntity[] pregnancyEntity,
      final c_2<? super List<Long>> $completion) {
    // The true flag tells Room this work needs a transaction, so the callable runs on Room's
    // transaction dispatcher rather than its query executor.
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        // All entities in the array go into one transaction, so one failing row rolls back the
        // whole batch.
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfPregnancyEntity.insertAndReturnIdsList(pregnancyEntity);
          // Marking success before the return is what lets endTransaction in the finally block
          // commit; if the insert throws, this line is skipped and endTransaction rolls back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Batch insert for prenatal checks with the same rules: ids come back in array order and all
   * rows commit or roll back together.
   */
  @Override
  public Object insertOrUpdatePregnancyCheckEntity(final PrenatalCheckEntity[] pregnancyCheckEntity,
      final c_2<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfPrenatalCheckEntity.insertAndReturnIdsList(pregnancyCheckEntity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Runs the interface's default body,
   * PregnancyDao.DefaultImpls.falseDelForPregnancyAndChecksById, with this DAO and the given id
   * inside RoomDatabaseKt.withTransaction, so the writes that body makes through this DAO commit
   * together or roll back together.
   */
  @Override
  public Object falseDelForPregnancyAndChecksById(final long pregnancyId,
      final c_2<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> PregnancyDao.DefaultImpls.falseDelForPregnancyAndChecksById(PregnancyDao_Impl.this, pregnancyId, __cont), $completion);
  }

  /**
   * List form of the same wrapper: the default body receives pregnancyIds and runs within one
   * withTransaction block, so a failure part way through leaves none of its writes applied.
   */
  @Override
  public Object falseDelForPregnancyAndChecksByIds(final List<Long> pregnancyIds,
      final c_2<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> PregnancyDao.DefaultImpls.falseDelForPregnancyAndChecksByIds(PregnancyDao_Impl.this, pregnancyIds, __cont), $completion);
  }

  /**
   * Soft-deletes one pregnancy row through the shared UPDATE; its checks are left unchanged, and
   * falseDelPrenatalCheckByPregnancyId is the call that marks those.
   */
  @Override
  public Object falseDelPregnancyById(final long pregnancyId,
      final c_2<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is borrowed from its holder and bound before the transaction opens; index
        // 1 is the only placeholder, the id in the WHERE clause.
        final SupportSQLiteStatement _stmt = __preparedStmtOfFalseDelPregnancyById.acquire();
        _stmt.bindLong(1, pregnancyId);
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the changed-row count, which is dropped; the method
            // reports Unit whether zero or one row matched.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // The release sits in the outer finally so the borrowed statement returns to its holder
          // even when the update or transaction throws; if it stayed borrowed, every later acquire
          // would have to compile a new one.
          __preparedStmtOfFalseDelPregnancyById.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Physically removes the pregnancy with this id; unlike falseDelPregnancyById it leaves no
   * delStatus 2 marker, so the sync-status readers never see this deletion.
   */
  @Override
  public Object deleteById(final long pregnancyId, final c_2<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        _stmt.bindLong(1, pregnancyId);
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
          // Released in the outer finally so the next deleteById call can reuse the same compiled
          // DELETE.
          __preparedStmtOfDeleteById.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Hard-deletes many pregnancies with one statement whose SQL is built per call, because the
   * number of ? marks must equal the list size.
   */
  @Override
  public Object deleteByIds(final List<Long> pregnancyIds,
      final c_2<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final StringBuilder _sb = StringUtil.newStringBuilder();
        _sb.append("DELETE FROM PregnancyEntity WHERE id IN (");
        // pregnancyIds is read inside the callable, on whichever thread Room runs it, so the
        // caller should leave the list unchanged until the call completes.
        final int _inputSize = pregnancyIds.size();
        // appendPlaceholders writes one ? per element joined by commas, so three ids give DELETE
        // FROM PregnancyEntity WHERE id IN (?,?,?); an empty list gives IN (), which SQLite
        // accepts and which matches no row.
        StringUtil.appendPlaceholders(_sb, _inputSize);
        _sb.append(")");
        final String _query = _sb.toString();
        // The text changes with the list size, so it is compiled here rather than held as a
        // SharedSQLiteStatement field.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_query);
        int _argIndex = 1;
        // Binding starts at 1 and advances once per element, null ones included, so positions stay
        // aligned with the placeholders; a null binds NULL, which no id equals, so that slot
        // deletes nothing.
        for (Long _item : pregnancyIds) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        // The transaction opens only after the statement is built and bound, so an error while
        // building leaves no transaction to unwind.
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

  /**
   * Soft-deletes many pregnancies with the same delStatus 2 and syncStatus 1 update as
   * falseDelPregnancyById but an IN list; ids [4, 9] give WHERE id in (?,?) with 4 at index 1 and
   * 9 at index 2. Their checks are not updated here.
   */
  @Override
  public Object falseDelPregnancyByIds(final List<Long> pregnancyIds,
      final c_2<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final StringBuilder _sb = StringUtil.newStringBuilder();
        _sb.append("UPDATE PregnancyEntity SET delStatus = 2 ,syncStatus = 1 WHERE id in (");
        final int _inputSize = pregnancyIds.size();
        StringUtil.appendPlaceholders(_sb, _inputSize);
        _sb.append(")");
        final String _query = _sb.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_query);
        int _argIndex = 1;
        // Each id takes the next bind index, so list order fixes which value fills which
        // placeholder; duplicates just match the same row twice.
        for (Long _item : pregnancyIds) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        // One transaction covers the whole IN update, so either every listed row is marked or, on
        // failure, none.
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

  /**
   * Soft-deletes every check of one country via the shared statement; with a null country the
   * bound NULL makes country = NULL never true, so no row changes.
   */
  @Override
  public Object falseDelPregnancyCheckByCountry(final String country,
      final c_2<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Bound right after acquire and before the transaction; the null branch is needed because
        // bindString rejects null.
        final SupportSQLiteStatement _stmt = __preparedStmtOfFalseDelPregnancyCheckByCountry.acquire();
        if (country == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, country);
        }
        try {
          __db.beginTransaction();
          try {
            // The method returns Unit whatever the number of updated rows, so callers cannot learn
            // whether the country had any checks.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfFalseDelPregnancyCheckByCountry.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Hard-deletes one check by localId with the shared DELETE; a missing id changes nothing and
   * still completes normally.
   */
  @Override
  public Object deletePrenatalCheckById(final long pregnancyCheckId,
      final c_2<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePrenatalCheckById.acquire();
        _stmt.bindLong(1, pregnancyCheckId);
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
          // Given back in the outer finally so a failing delete still frees the shared statement
          // for the next caller.
          __preparedStmtOfDeletePrenatalCheckById.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Hard-deletes many checks by localId in one statement; two ids [3, 8] produce DELETE FROM
   * PrenatalCheckEntity WHERE localId IN (?,?).
   */
  @Override
  public Object deletePrenatalCheckByIds(final List<Long> pregnancyCheckId,
      final c_2<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final StringBuilder _sb = StringUtil.newStringBuilder();
        _sb.append("DELETE FROM PrenatalCheckEntity WHERE localId IN (");
        final int _inputSize = pregnancyCheckId.size();
        StringUtil.appendPlaceholders(_sb, _inputSize);
        _sb.append(")");
        final String _query = _sb.toString();
        // Compiled per call like the other IN-list writes, since the placeholder count varies from
        // call to call.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_query);
        int _argIndex = 1;
        // Each element fills the next ? in list order; a null element binds NULL and removes
        // nothing for that slot.
        for (Long _item : pregnancyCheckId) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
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

  /**
   * Soft-deletes one check by localId, setting delStatus 2 and syncStatus 1, so it drops out of
   * the delStatus = 1 readers but still appears in queryPrenatalCheckBySyncStatus for status 1 and
   * in queryPrenatalCheckEntityById.
   */
  @Override
  public Object falseDelPrenatalCheckById(final long localId,
      final c_2<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfFalseDelPrenatalCheckById.acquire();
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
          __preparedStmtOfFalseDelPrenatalCheckById.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * List form of falseDelPrenatalCheckById; each element binds to one ? in localId in (...), in
   * list order, and duplicates simply match the same row again with no extra effect.
   */
  @Override
  public Object falseDelPrenatalCheckByIds(final List<Long> localId,
      final c_2<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final StringBuilder _sb = StringUtil.newStringBuilder();
        _sb.append("UPDATE PrenatalCheckEntity SET delStatus = 2,syncStatus = 1 WHERE localId in (");
        final int _inputSize = localId.size();
        StringUtil.appendPlaceholders(_sb, _inputSize);
        _sb.append(")");
        final String _query = _sb.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_query);
        int _argIndex = 1;
        for (Long _item : localId) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        // The whole batch is marked inside one transaction, so a failure leaves every listed check
        // unchanged.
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

  /**
   * Soft-deletes all checks belonging to one pregnancy by its id; the pregnancy row itself keeps
   * its delStatus.
   */
  @Override
  public Object falseDelPrenatalCheckByPregnancyId(final long pregnancyId,
      final c_2<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfFalseDelPrenatalCheckByPregnancyId.acquire();
        _stmt.bindLong(1, pregnancyId);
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
          __preparedStmtOfFalseDelPrenatalCheckByPregnancyId.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Soft-deletes the checks of several pregnancies at once; ids [1, 2] give WHERE pregnancyId in
   * (?,?), and every check whose pregnancyId is 1 or 2 gets delStatus 2 and syncStatus 1.
   */
  @Override
  public Object falseDelPrenatalCheckByPregnancyIds(final List<Long> pregnancyId,
      final c_2<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final StringBuilder _sb = StringUtil.newStringBuilder();
        _sb.append("UPDATE PrenatalCheckEntity SET delStatus = 2,syncStatus = 1 WHERE pregnancyId in (");
        final int _inputSize = pregnancyId.size();
        StringUtil.appendPlaceholders(_sb, _inputSize);
        _sb.append(")");
        final String _query = _sb.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_query);
        int _argIndex = 1;
        // One bind per pregnancy id, starting at index 1; an empty list leaves in () and marks
        // nothing.
        for (Long _item : pregnancyId) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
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

  /**
   * Sets alreadyPushed on one check and flags it with syncStatus 1; afterwards
   * queryPrenatalCheckEntitiesForPush returns this row only when called with isPush equal to the
   * new value and its other filters match.
   */
  @Override
  public Object updatePrenatalCheckSetPush(final long localId, final int alreadyPushed,
      final c_2<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePrenatalCheckSetPush.acquire();
        // SET comes before WHERE in the SQL, so the value binds to index 1 and the id to index 2;
        // for localId 7 and alreadyPushed 1 the calls are bindLong(1, 1) then bindLong(2, 7).
        // Swapping them would update a different row.
        _stmt.bindLong(1, alreadyPushed);
        _stmt.bindLong(2, localId);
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
          __preparedStmtOfUpdatePrenatalCheckSetPush.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Same pattern for alreadyCompletePushed, the column that
   * queryPrenatalCheckEntitiesForCompletePush filters on; alreadyPushed is left as it was.
   */
  @Override
  public Object updatePrenatalCheckSetCompletePush(final long localId,
      final int alreadyCompletePush, final c_2<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePrenatalCheckSetCompletePush.acquire();
        // Value at index 1, localId at index 2, matching the order of the ? marks in the shared
        // UPDATE.
        _stmt.bindLong(1, alreadyCompletePush);
        _stmt.bindLong(2, localId);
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
          __preparedStmtOfUpdatePrenatalCheckSetCompletePush.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Looks up one live pregnancy by id; the result is null when no row has that id or when the row
   * is soft-deleted, because only delStatus = 1 qualifies.
   */
  @Override
  public Object queryPregnancyEntity(final long pregnancyId,
      final c_2<? super PregnancyEntity> $completion) {
    final String _sql = "SELECT * FROM PregnancyEntity WHERE id = ? AND delStatus = 1";
    // The pooled query is acquired and bound on the caller's thread before dispatch, then released
    // in the callable's finally block once the cursor has been read; it must not be touched after
    // release.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pregnancyId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag means no transaction is needed for this single SELECT, so Room runs it on its
    // query executor.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<PregnancyEntity>() {
      @Override
      @NonNull
      public PregnancyEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // With SELECT * the column order is not fixed by the query, so each index is found by
          // name; a missing column makes getColumnIndexOrThrow throw IllegalArgumentException
          // before any row is read.
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfDueTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dueTime");
          final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDate");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "addTime");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final int _cursorIndexOfDelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delStatus");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
          final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // Assigned exactly once on either branch below, either to a mapped entity or to null.
          final PregnancyEntity _result;
          // Only the first row is mapped; when the cursor is empty the result is null.
          if(_cursor.moveToFirst()) {
            final long _tmpStartTime;
            _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
            final String _tmpStartDate;
            // startDate is read only when the column is not NULL, so a stored NULL comes back as a
            // Java null.
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmpStartDate = null;
            } else {
              _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
            }
            final long _tmpDueTime;
            _tmpDueTime = _cursor.getLong(_cursorIndexOfDueTime);
            final String _tmpDueDate;
            if (_cursor.isNull(_cursorIndexOfDueDate)) {
              _tmpDueDate = null;
            } else {
              _tmpDueDate = _cursor.getString(_cursorIndexOfDueDate);
            }
            final PregnancyState _tmpState;
            // The stored text must be one of BIRTH, UNKNOWN, ABORTED or ING; any other value makes
            // __PregnancyState_stringToEnum throw, failing the whole call rather than skipping the
            // row.
            _tmpState = __PregnancyState_stringToEnum(_cursor.getString(_cursorIndexOfState));
            final long _tmpAddTime;
            _tmpAddTime = _cursor.getLong(_cursorIndexOfAddTime);
            final Long _tmpEndTime;
            // endTime is a nullable Long, so isNull chooses between null and getLong; getLong on
            // its own cannot return null.
            if (_cursor.isNull(_cursorIndexOfEndTime)) {
              _tmpEndTime = null;
            } else {
              _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
            }
            final String _tmpEndDate;
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmpEndDate = null;
            } else {
              _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
            }
            final int _tmpDelStatus;
            // delStatus and syncStatus are copied as raw ints; in this reader delStatus is always
            // 1 because of the WHERE clause.
            _tmpDelStatus = _cursor.getInt(_cursorIndexOfDelStatus);
            final int _tmpSyncStatus;
            _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
            final long _tmpSid;
            _tmpSid = _cursor.getLong(_cursorIndexOfSid);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            // Arguments follow the entity's constructor order, which matches the adapter's column
            // order; swapping two of the many long values would compile and silently misplace
            // data.
            _result = new PregnancyEntity(_tmpStartTime,_tmpStartDate,_tmpDueTime,_tmpDueDate,_tmpState,_tmpAddTime,_tmpEndTime,_tmpEndDate,_tmpDelStatus,_tmpSyncStatus,_tmpSid,_tmpId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the pooled query here happens even when row mapping
          // throws, for example on an unknown state value.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * All live pregnancies, earliest startTime first; an empty table or one holding only
   * soft-deleted rows gives an empty list, not null.
   */
  @Override
  public Object queryPregnancyList(final c_2<? super List<PregnancyEntity>> $completion) {
    // Columns are listed with aliases in a fixed order, so startTime sits at position 0 through id
    // at 11, which is why the indices below are constants instead of name lookups.
    final String _sql = "SELECT `PregnancyEntity`.`startTime` AS `startTime`, `PregnancyEntity`.`startDate` AS `startDate`, `PregnancyEntity`.`dueTime` AS `dueTime`, `PregnancyEntity`.`dueDate` AS `dueDate`, `PregnancyEntity`.`state` AS `state`, `PregnancyEntity`.`addTime` AS `addTime`, `PregnancyEntity`.`endTime` AS `endTime`, `PregnancyEntity`.`endDate` AS `endDate`, `PregnancyEntity`.`delStatus` AS `delStatus`, `PregnancyEntity`.`syncStatus` AS `syncStatus`, `PregnancyEntity`.`sid` AS `sid`, `PregnancyEntity`.`id` AS `id` FROM PregnancyEntity where delStatus=1 ORDER BY startTime asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PregnancyEntity>>() {
      @Override
      @NonNull
      public List<PregnancyEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // These constants must stay in step with the SELECT list above; adding a column there
          // without shifting them would read values into the wrong fields.
          final int _cursorIndexOfStartTime = 0;
          final int _cursorIndexOfStartDate = 1;
          final int _cursorIndexOfDueTime = 2;
          final int _cursorIndexOfDueDate = 3;
          final int _cursorIndexOfState = 4;
          final int _cursorIndexOfAddTime = 5;
          final int _cursorIndexOfEndTime = 6;
          final int _cursorIndexOfEndDate = 7;
          final int _cursorIndexOfDelStatus = 8;
          final int _cursorIndexOfSyncStatus = 9;
          final int _cursorIndexOfSid = 10;
          final int _cursorIndexOfId = 11;
          // getCount presizes the list to the number of matched rows.
          final List<PregnancyEntity> _result = new ArrayList<PregnancyEntity>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits every row once and
          // returns false after the last.
          while(_cursor.moveToNext()) {
            final PregnancyEntity _item;
            final long _tmpStartTime;
            _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
            final String _tmpStartDate;
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmpStartDate = null;
            } else {
              _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
            }
            final long _tmpDueTime;
            _tmpDueTime = _cursor.getLong(_cursorIndexOfDueTime);
            final String _tmpDueDate;
            if (_cursor.isNull(_cursorIndexOfDueDate)) {
              _tmpDueDate = null;
            } else {
              _tmpDueDate = _cursor.getString(_cursorIndexOfDueDate);
            }
            final PregnancyState _tmpState;
            // As in queryPregnancyEntity, a state string outside the four names throws and aborts
            // the whole list.
            _tmpState = __PregnancyState_stringToEnum(_cursor.getString(_cursorIndexOfState));
            final long _tmpAddTime;
            _tmpAddTime = _cursor.getLong(_cursorIndexOfAddTime);
            final Long _tmpEndTime;
            if (_cursor.isNull(_cursorIndexOfEndTime)) {
              _tmpEndTime = null;
            } else {
              _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
            }
            final String _tmpEndDate;
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmpEndDate = null;
            } else {
              _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
            }
            final int _tmpDelStatus;
            _tmpDelStatus = _cursor.getInt(_cursorIndexOfDelStatus);
            final int _tmpSyncStatus;
            _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
            final long _tmpSid;
            _tmpSid = _cursor.getLong(_cursorIndexOfSid);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item = new PregnancyEntity(_tmpStartTime,_tmpStartDate,_tmpDueTime,_tmpDueDate,_tmpState,_tmpAddTime,_tmpEndTime,_tmpEndDate,_tmpDelStatus,_tmpSyncStatus,_tmpSid,_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Cursor closed and query released even if a row fails to map part way through the loop.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns the live pregnancy with the largest startTime, or null when there is none; among rows
   * sharing that startTime, SQLite decides which one is returned.
   */
  @Override
  public Object queryNewestPregnancy(final c_2<? super PregnancyEntity> $completion) {
    // Same fixed column list as queryPregnancyList, sorted descending and cut to one row by LIMIT
    // 1.
    final String _sql = "SELECT `PregnancyEntity`.`startTime` AS `startTime`, `PregnancyEntity`.`startDate` AS `startDate`, `PregnancyEntity`.`dueTime` AS `dueTime`, `PregnancyEntity`.`dueDate` AS `dueDate`, `PregnancyEntity`.`state` AS `state`, `PregnancyEntity`.`addTime` AS `addTime`, `PregnancyEntity`.`endTime` AS `endTime`, `PregnancyEntity`.`endDate` AS `endDate`, `PregnancyEntity`.`delStatus` AS `delStatus`, `PregnancyEntity`.`syncStatus` AS `syncStatus`, `PregnancyEntity`.`sid` AS `sid`, `PregnancyEntity`.`id` AS `id` FROM PregnancyEntity where delStatus=1 ORDER BY startTime desc  LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<PregnancyEntity>() {
      @Override
      @Nullable
      public PregnancyEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfStartTime = 0;
          final int _cursorIndexOfStartDate = 1;
          final int _cursorIndexOfDueTime = 2;
          final int _cursorIndexOfDueDate = 3;
          final int _cursorIndexOfState = 4;
          final int _cursorIndexOfAddTime = 5;
          final int _cursorIndexOfEndTime = 6;
          final int _cursorIndexOfEndDate = 7;
          final int _cursorIndexOfDelStatus = 8;
          final int _cursorIndexOfSyncStatus = 9;
          final int _cursorIndexOfSid = 10;
          final int _cursorIndexOfId = 11;
          final PregnancyEntity _result;
          // With LIMIT 1 at most one row exists, so a single moveToFirst decides between an entity
          // and null.
          if(_cursor.moveToFirst()) {
            final long _tmpStartTime;
            _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
            final String _tmpStartDate;
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmpStartDate = null;
            } else {
              _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
            }
            final long _tmpDueTime;
            _tmpDueTime = _cursor.getLong(_cursorIndexOfDueTime);
            final String _tmpDueDate;
            if (_cursor.isNull(_cursorIndexOfDueDate)) {
              _tmpDueDate = null;
            } else {
              _tmpDueDate = _cursor.getString(_cursorIndexOfDueDate);
            }
            final PregnancyState _tmpState;
            _tmpState = __PregnancyState_stringToEnum(_cursor.getString(_cursorIndexOfState));
            final long _tmpAddTime;
            _tmpAddTime = _cursor.getLong(_cursorIndexOfAddTime);
            final Long _tmpEndTime;
            if (_cursor.isNull(_cursorIndexOfEndTime)) {
              _tmpEndTime = null;
            } else {
              _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
            }
            final String _tmpEndDate;
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmpEndDate = null;
            } else {
              _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
            }
            final int _tmpDelStatus;
            _tmpDelStatus = _cursor.getInt(_cursorIndexOfDelStatus);
            final int _tmpSyncStatus;
            _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
            final long _tmpSid;
            _tmpSid = _cursor.getLong(_cursorIndexOfSid);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _result = new PregnancyEntity(_tmpStartTime,_tmpStartDate,_tmpDueTime,_tmpDueDate,_tmpState,_tmpAddTime,_tmpEndTime,_tmpEndDate,_tmpDelStatus,_tmpSyncStatus,_tmpSid,_tmpId);
          } else {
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

  /**
   * Live checks for one pregnancy in one country, earliest prenatalTime first; SQLite's ascending
   * order places rows with NULL prenatalTime before all others.
   */
  @Override
  public Object queryPrenatalCheckEntities(final long pregnancyId, final String country,
      final c_2<? super List<PrenatalCheckEntity>> $completion) {
    // Three conditions must all hold: matching pregnancyId, delStatus 1 and matching country.
    final String _sql = "SELECT * FROM PrenatalCheckEntity WHERE pregnancyId = ? AND delStatus = 1 AND country = ? order by prenatalTime asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Index 1 takes pregnancyId and index 2 the country, in the order of the ? marks; a null
    // country binds NULL and the query returns an empty list.
    _statement.bindLong(_argIndex, pregnancyId);
    _argIndex = 2;
    if (country == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, country);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PrenatalCheckEntity>>() {
      @Override
      @NonNull
      public List<PrenatalCheckEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Twenty-seven lookups by name, one per column, so this reader does not depend on the
          // table's physical column order.
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
          final int _cursorIndexOfPregnancyId = CursorUtil.getColumnIndexOrThrow(_cursor, "pregnancyId");
          final int _cursorIndexOfPrenatalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "prenatalTime");
          final int _cursorIndexOfPrenatalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "prenatalDate");
          final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "isComplete");
          final int _cursorIndexOfAlreadyPushed = CursorUtil.getColumnIndexOrThrow(_cursor, "alreadyPushed");
          final int _cursorIndexOfAlreadyCompletePushed = CursorUtil.getColumnIndexOrThrow(_cursor, "alreadyCompletePushed");
          final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "addTime");
          final int _cursorIndexOfDelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delStatus");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
          final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfRemindTime = CursorUtil.getColumnIndexOrThrow(_cursor, "remindTime");
          final int _cursorIndexOfRemindSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "remindSwitch");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfFromServer = CursorUtil.getColumnIndexOrThrow(_cursor, "fromServer");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "week");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfDateStr = CursorUtil.getColumnIndexOrThrow(_cursor, "dateStr");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfShowName = CursorUtil.getColumnIndexOrThrow(_cursor, "showName");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfImgList = CursorUtil.getColumnIndexOrThrow(_cursor, "imgList");
          // Presized from the cursor's row count before the loop fills it.
          final List<PrenatalCheckEntity> _result = new ArrayList<PrenatalCheckEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PrenatalCheckEntity _item;
            final long _tmpLocalId;
            _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
            final Long _tmpPregnancyId;
            if (_cursor.isNull(_cursorIndexOfPregnancyId)) {
              _tmpPregnancyId = null;
            } else {
              _tmpPregnancyId = _cursor.getLong(_cursorIndexOfPregnancyId);
            }
            final Long _tmpPrenatalTime;
            if (_cursor.isNull(_cursorIndexOfPrenatalTime)) {
              _tmpPrenatalTime = null;
            } else {
              _tmpPrenatalTime = _cursor.getLong(_cursorIndexOfPrenatalTime);
            }
            final String _tmpPrenatalDate;
            if (_cursor.isNull(_cursorIndexOfPrenatalDate)) {
              _tmpPrenatalDate = null;
            } else {
              _tmpPrenatalDate = _cursor.getString(_cursorIndexOfPrenatalDate);
            }
            final boolean _tmpIsComplete;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsComplete);
            // Any nonzero integer reads as true, so a stored 2 also maps to true although the
            // adapter writes only 1 or 0.
            _tmpIsComplete = _tmp != 0;
            final int _tmpAlreadyPushed;
            // alreadyPushed keeps its integer value, unlike the boolean columns decoded around it.
            _tmpAlreadyPushed = _cursor.getInt(_cursorIndexOfAlreadyPushed);
            final int _tmpAlreadyCompletePushed;
            _tmpAlreadyCompletePushed = _cursor.getInt(_cursorIndexOfAlreadyCompletePushed);
            final Long _tmpAddTime;
            // addTime is nullable for checks, unlike PregnancyEntity where it is a primitive long.
            if (_cursor.isNull(_cursorIndexOfAddTime)) {
              _tmpAddTime = null;
            } else {
              _tmpAddTime = _cursor.getLong(_cursorIndexOfAddTime);
            }
            final int _tmpDelStatus;
            _tmpDelStatus = _cursor.getInt(_cursorIndexOfDelStatus);
            final int _tmpSyncStatus;
            _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
            final long _tmpSid;
            _tmpSid = _cursor.getLong(_cursorIndexOfSid);
            final String _tmpRemark;
            if (_cursor.isNull(_cursorIndexOfRemark)) {
              _tmpRemark = null;
            } else {
              _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            }
            final long _tmpRemindTime;
            _tmpRemindTime = _cursor.getLong(_cursorIndexOfRemindTime);
            final boolean _tmpRemindSwitch;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfRemindSwitch);
            _tmpRemindSwitch = _tmp_1 != 0;
            final String _tmpCountry;
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmpCountry = null;
            } else {
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            }
            final boolean _tmpFromServer;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfFromServer);
            _tmpFromServer = _tmp_2 != 0;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final HashMap<String, String> _tmpTitle;
            final String _tmp_3;
            // The title text, possibly null, goes to toHashMap on the same converter instance that
            // produced it on insert.
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfTitle);
            }
            _tmpTitle = __hasMapConverters.toHashMap(_tmp_3);
            final int _tmpWeek;
            _tmpWeek = _cursor.getInt(_cursorIndexOfWeek);
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            final String _tmpDateStr;
            if (_cursor.isNull(_cursorIndexOfDateStr)) {
              _tmpDateStr = null;
            } else {
              _tmpDateStr = _cursor.getString(_cursorIndexOfDateStr);
            }
            final Integer _tmpStatus;
            // status is a nullable Integer, so isNull decides between null and getInt.
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpShowName;
            if (_cursor.isNull(_cursorIndexOfShowName)) {
              _tmpShowName = null;
            } else {
              _tmpShowName = _cursor.getString(_cursorIndexOfShowName);
            }
            final HashMap<String, String> _tmpDescription;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfDescription);
            }
            // description is decoded by the same map converter as title.
            _tmpDescription = __hasMapConverters.toHashMap(_tmp_4);
            final String _tmpDesc;
            if (_cursor.isNull(_cursorIndexOfDesc)) {
              _tmpDesc = null;
            } else {
              _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
            }
            final List<String> _tmpImgList;
            final String _tmp_5;
            // imgList text is turned back into a list by fromString, the counterpart of fromList
            // in the insert adapter.
            if (_cursor.isNull(_cursorIndexOfImgList)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfImgList);
            }
            _tmpImgList = __listConverters.fromString(_tmp_5);
            // The 27 constructor arguments follow the adapter's column order from localId to
            // imgList; a reordered entity constructor would need every reader updated.
            _item = new PrenatalCheckEntity(_tmpLocalId,_tmpPregnancyId,_tmpPrenatalTime,_tmpPrenatalDate,_tmpIsComplete,_tmpAlreadyPushed,_tmpAlreadyCompletePushed,_tmpAddTime,_tmpDelStatus,_tmpSyncStatus,_tmpSid,_tmpRemark,_tmpRemindTime,_tmpRemindSwitch,_tmpCountry,_tmpFromServer,_tmpId,_tmpTitle,_tmpWeek,_tmpCount,_tmpDateStr,_tmpStatus,_tmpName,_tmpShowName,_tmpDescription,_tmpDesc,_tmpImgList);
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
   * Same filters as queryPrenatalCheckEntities but newest prenatalTime first; in descending order
   * rows with NULL prenatalTime come last.
   */
  @Override
  public Object queryPrenatalCheckEntitiesDesc(final long pregnancyId, final String country,
      final c_2<? super List<PrenatalCheckEntity>> $completion) {
    final String _sql = "SELECT * FROM PrenatalCheckEntity WHERE pregnancyId = ? AND delStatus = 1 AND country = ? order by prenatalTime desc";
    // Two bind slots: pregnancyId at index 1 and country at index 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pregnancyId);
    _argIndex = 2;
    if (country == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, country);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PrenatalCheckEntity>>() {
      @Override
      @NonNull
      public List<PrenatalCheckEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
          final int _cursorIndexOfPregnancyId = CursorUtil.getColumnIndexOrThrow(_cursor, "pregnancyId");
          final int _cursorIndexOfPrenatalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "prenatalTime");
          final int _cursorIndexOfPrenatalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "prenatalDate");
          final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "isComplete");
          final int _cursorIndexOfAlreadyPushed = CursorUtil.getColumnIndexOrThrow(_cursor, "alreadyPushed");
          final int _cursorIndexOfAlreadyCompletePushed = CursorUtil.getColumnIndexOrThrow(_cursor, "alreadyCompletePushed");
          final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "addTime");
          final int _cursorIndexOfDelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delStatus");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
          final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfRemindTime = CursorUtil.getColumnIndexOrThrow(_cursor, "remindTime");
          final int _cursorIndexOfRemindSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "remindSwitch");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfFromServer = CursorUtil.getColumnIndexOrThrow(_cursor, "fromServer");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "week");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfDateStr = CursorUtil.getColumnIndexOrThrow(_cursor, "dateStr");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfShowName = CursorUtil.getColumnIndexOrThrow(_cursor, "showName");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfImgList = CursorUtil.getColumnIndexOrThrow(_cursor, "imgList");
          final List<PrenatalCheckEntity> _result = new ArrayList<PrenatalCheckEntity>(_cursor.getCount());
          // Rows are appended in cursor order, so index 0 of the result holds the latest
          // prenatalTime.
          while(_cursor.moveToNext()) {
            final PrenatalCheckEntity _item;
            final long _tmpLocalId;
            _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
            final Long _tmpPregnancyId;
            if (_cursor.isNull(_cursorIndexOfPregnancyId)) {
              _tmpPregnancyId = null;
            } else {
              _tmpPregnancyId = _cursor.getLong(_cursorIndexOfPregnancyId);
            }
            final Long _tmpPrenatalTime;
            if (_cursor.isNull(_cursorIndexOfPrenatalTime)) {
              _tmpPrenatalTime = null;
            } else {
              _tmpPrenatalTime = _cursor.getLong(_cursorIndexOfPrenatalTime);
            }
            final String _tmpPrenatalDate;
            if (_cursor.isNull(_cursorIndexOfPrenatalDate)) {
              _tmpPrenatalDate = null;
            } else {
              _tmpPrenatalDate = _cursor.getString(_cursorIndexOfPrenatalDate);
            }
            final boolean _tmpIsComplete;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsComplete);
            _tmpIsComplete = _tmp != 0;
            final int _tmpAlreadyPushed;
            _tmpAlreadyPushed = _cursor.getInt(_cursorIndexOfAlreadyPushed);
            final int _tmpAlreadyCompletePushed;
            _tmpAlreadyCompletePushed = _cursor.getInt(_cursorIndexOfAlreadyCompletePushed);
            final Long _tmpAddTime;
            if (_cursor.isNull(_cursorIndexOfAddTime)) {
              _tmpAddTime = null;
            } else {
              _tmpAddTime = _cursor.getLong(_cursorIndexOfAddTime);
            }
            final int _tmpDelStatus;
            _tmpDelStatus = _cursor.getInt(_cursorIndexOfDelStatus);
            final int _tmpSyncStatus;
            _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
            final long _tmpSid;
            _tmpSid = _cursor.getLong(_cursorIndexOfSid);
            final String _tmpRemark;
            if (_cursor.isNull(_cursorIndexOfRemark)) {
              _tmpRemark = null;
            } else {
              _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            }
            final long _tmpRemindTime;
            _tmpRemindTime = _cursor.getLong(_cursorIndexOfRemindTime);
            final boolean _tmpRemindSwitch;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfRemindSwitch);
            _tmpRemindSwitch = _tmp_1 != 0;
            final String _tmpCountry;
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmpCountry = null;
            } else {
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            }
            final boolean _tmpFromServer;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfFromServer);
            _tmpFromServer = _tmp_2 != 0;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final HashMap<String, String> _tmpTitle;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfTitle);
            }
            _tmpTitle = __hasMapConverters.toHashMap(_tmp_3);
            final int _tmpWeek;
            _tmpWeek = _cursor.getInt(_cursorIndexOfWeek);
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            final String _tmpDateStr;
            if (_cursor.isNull(_cursorIndexOfDateStr)) {
              _tmpDateStr = null;
            } else {
              _tmpDateStr = _cursor.getString(_cursorIndexOfDateStr);
            }
            final Integer _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpShowName;
            if (_cursor.isNull(_cursorIndexOfShowName)) {
              _tmpShowName = null;
            } else {
              _tmpShowName = _cursor.getString(_cursorIndexOfShowName);
            }
            final HashMap<String, String> _tmpDescription;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfDescription);
            }
            _tmpDescription = __hasMapConverters.toHashMap(_tmp_4);
            final String _tmpDesc;
            if (_cursor.isNull(_cursorIndexOfDesc)) {
              _tmpDesc = null;
            } else {
              _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
            }
            final List<String> _tmpImgList;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfImgList)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfImgList);
            }
            _tmpImgList = __listConverters.fromString(_tmp_5);
            _item = new PrenatalCheckEntity(_tmpLocalId,_tmpPregnancyId,_tmpPrenatalTime,_tmpPrenatalDate,_tmpIsComplete,_tmpAlreadyPushed,_tmpAlreadyCompletePushed,_tmpAddTime,_tmpDelStatus,_tmpSyncStatus,_tmpSid,_tmpRemark,_tmpRemindTime,_tmpRemindSwitch,_tmpCountry,_tmpFromServer,_tmpId,_tmpTitle,_tmpWeek,_tmpCount,_tmpDateStr,_tmpStatus,_tmpName,_tmpShowName,_tmpDescription,_tmpDesc,_tmpImgList);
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
   * Returns the one live check for a date and country whose fromServer flag matches, choosing the
   * largest prenatalTime when several share that date; null when nothing matches.
   */
  @Override
  public Object queryPrenatalChecksByDate(final String prenatalDate, final boolean fromServer,
      final String countryCode, final c_2<? super PrenatalCheckEntity> $completion) {
    // Three placeholders in order: prenatalDate, country, fromServer; LIMIT 1 means at most one
    // row comes back.
    final String _sql = "SELECT * FROM PrenatalCheckEntity WHERE prenatalDate = ? AND delStatus = 1 AND country = ? AND fromServer=? order by prenatalTime desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null date binds NULL, and since prenatalDate = NULL is never true the method then returns
    // null.
    if (prenatalDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, prenatalDate);
    }
    _argIndex = 2;
    if (countryCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, countryCode);
    }
    _argIndex = 3;
    // fromServer is encoded as 1 or 0, the same form the insert adapter writes; true binds 1 and
    // matches rows stored with fromServer 1.
    final int _tmp = fromServer ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<PrenatalCheckEntity>() {
      @Override
      @Nullable
      public PrenatalCheckEntity call() throws Exception {
        // The cursor holds zero or one row because of LIMIT 1.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
          final int _cursorIndexOfPregnancyId = CursorUtil.getColumnIndexOrThrow(_cursor, "pregnancyId");
          final int _cursorIndexOfPrenatalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "prenatalTime");
          final int _cursorIndexOfPrenatalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "prenatalDate");
          final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "isComplete");
          final int _cursorIndexOfAlreadyPushed = CursorUtil.getColumnIndexOrThrow(_cursor, "alreadyPushed");
          final int _cursorIndexOfAlreadyCompletePushed = CursorUtil.getColumnIndexOrThrow(_cursor, "alreadyCompletePushed");
          final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "addTime");
          final int _cursorIndexOfDelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delStatus");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
          final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfRemindTime = CursorUtil.getColumnIndexOrThrow(_cursor, "remindTime");
          final int _cursorIndexOfRemindSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "remindSwitch");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfFromServer = CursorUtil.getColumnIndexOrThrow(_cursor, "fromServer");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "week");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfDateStr = CursorUtil.getColumnIndexOrThrow(_cursor, "dateStr");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfShowName = CursorUtil.getColumnIndexOrThrow(_cursor, "showName");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfImgList = CursorUtil.getColumnIndexOrThrow(_cursor, "imgList");
          final PrenatalCheckEntity _result;
          // A single moveToFirst is enough given LIMIT 1; no loop is needed.
          if(_cursor.moveToFirst()) {
            final long _tmpLocalId;
            _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
            final Long _tmpPregnancyId;
            if (_cursor.isNull(_cursorIndexOfPregnancyId)) {
              _tmpPregnancyId = null;
            } else {
              _tmpPregnancyId = _cursor.getLong(_cursorIndexOfPregnancyId);
            }
            final Long _tmpPrenatalTime;
            if (_cursor.isNull(_cursorIndexOfPrenatalTime)) {
              _tmpPrenatalTime = null;
            } else {
              _tmpPrenatalTime = _cursor.getLong(_cursorIndexOfPrenatalTime);
            }
            final String _tmpPrenatalDate;
            if (_cursor.isNull(_cursorIndexOfPrenatalDate)) {
              _tmpPrenatalDate = null;
            } else {
              _tmpPrenatalDate = _cursor.getString(_cursorIndexOfPrenatalDate);
            }
            final boolean _tmpIsComplete;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsComplete);
            _tmpIsComplete = _tmp_1 != 0;
            final int _tmpAlreadyPushed;
            _tmpAlreadyPushed = _cursor.getInt(_cursorIndexOfAlreadyPushed);
            final int _tmpAlreadyCompletePushed;
            _tmpAlreadyCompletePushed = _cursor.getInt(_cursorIndexOfAlreadyCompletePushed);
            final Long _tmpAddTime;
            if (_cursor.isNull(_cursorIndexOfAddTime)) {
              _tmpAddTime = null;
            } else {
              _tmpAddTime = _cursor.getLong(_cursorIndexOfAddTime);
            }
            final int _tmpDelStatus;
            _tmpDelStatus = _cursor.getInt(_cursorIndexOfDelStatus);
            final int _tmpSyncStatus;
            _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
            final long _tmpSid;
            _tmpSid = _cursor.getLong(_cursorIndexOfSid);
            final String _tmpRemark;
            if (_cursor.isNull(_cursorIndexOfRemark)) {
              _tmpRemark = null;
            } else {
              _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            }
            final long _tmpRemindTime;
            _tmpRemindTime = _cursor.getLong(_cursorIndexOfRemindTime);
            final boolean _tmpRemindSwitch;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfRemindSwitch);
            _tmpRemindSwitch = _tmp_2 != 0;
            final String _tmpCountry;
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmpCountry = null;
            } else {
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            }
            final boolean _tmpFromServer;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfFromServer);
            _tmpFromServer = _tmp_3 != 0;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final HashMap<String, String> _tmpTitle;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfTitle);
            }
            _tmpTitle = __hasMapConverters.toHashMap(_tmp_4);
            final int _tmpWeek;
            _tmpWeek = _cursor.getInt(_cursorIndexOfWeek);
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            final String _tmpDateStr;
            if (_cursor.isNull(_cursorIndexOfDateStr)) {
              _tmpDateStr = null;
            } else {
              _tmpDateStr = _cursor.getString(_cursorIndexOfDateStr);
            }
            final Integer _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpShowName;
            if (_cursor.isNull(_cursorIndexOfShowName)) {
              _tmpShowName = null;
            } else {
              _tmpShowName = _cursor.getString(_cursorIndexOfShowName);
            }
            final HashMap<String, String> _tmpDescription;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfDescription);
            }
            _tmpDescription = __hasMapConverters.toHashMap(_tmp_5);
            final String _tmpDesc;
            if (_cursor.isNull(_cursorIndexOfDesc)) {
              _tmpDesc = null;
            } else {
              _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
            }
            final List<String> _tmpImgList;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfImgList)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfImgList);
            }
            _tmpImgList = __listConverters.fromString(_tmp_6);
            _result = new PrenatalCheckEntity(_tmpLocalId,_tmpPregnancyId,_tmpPrenatalTime,_tmpPrenatalDate,_tmpIsComplete,_tmpAlreadyPushed,_tmpAlreadyCompletePushed,_tmpAddTime,_tmpDelStatus,_tmpSyncStatus,_tmpSid,_tmpRemark,_tmpRemindTime,_tmpRemindSwitch,_tmpCountry,_tmpFromServer,_tmpId,_tmpTitle,_tmpWeek,_tmpCount,_tmpDateStr,_tmpStatus,_tmpName,_tmpShowName,_tmpDescription,_tmpDesc,_tmpImgList);
          } else {
            // Reached when no check matches all three filters and delStatus 1.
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

  /**
   * Live checks for a pregnancy and country that match the given completion flag, alreadyPushed
   * value and reminder switch, earliest prenatalTime first; isComplete false, isPush 0 and
   * remindSwitch true select unfinished checks with reminders on whose alreadyPushed is 0.
   */
  @Override
  public Object queryPrenatalCheckEntitiesForPush(final long pregnancyId, final String country,
      final boolean isComplete, final int isPush, final boolean remindSwitch,
      final c_2<? super List<PrenatalCheckEntity>> $completion) {
    // Five placeholders in order: pregnancyId, country, isComplete, alreadyPushed, remindSwitch.
    final String _sql = "SELECT * FROM PrenatalCheckEntity WHERE pregnancyId = ? AND delStatus = 1 AND country = ? And isComplete=? AND alreadyPushed=? AND remindSwitch=? order by prenatalTime asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pregnancyId);
    _argIndex = 2;
    if (country == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, country);
    }
    _argIndex = 3;
    // The two booleans become 1 or 0 to match the stored encoding.
    final int _tmp = isComplete ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 4;
    // isPush is bound unchanged and compared with alreadyPushed, so it must use the same integer
    // values that updatePrenatalCheckSetPush writes.
    _statement.bindLong(_argIndex, isPush);
    _argIndex = 5;
    final int _tmp_1 = remindSwitch ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PrenatalCheckEntity>>() {
      @Override
      @NonNull
      public List<PrenatalCheckEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
          final int _cursorIndexOfPregnancyId = CursorUtil.getColumnIndexOrThrow(_cursor, "pregnancyId");
          final int _cursorIndexOfPrenatalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "prenatalTime");
          final int _cursorIndexOfPrenatalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "prenatalDate");
          final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "isComplete");
          final int _cursorIndexOfAlreadyPushed = CursorUtil.getColumnIndexOrThrow(_cursor, "alreadyPushed");
          final int _cursorIndexOfAlreadyCompletePushed = CursorUtil.getColumnIndexOrThrow(_cursor, "alreadyCompletePushed");
          final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "addTime");
          final int _cursorIndexOfDelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delStatus");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
          final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfRemindTime = CursorUtil.getColumnIndexOrThrow(_cursor, "remindTime");
          final int _cursorIndexOfRemindSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "remindSwitch");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfFromServer = CursorUtil.getColumnIndexOrThrow(_cursor, "fromServer");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "week");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfDateStr = CursorUtil.getColumnIndexOrThrow(_cursor, "dateStr");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfShowName = CursorUtil.getColumnIndexOrThrow(_cursor, "showName");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfImgList = CursorUtil.getColumnIndexOrThrow(_cursor, "imgList");
          // An empty list is returned when no check satisfies all five filters.
          final List<PrenatalCheckEntity> _result = new ArrayList<PrenatalCheckEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PrenatalCheckEntity _item;
            final long _tmpLocalId;
            _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
            final Long _tmpPregnancyId;
            if (_cursor.isNull(_cursorIndexOfPregnancyId)) {
              _tmpPregnancyId = null;
            } else {
              _tmpPregnancyId = _cursor.getLong(_cursorIndexOfPregnancyId);
            }
            final Long _tmpPrenatalTime;
            if (_cursor.isNull(_cursorIndexOfPrenatalTime)) {
              _tmpPrenatalTime = null;
            } else {
              _tmpPrenatalTime = _cursor.getLong(_cursorIndexOfPrenatalTime);
            }
            final String _tmpPrenatalDate;
            if (_cursor.isNull(_cursorIndexOfPrenatalDate)) {
              _tmpPrenatalDate = null;
            } else {
              _tmpPrenatalDate = _cursor.getString(_cursorIndexOfPrenatalDate);
            }
            final boolean _tmpIsComplete;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsComplete);
            _tmpIsComplete = _tmp != 0;
            final int _tmpAlreadyPushed;
            _tmpAlreadyPushed = _cursor.getInt(_cursorIndexOfAlreadyPushed);
            final int _tmpAlreadyCompletePushed;
            _tmpAlreadyCompletePushed = _cursor.getInt(_cursorIndexOfAlreadyCompletePushed);
            final Long _tmpAddTime;
            if (_cursor.isNull(_cursorIndexOfAddTime)) {
              _tmpAddTime = null;
            } else {
              _tmpAddTime = _cursor.getLong(_cursorIndexOfAddTime);
            }
            final int _tmpDelStatus;
            _tmpDelStatus = _cursor.getInt(_cursorIndexOfDelStatus);
            final int _tmpSyncStatus;
            _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
            final long _tmpSid;
            _tmpSid = _cursor.getLong(_cursorIndexOfSid);
            final String _tmpRemark;
            if (_cursor.isNull(_cursorIndexOfRemark)) {
              _tmpRemark = null;
            } else {
              _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            }
            final long _tmpRemindTime;
            _tmpRemindTime = _cursor.getLong(_cursorIndexOfRemindTime);
            final boolean _tmpRemindSwitch;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfRemindSwitch);
            _tmpRemindSwitch = _tmp_1 != 0;
            final String _tmpCountry;
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmpCountry = null;
            } else {
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            }
            final boolean _tmpFromServer;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfFromServer);
            _tmpFromServer = _tmp_2 != 0;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final HashMap<String, String> _tmpTitle;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfTitle);
            }
            _tmpTitle = __hasMapConverters.toHashMap(_tmp_3);
            final int _tmpWeek;
            _tmpWeek = _cursor.getInt(_cursorIndexOfWeek);
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            final String _tmpDateStr;
            if (_cursor.isNull(_cursorIndexOfDateStr)) {
              _tmpDateStr = null;
            } else {
              _tmpDateStr = _cursor.getString(_cursorIndexOfDateStr);
            }
            final Integer _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpShowName;
            if (_cursor.isNull(_cursorIndexOfShowName)) {
              _tmpShowName = null;
            } else {
              _tmpShowName = _cursor.getString(_cursorIndexOfShowName);
            }
            final HashMap<String, String> _tmpDescription;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfDescription);
            }
            _tmpDescription = __hasMapConverters.toHashMap(_tmp_4);
            final String _tmpDesc;
            if (_cursor.isNull(_cursorIndexOfDesc)) {
              _tmpDesc = null;
            } else {
              _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
            }
            final List<String> _tmpImgList;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfImgList)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfImgList);
            }
            _tmpImgList = __listConverters.fromString(_tmp_5);
            _item = new PrenatalCheckEntity(_tmpLocalId,_tmpPregnancyId,_tmpPrenatalTime,_tmpPrenatalDate,_tmpIsComplete,_tmpAlreadyPushed,_tmpAlreadyCompletePushed,_tmpAddTime,_tmpDelStatus,_tmpSyncStatus,_tmpSid,_tmpRemark,_tmpRemindTime,_tmpRemindSwitch,_tmpCountry,_tmpFromServer,_tmpId,_tmpTitle,_tmpWeek,_tmpCount,_tmpDateStr,_tmpStatus,_tmpName,_tmpShowName,_tmpDescription,_tmpDesc,_tmpImgList);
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
   * Fetches up to limit pregnancies with the given syncStatus, oldest addTime first. No delStatus
   * filter applies, so soft-deleted rows, which carry syncStatus 1, come back along with live
   * ones.
   */
  @Override
  public Object queryPregnancyBySyncStatus(final int status, final int limit,
      final c_2<? super List<PregnancyEntity>> $completion) {
    // Both the status and the row cap are parameters; ordering by addTime makes repeated calls
    // return the oldest matches first.
    final String _sql = "SELECT * FROM PregnancyEntity where syncStatus=? ORDER BY addTime asc LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, status);
    _argIndex = 2;
    // limit binds to LIMIT ?; SQLite reads a negative limit as no cap and 0 as no rows, so 0 gives
    // an empty list.
    _statement.bindLong(_argIndex, limit);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PregnancyEntity>>() {
      @Override
      @NonNull
      public List<PregnancyEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // SELECT * again, so every column is found by name.
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfDueTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dueTime");
          final int _cursorIndexOfDueDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dueDate");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "addTime");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final int _cursorIndexOfDelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delStatus");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
          final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final List<PregnancyEntity> _result = new ArrayList<PregnancyEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PregnancyEntity _item;
            final long _tmpStartTime;
            _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
            final String _tmpStartDate;
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmpStartDate = null;
            } else {
              _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
            }
            final long _tmpDueTime;
            _tmpDueTime = _cursor.getLong(_cursorIndexOfDueTime);
            final String _tmpDueDate;
            if (_cursor.isNull(_cursorIndexOfDueDate)) {
              _tmpDueDate = null;
            } else {
              _tmpDueDate = _cursor.getString(_cursorIndexOfDueDate);
            }
            final PregnancyState _tmpState;
            // A row with an unrecognised state string throws here and fails the whole batch.
            _tmpState = __PregnancyState_stringToEnum(_cursor.getString(_cursorIndexOfState));
            final long _tmpAddTime;
            _tmpAddTime = _cursor.getLong(_cursorIndexOfAddTime);
            final Long _tmpEndTime;
            if (_cursor.isNull(_cursorIndexOfEndTime)) {
              _tmpEndTime = null;
            } else {
              _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
            }
            final String _tmpEndDate;
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmpEndDate = null;
            } else {
              _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
            }
            final int _tmpDelStatus;
            _tmpDelStatus = _cursor.getInt(_cursorIndexOfDelStatus);
            final int _tmpSyncStatus;
            _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
            final long _tmpSid;
            _tmpSid = _cursor.getLong(_cursorIndexOfSid);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            // Soft-deleted rows are mapped like live ones; callers tell them apart by the
            // delStatus field.
            _item = new PregnancyEntity(_tmpStartTime,_tmpStartDate,_tmpDueTime,_tmpDueDate,_tmpState,_tmpAddTime,_tmpEndTime,_tmpEndDate,_tmpDelStatus,_tmpSyncStatus,_tmpSid,_tmpId);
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
   * Same batch read for checks: up to limit rows with the given syncStatus, oldest addTime first,
   * soft-deleted ones included. Checks with a NULL addTime sort ahead of the rest.
   */
  @Override
  public Object queryPrenatalCheckBySyncStatus(final int status, final int limit,
      final c_2<? super List<PrenatalCheckEntity>> $completion) {
    final String _sql = "SELECT * FROM PrenatalCheckEntity where syncStatus=? ORDER BY addTime asc LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, status);
    _argIndex = 2;
    // status binds to syncStatus = ? at index 1 and limit to index 2.
    _statement.bindLong(_argIndex, limit);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PrenatalCheckEntity>>() {
      @Override
      @NonNull
      public List<PrenatalCheckEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
          final int _cursorIndexOfPregnancyId = CursorUtil.getColumnIndexOrThrow(_cursor, "pregnancyId");
          final int _cursorIndexOfPrenatalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "prenatalTime");
          final int _cursorIndexOfPrenatalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "prenatalDate");
          final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "isComplete");
          final int _cursorIndexOfAlreadyPushed = CursorUtil.getColumnIndexOrThrow(_cursor, "alreadyPushed");
          final int _cursorIndexOfAlreadyCompletePushed = CursorUtil.getColumnIndexOrThrow(_cursor, "alreadyCompletePushed");
          final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "addTime");
          final int _cursorIndexOfDelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delStatus");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
          final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfRemindTime = CursorUtil.getColumnIndexOrThrow(_cursor, "remindTime");
          final int _cursorIndexOfRemindSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "remindSwitch");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfFromServer = CursorUtil.getColumnIndexOrThrow(_cursor, "fromServer");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "week");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfDateStr = CursorUtil.getColumnIndexOrThrow(_cursor, "dateStr");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfShowName = CursorUtil.getColumnIndexOrThrow(_cursor, "showName");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfImgList = CursorUtil.getColumnIndexOrThrow(_cursor, "imgList");
          // Presized to the cursor count, which LIMIT keeps at or below limit when limit is not
          // negative.
          final List<PrenatalCheckEntity> _result = new ArrayList<PrenatalCheckEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PrenatalCheckEntity _item;
            final long _tmpLocalId;
            _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
            final Long _tmpPregnancyId;
            if (_cursor.isNull(_cursorIndexOfPregnancyId)) {
              _tmpPregnancyId = null;
            } else {
              _tmpPregnancyId = _cursor.getLong(_cursorIndexOfPregnancyId);
            }
            final Long _tmpPrenatalTime;
            if (_cursor.isNull(_cursorIndexOfPrenatalTime)) {
              _tmpPrenatalTime = null;
            } else {
              _tmpPrenatalTime = _cursor.getLong(_cursorIndexOfPrenatalTime);
            }
            final String _tmpPrenatalDate;
            if (_cursor.isNull(_cursorIndexOfPrenatalDate)) {
              _tmpPrenatalDate = null;
            } else {
              _tmpPrenatalDate = _cursor.getString(_cursorIndexOfPrenatalDate);
            }
            final boolean _tmpIsComplete;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsComplete);
            _tmpIsComplete = _tmp != 0;
            final int _tmpAlreadyPushed;
            _tmpAlreadyPushed = _cursor.getInt(_cursorIndexOfAlreadyPushed);
            final int _tmpAlreadyCompletePushed;
            _tmpAlreadyCompletePushed = _cursor.getInt(_cursorIndexOfAlreadyCompletePushed);
            final Long _tmpAddTime;
            if (_cursor.isNull(_cursorIndexOfAddTime)) {
              _tmpAddTime = null;
            } else {
              _tmpAddTime = _cursor.getLong(_cursorIndexOfAddTime);
            }
            final int _tmpDelStatus;
            _tmpDelStatus = _cursor.getInt(_cursorIndexOfDelStatus);
            final int _tmpSyncStatus;
            _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
            final long _tmpSid;
            _tmpSid = _cursor.getLong(_cursorIndexOfSid);
            final String _tmpRemark;
            if (_cursor.isNull(_cursorIndexOfRemark)) {
              _tmpRemark = null;
            } else {
              _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            }
            final long _tmpRemindTime;
            _tmpRemindTime = _cursor.getLong(_cursorIndexOfRemindTime);
            final boolean _tmpRemindSwitch;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfRemindSwitch);
            _tmpRemindSwitch = _tmp_1 != 0;
            final String _tmpCountry;
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmpCountry = null;
            } else {
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            }
            final boolean _tmpFromServer;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfFromServer);
            _tmpFromServer = _tmp_2 != 0;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final HashMap<String, String> _tmpTitle;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfTitle);
            }
            _tmpTitle = __hasMapConverters.toHashMap(_tmp_3);
            final int _tmpWeek;
            _tmpWeek = _cursor.getInt(_cursorIndexOfWeek);
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            final String _tmpDateStr;
            if (_cursor.isNull(_cursorIndexOfDateStr)) {
              _tmpDateStr = null;
            } else {
              _tmpDateStr = _cursor.getString(_cursorIndexOfDateStr);
            }
            final Integer _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpShowName;
            if (_cursor.isNull(_cursorIndexOfShowName)) {
              _tmpShowName = null;
            } else {
              _tmpShowName = _cursor.getString(_cursorIndexOfShowName);
            }
            final HashMap<String, String> _tmpDescription;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfDescription);
            }
            _tmpDescription = __hasMapConverters.toHashMap(_tmp_4);
            final String _tmpDesc;
            if (_cursor.isNull(_cursorIndexOfDesc)) {
              _tmpDesc = null;
            } else {
              _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
            }
            final List<String> _tmpImgList;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfImgList)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfImgList);
            }
            _tmpImgList = __listConverters.fromString(_tmp_5);
            _item = new PrenatalCheckEntity(_tmpLocalId,_tmpPregnancyId,_tmpPrenatalTime,_tmpPrenatalDate,_tmpIsComplete,_tmpAlreadyPushed,_tmpAlreadyCompletePushed,_tmpAddTime,_tmpDelStatus,_tmpSyncStatus,_tmpSid,_tmpRemark,_tmpRemindTime,_tmpRemindSwitch,_tmpCountry,_tmpFromServer,_tmpId,_tmpTitle,_tmpWeek,_tmpCount,_tmpDateStr,_tmpStatus,_tmpName,_tmpShowName,_tmpDescription,_tmpDesc,_tmpImgList);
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
   * Reads the checks whose localId is in the list, with no delStatus filter and no ORDER BY, so
   * soft-deleted rows are included and result order is left to SQLite.
   */
  @Override
  public Object queryPrenatalCheckEntityByIds(final List<Long> pregnancyCheckId,
      final c_2<? super List<PrenatalCheckEntity>> $completion) {
    // The SQL is assembled before dispatch; three ids give SELECT * FROM PrenatalCheckEntity WHERE
    // localId in (?,?,?).
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM PrenatalCheckEntity WHERE localId in (");
    final int _inputSize = pregnancyCheckId.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // No fixed arguments precede the list, so the argument count equals its size; a list of 3
    // reserves 3 bind slots.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binding happens now, on the caller's thread, so values are fixed at call time; a null
    // element binds NULL and matches no row.
    for (Long _item : pregnancyCheckId) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PrenatalCheckEntity>>() {
      @Override
      @NonNull
      public List<PrenatalCheckEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
          final int _cursorIndexOfPregnancyId = CursorUtil.getColumnIndexOrThrow(_cursor, "pregnancyId");
          final int _cursorIndexOfPrenatalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "prenatalTime");
          final int _cursorIndexOfPrenatalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "prenatalDate");
          final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "isComplete");
          final int _cursorIndexOfAlreadyPushed = CursorUtil.getColumnIndexOrThrow(_cursor, "alreadyPushed");
          final int _cursorIndexOfAlreadyCompletePushed = CursorUtil.getColumnIndexOrThrow(_cursor, "alreadyCompletePushed");
          final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "addTime");
          final int _cursorIndexOfDelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delStatus");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
          final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfRemindTime = CursorUtil.getColumnIndexOrThrow(_cursor, "remindTime");
          final int _cursorIndexOfRemindSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "remindSwitch");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfFromServer = CursorUtil.getColumnIndexOrThrow(_cursor, "fromServer");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "week");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfDateStr = CursorUtil.getColumnIndexOrThrow(_cursor, "dateStr");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfShowName = CursorUtil.getColumnIndexOrThrow(_cursor, "showName");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfImgList = CursorUtil.getColumnIndexOrThrow(_cursor, "imgList");
          // Duplicate ids in the input do not duplicate rows, since IN only tests membership; each
          // matching row appears once.
          final List<PrenatalCheckEntity> _result = new ArrayList<PrenatalCheckEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PrenatalCheckEntity _item_1;
            final long _tmpLocalId;
            _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
            final Long _tmpPregnancyId;
            if (_cursor.isNull(_cursorIndexOfPregnancyId)) {
              _tmpPregnancyId = null;
            } else {
              _tmpPregnancyId = _cursor.getLong(_cursorIndexOfPregnancyId);
            }
            final Long _tmpPrenatalTime;
            if (_cursor.isNull(_cursorIndexOfPrenatalTime)) {
              _tmpPrenatalTime = null;
            } else {
              _tmpPrenatalTime = _cursor.getLong(_cursorIndexOfPrenatalTime);
            }
            final String _tmpPrenatalDate;
            if (_cursor.isNull(_cursorIndexOfPrenatalDate)) {
              _tmpPrenatalDate = null;
            } else {
              _tmpPrenatalDate = _cursor.getString(_cursorIndexOfPrenatalDate);
            }
            final boolean _tmpIsComplete;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsComplete);
            _tmpIsComplete = _tmp != 0;
            final int _tmpAlreadyPushed;
            _tmpAlreadyPushed = _cursor.getInt(_cursorIndexOfAlreadyPushed);
            final int _tmpAlreadyCompletePushed;
            _tmpAlreadyCompletePushed = _cursor.getInt(_cursorIndexOfAlreadyCompletePushed);
            final Long _tmpAddTime;
            if (_cursor.isNull(_cursorIndexOfAddTime)) {
              _tmpAddTime = null;
            } else {
              _tmpAddTime = _cursor.getLong(_cursorIndexOfAddTime);
            }
            final int _tmpDelStatus;
            _tmpDelStatus = _cursor.getInt(_cursorIndexOfDelStatus);
            final int _tmpSyncStatus;
            _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
            final long _tmpSid;
            _tmpSid = _cursor.getLong(_cursorIndexOfSid);
            final String _tmpRemark;
            if (_cursor.isNull(_cursorIndexOfRemark)) {
              _tmpRemark = null;
            } else {
              _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            }
            final long _tmpRemindTime;
            _tmpRemindTime = _cursor.getLong(_cursorIndexOfRemindTime);
            final boolean _tmpRemindSwitch;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfRemindSwitch);
            _tmpRemindSwitch = _tmp_1 != 0;
            final String _tmpCountry;
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmpCountry = null;
            } else {
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            }
            final boolean _tmpFromServer;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfFromServer);
            _tmpFromServer = _tmp_2 != 0;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final HashMap<String, String> _tmpTitle;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfTitle);
            }
            _tmpTitle = __hasMapConverters.toHashMap(_tmp_3);
            final int _tmpWeek;
            _tmpWeek = _cursor.getInt(_cursorIndexOfWeek);
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            final String _tmpDateStr;
            if (_cursor.isNull(_cursorIndexOfDateStr)) {
              _tmpDateStr = null;
            } else {
              _tmpDateStr = _cursor.getString(_cursorIndexOfDateStr);
            }
            final Integer _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpShowName;
            if (_cursor.isNull(_cursorIndexOfShowName)) {
              _tmpShowName = null;
            } else {
              _tmpShowName = _cursor.getString(_cursorIndexOfShowName);
            }
            final HashMap<String, String> _tmpDescription;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfDescription);
            }
            _tmpDescription = __hasMapConverters.toHashMap(_tmp_4);
            final String _tmpDesc;
            if (_cursor.isNull(_cursorIndexOfDesc)) {
              _tmpDesc = null;
            } else {
              _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
            }
            final List<String> _tmpImgList;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfImgList)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfImgList);
            }
            _tmpImgList = __listConverters.fromString(_tmp_5);
            _item_1 = new PrenatalCheckEntity(_tmpLocalId,_tmpPregnancyId,_tmpPrenatalTime,_tmpPrenatalDate,_tmpIsComplete,_tmpAlreadyPushed,_tmpAlreadyCompletePushed,_tmpAddTime,_tmpDelStatus,_tmpSyncStatus,_tmpSid,_tmpRemark,_tmpRemindTime,_tmpRemindSwitch,_tmpCountry,_tmpFromServer,_tmpId,_tmpTitle,_tmpWeek,_tmpCount,_tmpDateStr,_tmpStatus,_tmpName,_tmpShowName,_tmpDescription,_tmpDesc,_tmpImgList);
            _result.add(_item_1);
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
   * Loads one check by localId whatever its delStatus, so a soft-deleted check is still returned;
   * the result is null only when no row has that id.
   */
  @Override
  public Object queryPrenatalCheckEntityById(final long pregnancyCheckId,
      final c_2<? super PrenatalCheckEntity> $completion) {
    // Only localId is filtered; there is no delStatus or country condition.
    final String _sql = "SELECT * FROM PrenatalCheckEntity WHERE localId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pregnancyCheckId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<PrenatalCheckEntity>() {
      @Override
      @Nullable
      public PrenatalCheckEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
          final int _cursorIndexOfPregnancyId = CursorUtil.getColumnIndexOrThrow(_cursor, "pregnancyId");
          final int _cursorIndexOfPrenatalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "prenatalTime");
          final int _cursorIndexOfPrenatalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "prenatalDate");
          final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "isComplete");
          final int _cursorIndexOfAlreadyPushed = CursorUtil.getColumnIndexOrThrow(_cursor, "alreadyPushed");
          final int _cursorIndexOfAlreadyCompletePushed = CursorUtil.getColumnIndexOrThrow(_cursor, "alreadyCompletePushed");
          final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "addTime");
          final int _cursorIndexOfDelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delStatus");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
          final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfRemindTime = CursorUtil.getColumnIndexOrThrow(_cursor, "remindTime");
          final int _cursorIndexOfRemindSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "remindSwitch");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfFromServer = CursorUtil.getColumnIndexOrThrow(_cursor, "fromServer");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "week");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfDateStr = CursorUtil.getColumnIndexOrThrow(_cursor, "dateStr");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfShowName = CursorUtil.getColumnIndexOrThrow(_cursor, "showName");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfImgList = CursorUtil.getColumnIndexOrThrow(_cursor, "imgList");
          final PrenatalCheckEntity _result;
          // Only the first row of the cursor is mapped.
          if(_cursor.moveToFirst()) {
            final long _tmpLocalId;
            _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
            final Long _tmpPregnancyId;
            if (_cursor.isNull(_cursorIndexOfPregnancyId)) {
              _tmpPregnancyId = null;
            } else {
              _tmpPregnancyId = _cursor.getLong(_cursorIndexOfPregnancyId);
            }
            final Long _tmpPrenatalTime;
            if (_cursor.isNull(_cursorIndexOfPrenatalTime)) {
              _tmpPrenatalTime = null;
            } else {
              _tmpPrenatalTime = _cursor.getLong(_cursorIndexOfPrenatalTime);
            }
            final String _tmpPrenatalDate;
            if (_cursor.isNull(_cursorIndexOfPrenatalDate)) {
              _tmpPrenatalDate = null;
            } else {
              _tmpPrenatalDate = _cursor.getString(_cursorIndexOfPrenatalDate);
            }
            final boolean _tmpIsComplete;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsComplete);
            _tmpIsComplete = _tmp != 0;
            final int _tmpAlreadyPushed;
            _tmpAlreadyPushed = _cursor.getInt(_cursorIndexOfAlreadyPushed);
            final int _tmpAlreadyCompletePushed;
            _tmpAlreadyCompletePushed = _cursor.getInt(_cursorIndexOfAlreadyCompletePushed);
            final Long _tmpAddTime;
            if (_cursor.isNull(_cursorIndexOfAddTime)) {
              _tmpAddTime = null;
            } else {
              _tmpAddTime = _cursor.getLong(_cursorIndexOfAddTime);
            }
            final int _tmpDelStatus;
            _tmpDelStatus = _cursor.getInt(_cursorIndexOfDelStatus);
            final int _tmpSyncStatus;
            _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
            final long _tmpSid;
            _tmpSid = _cursor.getLong(_cursorIndexOfSid);
            final String _tmpRemark;
            if (_cursor.isNull(_cursorIndexOfRemark)) {
              _tmpRemark = null;
            } else {
              _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            }
            final long _tmpRemindTime;
            _tmpRemindTime = _cursor.getLong(_cursorIndexOfRemindTime);
            final boolean _tmpRemindSwitch;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfRemindSwitch);
            _tmpRemindSwitch = _tmp_1 != 0;
            final String _tmpCountry;
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmpCountry = null;
            } else {
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            }
            final boolean _tmpFromServer;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfFromServer);
            _tmpFromServer = _tmp_2 != 0;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final HashMap<String, String> _tmpTitle;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfTitle);
            }
            _tmpTitle = __hasMapConverters.toHashMap(_tmp_3);
            final int _tmpWeek;
            _tmpWeek = _cursor.getInt(_cursorIndexOfWeek);
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            final String _tmpDateStr;
            if (_cursor.isNull(_cursorIndexOfDateStr)) {
              _tmpDateStr = null;
            } else {
              _tmpDateStr = _cursor.getString(_cursorIndexOfDateStr);
            }
            final Integer _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpShowName;
            if (_cursor.isNull(_cursorIndexOfShowName)) {
              _tmpShowName = null;
            } else {
              _tmpShowName = _cursor.getString(_cursorIndexOfShowName);
            }
            final HashMap<String, String> _tmpDescription;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfDescription);
            }
            _tmpDescription = __hasMapConverters.toHashMap(_tmp_4);
            final String _tmpDesc;
            if (_cursor.isNull(_cursorIndexOfDesc)) {
              _tmpDesc = null;
            } else {
              _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
            }
            final List<String> _tmpImgList;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfImgList)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfImgList);
            }
            _tmpImgList = __listConverters.fromString(_tmp_5);
            _result = new PrenatalCheckEntity(_tmpLocalId,_tmpPregnancyId,_tmpPrenatalTime,_tmpPrenatalDate,_tmpIsComplete,_tmpAlreadyPushed,_tmpAlreadyCompletePushed,_tmpAddTime,_tmpDelStatus,_tmpSyncStatus,_tmpSid,_tmpRemark,_tmpRemindTime,_tmpRemindSwitch,_tmpCountry,_tmpFromServer,_tmpId,_tmpTitle,_tmpWeek,_tmpCount,_tmpDateStr,_tmpStatus,_tmpName,_tmpShowName,_tmpDescription,_tmpDesc,_tmpImgList);
          } else {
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

  /**
   * All checks of a country, live and soft-deleted alike, in no guaranteed order; a null country
   * returns an empty list.
   */
  @Override
  public Object queryPrenatalCheckEntityByCountry(final String country,
      final c_2<? super List<PrenatalCheckEntity>> $completion) {
    // No delStatus condition, unlike the pregnancy-scoped readers.
    final String _sql = "SELECT * FROM PrenatalCheckEntity WHERE country = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (country == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, country);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PrenatalCheckEntity>>() {
      @Override
      @NonNull
      public List<PrenatalCheckEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
          final int _cursorIndexOfPregnancyId = CursorUtil.getColumnIndexOrThrow(_cursor, "pregnancyId");
          final int _cursorIndexOfPrenatalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "prenatalTime");
          final int _cursorIndexOfPrenatalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "prenatalDate");
          final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "isComplete");
          final int _cursorIndexOfAlreadyPushed = CursorUtil.getColumnIndexOrThrow(_cursor, "alreadyPushed");
          final int _cursorIndexOfAlreadyCompletePushed = CursorUtil.getColumnIndexOrThrow(_cursor, "alreadyCompletePushed");
          final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "addTime");
          final int _cursorIndexOfDelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delStatus");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
          final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfRemindTime = CursorUtil.getColumnIndexOrThrow(_cursor, "remindTime");
          final int _cursorIndexOfRemindSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "remindSwitch");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfFromServer = CursorUtil.getColumnIndexOrThrow(_cursor, "fromServer");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "week");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfDateStr = CursorUtil.getColumnIndexOrThrow(_cursor, "dateStr");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfShowName = CursorUtil.getColumnIndexOrThrow(_cursor, "showName");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfImgList = CursorUtil.getColumnIndexOrThrow(_cursor, "imgList");
          // Sized from the count of every row in the country, deleted ones included.
          final List<PrenatalCheckEntity> _result = new ArrayList<PrenatalCheckEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PrenatalCheckEntity _item;
            final long _tmpLocalId;
            _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
            final Long _tmpPregnancyId;
            if (_cursor.isNull(_cursorIndexOfPregnancyId)) {
              _tmpPregnancyId = null;
            } else {
              _tmpPregnancyId = _cursor.getLong(_cursorIndexOfPregnancyId);
            }
            final Long _tmpPrenatalTime;
            if (_cursor.isNull(_cursorIndexOfPrenatalTime)) {
              _tmpPrenatalTime = null;
            } else {
              _tmpPrenatalTime = _cursor.getLong(_cursorIndexOfPrenatalTime);
            }
            final String _tmpPrenatalDate;
            if (_cursor.isNull(_cursorIndexOfPrenatalDate)) {
              _tmpPrenatalDate = null;
            } else {
              _tmpPrenatalDate = _cursor.getString(_cursorIndexOfPrenatalDate);
            }
            final boolean _tmpIsComplete;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsComplete);
            _tmpIsComplete = _tmp != 0;
            final int _tmpAlreadyPushed;
            _tmpAlreadyPushed = _cursor.getInt(_cursorIndexOfAlreadyPushed);
            final int _tmpAlreadyCompletePushed;
            _tmpAlreadyCompletePushed = _cursor.getInt(_cursorIndexOfAlreadyCompletePushed);
            final Long _tmpAddTime;
            if (_cursor.isNull(_cursorIndexOfAddTime)) {
              _tmpAddTime = null;
            } else {
              _tmpAddTime = _cursor.getLong(_cursorIndexOfAddTime);
            }
            final int _tmpDelStatus;
            _tmpDelStatus = _cursor.getInt(_cursorIndexOfDelStatus);
            final int _tmpSyncStatus;
            _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
            final long _tmpSid;
            _tmpSid = _cursor.getLong(_cursorIndexOfSid);
            final String _tmpRemark;
            if (_cursor.isNull(_cursorIndexOfRemark)) {
              _tmpRemark = null;
            } else {
              _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            }
            final long _tmpRemindTime;
            _tmpRemindTime = _cursor.getLong(_cursorIndexOfRemindTime);
            final boolean _tmpRemindSwitch;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfRemindSwitch);
            _tmpRemindSwitch = _tmp_1 != 0;
            final String _tmpCountry;
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmpCountry = null;
            } else {
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            }
            final boolean _tmpFromServer;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfFromServer);
            _tmpFromServer = _tmp_2 != 0;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final HashMap<String, String> _tmpTitle;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfTitle);
            }
            _tmpTitle = __hasMapConverters.toHashMap(_tmp_3);
            final int _tmpWeek;
            _tmpWeek = _cursor.getInt(_cursorIndexOfWeek);
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            final String _tmpDateStr;
            if (_cursor.isNull(_cursorIndexOfDateStr)) {
              _tmpDateStr = null;
            } else {
              _tmpDateStr = _cursor.getString(_cursorIndexOfDateStr);
            }
            final Integer _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpShowName;
            if (_cursor.isNull(_cursorIndexOfShowName)) {
              _tmpShowName = null;
            } else {
              _tmpShowName = _cursor.getString(_cursorIndexOfShowName);
            }
            final HashMap<String, String> _tmpDescription;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfDescription);
            }
            _tmpDescription = __hasMapConverters.toHashMap(_tmp_4);
            final String _tmpDesc;
            if (_cursor.isNull(_cursorIndexOfDesc)) {
              _tmpDesc = null;
            } else {
              _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
            }
            final List<String> _tmpImgList;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfImgList)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfImgList);
            }
            _tmpImgList = __listConverters.fromString(_tmp_5);
            _item = new PrenatalCheckEntity(_tmpLocalId,_tmpPregnancyId,_tmpPrenatalTime,_tmpPrenatalDate,_tmpIsComplete,_tmpAlreadyPushed,_tmpAlreadyCompletePushed,_tmpAddTime,_tmpDelStatus,_tmpSyncStatus,_tmpSid,_tmpRemark,_tmpRemindTime,_tmpRemindSwitch,_tmpCountry,_tmpFromServer,_tmpId,_tmpTitle,_tmpWeek,_tmpCount,_tmpDateStr,_tmpStatus,_tmpName,_tmpShowName,_tmpDescription,_tmpDesc,_tmpImgList);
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
   * Live checks of a pregnancy and country filtered by their fromServer flag, earliest
   * prenatalTime first; true binds 1 and matches rows the adapter stored with fromServer 1.
   */
  @Override
  public Object queryPrenatalCheckEntitiesByServer(final long pregnancyId, final String country,
      final boolean fromServer,
      final c_2<? super List<PrenatalCheckEntity>> $completion) {
    // Three arguments in this order: pregnancyId, country, fromServer.
    final String _sql = "SELECT * FROM PrenatalCheckEntity WHERE pregnancyId = ? AND delStatus = 1 AND country = ? AND fromServer=? order by prenatalTime asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pregnancyId);
    _argIndex = 2;
    if (country == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, country);
    }
    _argIndex = 3;
    // Same boolean-to-1/0 conversion as the insert adapter, so stored and bound values compare
    // equal.
    final int _tmp = fromServer ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PrenatalCheckEntity>>() {
      @Override
      @NonNull
      public List<PrenatalCheckEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
          final int _cursorIndexOfPregnancyId = CursorUtil.getColumnIndexOrThrow(_cursor, "pregnancyId");
          final int _cursorIndexOfPrenatalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "prenatalTime");
          final int _cursorIndexOfPrenatalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "prenatalDate");
          final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "isComplete");
          final int _cursorIndexOfAlreadyPushed = CursorUtil.getColumnIndexOrThrow(_cursor, "alreadyPushed");
          final int _cursorIndexOfAlreadyCompletePushed = CursorUtil.getColumnIndexOrThrow(_cursor, "alreadyCompletePushed");
          final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "addTime");
          final int _cursorIndexOfDelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delStatus");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
          final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfRemindTime = CursorUtil.getColumnIndexOrThrow(_cursor, "remindTime");
          final int _cursorIndexOfRemindSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "remindSwitch");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfFromServer = CursorUtil.getColumnIndexOrThrow(_cursor, "fromServer");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "week");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfDateStr = CursorUtil.getColumnIndexOrThrow(_cursor, "dateStr");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfShowName = CursorUtil.getColumnIndexOrThrow(_cursor, "showName");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfImgList = CursorUtil.getColumnIndexOrThrow(_cursor, "imgList");
          final List<PrenatalCheckEntity> _result = new ArrayList<PrenatalCheckEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PrenatalCheckEntity _item;
            final long _tmpLocalId;
            _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
            final Long _tmpPregnancyId;
            if (_cursor.isNull(_cursorIndexOfPregnancyId)) {
              _tmpPregnancyId = null;
            } else {
              _tmpPregnancyId = _cursor.getLong(_cursorIndexOfPregnancyId);
            }
            final Long _tmpPrenatalTime;
            if (_cursor.isNull(_cursorIndexOfPrenatalTime)) {
              _tmpPrenatalTime = null;
            } else {
              _tmpPrenatalTime = _cursor.getLong(_cursorIndexOfPrenatalTime);
            }
            final String _tmpPrenatalDate;
            if (_cursor.isNull(_cursorIndexOfPrenatalDate)) {
              _tmpPrenatalDate = null;
            } else {
              _tmpPrenatalDate = _cursor.getString(_cursorIndexOfPrenatalDate);
            }
            final boolean _tmpIsComplete;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsComplete);
            _tmpIsComplete = _tmp_1 != 0;
            final int _tmpAlreadyPushed;
            _tmpAlreadyPushed = _cursor.getInt(_cursorIndexOfAlreadyPushed);
            final int _tmpAlreadyCompletePushed;
            _tmpAlreadyCompletePushed = _cursor.getInt(_cursorIndexOfAlreadyCompletePushed);
            final Long _tmpAddTime;
            if (_cursor.isNull(_cursorIndexOfAddTime)) {
              _tmpAddTime = null;
            } else {
              _tmpAddTime = _cursor.getLong(_cursorIndexOfAddTime);
            }
            final int _tmpDelStatus;
            _tmpDelStatus = _cursor.getInt(_cursorIndexOfDelStatus);
            final int _tmpSyncStatus;
            _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
            final long _tmpSid;
            _tmpSid = _cursor.getLong(_cursorIndexOfSid);
            final String _tmpRemark;
            if (_cursor.isNull(_cursorIndexOfRemark)) {
              _tmpRemark = null;
            } else {
              _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            }
            final long _tmpRemindTime;
            _tmpRemindTime = _cursor.getLong(_cursorIndexOfRemindTime);
            final boolean _tmpRemindSwitch;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfRemindSwitch);
            _tmpRemindSwitch = _tmp_2 != 0;
            final String _tmpCountry;
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmpCountry = null;
            } else {
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            }
            final boolean _tmpFromServer;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfFromServer);
            _tmpFromServer = _tmp_3 != 0;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final HashMap<String, String> _tmpTitle;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfTitle);
            }
            _tmpTitle = __hasMapConverters.toHashMap(_tmp_4);
            final int _tmpWeek;
            _tmpWeek = _cursor.getInt(_cursorIndexOfWeek);
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            final String _tmpDateStr;
            if (_cursor.isNull(_cursorIndexOfDateStr)) {
              _tmpDateStr = null;
            } else {
              _tmpDateStr = _cursor.getString(_cursorIndexOfDateStr);
            }
            final Integer _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpShowName;
            if (_cursor.isNull(_cursorIndexOfShowName)) {
              _tmpShowName = null;
            } else {
              _tmpShowName = _cursor.getString(_cursorIndexOfShowName);
            }
            final HashMap<String, String> _tmpDescription;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfDescription);
            }
            _tmpDescription = __hasMapConverters.toHashMap(_tmp_5);
            final String _tmpDesc;
            if (_cursor.isNull(_cursorIndexOfDesc)) {
              _tmpDesc = null;
            } else {
              _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
            }
            final List<String> _tmpImgList;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfImgList)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfImgList);
            }
            _tmpImgList = __listConverters.fromString(_tmp_6);
            _item = new PrenatalCheckEntity(_tmpLocalId,_tmpPregnancyId,_tmpPrenatalTime,_tmpPrenatalDate,_tmpIsComplete,_tmpAlreadyPushed,_tmpAlreadyCompletePushed,_tmpAddTime,_tmpDelStatus,_tmpSyncStatus,_tmpSid,_tmpRemark,_tmpRemindTime,_tmpRemindSwitch,_tmpCountry,_tmpFromServer,_tmpId,_tmpTitle,_tmpWeek,_tmpCount,_tmpDateStr,_tmpStatus,_tmpName,_tmpShowName,_tmpDescription,_tmpDesc,_tmpImgList);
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
   * Counterpart of queryPrenatalCheckEntitiesForPush that tests alreadyCompletePushed instead of
   * alreadyPushed, so changing alreadyPushed does not affect which rows this query returns.
   */
  @Override
  public Object queryPrenatalCheckEntitiesForCompletePush(final long pregnancyId,
      final String country, final boolean isComplete, final int isPush, final boolean remindSwitch,
      final c_2<? super List<PrenatalCheckEntity>> $completion) {
    // Five placeholders: pregnancyId, country, isComplete, alreadyCompletePushed, remindSwitch.
    final String _sql = "SELECT * FROM PrenatalCheckEntity WHERE pregnancyId = ? AND delStatus = 1 AND country = ? And isComplete=? AND alreadyCompletePushed=? AND remindSwitch=? order by prenatalTime asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pregnancyId);
    _argIndex = 2;
    if (country == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, country);
    }
    _argIndex = 3;
    final int _tmp = isComplete ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 4;
    // isPush is compared with alreadyCompletePushed here, so it should carry the values that
    // updatePrenatalCheckSetCompletePush writes.
    _statement.bindLong(_argIndex, isPush);
    _argIndex = 5;
    final int _tmp_1 = remindSwitch ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PrenatalCheckEntity>>() {
      @Override
      @NonNull
      public List<PrenatalCheckEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, "localId");
          final int _cursorIndexOfPregnancyId = CursorUtil.getColumnIndexOrThrow(_cursor, "pregnancyId");
          final int _cursorIndexOfPrenatalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "prenatalTime");
          final int _cursorIndexOfPrenatalDate = CursorUtil.getColumnIndexOrThrow(_cursor, "prenatalDate");
          final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "isComplete");
          final int _cursorIndexOfAlreadyPushed = CursorUtil.getColumnIndexOrThrow(_cursor, "alreadyPushed");
          final int _cursorIndexOfAlreadyCompletePushed = CursorUtil.getColumnIndexOrThrow(_cursor, "alreadyCompletePushed");
          final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "addTime");
          final int _cursorIndexOfDelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "delStatus");
          final int _cursorIndexOfSyncStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatus");
          final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfRemindTime = CursorUtil.getColumnIndexOrThrow(_cursor, "remindTime");
          final int _cursorIndexOfRemindSwitch = CursorUtil.getColumnIndexOrThrow(_cursor, "remindSwitch");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfFromServer = CursorUtil.getColumnIndexOrThrow(_cursor, "fromServer");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "week");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfDateStr = CursorUtil.getColumnIndexOrThrow(_cursor, "dateStr");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfShowName = CursorUtil.getColumnIndexOrThrow(_cursor, "showName");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfImgList = CursorUtil.getColumnIndexOrThrow(_cursor, "imgList");
          // An empty list comes back when no live check in the country matches all the flags.
          final List<PrenatalCheckEntity> _result = new ArrayList<PrenatalCheckEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PrenatalCheckEntity _item;
            final long _tmpLocalId;
            _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
            final Long _tmpPregnancyId;
            if (_cursor.isNull(_cursorIndexOfPregnancyId)) {
              _tmpPregnancyId = null;
            } else {
              _tmpPregnancyId = _cursor.getLong(_cursorIndexOfPregnancyId);
            }
            final Long _tmpPrenatalTime;
            if (_cursor.isNull(_cursorIndexOfPrenatalTime)) {
              _tmpPrenatalTime = null;
            } else {
              _tmpPrenatalTime = _cursor.getLong(_cursorIndexOfPrenatalTime);
            }
            final String _tmpPrenatalDate;
            if (_cursor.isNull(_cursorIndexOfPrenatalDate)) {
              _tmpPrenatalDate = null;
            } else {
              _tmpPrenatalDate = _cursor.getString(_cursorIndexOfPrenatalDate);
            }
            final boolean _tmpIsComplete;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsComplete);
            _tmpIsComplete = _tmp_1 != 0;
            final int _tmpAlreadyPushed;
            _tmpAlreadyPushed = _cursor.getInt(_cursorIndexOfAlreadyPushed);
            final int _tmpAlreadyCompletePushed;
            _tmpAlreadyCompletePushed = _cursor.getInt(_cursorIndexOfAlreadyCompletePushed);
            final Long _tmpAddTime;
            if (_cursor.isNull(_cursorIndexOfAddTime)) {
              _tmpAddTime = null;
            } else {
              _tmpAddTime = _cursor.getLong(_cursorIndexOfAddTime);
            }
            final int _tmpDelStatus;
            _tmpDelStatus = _cursor.getInt(_cursorIndexOfDelStatus);
            final int _tmpSyncStatus;
            _tmpSyncStatus = _cursor.getInt(_cursorIndexOfSyncStatus);
            final long _tmpSid;
            _tmpSid = _cursor.getLong(_cursorIndexOfSid);
            final String _tmpRemark;
            if (_cursor.isNull(_cursorIndexOfRemark)) {
              _tmpRemark = null;
            } else {
              _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            }
            final long _tmpRemindTime;
            _tmpRemindTime = _cursor.getLong(_cursorIndexOfRemindTime);
            final boolean _tmpRemindSwitch;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfRemindSwitch);
            _tmpRemindSwitch = _tmp_2 != 0;
            final String _tmpCountry;
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmpCountry = null;
            } else {
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            }
            final boolean _tmpFromServer;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfFromServer);
            _tmpFromServer = _tmp_3 != 0;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final HashMap<String, String> _tmpTitle;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfTitle);
            }
            _tmpTitle = __hasMapConverters.toHashMap(_tmp_4);
            final int _tmpWeek;
            _tmpWeek = _cursor.getInt(_cursorIndexOfWeek);
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            final String _tmpDateStr;
            if (_cursor.isNull(_cursorIndexOfDateStr)) {
              _tmpDateStr = null;
            } else {
              _tmpDateStr = _cursor.getString(_cursorIndexOfDateStr);
            }
            final Integer _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpShowName;
            if (_cursor.isNull(_cursorIndexOfShowName)) {
              _tmpShowName = null;
            } else {
              _tmpShowName = _cursor.getString(_cursorIndexOfShowName);
            }
            final HashMap<String, String> _tmpDescription;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfDescription);
            }
            _tmpDescription = __hasMapConverters.toHashMap(_tmp_5);
            final String _tmpDesc;
            if (_cursor.isNull(_cursorIndexOfDesc)) {
              _tmpDesc = null;
            } else {
              _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
            }
            final List<String> _tmpImgList;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfImgList)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfImgList);
            }
            _tmpImgList = __listConverters.fromString(_tmp_6);
            _item = new PrenatalCheckEntity(_tmpLocalId,_tmpPregnancyId,_tmpPrenatalTime,_tmpPrenatalDate,_tmpIsComplete,_tmpAlreadyPushed,_tmpAlreadyCompletePushed,_tmpAddTime,_tmpDelStatus,_tmpSyncStatus,_tmpSid,_tmpRemark,_tmpRemindTime,_tmpRemindSwitch,_tmpCountry,_tmpFromServer,_tmpId,_tmpTitle,_tmpWeek,_tmpCount,_tmpDateStr,_tmpStatus,_tmpName,_tmpShowName,_tmpDescription,_tmpDesc,_tmpImgList);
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
   * A plain blocking call: it runs on the caller's thread and returns how many pregnancies have
   * syncStatus 1, soft-deleted ones included since soft deletes set syncStatus 1. Room refuses
   * database access on the main thread unless the database allows main-thread queries.
   */
  @Override
  public int countUnSyncedPregnancy() {
    // Counts every row with syncStatus 1, with no delStatus condition.
    final String _sql = "SELECT COUNT(*) FROM PregnancyEntity WHERE syncStatus = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room throws here if the calling thread carries a suspending transaction's context without
    // being inside that transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) yields exactly one row, so the else branch is only a fallback; an empty table
      // already gives 0 from the count itself.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if reading the count throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Maps each PregnancyState to the text stored in the state column; a constant with no case here
   * throws IllegalArgumentException when a pregnancy holding it is inserted.
   */
  private String __PregnancyState_enumToString(@NonNull final PregnancyState _value) {
    switch (_value) {
      case BIRTH: return "BIRTH";
      case UNKNOWN: return "UNKNOWN";
      case ABORTED: return "ABORTED";
      case ING: return "ING";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  /**
   * Reverse of __PregnancyState_enumToString; the match is exact and case-sensitive, so the text
   * birth would throw IllegalArgumentException and fail the reader that called it.
   */
  private PregnancyState __PregnancyState_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "BIRTH": return PregnancyState.BIRTH;
      case "UNKNOWN": return PregnancyState.UNKNOWN;
      case "ABORTED": return PregnancyState.ABORTED;
      case "ING": return PregnancyState.ING;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  /**
   * Lists the type converters that Room must hand to this DAO from the database builder; it is
   * empty because HasMapConverters and ListConverters are created directly in the field
   * initializers.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
