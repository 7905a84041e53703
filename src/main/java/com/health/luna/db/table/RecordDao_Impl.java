/*
 * Implements RecordDao on a RoomDatabase: it writes, deletes and reads RecordEntity rows, turning
 * each entity's list fields into text columns through four converter objects on write and back
 * again on read. Every operation is wrapped in a Callable and handed to CoroutinesRoom.execute
 * along with the caller's continuation. Each write runs inside an explicit transaction that
 * commits only if its statement finishes without throwing. Inserts go through one
 * EntityInsertionAdapter and single-id deletes through one SharedSQLiteStatement; both are built
 * in the constructor against the same database and reused on later calls. The three queries share
 * one row-to-entity mapping: queryRecord reads columns by fixed position, while the other two look
 * each position up by name.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import coroutine.Continuation2;

/**
 * Each DAO method returns the Object that CoroutinesRoom.execute produces for the given
 * continuation, so callers see the Callable's result (Unit, a list, or a possibly null entity)
 * through that continuation rather than as a plain return value.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RecordDao_Impl implements RecordDao {
  // Every statement is compiled against this database, and every write's
  // beginTransaction/endTransaction pair is called on it, so all work in this class shares its
  // connection handling and transaction state.
  private final RoomDatabase __db;

  // Holds the insert SQL and the entity-to-column binding; created once here and reused by every
  // insertOrUpdateRecordEntity call.
  private final EntityInsertionAdapter<RecordEntity> __insertionAdapterOfRecordEntity;

  // One compiled delete-by-id statement, handed out by acquire and returned by release on each
  // deleteById call, so its SQL is not recompiled every time.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Converts the sexualList field to and from the single text column sexualList (binding index 5,
  // read position 4); the same instance serves both directions.
  private final SexualInfoListConverter __sexualInfoListConverter = new SexualInfoListConverter();

  // Shared by seven list-of-integer columns: symptoms, leucorrhea, mood, appetite,
  // digestionDefecationType, edema and medicine. Each of them is stored as one string produced by
  // fromListIntToString and parsed back with toListIntFromString.
  private final IntTypeConverters __intTypeConverters = new IntTypeConverters();

  // Stores pregnancyList as a JSON string in column 13 through toJson, and rebuilds the list with
  // fromJson when a row is read.
  private final PregnancyTestListConverter __pregnancyTestListConverter = new PregnancyTestListConverter();

  // Stores ovulationTestList as a JSON string in column 14 through toJson, and rebuilds the list
  // with fromJson when a row is read.
  private final OvulationTestListConverter __ovulationTestListConverter = new OvulationTestListConverter();

  // Builds the two reusable statement holders against the given database; the converter fields are
  // already initialised by then, so the bind callback below can use them on the first insert.
  public RecordDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecordEntity = new EntityInsertionAdapter<RecordEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The 18 column names match the 18 placeholders, and bind fills them in this same order.
        // nullif(?, 0) turns an id of 0 into NULL, so a new entity with id 0 gets a key chosen by
        // SQLite, while a nonzero id is kept. OR REPLACE means an entity whose id already exists
        // overwrites that row instead of failing.
        return "INSERT OR REPLACE INTO `RecordEntity` (`id`,`time`,`date`,`addTime`,`sexualList`,`symptomsList`,`leucorrheaList`,`moodList`,`moodText`,`appetiteList`,`digestionDefecationTypeList`,`edemaList`,`pregnancyList`,`ovulationTestList`,`temperatureId`,`weightId`,`hasWater`,`medicineList`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called once per entity with a statement already compiled from createQuery. Index n here
      // always refers to the nth column in that list, so adding or reordering a column means
      // changing both the SQL and these indices together.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RecordEntity entity) {
        // id is a primitive long, so it is never NULL here; the value 0 is turned into NULL by the
        // nullif in the SQL, not by this code.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getTime());
        // date is a nullable string; when it is null, SQL NULL is bound, and queryRecordWithDate
        // cannot find that row later because date=? never matches NULL.
        if (entity.getDate() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDate());
        }
        statement.bindLong(4, entity.getAddTime());
        // Whatever string the converter returns is stored as it is. If the converter returns null,
        // the column gets SQL NULL rather than an empty string, and on read that NULL is handed
        // back to the converter as null.
        final String _tmp = __sexualInfoListConverter.toString(entity.getSexualList());
        if (_tmp == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp);
        }
        // The six int-list columns from index 6 to index 12 (except moodText at 9), and medicine
        // at 18, all follow this pattern: convert to one string, then bind NULL if the converter
        // returned null.
        final String _tmp_1 = __intTypeConverters.fromListIntToString(entity.getSymptomsList());
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_1);
        }
        final String _tmp_2 = __intTypeConverters.fromListIntToString(entity.getLeucorrheaList());
        if (_tmp_2 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_2);
        }
        final String _tmp_3 = __intTypeConverters.fromListIntToString(entity.getMoodList());
        if (_tmp_3 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp_3);
        }
        // moodText is plain free text, so unlike its neighbours it is bound directly, without a
        // converter.
        if (entity.getMoodText() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getMoodText());
        }
        final String _tmp_4 = __intTypeConverters.fromListIntToString(entity.getAppetiteList());
        if (_tmp_4 == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp_4);
        }
        final String _tmp_5 = __intTypeConverters.fromListIntToString(entity.getDigestionDefecationTypeList());
        if (_tmp_5 == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmp_5);
        }
        final String _tmp_6 = __intTypeConverters.fromListIntToString(entity.getEdemaList());
        if (_tmp_6 == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, _tmp_6);
        }
        // The two test lists use the JSON converters; the bound value is the converter's string
        // output exactly as returned.
        final String _tmp_7 = __pregnancyTestListConverter.toJson(entity.getPregnancyList());
        if (_tmp_7 == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, _tmp_7);
        }
        final String _tmp_8 = __ovulationTestListConverter.toJson(entity.getOvulationTestList());
        if (_tmp_8 == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, _tmp_8);
        }
        // temperatureId and weightId are nullable Long values; bindLong is only reached when they
        // are non-null, so there is no unboxing of null.
        if (entity.getTemperatureId() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, entity.getTemperatureId());
        }
        if (entity.getWeightId() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, entity.getWeightId());
        }
        // hasWater is a three-state Boolean stored as an integer: true becomes 1, false becomes 0,
        // and null stays NULL. On read, NULL gives null again and any nonzero value gives true.
        final Integer _tmp_9;
        if (entity.getHasWater() == null) {
          _tmp_9 = null;
        } else {
          _tmp_9 = entity.getHasWater() ? 1 : 0;
        }
        if (_tmp_9 == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, _tmp_9);
        }
        // medicineList is the last column, at index 18, and uses the same int-list converter as
        // the symptom columns.
        final String _tmp_10 = __intTypeConverters.fromListIntToString(entity.getMedicineList());
        if (_tmp_10 == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, _tmp_10);
        }
      }
    };
    // A single-placeholder delete that deleteById acquires, binds and releases on each call.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // IN with one placeholder matches exactly the one row whose id equals the bound value.
        final String _query = "DELETE FROM RecordEntity WHERE id IN (?)";
        return _query;
      }
    };
  }

  // Deletes every row whose date equals any string in dateList, in one statement. The SQL is built
  // fresh on each call because the number of placeholders depends on the list size.
  @Override
  public Object deleteByDate(final List<String> dateList, Continuation2<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // For a list of three dates the SQL becomes "DELETE FROM RecordEntity WHERE date IN
        // (?,?,?)". An empty list produces "IN ()" with nothing bound.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM RecordEntity WHERE date IN (");
        final int _inputSize = dateList.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Compiled inside the Callable each time rather than shared, because its text changes with
        // the list length.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Placeholders are filled in the list's iteration order starting at 1. A null item binds
        // NULL, which never equals any date under SQL comparison, so it deletes nothing.
        for (String _item : dateList) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex++;
        }
        // Binding happens before the transaction opens. If executeUpdateDelete throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the delete back.
        __db.beginTransaction();
        try {
          // The count of deleted rows that executeUpdateDelete returns is discarded; callers only
          // get Unit.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  // Deletes at most one row, the one with the given id, using the shared prepared statement
  // instead of compiling new SQL.
  @Override
  public Object deleteById(final long id, Continuation2<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // acquire hands out the shared compiled statement. It must be paired with the release in
        // the outer finally so later calls can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        // The inner finally ends the transaction (committing only if it was marked successful),
        // and the outer finally then releases the statement. That order keeps the statement in use
        // until the transaction is closed, even when the delete throws.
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
    }, arg1);
  }

  // Inserts or replaces every entity in dataArray and returns one row id per entity, in the same
  // order as the array.
  @Override
  public Object insertOrUpdateRecordEntity(final RecordEntity[] dataArray,
      Continuation2<? super List<Long>> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        // One transaction covers the whole array, so if any entity fails to insert, none of them
        // are kept.
        __db.beginTransaction();
        try {
          // For each entity, binds its columns through the adapter's bind and executes the insert.
          // With nullif, an entity sent with id 0 gets back the id SQLite assigned, and a replaced
          // row reports its existing id.
          final List<Long> _result = __insertionAdapterOfRecordEntity.insertAndReturnIdsList(dataArray);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  // Returns every RecordEntity row in table order. An empty table gives an empty list, not null.
  @Override
  public Object queryRecord(Continuation2<? super List<RecordEntity>> arg0) {
    // The columns are listed explicitly in declaration order, which lets the loop below read them
    // by fixed position 0 to 17 without looking up names. Changing this list means changing every
    // position below to match.
    final String _sql = "SELECT `RecordEntity`.`id` AS `id`, `RecordEntity`.`time` AS `time`, `RecordEntity`.`date` AS `date`, `RecordEntity`.`addTime` AS `addTime`, `RecordEntity`.`sexualList` AS `sexualList`, `RecordEntity`.`symptomsList` AS `symptomsList`, `RecordEntity`.`leucorrheaList` AS `leucorrheaList`, `RecordEntity`.`moodList` AS `moodList`, `RecordEntity`.`moodText` AS `moodText`, `RecordEntity`.`appetiteList` AS `appetiteList`, `RecordEntity`.`digestionDefecationTypeList` AS `digestionDefecationTypeList`, `RecordEntity`.`edemaList` AS `edemaList`, `RecordEntity`.`pregnancyList` AS `pregnancyList`, `RecordEntity`.`ovulationTestList` AS `ovulationTestList`, `RecordEntity`.`temperatureId` AS `temperatureId`, `RecordEntity`.`weightId` AS `weightId`, `RecordEntity`.`hasWater` AS `hasWater`, `RecordEntity`.`medicineList` AS `medicineList` FROM RecordEntity";
    // No arguments are bound; acquire takes a pooled query object that the finally block returns
    // with release.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal is created here and passed to CoroutinesRoom.execute, which can use it to cancel
    // the query if the caller's coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false runs this read without a transaction, unlike the three write methods.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<RecordEntity>>() {
      @Override
      @Nullable
      public List<RecordEntity> call() throws Exception {
        // The cursor returned here must be closed. The finally block below closes it and also
        // releases _statement, so a query object is good for only one execution.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Sized from the row count so the list does not grow while rows are added; a count of 0
          // still gives a valid empty list.
          final List<RecordEntity> _result = new ArrayList<RecordEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RecordEntity _item;
            final long _tmpId;
            // Position 0 is id, 1 is time, 2 is date, and so on, following the SELECT list above;
            // the non-null long columns are read without a NULL check.
            _tmpId = _cursor.getLong(0);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(1);
            final String _tmpDate;
            if (_cursor.isNull(2)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(2);
            }
            final long _tmpAddTime;
            _tmpAddTime = _cursor.getLong(3);
            final List<SexualInfo> _tmpSexualList;
            final String _tmp;
            // A NULL text column reaches the converter as null, so what the entity field holds for
            // a missing list depends only on fromString.
            if (_cursor.isNull(4)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(4);
            }
            _tmpSexualList = __sexualInfoListConverter.fromString(_tmp);
            final List<Integer> _tmpSymptomsList;
            final String _tmp_1;
            if (_cursor.isNull(5)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(5);
            }
            _tmpSymptomsList = __intTypeConverters.toListIntFromString(_tmp_1);
            final List<Integer> _tmpLeucorrheaList;
            final String _tmp_2;
            if (_cursor.isNull(6)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(6);
            }
            _tmpLeucorrheaList = __intTypeConverters.toListIntFromString(_tmp_2);
            final List<Integer> _tmpMoodList;
            final String _tmp_3;
            if (_cursor.isNull(7)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(7);
            }
            _tmpMoodList = __intTypeConverters.toListIntFromString(_tmp_3);
            final String _tmpMoodText;
            if (_cursor.isNull(8)) {
              _tmpMoodText = null;
            } else {
              _tmpMoodText = _cursor.getString(8);
            }
            final List<Integer> _tmpAppetiteList;
            final String _tmp_4;
            if (_cursor.isNull(9)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(9);
            }
            _tmpAppetiteList = __intTypeConverters.toListIntFromString(_tmp_4);
            final List<Integer> _tmpDigestionDefecationTypeList;
            final String _tmp_5;
            if (_cursor.isNull(10)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(10);
            }
            _tmpDigestionDefecationTypeList = __intTypeConverters.toListIntFromString(_tmp_5);
            final List<Integer> _tmpEdemaList;
            final String _tmp_6;
            if (_cursor.isNull(11)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(11);
            }
            _tmpEdemaList = __intTypeConverters.toListIntFromString(_tmp_6);
            final List<PregnancyTestInfo> _tmpPregnancyList;
            final String _tmp_7;
            if (_cursor.isNull(12)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(12);
            }
            _tmpPregnancyList = __pregnancyTestListConverter.fromJson(_tmp_7);
            final List<OvulationTestPaperInfo> _tmpOvulationTestList;
            final String _tmp_8;
            if (_cursor.isNull(13)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(13);
            }
            _tmpOvulationTestList = __ovulationTestListConverter.fromJson(_tmp_8);
            final Long _tmpTemperatureId;
            if (_cursor.isNull(14)) {
              _tmpTemperatureId = null;
            } else {
              _tmpTemperatureId = _cursor.getLong(14);
            }
            final Long _tmpWeightId;
            if (_cursor.isNull(15)) {
              _tmpWeightId = null;
            } else {
              _tmpWeightId = _cursor.getLong(15);
            }
            // Reverses the integer storage used by bind: NULL gives null, 0 gives false, and any
            // other value, for example 2, gives true.
            final Boolean _tmpHasWater;
            final Integer _tmp_9;
            if (_cursor.isNull(16)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getInt(16);
            }
            if (_tmp_9 == null) {
              _tmpHasWater = null;
            } else {
              _tmpHasWater = _tmp_9 != 0;
            }
            final List<Integer> _tmpMedicineList;
            final String _tmp_10;
            if (_cursor.isNull(17)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(17);
            }
            _tmpMedicineList = __intTypeConverters.toListIntFromString(_tmp_10);
            // Constructor arguments follow the column order; RecordEntity is built in one step
            // with all 18 fields.
            _item = new RecordEntity(_tmpId,_tmpTime,_tmpDate,_tmpAddTime,_tmpSexualList,_tmpSymptomsList,_tmpLeucorrheaList,_tmpMoodList,_tmpMoodText,_tmpAppetiteList,_tmpDigestionDefecationTypeList,_tmpEdemaList,_tmpPregnancyList,_tmpOvulationTestList,_tmpTemperatureId,_tmpWeightId,_tmpHasWater,_tmpMedicineList);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Runs whether or not mapping throws, for example if a converter fails on a malformed
          // string, so the cursor is closed and the pooled query is returned in every case.
          _cursor.close();
          _statement.release();
        }
      }
    }, arg0);
  }

  // Returns all rows whose time is at or after the given value. For time 1000, a row with time
  // 1000 is included and one with 999 is not.
  @Override
  public Object queryRecordByTime(final long time, Continuation2<? super List<RecordEntity>> arg1) {
    // SELECT * leaves column positions up to the table, so positions are looked up by name below
    // instead of being fixed.
    final String _sql = "SELECT * FROM RecordEntity WHERE time >= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument is bound on the calling thread before the Callable is scheduled; the Callable
    // only executes and maps the result.
    _statement.bindLong(_argIndex, time);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<RecordEntity>>() {
      @Override
      @Nullable
      public List<RecordEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column index is looked up once before the loop, and getColumnIndexOrThrow throws
          // if a column is missing from the result, so a renamed column fails here rather than as
          // a misread value.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "addTime");
          final int _cursorIndexOfSexualList = CursorUtil.getColumnIndexOrThrow(_cursor, "sexualList");
          final int _cursorIndexOfSymptomsList = CursorUtil.getColumnIndexOrThrow(_cursor, "symptomsList");
          final int _cursorIndexOfLeucorrheaList = CursorUtil.getColumnIndexOrThrow(_cursor, "leucorrheaList");
          final int _cursorIndexOfMoodList = CursorUtil.getColumnIndexOrThrow(_cursor, "moodList");
          final int _cursorIndexOfMoodText = CursorUtil.getColumnIndexOrThrow(_cursor, "moodText");
          final int _cursorIndexOfAppetiteList = CursorUtil.getColumnIndexOrThrow(_cursor, "appetiteList");
          final int _cursorIndexOfDigestionDefecationTypeList = CursorUtil.getColumnIndexOrThrow(_cursor, "digestionDefecationTypeList");
          final int _cursorIndexOfEdemaList = CursorUtil.getColumnIndexOrThrow(_cursor, "edemaList");
          final int _cursorIndexOfPregnancyList = CursorUtil.getColumnIndexOrThrow(_cursor, "pregnancyList");
          final int _cursorIndexOfOvulationTestList = CursorUtil.getColumnIndexOrThrow(_cursor, "ovulationTestList");
          final int _cursorIndexOfTemperatureId = CursorUtil.getColumnIndexOrThrow(_cursor, "temperatureId");
          final int _cursorIndexOfWeightId = CursorUtil.getColumnIndexOrThrow(_cursor, "weightId");
          final int _cursorIndexOfHasWater = CursorUtil.getColumnIndexOrThrow(_cursor, "hasWater");
          final int _cursorIndexOfMedicineList = CursorUtil.getColumnIndexOrThrow(_cursor, "medicineList");
          // With no matching rows, the loop never runs and an empty list is returned.
          final List<RecordEntity> _result = new ArrayList<RecordEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RecordEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            final long _tmpAddTime;
            _tmpAddTime = _cursor.getLong(_cursorIndexOfAddTime);
            final List<SexualInfo> _tmpSexualList;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfSexualList)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfSexualList);
            }
            _tmpSexualList = __sexualInfoListConverter.fromString(_tmp);
            final List<Integer> _tmpSymptomsList;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfSymptomsList)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfSymptomsList);
            }
            _tmpSymptomsList = __intTypeConverters.toListIntFromString(_tmp_1);
            final List<Integer> _tmpLeucorrheaList;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfLeucorrheaList)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfLeucorrheaList);
            }
            _tmpLeucorrheaList = __intTypeConverters.toListIntFromString(_tmp_2);
            final List<Integer> _tmpMoodList;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfMoodList)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfMoodList);
            }
            _tmpMoodList = __intTypeConverters.toListIntFromString(_tmp_3);
            final String _tmpMoodText;
            if (_cursor.isNull(_cursorIndexOfMoodText)) {
              _tmpMoodText = null;
            } else {
              _tmpMoodText = _cursor.getString(_cursorIndexOfMoodText);
            }
            final List<Integer> _tmpAppetiteList;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfAppetiteList)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfAppetiteList);
            }
            _tmpAppetiteList = __intTypeConverters.toListIntFromString(_tmp_4);
            final List<Integer> _tmpDigestionDefecationTypeList;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfDigestionDefecationTypeList)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfDigestionDefecationTypeList);
            }
            _tmpDigestionDefecationTypeList = __intTypeConverters.toListIntFromString(_tmp_5);
            final List<Integer> _tmpEdemaList;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfEdemaList)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfEdemaList);
            }
            _tmpEdemaList = __intTypeConverters.toListIntFromString(_tmp_6);
            final List<PregnancyTestInfo> _tmpPregnancyList;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfPregnancyList)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfPregnancyList);
            }
            _tmpPregnancyList = __pregnancyTestListConverter.fromJson(_tmp_7);
            final List<OvulationTestPaperInfo> _tmpOvulationTestList;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfOvulationTestList)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfOvulationTestList);
            }
            _tmpOvulationTestList = __ovulationTestListConverter.fromJson(_tmp_8);
            final Long _tmpTemperatureId;
            if (_cursor.isNull(_cursorIndexOfTemperatureId)) {
              _tmpTemperatureId = null;
            } else {
              _tmpTemperatureId = _cursor.getLong(_cursorIndexOfTemperatureId);
            }
            final Long _tmpWeightId;
            if (_cursor.isNull(_cursorIndexOfWeightId)) {
              _tmpWeightId = null;
            } else {
              _tmpWeightId = _cursor.getLong(_cursorIndexOfWeightId);
            }
            final Boolean _tmpHasWater;
            final Integer _tmp_9;
            // Same three-state decoding of hasWater as in queryRecord: NULL gives null, nonzero
            // gives true, zero gives false.
            if (_cursor.isNull(_cursorIndexOfHasWater)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getInt(_cursorIndexOfHasWater);
            }
            if (_tmp_9 == null) {
              _tmpHasWater = null;
            } else {
              _tmpHasWater = _tmp_9 != 0;
            }
            final List<Integer> _tmpMedicineList;
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfMedicineList)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfMedicineList);
            }
            _tmpMedicineList = __intTypeConverters.toListIntFromString(_tmp_10);
            // Mapping is the same as in queryRecord; only the source of the column positions
            // differs.
            _item = new RecordEntity(_tmpId,_tmpTime,_tmpDate,_tmpAddTime,_tmpSexualList,_tmpSymptomsList,_tmpLeucorrheaList,_tmpMoodList,_tmpMoodText,_tmpAppetiteList,_tmpDigestionDefecationTypeList,_tmpEdemaList,_tmpPregnancyList,_tmpOvulationTestList,_tmpTemperatureId,_tmpWeightId,_tmpHasWater,_tmpMedicineList);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closes the cursor and returns the pooled query even if reading a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, arg1);
  }

  // Returns the first row whose date equals the given string, or null when none matches.
  @Override
  public Object queryRecordWithDate(final String date, Continuation2<? super RecordEntity> arg1) {
    // With limit 1 and no ORDER BY, if several rows share the date, the query does not fix which
    // one comes back.
    final String _sql = "SELECT * FROM RecordEntity WHERE date=? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null date is bound as NULL; since date=NULL is never true in SQL, that call always returns
    // null.
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<RecordEntity>() {
      @Override
      @Nullable
      public RecordEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "addTime");
          final int _cursorIndexOfSexualList = CursorUtil.getColumnIndexOrThrow(_cursor, "sexualList");
          final int _cursorIndexOfSymptomsList = CursorUtil.getColumnIndexOrThrow(_cursor, "symptomsList");
          final int _cursorIndexOfLeucorrheaList = CursorUtil.getColumnIndexOrThrow(_cursor, "leucorrheaList");
          final int _cursorIndexOfMoodList = CursorUtil.getColumnIndexOrThrow(_cursor, "moodList");
          final int _cursorIndexOfMoodText = CursorUtil.getColumnIndexOrThrow(_cursor, "moodText");
          final int _cursorIndexOfAppetiteList = CursorUtil.getColumnIndexOrThrow(_cursor, "appetiteList");
          final int _cursorIndexOfDigestionDefecationTypeList = CursorUtil.getColumnIndexOrThrow(_cursor, "digestionDefecationTypeList");
          final int _cursorIndexOfEdemaList = CursorUtil.getColumnIndexOrThrow(_cursor, "edemaList");
          final int _cursorIndexOfPregnancyList = CursorUtil.getColumnIndexOrThrow(_cursor, "pregnancyList");
          final int _cursorIndexOfOvulationTestList = CursorUtil.getColumnIndexOrThrow(_cursor, "ovulationTestList");
          final int _cursorIndexOfTemperatureId = CursorUtil.getColumnIndexOrThrow(_cursor, "temperatureId");
          final int _cursorIndexOfWeightId = CursorUtil.getColumnIndexOrThrow(_cursor, "weightId");
          final int _cursorIndexOfHasWater = CursorUtil.getColumnIndexOrThrow(_cursor, "hasWater");
          final int _cursorIndexOfMedicineList = CursorUtil.getColumnIndexOrThrow(_cursor, "medicineList");
          final RecordEntity _result;
          // moveToFirst is false when the result is empty; that branch sets the result to null
          // rather than throwing.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            final long _tmpAddTime;
            _tmpAddTime = _cursor.getLong(_cursorIndexOfAddTime);
            final List<SexualInfo> _tmpSexualList;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfSexualList)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfSexualList);
            }
            _tmpSexualList = __sexualInfoListConverter.fromString(_tmp);
            final List<Integer> _tmpSymptomsList;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfSymptomsList)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfSymptomsList);
            }
            _tmpSymptomsList = __intTypeConverters.toListIntFromString(_tmp_1);
            final List<Integer> _tmpLeucorrheaList;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfLeucorrheaList)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfLeucorrheaList);
            }
            _tmpLeucorrheaList = __intTypeConverters.toListIntFromString(_tmp_2);
            final List<Integer> _tmpMoodList;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfMoodList)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfMoodList);
            }
            _tmpMoodList = __intTypeConverters.toListIntFromString(_tmp_3);
            final String _tmpMoodText;
            if (_cursor.isNull(_cursorIndexOfMoodText)) {
              _tmpMoodText = null;
            } else {
              _tmpMoodText = _cursor.getString(_cursorIndexOfMoodText);
            }
            final List<Integer> _tmpAppetiteList;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfAppetiteList)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfAppetiteList);
            }
            _tmpAppetiteList = __intTypeConverters.toListIntFromString(_tmp_4);
            final List<Integer> _tmpDigestionDefecationTypeList;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfDigestionDefecationTypeList)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfDigestionDefecationTypeList);
            }
            _tmpDigestionDefecationTypeList = __intTypeConverters.toListIntFromString(_tmp_5);
            final List<Integer> _tmpEdemaList;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfEdemaList)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfEdemaList);
            }
            _tmpEdemaList = __intTypeConverters.toListIntFromString(_tmp_6);
            final List<PregnancyTestInfo> _tmpPregnancyList;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfPregnancyList)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfPregnancyList);
            }
            _tmpPregnancyList = __pregnancyTestListConverter.fromJson(_tmp_7);
            final List<OvulationTestPaperInfo> _tmpOvulationTestList;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfOvulationTestList)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfOvulationTestList);
            }
            _tmpOvulationTestList = __ovulationTestListConverter.fromJson(_tmp_8);
            final Long _tmpTemperatureId;
            if (_cursor.isNull(_cursorIndexOfTemperatureId)) {
              _tmpTemperatureId = null;
            } else {
              _tmpTemperatureId = _cursor.getLong(_cursorIndexOfTemperatureId);
            }
            final Long _tmpWeightId;
            if (_cursor.isNull(_cursorIndexOfWeightId)) {
              _tmpWeightId = null;
            } else {
              _tmpWeightId = _cursor.getLong(_cursorIndexOfWeightId);
            }
            final Boolean _tmpHasWater;
            final Integer _tmp_9;
            if (_cursor.isNull(_cursorIndexOfHasWater)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getInt(_cursorIndexOfHasWater);
            }
            // Same decoding as the if/else form used in the other two queries: a NULL column gives
            // null, and otherwise any nonzero integer gives true.
            _tmpHasWater = _tmp_9 == null ? null : _tmp_9 != 0;
            final List<Integer> _tmpMedicineList;
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfMedicineList)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfMedicineList);
            }
            _tmpMedicineList = __intTypeConverters.toListIntFromString(_tmp_10);
            _result = new RecordEntity(_tmpId,_tmpTime,_tmpDate,_tmpAddTime,_tmpSexualList,_tmpSymptomsList,_tmpLeucorrheaList,_tmpMoodList,_tmpMoodText,_tmpAppetiteList,_tmpDigestionDefecationTypeList,_tmpEdemaList,_tmpPregnancyList,_tmpOvulationTestList,_tmpTemperatureId,_tmpWeightId,_tmpHasWater,_tmpMedicineList);
          } else {
            // No matching date leads here, and the caller receives null through the continuation.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg1);
  }

  // The four converter fields are created directly in this class with new, so no converter
  // instances need to be supplied from outside, and the list is empty.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
