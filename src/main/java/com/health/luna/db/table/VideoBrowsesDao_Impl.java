/*
 * Implements VideoBrowsesDao on Room for the VideoBrowseEntity table. The constructor builds an
 * upsert adapter and a delete-oldest statement once, and every call reuses them; each read
 * acquires its own RoomSQLiteQuery and releases it after closing the cursor. insertOrUpdate,
 * deleteOldest, getCount and getVideoById block the calling thread, and each asserts that it is
 * not inside a suspending transaction. queryAll and insertOrUpdateWithCheck suspend through
 * Continuation2. queryAll returns the whole table, newest addTime first.
 */
package com.health.luna.db.table;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import coroutines.Continuation2;

public final class VideoBrowsesDao_Impl implements VideoBrowsesDao {
    /**
     * All statements, queries and transactions below run against this database.
     */
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<VideoBrowseEntity> __insertionAdapterOfVideoBrowseEntity;
    /**
     * A shared statement with no parameters; deleteOldest acquires it and must release it on every
     * path.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteOldest;

    public VideoBrowsesDao_Impl(@NonNull RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfVideoBrowseEntity = new EntityInsertionAdapter<VideoBrowseEntity>(__db) {
            @Override // androidx.room.EntityInsertionAdapter
            public void bind(@NonNull SupportSQLiteStatement stmt, @NonNull VideoBrowseEntity value) {
                // Every string column, videoId included, may be NULL here; bindString rejects a
                // Java null, so each value is checked first.
                if (value.getVideoId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getVideoId());
                }
                if (value.getUrl() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getUrl());
                }
                if (value.getSrcVideoId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getSrcVideoId());
                }
                if (value.getCoverImgUrl() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getCoverImgUrl());
                }
                if (value.getTitle() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getTitle());
                }
                if (value.getContent() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getContent());
                }
                if (value.getMediaId() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getMediaId());
                }
                if (value.getMediaName() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getMediaName());
                }
                if (value.getMediaIcon() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getMediaIcon());
                }
                if (value.getMediaHomeUrl() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getMediaHomeUrl());
                }
                // category is a boxed Integer: null becomes SQL NULL, and any other value is
                // widened to a long for binding.
                if (value.getCategory() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindLong(11, value.getCategory().intValue());
                }
                // likeCount, followFlag, likeFlag, publishTime and addTime are bound without null
                // checks. The first three go through bindLong and are read back with getInt.
                stmt.bindLong(12, value.getLikeCount());
                stmt.bindLong(13, value.getFollowFlag());
                stmt.bindLong(14, value.getLikeFlag());
                stmt.bindLong(15, value.getPublishTime());
                // addTime is the column that queryAll sorts on and that deleteOldest uses to pick
                // its rows.
                stmt.bindLong(16, value.getAddTime());
            }

            @Override // androidx.room.EntityInsertionAdapter, androidx.room.SharedSQLiteStatement
            @NonNull
            public String createQuery() {
                // The key has no nullif, so all 16 values are inserted exactly as given. INSERT OR
                // REPLACE swaps out any existing row that clashes on a unique or primary key. Bind
                // indexes 1 to 16 must match this column list.
                return "INSERT OR REPLACE INTO `VideoBrowseEntity` (`videoId`,`url`,`srcVideoId`,`coverImgUrl`,`title`,`content`,`mediaId`,`mediaName`,`mediaIcon`,`mediaHomeUrl`,`category`,`likeCount`,`followFlag`,`likeFlag`,`publishTime`,`addTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.__preparedStmtOfDeleteOldest = new SharedSQLiteStatement(__db) {
            @Override // androidx.room.SharedSQLiteStatement
            @NonNull
            public String createQuery() {
                // Deletes every row that shares the smallest addTime, so tied rows all go at once:
                // with addTimes 5, 5 and 9, both rows at 5 are removed. On an empty table MIN
                // gives NULL, addTime = NULL matches nothing, and no row is deleted.
                return "DELETE FROM VideoBrowseEntity WHERE addTime = (SELECT MIN(addTime) FROM VideoBrowseEntity)";
            }
        };
    }

    @Override // com.health.luna.db.table.VideoBrowsesDao
    public List<Long> insertOrUpdate(VideoBrowseEntity... entities) {
        // A blocking write; the transaction makes the batch all-or-nothing, and the list returns
        // one row id per entity.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            List<Long> insertAndReturnIdsList = this.__insertionAdapterOfVideoBrowseEntity.insertAndReturnIdsList(entities);
            this.__db.setTransactionSuccessful();
            return insertAndReturnIdsList;
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * withTransaction commits only if the default implementation finishes normally; an exception
     * from it rolls the transaction back and is passed on to the coroutine that called this
     * method.
     */
    @Override // com.health.luna.db.table.VideoBrowsesDao
    public Object insertOrUpdateWithCheck(VideoBrowseEntity[] entities, Continuation2<? super List<Long>> continuation2) {
        // Runs the interface's default implementation inside a Room transaction
        return RoomDatabaseKt.withTransaction(this.__db, continuation -> VideoBrowsesDao.DefaultImpls.insertOrUpdateWithCheck(this, entities, continuation), continuation2);
    }

