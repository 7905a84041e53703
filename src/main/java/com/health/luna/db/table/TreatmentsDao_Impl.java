/*
 * Implements the treatment DAO over a Room database, with one adapter-backed method per write and
 * two methods that read every treatment together with its medication info, medication times and
 * marks. Each write runs its insert-or-replace or delete adapter inside a database transaction on
 * a coroutine, so a batch commits whole or not at all. Both reads use two passes over the
 * treatment cursor. The first pass puts each treatment id into three id-keyed maps of empty lists,
 * and three relation queries fill those lists from the child tables by treatmentId. The second
 * pass builds one TreatmentsWithAll per row from the treatment columns and the matching lists.
 * Enum columns are stored as constant names and converted both ways by the private switch helpers,
 * and the relation queries rely on the caller's open transaction so parent and child rows are read
 * together.
 */
package com.health.luna.db.table;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import coroutine.Continuation2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TreatmentsDao_Impl implements TreatmentsDao {
  // Every statement, transaction and cursor in this class goes through this database, and all five
  // adapters are built against this same instance.
  private final RoomDatabase __db;

  // Writes treatments with INSERT OR REPLACE. The adapter keeps its compiled statement and rebinds
  // it for each entity in a batch.
  private final EntityInsertionAdapter<TreatmentEntity> __insertionAdapterOfTreatmentEntity;

  private final EntityInsertionAdapter<MedicationTimeEntity> __insertionAdapterOfMedicationTimeEntity;

  private final EntityInsertionAdapter<MedicationInfoEntity> __insertionAdapterOfMedicationInfoEntity;

  private final EntityInsertionAdapter<MarkEntity> __insertionAdapterOfMarkEntity;

  // Deletes treatments by id alone, so the other fields of the entity passed in play no part in
  // which row is removed.
  private final EntityDeletionOrUpdateAdapter<TreatmentEntity> __deletionAdapterOfTreatmentEntity;

  public TreatmentsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTreatmentEntity = new EntityInsertionAdapter<TreatmentEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The column order here fixes bind indexes 1 to 7 used in bind below. nullif(?, 0) turns
        // an id of 0 into NULL, so an entity with id 0 is not written with key 0. A nonzero id
        // that clashes with an existing row's key makes REPLACE swap out that row.
        return "INSERT OR REPLACE INTO `TreatmentEntity` (`name`,`addTime`,`startTime`,`endTime`,`frequency`,`colorStyle`,`id`) VALUES (?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TreatmentEntity entity) {
        // A null name is bound as SQL NULL. The three time fields are bound as raw longs with no
        // conversion.
        if (entity.getName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getName());
        }
        statement.bindLong(2, entity.getAddTime());
        statement.bindLong(3, entity.getStartTime());
        statement.bindLong(4, entity.getEndTime());
        // Frequency and colour style are stored as their constant names. For example,
        // Frequency.WEEKEND is written as the text WEEKEND, and __Frequency_stringToEnum reverses
        // this on read.
        final String _tmp = __Frequency_enumToString(entity.getFrequency());
        statement.bindString(5, _tmp);
        final String _tmp_1 = __ColorStyle_enumToString(entity.getColorStyle());
        statement.bindString(6, _tmp_1);
        statement.bindLong(7, entity.getId());
      }
    };
    this.__insertionAdapterOfMedicationTimeEntity = new EntityInsertionAdapter<MedicationTimeEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Uses the same id rule as the treatment insert. treatmentId links the time to its
        // treatment and is the column the relation fetch groups on.
        return "INSERT OR REPLACE INTO `MedicationTimeEntity` (`treatmentId`,`time`,`isOn`,`id`) VALUES (?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final MedicationTimeEntity entity) {
        statement.bindLong(1, entity.getTreatmentId());
        statement.bindLong(2, entity.getTime());
        // The boolean is stored as 1 or 0, and the relation fetch reads any nonzero value back as
        // true.
        final int _tmp = entity.isOn() ? 1 : 0;
        statement.bindLong(3, _tmp);
        statement.bindLong(4, entity.getId());
      }
    };
    this.__insertionAdapterOfMedicationInfoEntity = new EntityInsertionAdapter<MedicationInfoEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // `all` is back-quoted because ALL is an SQL keyword. The two amounts are bound with
        // bindDouble here and read back with getFloat in the relation fetch.
        return "INSERT OR REPLACE INTO `MedicationInfoEntity` (`treatmentId`,`name`,`all`,`once`,`unit`,`id`) VALUES (?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final MedicationInfoEntity entity) {
        statement.bindLong(1, entity.getTreatmentId());
        // Name and unit may be null and are then bound as SQL NULL, while the numeric fields are
        // always bound.
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        statement.bindDouble(3, entity.getAll());
        statement.bindDouble(4, entity.getOnce());
        if (entity.getUnit() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getUnit());
        }
        statement.bindLong(6, entity.getId());
      }
    };
    this.__insertionAdapterOfMarkEntity = new EntityInsertionAdapter<MarkEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // targetTimeId and markTime are stored as plain longs. The id follows the same nullif rule
        // as the other inserts.
        return "INSERT OR REPLACE INTO `MarkEntity` (`treatmentId`,`targetTimeId`,`markTime`,`state`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final MarkEntity entity) {
        statement.bindLong(1, entity.getTreatmentId());
        statement.bindLong(2, entity.getTargetTimeId());
        statement.bindLong(3, entity.getMarkTime());
        // The mark state is stored as its constant name, either MARK or OUT_OF_DATE.
        final String _tmp = __MarkState_enumToString(entity.getState());
        statement.bindString(4, _tmp);
        statement.bindLong(5, entity.getId());
      }
    };
    this.__deletionAdapterOfTreatmentEntity = new EntityDeletionOrUpdateAdapter<TreatmentEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only the id is bound, so deleting an entity whose id matches no row changes nothing and
        // raises no error.
        return "DELETE FROM `TreatmentEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TreatmentEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
  }

  @Override
  public Object delete(final TreatmentEntity[] data,
      final Continuation2<? super Unit> continuation) {
    // Passing true sends the callable to the database's transaction executor. The explicit begin
    // and end inside it make all deletes in the array commit together.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() {
        __db.beginTransaction();
        try {
          // handleMultiple binds and runs the DELETE once per element. An empty array deletes
          // nothing but still commits an empty transaction.
          __deletionAdapterOfTreatmentEntity.handleMultiple(data);
          // Marking success before endTransaction is what makes the deletes commit. If
          // handleMultiple throws, this line is skipped and endTransaction in finally rolls back
          // every delete in the batch.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertOrUpdate(final TreatmentsWithAll[] data,
      final Continuation2<? super Unit> continuation) {
    // Runs the interface's default insertOrUpdate body with this DAO inside one suspending
    // transaction. Whatever database work that body does through this DAO therefore commits or
    // rolls back together.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> TreatmentsDao.DefaultImpls.insertOrUpdate(TreatmentsDao_Impl.this, data, __cont), continuation);
  }

  @Override
  public Object insertOrUpdateMark(final MarkEntity[] data,
      final Continuation2<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() {
        __db.beginTransaction();
        try {
          // Returns one row id per element of data, in the same order, and commits only if every
          // insert succeeded.
          final List<Long> _result = __insertionAdapterOfMarkEntity.insertAndReturnIdsList(data);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertOrUpdateMedicationInfo(final MedicationInfoEntity[] data,
      final Continuation2<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() {
        __db.beginTransaction();
        try {
          // Same single-transaction batch as the mark insert, applied to MedicationInfoEntity
          // rows.
          final List<Long> _result = __insertionAdapterOfMedicationInfoEntity.insertAndReturnIdsList(data);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertOrUpdateMedicationTime(final MedicationTimeEntity[] data,
      final Continuation2<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() {
        __db.beginTransaction();
        try {
          // Same single-transaction batch, applied to MedicationTimeEntity rows.
          final List<Long> _result = __insertionAdapterOfMedicationTimeEntity.insertAndReturnIdsList(data);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertOrUpdateTreatmentEntity(final TreatmentEntity[] data,
      final Continuation2<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() {
        __db.beginTransaction();
        try {
          // Same single-transaction batch, applied to TreatmentEntity rows. Replacing a treatment
          // row does not touch its child rows in this code.
          final List<Long> _result = __insertionAdapterOfTreatmentEntity.insertAndReturnIdsList(data);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  @NonNull
  public List<TreatmentsWithAll> query() {
    // Selects only the treatment columns, in a fixed order, newest addTime first. The child rows
    // come from the relation fetches, not from this SQL.
    final String _sql = "select `TreatmentEntity`.`name` AS `name`, `TreatmentEntity`.`addTime` AS `addTime`, `TreatmentEntity`.`startTime` AS `startTime`, `TreatmentEntity`.`endTime` AS `endTime`, `TreatmentEntity`.`frequency` AS `frequency`, `TreatmentEntity`.`colorStyle` AS `colorStyle`, `TreatmentEntity`.`id` AS `id` from TreatmentEntity  order by addTime desc";
    // The query has no bind arguments, and the statement is released in the inner finally once the
    // cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This is a blocking read that opens its own transaction, and this check throws if it is
    // called while a suspending transaction is active on the current thread.
    __db.assertNotSuspendingTransaction();
    // One transaction covers the treatment query and the three child queries, so they all see the
    // same state. Nothing is written, so setTransactionSuccessful only lets the transaction end
    // normally.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        // The fixed indexes match the SELECT column order. The relation key is the id column,
        // index 6, the same as _cursorIndexOfId.
        final int _itemKeyIndex = 6;
        final int _cursorIndexOfName = 0;
        final int _cursorIndexOfAddTime = 1;
        final int _cursorIndexOfStartTime = 2;
        final int _cursorIndexOfEndTime = 3;
        final int _cursorIndexOfFrequency = 4;
        final int _cursorIndexOfColorStyle = 5;
        final int _cursorIndexOfId = 6;
        // There is one map per relation, keyed by treatment id. Pre-filling each map with an empty
        // list means a treatment with no children gets an empty list rather than a missing entry.
        final androidx.collection.LongSparseArray<ArrayList<MedicationInfoEntity>> _collectionMedicationInfo = new androidx.collection.LongSparseArray<ArrayList<MedicationInfoEntity>>();
        final androidx.collection.LongSparseArray<ArrayList<MedicationTimeEntity>> _collectionTimes = new androidx.collection.LongSparseArray<ArrayList<MedicationTimeEntity>>();
        final androidx.collection.LongSparseArray<ArrayList<MarkEntity>> _collectionMarks = new androidx.collection.LongSparseArray<ArrayList<MarkEntity>>();
        // The first pass only collects keys. containsKey skips repeats, so each id gets exactly
        // one list even if it appears on more than one row.
        while (_cursor.moveToNext()) {
          final long _tmpKey = _cursor.getLong(_itemKeyIndex);
          if (!_collectionMedicationInfo.containsKey(_tmpKey)) {
            _collectionMedicationInfo.put(_tmpKey, new ArrayList<MedicationInfoEntity>());
          }
          final long _tmpKey_1 = _cursor.getLong(_itemKeyIndex);
          if (!_collectionTimes.containsKey(_tmpKey_1)) {
            _collectionTimes.put(_tmpKey_1, new ArrayList<MedicationTimeEntity>());
          }
          final long _tmpKey_2 = _cursor.getLong(_itemKeyIndex);
          if (!_collectionMarks.containsKey(_tmpKey_2)) {
            _collectionMarks.put(_tmpKey_2, new ArrayList<MarkEntity>());
          }
        }
        // Rewinds the cursor to before the first row so the second loop's moveToNext starts at row
        // 0. Without this, the second pass would find no rows.
        _cursor.moveToPosition(-1);
        // Each fetch fills the lists in place with one IN query per relation. For example, ids 3
        // and 8 give WHERE treatmentId IN (?,?) bound to 3 and 8.
        __fetchRelationshipMedicationInfoEntityAscomHealthLunaDbTableMedicationInfoEntity(_collectionMedicationInfo);
        __fetchRelationshipMedicationTimeEntityAscomHealthLunaDbTableMedicationTimeEntity(_collectionTimes);
        __fetchRelationshipMarkEntityAscomHealthLunaDbTableMarkEntity(_collectionMarks);
        // Sized to the row count, since the second pass adds exactly one item per treatment row.
        final List<TreatmentsWithAll> _result = new ArrayList<TreatmentsWithAll>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final TreatmentEntity _item;
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final long _tmpAddTime;
          _tmpAddTime = _cursor.getLong(_cursorIndexOfAddTime);
          final long _tmpStartTime;
          _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
          final long _tmpEndTime;
          _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
          final Frequency _tmpFrequency;
          final String _tmp;
          _tmp = _cursor.getString(_cursorIndexOfFrequency);
          // Throws IllegalArgumentException if the stored text is not one of the four Frequency
          // names, which aborts the whole read.
          _tmpFrequency = __Frequency_stringToEnum(_tmp);
          final ColorStyle _tmpColorStyle;
          final String _tmp_1;
          _tmp_1 = _cursor.getString(_cursorIndexOfColorStyle);
          _tmpColorStyle = __ColorStyle_stringToEnum(_tmp_1);
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          _item = new TreatmentEntity(_tmpName,_tmpAddTime,_tmpStartTime,_tmpEndTime,_tmpFrequency,_tmpColorStyle,_tmpId);
          // Takes the lists filled by the fetches, looked up by this row's id. Because of the
          // pre-fill, each lookup finds a list.
          final ArrayList<MedicationInfoEntity> _tmpInfosCollection = _collectionMedicationInfo.get(_cursor.getLong(_itemKeyIndex));
          final ArrayList<MedicationTimeEntity> _tmpTimesCollection = _collectionTimes.get(_cursor.getLong(_itemKeyIndex));
          final ArrayList<MarkEntity> _tmpMarksCollection = _collectionMarks.get(_cursor.getLong(_itemKeyIndex));
          final TreatmentsWithAll _item_1 = new TreatmentsWithAll(_item,_tmpInfosCollection,_tmpTimesCollection,_tmpMarksCollection);
          _result.add(_item_1);
        }
        // Reached only after every row converted without throwing, so a bad enum value in any row
        // ends the transaction unmarked.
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

  @Override
  public flow.ActivityRecognitionPermissionCallback<List<TreatmentsWithAll>> queryAll() {
    // Same SQL and column order as query(), so the fixed cursor indexes below still match.
    final String _sql = "select `TreatmentEntity`.`name` AS `name`, `TreatmentEntity`.`addTime` AS `addTime`, `TreatmentEntity`.`startTime` AS `startTime`, `TreatmentEntity`.`endTime` AS `endTime`, `TreatmentEntity`.`frequency` AS `frequency`, `TreatmentEntity`.`colorStyle` AS `colorStyle`, `TreatmentEntity`.`id` AS `id` from TreatmentEntity  order by addTime desc";
    // The statement is acquired once and reused by every run of the callable. It is released only
    // in finalize below, not after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createFlow runs the callable again whenever any of the four listed tables changes, so edits
    // to child rows also produce a fresh list. Passing true runs each load on the transaction
    // executor.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"MedicationInfoEntity","MedicationTimeEntity","MarkEntity","TreatmentEntity"}, new Callable<List<TreatmentsWithAll>>() {
      @Override
      @NonNull
      public List<TreatmentsWithAll> call() {
        // Same two-pass load as query(), inside its own transaction for each run. Unlike query(),
        // there is no assertNotSuspendingTransaction check.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _itemKeyIndex = 6;
            final int _cursorIndexOfName = 0;
            final int _cursorIndexOfAddTime = 1;
            final int _cursorIndexOfStartTime = 2;
            final int _cursorIndexOfEndTime = 3;
            final int _cursorIndexOfFrequency = 4;
            final int _cursorIndexOfColorStyle = 5;
            final int _cursorIndexOfId = 6;
            final androidx.collection.LongSparseArray<ArrayList<MedicationInfoEntity>> _collectionMedicationInfo = new androidx.collection.LongSparseArray<ArrayList<MedicationInfoEntity>>();
            final androidx.collection.LongSparseArray<ArrayList<MedicationTimeEntity>> _collectionTimes = new androidx.collection.LongSparseArray<ArrayList<MedicationTimeEntity>>();
            final androidx.collection.LongSparseArray<ArrayList<MarkEntity>> _collectionMarks = new androidx.collection.LongSparseArray<ArrayList<MarkEntity>>();
            // As in query(), the first pass only registers each treatment id once in all three
            // maps.
            while (_cursor.moveToNext()) {
              final long _tmpKey = _cursor.getLong(_itemKeyIndex);
              if (!_collectionMedicationInfo.containsKey(_tmpKey)) {
                _collectionMedicationInfo.put(_tmpKey, new ArrayList<MedicationInfoEntity>());
              }
              final long _tmpKey_1 = _cursor.getLong(_itemKeyIndex);
              if (!_collectionTimes.containsKey(_tmpKey_1)) {
                _collectionTimes.put(_tmpKey_1, new ArrayList<MedicationTimeEntity>());
              }
              final long _tmpKey_2 = _cursor.getLong(_itemKeyIndex);
              if (!_collectionMarks.containsKey(_tmpKey_2)) {
                _collectionMarks.put(_tmpKey_2, new ArrayList<MarkEntity>());
              }
            }
            // The rewind is again needed so the building pass starts from the first row.
            _cursor.moveToPosition(-1);
            __fetchRelationshipMedicationInfoEntityAscomHealthLunaDbTableMedicationInfoEntity(_collectionMedicationInfo);
            __fetchRelationshipMedicationTimeEntityAscomHealthLunaDbTableMedicationTimeEntity(_collectionTimes);
            __fetchRelationshipMarkEntityAscomHealthLunaDbTableMarkEntity(_collectionMarks);
            final List<TreatmentsWithAll> _result = new ArrayList<TreatmentsWithAll>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final TreatmentEntity _item;
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final long _tmpAddTime;
              _tmpAddTime = _cursor.getLong(_cursorIndexOfAddTime);
              final long _tmpStartTime;
              _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
              final long _tmpEndTime;
              _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
              final Frequency _tmpFrequency;
              final String _tmp;
              _tmp = _cursor.getString(_cursorIndexOfFrequency);
              _tmpFrequency = __Frequency_stringToEnum(_tmp);
              final ColorStyle _tmpColorStyle;
              final String _tmp_1;
              _tmp_1 = _cursor.getString(_cursorIndexOfColorStyle);
              _tmpColorStyle = __ColorStyle_stringToEnum(_tmp_1);
              final long _tmpId;
              _tmpId = _cursor.getLong(_cursorIndexOfId);
              _item = new TreatmentEntity(_tmpName,_tmpAddTime,_tmpStartTime,_tmpEndTime,_tmpFrequency,_tmpColorStyle,_tmpId);
              final ArrayList<MedicationInfoEntity> _tmpInfosCollection = _collectionMedicationInfo.get(_cursor.getLong(_itemKeyIndex));
              final ArrayList<MedicationTimeEntity> _tmpTimesCollection = _collectionTimes.get(_cursor.getLong(_itemKeyIndex));
              final ArrayList<MarkEntity> _tmpMarksCollection = _collectionMarks.get(_cursor.getLong(_itemKeyIndex));
              final TreatmentsWithAll _item_1 = new TreatmentsWithAll(_item,_tmpInfosCollection,_tmpTimesCollection,_tmpMarksCollection);
              _result.add(_item_1);
            }
            // Each run returns a new list, built from the current rows when the run starts.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Only the cursor is closed on each run. The shared statement must stay open for the
            // next run.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // Releases the shared statement when this callable is finalized, returning it to
      // RoomSQLiteQuery's pool.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // No TypeConverter classes are needed, because the enum columns are mapped by the private
  // helpers below.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps each constant to its own name. The default branch throws only for a ColorStyle constant
  // not listed here, so such a value cannot be written.
  @NonNull
  private String __ColorStyle_enumToString(@NonNull final ColorStyle _value) {
    switch (_value) {
      case STYLE_1: return "STYLE_1";
      case STYLE_2: return "STYLE_2";
      case STYLE_3: return "STYLE_3";
      case STYLE_4: return "STYLE_4";
      case STYLE_5: return "STYLE_5";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Covers all four Frequency constants written by the treatment insert. Any other constant fails
  // the insert before it runs.
  @NonNull
  private String __Frequency_enumToString(@NonNull final Frequency _value) {
    switch (_value) {
      case EVERY_DAY: return "EVERY_DAY";
      case INTERVAL: return "INTERVAL";
      case WORKDAY: return "WORKDAY";
      case WEEKEND: return "WEEKEND";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Covers the two MarkState constants. An unlisted constant throws and the mark batch rolls back.
  @NonNull
  private String __MarkState_enumToString(@NonNull final MarkState _value) {
    switch (_value) {
      case MARK: return "MARK";
      case OUT_OF_DATE: return "OUT_OF_DATE";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Matching is exact and case-sensitive, so text such as style_1 or STYLE_1 with a trailing space
  // throws IllegalArgumentException.
  @NonNull
  private ColorStyle __ColorStyle_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "STYLE_1": return ColorStyle.STYLE_1;
      case "STYLE_2": return ColorStyle.STYLE_2;
      case "STYLE_3": return ColorStyle.STYLE_3;
      case "STYLE_4": return ColorStyle.STYLE_4;
      case "STYLE_5": return ColorStyle.STYLE_5;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // The order of the cases has no effect. Only an exact match of one of the four names returns a
  // value.
  @NonNull
  private Frequency __Frequency_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "WORKDAY": return Frequency.WORKDAY;
      case "EVERY_DAY": return Frequency.EVERY_DAY;
      case "INTERVAL": return Frequency.INTERVAL;
      case "WEEKEND": return Frequency.WEEKEND;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Used only by the mark relation fetch, where an unknown state text throws inside the caller's
  // read.
  @NonNull
  private MarkState __MarkState_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "MARK": return MarkState.MARK;
      case "OUT_OF_DATE": return MarkState.OUT_OF_DATE;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Fills each list in _map with the MarkEntity rows whose treatmentId equals that list's key. An
  // empty map returns at once without querying.
  private void __fetchRelationshipMarkEntityAscomHealthLunaDbTableMarkEntity(
      @NonNull final androidx.collection.LongSparseArray<ArrayList<MarkEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Above Room's bind parameter limit, RelationUtil splits the keys into batches within the
    // limit and calls this method again for each batch, so no single IN clause exceeds the
    // parameter count.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        TreatmentsDao_Impl.this.__fetchRelationshipMarkEntityAscomHealthLunaDbTableMarkEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `treatmentId`,`targetTimeId`,`markTime`,`state`,`id` FROM `MarkEntity` WHERE `treatmentId` IN (");
    final int _inputSize = _map.size();
    // Appends one placeholder per key, so three keys give ?,?,?. _argCount equals the key count
    // because the SQL has no other parameters.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds the keys in the map's index order, starting at bind index 1, one index per key.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // Runs inside whatever transaction the caller opened, because this method does not start one
    // of its own.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Finds the key column by name. If it is absent, the method returns and the lists keep their
      // earlier contents, which are empty from the caller.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "treatmentId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These fixed indexes follow the column order of the SELECT built above.
      final int _cursorIndexOfTreatmentId = 0;
      final int _cursorIndexOfTargetTimeId = 1;
      final int _cursorIndexOfMarkTime = 2;
      final int _cursorIndexOfState = 3;
      final int _cursorIndexOfId = 4;
      while (_cursor.moveToNext()) {
        // Each row goes to the list for its treatmentId. The null check skips a row whose key has
        // no list in this map.
        final ArrayList<MarkEntity> _tmpRelation = _map.get(_cursor.getLong(_itemKeyIndex));
        if (_tmpRelation != null) {
          final MarkEntity _item_1;
          final long _tmpTreatmentId;
          _tmpTreatmentId = _cursor.getLong(_cursorIndexOfTreatmentId);
          final long _tmpTargetTimeId;
          _tmpTargetTimeId = _cursor.getLong(_cursorIndexOfTargetTimeId);
          final long _tmpMarkTime;
          _tmpMarkTime = _cursor.getLong(_cursorIndexOfMarkTime);
          final MarkState _tmpState;
          final String _tmp;
          _tmp = _cursor.getString(_cursorIndexOfState);
          // Converts the state text back to MarkState, and an unknown value throws out of the
          // fetch and the caller's read.
          _tmpState = __MarkState_stringToEnum(_tmp);
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          _item_1 = new MarkEntity(_tmpTreatmentId,_tmpTargetTimeId,_tmpMarkTime,_tmpState,_tmpId);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Works the same way as the mark fetch but for MedicationInfoEntity rows, adding each row to the
  // list keyed by its treatmentId.
  private void __fetchRelationshipMedicationInfoEntityAscomHealthLunaDbTableMedicationInfoEntity(
      @NonNull final androidx.collection.LongSparseArray<ArrayList<MedicationInfoEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Same batching as the mark fetch when there are more keys than the bind limit.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        TreatmentsDao_Impl.this.__fetchRelationshipMedicationInfoEntityAscomHealthLunaDbTableMedicationInfoEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `treatmentId`,`name`,`all`,`once`,`unit`,`id` FROM `MedicationInfoEntity` WHERE `treatmentId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // A missing treatmentId column leaves every list as it was.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "treatmentId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfTreatmentId = 0;
      final int _cursorIndexOfName = 1;
      final int _cursorIndexOfAll = 2;
      final int _cursorIndexOfOnce = 3;
      final int _cursorIndexOfUnit = 4;
      final int _cursorIndexOfId = 5;
      while (_cursor.moveToNext()) {
        final ArrayList<MedicationInfoEntity> _tmpRelation = _map.get(_cursor.getLong(_itemKeyIndex));
        if (_tmpRelation != null) {
          final MedicationInfoEntity _item_1;
          final long _tmpTreatmentId;
          _tmpTreatmentId = _cursor.getLong(_cursorIndexOfTreatmentId);
          final String _tmpName;
          // Name and unit are read as null when the cell is NULL, mirroring how the insert binds
          // them.
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final float _tmpAll;
          // Read as float, so an amount that started as a float comes back unchanged even though
          // it was bound as a double.
          _tmpAll = _cursor.getFloat(_cursorIndexOfAll);
          final float _tmpOnce;
          _tmpOnce = _cursor.getFloat(_cursorIndexOfOnce);
          final String _tmpUnit;
          if (_cursor.isNull(_cursorIndexOfUnit)) {
            _tmpUnit = null;
          } else {
            _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
          }
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          _item_1 = new MedicationInfoEntity(_tmpTreatmentId,_tmpName,_tmpAll,_tmpOnce,_tmpUnit,_tmpId);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Works the same way as the other two fetches but for MedicationTimeEntity rows, adding each row
  // to the list keyed by its treatmentId.
  private void __fetchRelationshipMedicationTimeEntityAscomHealthLunaDbTableMedicationTimeEntity(
      @NonNull final androidx.collection.LongSparseArray<ArrayList<MedicationTimeEntity>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Same batching when the key count exceeds the bind limit.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true, (map) -> {
        TreatmentsDao_Impl.this.__fetchRelationshipMedicationTimeEntityAscomHealthLunaDbTableMedicationTimeEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `treatmentId`,`time`,`isOn`,`id` FROM `MedicationTimeEntity` WHERE `treatmentId` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // A missing treatmentId column leaves every time list as it was.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "treatmentId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfTreatmentId = 0;
      final int _cursorIndexOfTime = 1;
      final int _cursorIndexOfIsOn = 2;
      final int _cursorIndexOfId = 3;
      while (_cursor.moveToNext()) {
        final ArrayList<MedicationTimeEntity> _tmpRelation = _map.get(_cursor.getLong(_itemKeyIndex));
        if (_tmpRelation != null) {
          final MedicationTimeEntity _item_1;
          final long _tmpTreatmentId;
          _tmpTreatmentId = _cursor.getLong(_cursorIndexOfTreatmentId);
          final long _tmpTime;
          _tmpTime = _cursor.getLong(_cursorIndexOfTime);
          final boolean _tmpIsOn;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsOn);
          // Any nonzero stored value reads as true, matching the 1 or 0 written by the insert
          // adapter.
          _tmpIsOn = _tmp != 0;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          _item_1 = new MedicationTimeEntity(_tmpTreatmentId,_tmpTime,_tmpIsOn,_tmpId);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
