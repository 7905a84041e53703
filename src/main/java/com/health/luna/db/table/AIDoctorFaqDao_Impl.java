/*
 * Stores and reads FAQ rows of AiDoctorFaqEntity in an Android SQLite database through Room. Most
 * methods take a Kotlin Continuation and hand their work to CoroutinesRoom.execute. Writes go
 * through an insertion adapter that spreads each entity over nine bound columns, turning the two
 * string maps and the tag list into strings with converter objects; reads reverse that mapping
 * with the same converter instances. Two shared prepared UPDATE statements set the alreadyShow
 * flag, either on every row or on the rows with one i18nId. The read methods differ in whether
 * they open a transaction and in whether missing columns throw or fall back to defaults.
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
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class AIDoctorFaqDao_Impl implements AIDoctorFaqDao {

    /**
     * Database that every query and update runs against and whose transactions the methods begin
     * and end.
     */
    private final RoomDatabase __db;

    /**
     * Binds one entity to the nine placeholders of an INSERT OR REPLACE, so a row that conflicts
     * on a unique constraint replaces the stored row instead of failing the insert.
     */
    private final EntityInsertionAdapter<AiDoctorFaqEntity> __insertionAdapterOfAiDoctorFaqEntity;

    /**
     * Shared by the write adapter and every read path, so answerMap and questionMap are encoded
     * and decoded by the same object.
     */
    private final HasMapConverters __hasMapConverters = new HasMapConverters();

    /**
     * Encodes the tags list for writing and decodes it when reading, in the same way the map
     * converter works for the two map columns.
     */
    private final MutableListConverters __mutableListConverters = new MutableListConverters();

    /**
     * Compiled once and reused across calls; each acquire must be matched by a release, which the
     * update methods do in a finally block.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateAllAlreadyShowStatus;

    private final SharedSQLiteStatement __preparedStmtOfUpdateAlreadyShowStatus;

    public AIDoctorFaqDao_Impl(@NonNull final RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfAiDoctorFaqEntity = new EntityInsertionAdapter<AiDoctorFaqEntity>(database) {
            @Override
            public void bind(@NonNull final SupportSQLiteStatement statement,
                             @NonNull final AiDoctorFaqEntity entity) {
                // Placeholder numbers 1 to 9 follow the column order in createQuery below;
                // changing one order without the other would write values into the wrong columns.
                if (entity.getI18nId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getI18nId());
                }
                if (entity.getAnswer() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getAnswer());
                }
                // Whatever string the converter returns is stored, and a null result is stored as
                // SQL NULL rather than passed to bindString.
                final String _tmp = __hasMapConverters.fromHashMap(entity.getAnswerMap());
                if (_tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmp);
                }
                if (entity.getQuestion() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getQuestion());
                }
                final String _tmp_1 = __hasMapConverters.fromHashMap(entity.getQuestionMap());
                if (_tmp_1 == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, _tmp_1);
                }
                // Goal and period are bound directly with no null branch, so these two columns
                // always receive a number.
                statement.bindLong(6, entity.getGoal());
                statement.bindLong(7, entity.getPeriod());
                final String _tmp_2 = __mutableListConverters.fromMutableList(entity.getTags());
                if (_tmp_2 == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, _tmp_2);
                }
                // The flag is stored as 1 or 0; every read path treats any nonzero value as true.
                final int _tmp_3 = entity.getAlreadyShow() ? 1 : 0;
                statement.bindLong(9, _tmp_3);
            }

            @Override
            @NonNull
            public String createQuery() {
                // OR REPLACE makes this adapter act as an upsert, which is what lets
                // insertOrUpdate rewrite existing rows.
                return "INSERT OR REPLACE INTO `AiDoctorFaqEntity` (`i18nId`,`answer`,`answerMap`,`question`,`questionMap`,`goal`,`period`,`tags`,`alreadyShow`) VALUES (?,?,?,?,?,?,?,?,?)";
            }
        };
        this.__preparedStmtOfUpdateAllAlreadyShowStatus = new SharedSQLiteStatement(database) {
            @Override
            @NonNull
            public String createQuery() {
                // Has no WHERE clause, so one call changes the flag on every row in the table.
                final String _query = "UPDATE AiDoctorFaqEntity SET alreadyShow = ?";
                return _query;
            }
        };
        this.__preparedStmtOfUpdateAlreadyShowStatus = new SharedSQLiteStatement(database) {
            @Override
            @NonNull
            public String createQuery() {
                // Placeholder 1 is the new flag and placeholder 2 the id; SQL `= NULL` never
                // matches, so a null id updates no rows.
                final String _query = "UPDATE AiDoctorFaqEntity SET alreadyShow = ? WHERE i18nId = ?";
                return _query;
            }
        };
    }

    // Columns missing from the cursor fall back to null, 0 or false.
    private AiDoctorFaqEntity __entityCursorConverter_comHealthLunaDbTableAiDoctorFaqEntity(@NonNull final Cursor cursor) {
        // getColumnIndex returns -1 for a column the cursor does not have, unlike the OrThrow
        // variant used in queryAllFaqByGoal. This suits caller-built queries whose projection is
        // not known here. For example, a query selecting only i18nId and goal gives entities with
        // that id and goal, null answer, question, maps and tags, period 0 and alreadyShow false.
        final int _cursorIndexOfI18nId = CursorUtil.getColumnIndex(cursor, "i18nId");
        final int _cursorIndexOfAnswer = CursorUtil.getColumnIndex(cursor, "answer");
        final int _cursorIndexOfAnswerMap = CursorUtil.getColumnIndex(cursor, "answerMap");
        final int _cursorIndexOfQuestion = CursorUtil.getColumnIndex(cursor, "question");
        final int _cursorIndexOfQuestionMap = CursorUtil.getColumnIndex(cursor, "questionMap");
        final int _cursorIndexOfGoal = CursorUtil.getColumnIndex(cursor, "goal");
        final int _cursorIndexOfPeriod = CursorUtil.getColumnIndex(cursor, "period");
        final int _cursorIndexOfTags = CursorUtil.getColumnIndex(cursor, "tags");
        final int _cursorIndexOfAlreadyShow = CursorUtil.getColumnIndex(cursor, "alreadyShow");
        final String _tmpI18nId;
        if (_cursorIndexOfI18nId == -1 || cursor.isNull(_cursorIndexOfI18nId)) {
            _tmpI18nId = null;
        } else {
            _tmpI18nId = cursor.getString(_cursorIndexOfI18nId);
        }
        final String _tmpAnswer;
        if (_cursorIndexOfAnswer == -1 || cursor.isNull(_cursorIndexOfAnswer)) {
            _tmpAnswer = null;
        } else {
            _tmpAnswer = cursor.getString(_cursorIndexOfAnswer);
        }
        final HashMap<String, String> _tmpAnswerMap;
        // A missing column yields a null map without calling the converter, but a present column
        // holding SQL NULL still passes null to toHashMap, so the result in that case depends on
        // the converter.
        if (_cursorIndexOfAnswerMap == -1) {
            _tmpAnswerMap = null;
        } else {
            final String _tmp;
            if (cursor.isNull(_cursorIndexOfAnswerMap)) {
                _tmp = null;
            } else {
                _tmp = cursor.getString(_cursorIndexOfAnswerMap);
            }
            _tmpAnswerMap = __hasMapConverters.toHashMap(_tmp);
        }
        final String _tmpQuestion;
        if (_cursorIndexOfQuestion == -1 || cursor.isNull(_cursorIndexOfQuestion)) {
            _tmpQuestion = null;
        } else {
            _tmpQuestion = cursor.getString(_cursorIndexOfQuestion);
        }
        final HashMap<String, String> _tmpQuestionMap;
        if (_cursorIndexOfQuestionMap == -1) {
            _tmpQuestionMap = null;
        } else {
            final String _tmp_1;
            if (cursor.isNull(_cursorIndexOfQuestionMap)) {
                _tmp_1 = null;
            } else {
                _tmp_1 = cursor.getString(_cursorIndexOfQuestionMap);
            }
            _tmpQuestionMap = __hasMapConverters.toHashMap(_tmp_1);
        }
        final int _tmpGoal;
        // Only the missing-column case is defaulted here; a present column is read with getInt and
        // has no separate null branch.
        if (_cursorIndexOfGoal == -1) {
            _tmpGoal = 0;
        } else {
            _tmpGoal = cursor.getInt(_cursorIndexOfGoal);
        }
        final int _tmpPeriod;
        if (_cursorIndexOfPeriod == -1) {
            _tmpPeriod = 0;
        } else {
            _tmpPeriod = cursor.getInt(_cursorIndexOfPeriod);
        }
        final List<String> _tmpTags;
        if (_cursorIndexOfTags == -1) {
            _tmpTags = null;
        } else {
            final String _tmp_2;
            if (cursor.isNull(_cursorIndexOfTags)) {
                _tmp_2 = null;
            } else {
                _tmp_2 = cursor.getString(_cursorIndexOfTags);
            }
            _tmpTags = __mutableListConverters.toMutableList(_tmp_2);
        }
        final boolean _tmpAlreadyShow;
        if (_cursorIndexOfAlreadyShow == -1) {
            _tmpAlreadyShow = false;
        } else {
            // Mirrors the 1/0 encoding used on write: a stored 1 gives true and 0 gives false.
            _tmpAlreadyShow = cursor.getInt(_cursorIndexOfAlreadyShow) != 0;
        }
        // Constructor arguments follow the same nine-column order as the insert and the other
        // readers.
        return new AiDoctorFaqEntity(_tmpI18nId, _tmpAnswer, _tmpAnswerMap, _tmpQuestion, _tmpQuestionMap, _tmpGoal, _tmpPeriod, _tmpTags, _tmpAlreadyShow);
    }

    /**
     * Runs as a write on the database's transaction executor and returns one row id per entity, in
     * the order of the input list. Because all inserts share one transaction, the list is stored
     * completely or not at all.
     */
    @Override
    public Object insertOrUpdate(final List<AiDoctorFaqEntity> faqs,
                                 final Continuation<? super List<Long>> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
            @Override
            @NonNull
            public List<Long> call() throws Exception {
                // If any insert throws, setTransactionSuccessful is skipped and endTransaction in
                // the finally block rolls back the whole batch.
                __db.beginTransaction();
                try {
                    final List<Long> _result = __insertionAdapterOfAiDoctorFaqEntity.insertAndReturnIdsList(faqs);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * The SELECT names and aliases every column, so the loop can read by fixed positions 0 to 8
     * instead of looking up indices by name.
     */
    @Override
    public Object queryAllFaq(final Continuation<? super List<AiDoctorFaqEntity>> $completion) {
        final String _sql = "select `AiDoctorFaqEntity`.`i18nId` AS `i18nId`, `AiDoctorFaqEntity`.`answer` AS `answer`, `AiDoctorFaqEntity`.`answerMap` AS `answerMap`, `AiDoctorFaqEntity`.`question` AS `question`, `AiDoctorFaqEntity`.`questionMap` AS `questionMap`, `AiDoctorFaqEntity`.`goal` AS `goal`, `AiDoctorFaqEntity`.`period` AS `period`, `AiDoctorFaqEntity`.`tags` AS `tags`, `AiDoctorFaqEntity`.`alreadyShow` AS `alreadyShow` from AiDoctorFaqEntity";
        // Acquired with zero bind arguments and released in the finally block only after the
        // cursor is closed, so the pooled query object is not reused while rows are still being
        // read.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Lets cancelling the calling coroutine abort the running query.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<AiDoctorFaqEntity>>() {
            @Override
            @NonNull
            public List<AiDoctorFaqEntity> call() throws Exception {
                // The read is wrapped in a transaction so all rows come from one consistent state;
                // success is marked only after the loop has read every row.
                __db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                    try {
                        // Sized from the cursor's row count, so an empty table gives an empty list
                        // rather than null.
                        final List<AiDoctorFaqEntity> _result = new ArrayList<AiDoctorFaqEntity>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final AiDoctorFaqEntity _item;
                            final String _tmpI18nId;
                            // Position 0 is i18nId, and positions 1 to 8 follow the SELECT order:
                            // answer, answerMap, question, questionMap, goal, period, tags,
                            // alreadyShow.
                            if (_cursor.isNull(0)) {
                                _tmpI18nId = null;
                            } else {
                                _tmpI18nId = _cursor.getString(0);
                            }
                            final String _tmpAnswer;
                            if (_cursor.isNull(1)) {
                                _tmpAnswer = null;
                            } else {
                                _tmpAnswer = _cursor.getString(1);
                            }
                            final HashMap<String, String> _tmpAnswerMap;
                            final String _tmp;
                            if (_cursor.isNull(2)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getString(2);
                            }
                            _tmpAnswerMap = __hasMapConverters.toHashMap(_tmp);
                            final String _tmpQuestion;
                            if (_cursor.isNull(3)) {
                                _tmpQuestion = null;
                            } else {
                                _tmpQuestion = _cursor.getString(3);
                            }
                            final HashMap<String, String> _tmpQuestionMap;
                            final String _tmp_1;
                            if (_cursor.isNull(4)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = _cursor.getString(4);
                            }
                            _tmpQuestionMap = __hasMapConverters.toHashMap(_tmp_1);
                            final int _tmpGoal;
                            // Goal and period have no isNull check here, unlike the string columns
                            // before them.
                            _tmpGoal = _cursor.getInt(5);
                            final int _tmpPeriod;
                            _tmpPeriod = _cursor.getInt(6);
                            final List<String> _tmpTags;
                            final String _tmp_2;
                            if (_cursor.isNull(7)) {
                                _tmp_2 = null;
                            } else {
                                _tmp_2 = _cursor.getString(7);
                            }
                            _tmpTags = __mutableListConverters.toMutableList(_tmp_2);
                            final boolean _tmpAlreadyShow;
                            final int _tmp_3;
                            _tmp_3 = _cursor.getInt(8);
                            _tmpAlreadyShow = _tmp_3 != 0;
                            _item = new AiDoctorFaqEntity(_tmpI18nId, _tmpAnswer, _tmpAnswerMap, _tmpQuestion, _tmpQuestionMap, _tmpGoal, _tmpPeriod, _tmpTags, _tmpAlreadyShow);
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

    /**
     * Runs a query supplied by the caller, outside any explicit transaction and with the
     * inTransaction flag false. Because its projection is unknown, each row is built by the
     * lenient converter, which fills in defaults for absent columns instead of throwing.
     */
    @Override
    public Object queryAllFaqByCondition(final SupportSQLiteQuery query,
                                         final Continuation<? super List<AiDoctorFaqEntity>> $completion) {
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AiDoctorFaqEntity>>() {
            @Override
            @Nullable
            public List<AiDoctorFaqEntity> call() throws Exception {
                // The caller's query object is only read here; only the cursor is closed
                // afterwards, and nothing is released back to a pool.
                final Cursor cursor = DBUtil.query(__db, query, false, null);
                try {
                    final ArrayList<AiDoctorFaqEntity> result = new ArrayList<AiDoctorFaqEntity>(cursor.getCount());
                    // Each row goes through the same by-name converter, so column order in the
                    // caller's SELECT does not matter.
                    while (cursor.moveToNext()) {
                        result.add(__entityCursorConverter_comHealthLunaDbTableAiDoctorFaqEntity(cursor));
                    }
                    return result;
                } finally {
                    cursor.close();
                }
            }
        }, $completion);
    }

    /**
     * Uses SELECT *, so column positions are not fixed. Indices are resolved by name once before
     * the loop, and the call throws if any of the nine columns is missing from the table's result.
     */
    @Override
    public Object queryAllFaqByGoal(final int goal,
                                    final Continuation<? super List<AiDoctorFaqEntity>> $completion) {
        final String _sql = "select * from AiDoctorFaqEntity WHERE goal = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Goal is the only bind argument, at index 1, matching the single placeholder in the SQL
        // and the count given to acquire.
        _statement.bindLong(_argIndex, goal);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<AiDoctorFaqEntity>>() {
            @Override
            @NonNull
            public List<AiDoctorFaqEntity> call() throws Exception {
                __db.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                    try {
                        // Looking indices up once outside the loop avoids repeating nine name
                        // searches for every row.
                        final int _cursorIndexOfI18nId = CursorUtil.getColumnIndexOrThrow(_cursor, "i18nId");
                        final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "answer");
                        final int _cursorIndexOfAnswerMap = CursorUtil.getColumnIndexOrThrow(_cursor, "answerMap");
                        final int _cursorIndexOfQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "question");
                        final int _cursorIndexOfQuestionMap = CursorUtil.getColumnIndexOrThrow(_cursor, "questionMap");
                        final int _cursorIndexOfGoal = CursorUtil.getColumnIndexOrThrow(_cursor, "goal");
                        final int _cursorIndexOfPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, "period");
                        final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
                        final int _cursorIndexOfAlreadyShow = CursorUtil.getColumnIndexOrThrow(_cursor, "alreadyShow");
                        // Sized from the row count; a goal with no matching rows gives an empty
                        // list.
                        final List<AiDoctorFaqEntity> _result = new ArrayList<AiDoctorFaqEntity>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            final AiDoctorFaqEntity _item;
                            final String _tmpI18nId;
                            if (_cursor.isNull(_cursorIndexOfI18nId)) {
                                _tmpI18nId = null;
                            } else {
                                _tmpI18nId = _cursor.getString(_cursorIndexOfI18nId);
                            }
                            final String _tmpAnswer;
                            if (_cursor.isNull(_cursorIndexOfAnswer)) {
                                _tmpAnswer = null;
                            } else {
                                _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
                            }
                            final HashMap<String, String> _tmpAnswerMap;
                            final String _tmp;
                            if (_cursor.isNull(_cursorIndexOfAnswerMap)) {
                                _tmp = null;
                            } else {
                                _tmp = _cursor.getString(_cursorIndexOfAnswerMap);
                            }
                            _tmpAnswerMap = __hasMapConverters.toHashMap(_tmp);
                            final String _tmpQuestion;
                            if (_cursor.isNull(_cursorIndexOfQuestion)) {
                                _tmpQuestion = null;
                            } else {
                                _tmpQuestion = _cursor.getString(_cursorIndexOfQuestion);
                            }
                            final HashMap<String, String> _tmpQuestionMap;
                            final String _tmp_1;
                            if (_cursor.isNull(_cursorIndexOfQuestionMap)) {
                                _tmp_1 = null;
                            } else {
                                _tmp_1 = _cursor.getString(_cursorIndexOfQuestionMap);
                            }
                            _tmpQuestionMap = __hasMapConverters.toHashMap(_tmp_1);
                            final int _tmpGoal;
                            _tmpGoal = _cursor.getInt(_cursorIndexOfGoal);
                            final int _tmpPeriod;
                            _tmpPeriod = _cursor.getInt(_cursorIndexOfPeriod);
                            final List<String> _tmpTags;
                            final String _tmp_2;
                            if (_cursor.isNull(_cursorIndexOfTags)) {
                                _tmp_2 = null;
                            } else {
                                _tmp_2 = _cursor.getString(_cursorIndexOfTags);
                            }
                            _tmpTags = __mutableListConverters.toMutableList(_tmp_2);
                            final boolean _tmpAlreadyShow;
                            final int _tmp_3;
                            _tmp_3 = _cursor.getInt(_cursorIndexOfAlreadyShow);
                            _tmpAlreadyShow = _tmp_3 != 0;
                            _item = new AiDoctorFaqEntity(_tmpI18nId, _tmpAnswer, _tmpAnswerMap, _tmpQuestion, _tmpQuestionMap, _tmpGoal, _tmpPeriod, _tmpTags, _tmpAlreadyShow);
                            _result.add(_item);
                        }
                        // Marked successful only after every row is mapped; the statement is
                        // released after the cursor is closed, and the transaction ends last.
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

    /**
     * Does not query directly; it passes this instance and its arguments to the interface's
     * default implementation. Period and alreadyShow are boxed types and may arrive as null.
     */
    @Override
    public Object queryAllFaqByGoalAndPeriod(final int goal, final Integer period, final Boolean alreadyShow,
                                             final Continuation<? super List<AiDoctorFaqEntity>> $completion) {
        return AIDoctorFaqDao.DefaultImpls.queryAllFaqByGoalAndPeriod(this, goal, period, alreadyShow, $completion);
    }

    /**
     * Sets the flag on every row inside one write transaction and completes with Unit; the count
     * of affected rows is not returned.
     */
    @Override
    public Object updateAllAlreadyShowStatus(final boolean alreadyShow,
                                             final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                // The shared statement is acquired before the transaction starts, and the outer
                // finally returns it even if the update throws, so later callers can acquire it
                // again.
                final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAllAlreadyShowStatus.acquire();
                int _argIndex = 1;
                // The boolean is bound as 1 or 0, the same encoding the insert adapter uses.
                final int _tmp = alreadyShow ? 1 : 0;
                _stmt.bindLong(_argIndex, _tmp);
                try {
                    // The nesting fixes the order: the transaction ends first, and the statement
                    // is released afterwards.
                    __db.beginTransaction();
                    try {
                        // executeUpdateDelete returns the number of changed rows, which is
                        // discarded here.
                        _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        __db.endTransaction();
                    }
                } finally {
                    __preparedStmtOfUpdateAllAlreadyShowStatus.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Changes the flag only on rows whose i18nId equals the argument; an id that matches nothing
     * changes no rows and does not throw.
     */
    @Override
    public Object updateAlreadyShowStatus(final String i18nId, final boolean alreadyShow,
                                          final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAlreadyShowStatus.acquire();
                int _argIndex = 1;
                final int _tmp = alreadyShow ? 1 : 0;
                // Bind order matches the SQL: the flag at index 1, then the id at index 2.
                _stmt.bindLong(_argIndex, _tmp);
                _argIndex = 2;
                // A null id is bound as SQL NULL, and since `i18nId = NULL` is never true, the
                // update then touches no rows.
                if (i18nId == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, i18nId);
                }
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
                    // Released in the outer finally, as in updateAllAlreadyShowStatus, so a failed
                    // update still returns the shared statement.
                    __preparedStmtOfUpdateAlreadyShowStatus.release(_stmt);
                }
            }
        }, $completion);
    }

    /**
     * Reports no converters to be supplied from outside, because both converter objects this class
     * uses are created directly as fields.
     */
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