    @Override // com.health.luna.db.table.VideoBrowsesDao
    public void deleteOldest() {
        this.__db.assertNotSuspendingTransaction();
        // The statement is released in the outer finally, so a failing delete still hands it back
        // for the next call.
        SupportSQLiteStatement acquire = this.__preparedStmtOfDeleteOldest.acquire();
        try {
            this.__db.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfDeleteOldest.release(acquire);
        }
    }

    @Override // com.health.luna.db.table.VideoBrowsesDao
    public Object queryAll(Continuation2<? super List<VideoBrowseEntity>> continuation2) {
        // Every column is aliased explicitly, which fixes their positions at 0 to 15 and lets the
        // loop read them by index instead of by name. No arguments are bound, hence the count of
        // 0.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select `VideoBrowseEntity`.`videoId` AS `videoId`, `VideoBrowseEntity`.`url` AS `url`, `VideoBrowseEntity`.`srcVideoId` AS `srcVideoId`, `VideoBrowseEntity`.`coverImgUrl` AS `coverImgUrl`, `VideoBrowseEntity`.`title` AS `title`, `VideoBrowseEntity`.`content` AS `content`, `VideoBrowseEntity`.`mediaId` AS `mediaId`, `VideoBrowseEntity`.`mediaName` AS `mediaName`, `VideoBrowseEntity`.`mediaIcon` AS `mediaIcon`, `VideoBrowseEntity`.`mediaHomeUrl` AS `mediaHomeUrl`, `VideoBrowseEntity`.`category` AS `category`, `VideoBrowseEntity`.`likeCount` AS `likeCount`, `VideoBrowseEntity`.`followFlag` AS `followFlag`, `VideoBrowseEntity`.`likeFlag` AS `likeFlag`, `VideoBrowseEntity`.`publishTime` AS `publishTime`, `VideoBrowseEntity`.`addTime` AS `addTime` from VideoBrowseEntity  order by addTime desc", 0);
        // Runs without a transaction (false) and can be cancelled through the signal created here.
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new Callable<List<VideoBrowseEntity>>() {
            @Override // java.util.concurrent.Callable
            @NonNull
            public List<VideoBrowseEntity> call() throws Exception {
                Cursor cursor = DBUtil.query(VideoBrowsesDao_Impl.this.__db, acquire, false, null);
                try {
                    // The list is sized from the cursor's row count; an empty table yields an
                    // empty list, never null.
                    ArrayList<VideoBrowseEntity> arrayList = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Positions 0 to 9 are nullable strings, 10 is the nullable category, 11
                        // to 13 are ints, and 14 and 15 are longs, in the same order as the insert
                        // binding.
                        VideoBrowseEntity videoBrowseEntity = new VideoBrowseEntity(cursor.isNull(0) ? null : cursor.getString(0), cursor.isNull(1) ? null : cursor.getString(1), cursor.isNull(2) ? null : cursor.getString(2), cursor.isNull(3) ? null : cursor.getString(3), cursor.isNull(4) ? null : cursor.getString(4), cursor.isNull(5) ? null : cursor.getString(5), cursor.isNull(6) ? null : cursor.getString(6), cursor.isNull(7) ? null : cursor.getString(7), cursor.isNull(8) ? null : cursor.getString(8), cursor.isNull(9) ? null : cursor.getString(9), cursor.isNull(10) ? null : Integer.valueOf(cursor.getInt(10)), cursor.getInt(11), cursor.getInt(12), cursor.getInt(13), cursor.getLong(14), cursor.getLong(15));
                        arrayList.add(videoBrowseEntity);
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    acquire.release();
                }
            }
        }, continuation2);
    }

    @Override // com.health.luna.db.table.VideoBrowsesDao
    public int getCount() {
        // Stays 0 if the cursor has no row. COUNT(*) always returns one row, so an empty table
        // reads 0 from that row.
        int i = 0;
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM VideoBrowseEntity", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, acquire, false, null);
        try {
            if (cursor.moveToFirst()) {
                i = cursor.getInt(0);
            }
            return i;
        } finally {
            cursor.close();
            acquire.release();
        }
    }

    @Override // com.health.luna.db.table.VideoBrowsesDao
    public VideoBrowseEntity getVideoById(String videoId) {
        // LIMIT 1 returns at most one row.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM VideoBrowseEntity WHERE videoId = ? LIMIT 1", 1);
        // A null videoId is bound as NULL; because videoId = NULL is never true in SQL, such a
        // call finds no row and returns null.
        if (videoId == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, videoId);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, acquire, false, null);
        try {
            // SELECT * leaves the column order to the table, so indexes are resolved by name; a
            // renamed or missing column throws here.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "videoId");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "srcVideoId");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "coverImgUrl");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "content");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "mediaId");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "mediaName");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "mediaIcon");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "mediaHomeUrl");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "category");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "likeCount");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "followFlag");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "likeFlag");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor, "publishTime");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursor, "addTime");
            // Stays null when no row matches, so callers must handle a missing video.
            VideoBrowseEntity videoBrowseEntity = null;
            if (cursor.moveToFirst()) {
                videoBrowseEntity = new VideoBrowseEntity(cursor.isNull(columnIndexOrThrow) ? null : cursor.getString(columnIndexOrThrow), cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2), cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3), cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4), cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5), cursor.isNull(columnIndexOrThrow6) ? null : cursor.getString(columnIndexOrThrow6), cursor.isNull(columnIndexOrThrow7) ? null : cursor.getString(columnIndexOrThrow7), cursor.isNull(columnIndexOrThrow8) ? null : cursor.getString(columnIndexOrThrow8), cursor.isNull(columnIndexOrThrow9) ? null : cursor.getString(columnIndexOrThrow9), cursor.isNull(columnIndexOrThrow10) ? null : cursor.getString(columnIndexOrThrow10), cursor.isNull(columnIndexOrThrow11) ? null : Integer.valueOf(cursor.getInt(columnIndexOrThrow11)), cursor.getInt(columnIndexOrThrow12), cursor.getInt(columnIndexOrThrow13), cursor.getInt(columnIndexOrThrow14), cursor.getLong(columnIndexOrThrow15), cursor.getLong(columnIndexOrThrow16));
            }
            return videoBrowseEntity;
        } finally {
            cursor.close();
            acquire.release();
        }
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        // No type converters are required; the nullable Integer category is bound directly as a
        // long.
        return Collections.emptyList();
    }
}
