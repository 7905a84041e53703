/*
 * Implements TrainDao on Room for the TrainEntity table. The constructor builds one insertion
 * adapter and one shared delete statement, and every call reuses them; each query acquires its own
 * RoomSQLiteQuery and releases it once its cursor is closed. Both inserts, delete and
 * queryCountByTrainId run through CoroutinesRoom.execute with the in-transaction flag set, and
 * wrap their work in begin, setTransactionSuccessful and end, so a failure rolls back. queryRank
 * suspends without a transaction. queryTrainByPage is the only blocking call and returns one page
 * of rows, newest startTime first.
 */
package com.health.luna.db.table;

import android.database.Cursor;

import androidx.annotation.NonNull;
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
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import coroutines.Continuation2;

public final class TrainDao_Impl implements TrainDao {
    /**
     * Shared by all methods; every statement, query and transaction below runs against this
     * database.
     */
    private final RoomDatabase __db;
    /**
     * Created once in the constructor; both insertOrUpdate overloads bind their entities through
     * it.
     */
    private final EntityInsertionAdapter<TrainEntity> __insertionAdapterOfTrainEntity;
    private final SharedSQLiteStatement __preparedStmtOfDelete;

    public TrainDao_Impl(@NonNull RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfTrainEntity = new EntityInsertionAdapter<TrainEntity>(__db) {
            @Override // androidx.room.EntityInsertionAdapter
            public void bind(@NonNull SupportSQLiteStatement stmt, @NonNull TrainEntity value) {
                // Bind indexes 1 to 9 must follow the column order in createQuery; reordering
                // either side stores values under the wrong columns.
                stmt.bindLong(1, value.getTrainId());
                // Nullable string columns are bound as SQL NULL when the getter returns null,
                // because binding a Java null with bindString is rejected.
                if (value.getImgUrl() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getImgUrl());
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getTitle());
                }
                if (value.getContent() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getContent());
                }
                stmt.bindLong(5, value.getCostTime());
                // kcal is written as a double here and read back with getFloat in
                // queryTrainByPage.
                stmt.bindDouble(6, value.getKcal());
                stmt.bindLong(7, value.getStartTime());
                stmt.bindLong(8, value.getEndTime());
                // The id is bound last so that it fills the nullif(?, 0) placeholder at the end of
                // the value list.
                stmt.bindLong(9, value.getId());
            }

            @Override // androidx.room.EntityInsertionAdapter, androidx.room.SharedSQLiteStatement
            @NonNull
            public String createQuery() {
                // INSERT OR REPLACE deletes any row that conflicts on a unique or primary key and
                // then inserts the new one, which makes insertOrUpdate an upsert. nullif(?, 0)
                // turns an id of 0 into NULL, so an entity with id 0 is stored without an explicit
                // id, while an entity with id 7 overwrites any existing row 7.
                return "INSERT OR REPLACE INTO `TrainEntity` (`trainId`,`imgUrl`,`title`,`content`,`costTime`,`kcal`,`startTime`,`endTime`,`id`) VALUES (?,?,?,?,?,?,?,?,nullif(?, 0))";
            }
        };
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
            @Override // androidx.room.SharedSQLiteStatement
            @NonNull
            public String createQuery() {
                // Only the id is bound per call; the statement is shared between calls, so every
                // acquire must be paired with a release, as delete does.
                return "delete from TrainEntity where id = ?";
            }
        };
    }

    @Override // com.health.luna.db.table.TrainDao
    public Object insertOrUpdate(final TrainEntity[] trainEntityArr, Continuation2<? super List<Long>> continuation2) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<List<Long>>() {
            @Override // java.util.concurrent.Callable
            @NonNull
            public List<Long> call() throws Exception {
                // The transaction makes the batch all-or-nothing: if any row fails, endTransaction
                // runs without setTransactionSuccessful and the whole array rolls back. The list
                // holds one row id per entity.
                TrainDao_Impl.this.__db.beginTransaction();
                try {
                    List<Long> insertAndReturnIdsList = TrainDao_Impl.this.__insertionAdapterOfTrainEntity.insertAndReturnIdsList(trainEntityArr);
                    TrainDao_Impl.this.__db.setTransactionSuccessful();
                    return insertAndReturnIdsList;
                } finally {
                    TrainDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation2);
    }

    @Override // com.health.luna.db.table.TrainDao
    public Object insertOrUpdate(final TrainEntity trainEntity, Continuation2<? super Long> continuation2) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Long>() {
            @Override // java.util.concurrent.Callable
            @NonNull
            public Long call() throws Exception {
                TrainDao_Impl.this.__db.beginTransaction();
                try {
                    // Returns the SQLite row id of the row that was inserted or that replaced an
                    // existing one.
                    Long insertAndReturnId = TrainDao_Impl.this.__insertionAdapterOfTrainEntity.insertAndReturnId(trainEntity);
                    TrainDao_Impl.this.__db.setTransactionSuccessful();
                    return insertAndReturnId;
                } finally {
                    TrainDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation2);
    }

    @Override // com.health.luna.db.table.TrainDao
    public Object delete(final long id, Continuation2<? super Unit> continuation2) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override // java.util.concurrent.Callable
            @NonNull
            public Unit call() throws Exception {
                // The statement is acquired outside the inner try and released in the outer
                // finally, so it is handed back even when the transaction throws. An id with no
                // matching row deletes nothing and raises no error.
                SupportSQLiteStatement acquire = TrainDao_Impl.this.__preparedStmtOfDelete.acquire();
                acquire.bindLong(1, id);
                try {
                    TrainDao_Impl.this.__db.beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        TrainDao_Impl.this.__db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        TrainDao_Impl.this.__db.endTransaction();
                    }
                } finally {
                    TrainDao_Impl.this.__preparedStmtOfDelete.release(acquire);
                }
            }
        }, continuation2);
    }

    @Override // com.health.luna.db.table.TrainDao
    public Object queryCountByTrainId(long trainId, Continuation2<? super Integer> continuation2) {
        // The query is acquired and bound on the caller's thread, then released inside call once
        // the cursor is closed, so it must not be reused after execute runs.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select count(*) from TrainEntity WHERE trainId = ?", 1);
        acquire.bindLong(1, trainId);
        return CoroutinesRoom.execute(this.__db, true, DBUtil.createCancellationSignal(), new Callable<Integer>() {
            @Override // java.util.concurrent.Callable
            @NonNull
            public Integer call() throws Exception {
                TrainDao_Impl.this.__db.beginTransaction();
                try {
                    Integer count = null;
                    Cursor cursor = DBUtil.query(TrainDao_Impl.this.__db, acquire, false, null);
                    try {
                        // count(*) always yields one row, so the null checks only guard the cursor
                        // read; the result is 0 when no row has this trainId.
                        if (cursor.moveToFirst() && !cursor.isNull(0)) {
                            count = cursor.getInt(0);
                        }
                        TrainDao_Impl.this.__db.setTransactionSuccessful();
                        return count;
                    } finally {
                        cursor.close();
                        acquire.release();
                    }
                } finally {
                    TrainDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation2);
    }

    @Override // com.health.luna.db.table.TrainDao
    public Object queryRank(long startTime, long trainId, Continuation2<? super Integer> continuation2) {
        // The rank is one plus the number of rows with the same trainId that started strictly
        // earlier. For example, earlier rows at startTime 100 and 200 and a query at 300 give 2 +
        // 1 = 3. A row with no earlier match ranks 1, and rows with equal startTime share a rank.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT COUNT(*) + 1 FROM TrainEntity WHERE startTime < ? and trainId = ?", 2);
        acquire.bindLong(1, startTime);
        acquire.bindLong(2, trainId);
        // Passing false runs this read without a transaction, unlike queryCountByTrainId.
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<Integer>() {
            @Override // java.util.concurrent.Callable
            @NonNull
            public Integer call() throws Exception {
                Cursor cursor = DBUtil.query(TrainDao_Impl.this.__db, acquire, false, null);
                try {
                    return cursor.moveToFirst() ? cursor.isNull(0) ? null : Integer.valueOf(cursor.getInt(0)) : null;
                } finally {
                    cursor.close();
                    acquire.release();
                }
            }
        }, continuation2);
    }

    @Override // com.health.luna.db.table.TrainDao
    public List<TrainEntity> queryTrainByPage(int limit, int offset) {
        // Paging works by offset over rows sorted newest startTime first. For example, limit 20
        // and offset 40 return rows 41 to 60, and an offset past the end gives an empty list.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM TrainEntity ORDER BY startTime DESC LIMIT ? OFFSET ?", 2);
        acquire.bindLong(1, limit);
        acquire.bindLong(2, offset);
        // This blocking read asserts that it is not running inside a suspending transaction, and
        // Room throws if it is.
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, acquire, false, null);
        try {
            // SELECT * gives no fixed column order, so each index is looked up by name; a missing
            // column throws instead of reading the wrong field.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "trainId");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "imgUrl");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "content");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "costTime");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "kcal");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "startTime");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "endTime");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            ArrayList<TrainEntity> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Constructor arguments follow the same column order as the insert binding, with
                // the id last.
                TrainEntity trainEntity = new TrainEntity(cursor.getLong(columnIndexOrThrow), cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2), cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3), cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4), cursor.getLong(columnIndexOrThrow5), cursor.getFloat(columnIndexOrThrow6), cursor.getLong(columnIndexOrThrow7), cursor.getLong(columnIndexOrThrow8), cursor.getLong(columnIndexOrThrow9));
                arrayList.add(trainEntity);
            }
            return arrayList;
        } finally {
            cursor.close();
            acquire.release();
        }
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        // No type converters are needed, because every column maps to a primitive or a String.
        return Collections.emptyList();
    }
}
