/*
 * Stores and reads news rows in the NewsEntity table of a Room database. Entities are bound column
 * by column into prepared INSERT, UPDATE and DELETE statements, and query cursors are mapped back
 * into NewsEntity objects through the 29-argument constructor. The constructor builds five
 * statement holders over one shared RoomDatabase. Each method overriding NewsDao passes a Callable
 * to CoroutinesRoom.execute together with the supplied continuation. Each Callable opens a
 * transaction, marks it successful only after its work completes, and ends it in a finally block,
 * so an exception rolls its writes back. Read state lives in the isRead and readTime columns:
 * queryRead filters on isRead and resetReadState turns it from 1 back to 0.
 */
package com.health.luna.db.table;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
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

import coroutines.Continuation2;

/**
 * Holds no mutable state of its own. Every field is final and set once in the constructor, and
 * each call reads and writes only through the database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NewsDao_Impl implements NewsDao {
  // The database that every adapter, the shared statement and every query are bound to.
  // Transactions are opened and closed on it around each call below.
  private final RoomDatabase __db;

  // Writes with INSERT OR REPLACE and is used only by insertOrUpdate. A stored row that conflicts
  // with an incoming entity on the primary key or a unique constraint is removed and replaced by
  // the whole new row.
  private final EntityInsertionAdapter<NewsEntity> __insertionAdapterOfNewsEntity;

  // Writes with INSERT OR IGNORE and is used only by insert. An entity that conflicts with an
  // existing row leaves that row untouched and is skipped.
  private final EntityInsertionAdapter<NewsEntity> __insertionAdapterOfNewsEntity_1;

  // Deletes by newsId alone and is used only by delete. No other property of the passed entity
  // matters.
  private final EntityDeletionOrUpdateAdapter<NewsEntity> __deletionAdapterOfNewsEntity;

  // Rewrites every column of the row whose newsId matches the entity, and is used only by update.
  private final EntityDeletionOrUpdateAdapter<NewsEntity> __updateAdapterOfNewsEntity;

  // A parameterless statement that flips isRead from 1 to 0 on all rows. resetReadState reuses it
  // across calls through acquire and release.
  private final SharedSQLiteStatement __preparedStmtOfResetReadState;

  // Creates every adapter and the shared statement up front, but only as objects that hold SQL
  // text. Each statement is compiled against the database later, when its adapter or the shared
  // statement is first acquired.
  public NewsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Binds the 29 columns of an entity in the order given by createQuery below. Any column added
    // to or moved in that list needs the same change in bind, or values land in the wrong columns.
    this.__insertionAdapterOfNewsEntity = new EntityInsertionAdapter<NewsEntity>(__db) {
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final NewsEntity value) {
        // Positions 1 to 3 hold primitive values and are always bound as numbers, so this path
        // never stores NULL in newsId, mediaId or publishTime.
        statement.bindLong(1, value.getNewsId());
        statement.bindLong(2, value.getMediaId());
        statement.bindLong(3, value.getPublishTime());
        // Each object-typed property is checked first. A null becomes SQL NULL through bindNull,
        // and anything else goes through bindString, because a null string cannot be passed to
        // bindString.
        if (value.getLinkUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getLinkUrl());
        }
        if (value.getTitle() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getTitle());
        }
        if (value.getOrgImgUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getOrgImgUrl());
        }
        if (value.getImgUrl() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getImgUrl());
        }
        if (value.getThumbnailUrl() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getThumbnailUrl());
        }
        if (value.getVideoUrl() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getVideoUrl());
        }
        if (value.getContent() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getContent());
        }
        if (value.getMediaName() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getMediaName());
        }
        if (value.getMediaIcon() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getMediaIcon());
        }
        // contentTotalLength, type, isHot, hotWordFlag and isTopic are bound straight from their
        // values with no null check, so the stored value in these columns is always a number here.
        statement.bindLong(13, value.getContentTotalLength());
        if (value.getMediaHomeUrl() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getMediaHomeUrl());
        }
        statement.bindLong(15, value.getType());
        if (value.getAuthor() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getAuthor());
        }
        if (value.getVoiceUrl() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, value.getVoiceUrl());
        }
        if (value.getCategoryId() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, value.getCategoryId());
        }
        // isHot and hotWordFlag are integer flags bound as plain longs. The query methods read
        // them back with getInt and no null check.
        statement.bindLong(19, value.isHot());
        statement.bindLong(20, value.getHotWordFlag());
        if (value.getTags() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, value.getTags());
        }
        if (value.getAreaKeywords() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, value.getAreaKeywords());
        }
        if (value.getSrcImageWh() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, value.getSrcImageWh());
        }
        statement.bindLong(24, value.isTopic());
        // isRead, readTime, groupType and commentCount are boxed and may be null, and a null is
        // stored as SQL NULL. A row whose isRead is NULL is neither returned by queryRead nor
        // changed by resetReadState, because both compare isRead only against 1.
        if (value.isRead() == null) {
          statement.bindNull(25);
        } else {
          statement.bindLong(25, value.isRead());
        }
        if (value.getReadTime() == null) {
          statement.bindNull(26);
        } else {
          statement.bindLong(26, value.getReadTime());
        }
        if (value.getGroupType() == null) {
          statement.bindNull(27);
        } else {
          statement.bindLong(27, value.getGroupType());
        }
        if (value.getCommentCount() == null) {
          statement.bindNull(28);
        } else {
          statement.bindLong(28, value.getCommentCount());
        }
        if (value.getCommentatorList() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, value.getCommentatorList());
        }
      }

      @Override
      @NonNull
      public String createQuery() {
        // The column list is explicit, so there must be exactly 29 placeholders, in the same order
        // as bind. On a conflict SQLite deletes the old row before inserting. As a result, columns
        // such as isRead and readTime take the incoming entity's values and do not keep the stored
        // ones.
        return "INSERT OR REPLACE INTO `NewsEntity` (`newsId`,`mediaId`,`publishTime`,`linkUrl`,`title`,`orgImgUrl`,`imgUrl`,`thumbnailUrl`,`videoUrl`,`content`,`mediaName`,`mediaIcon`,`contentTotalLength`,`mediaHomeUrl`,`type`,`author`,`voiceUrl`,`categoryId`,`isHot`,`hotWordFlag`,`tags`,`areaKeywords`,`srcImageWh`,`isTopic`,`isRead`,`readTime`,`groupType`,`commentCount`,`commentatorList`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Binds column for column exactly like the adapter above. Only the conflict clause in
    // createQuery differs, and that clause is what separates insert from insertOrUpdate.
    this.__insertionAdapterOfNewsEntity_1 = new EntityInsertionAdapter<NewsEntity>(__db) {
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final NewsEntity value) {
        statement.bindLong(1, value.getNewsId());
        statement.bindLong(2, value.getMediaId());
        statement.bindLong(3, value.getPublishTime());
        if (value.getLinkUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getLinkUrl());
        }
        if (value.getTitle() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getTitle());
        }
        if (value.getOrgImgUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getOrgImgUrl());
        }
        if (value.getImgUrl() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getImgUrl());
        }
        if (value.getThumbnailUrl() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getThumbnailUrl());
        }
        if (value.getVideoUrl() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getVideoUrl());
        }
        if (value.getContent() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getContent());
        }
        if (value.getMediaName() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getMediaName());
        }
        if (value.getMediaIcon() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getMediaIcon());
        }
        statement.bindLong(13, value.getContentTotalLength());
        if (value.getMediaHomeUrl() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getMediaHomeUrl());
        }
        statement.bindLong(15, value.getType());
        if (value.getAuthor() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getAuthor());
        }
        if (value.getVoiceUrl() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, value.getVoiceUrl());
        }
        if (value.getCategoryId() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, value.getCategoryId());
        }
        statement.bindLong(19, value.isHot());
        statement.bindLong(20, value.getHotWordFlag());
        if (value.getTags() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, value.getTags());
        }
        if (value.getAreaKeywords() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, value.getAreaKeywords());
        }
        if (value.getSrcImageWh() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, value.getSrcImageWh());
        }
        statement.bindLong(24, value.isTopic());
        if (value.isRead() == null) {
          statement.bindNull(25);
        } else {
          statement.bindLong(25, value.isRead());
        }
        if (value.getReadTime() == null) {
          statement.bindNull(26);
        } else {
          statement.bindLong(26, value.getReadTime());
        }
        if (value.getGroupType() == null) {
          statement.bindNull(27);
        } else {
          statement.bindLong(27, value.getGroupType());
        }
        if (value.getCommentCount() == null) {
          statement.bindNull(28);
        } else {
          statement.bindLong(28, value.getCommentCount());
        }
        if (value.getCommentatorList() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, value.getCommentatorList());
        }
      }

      @Override
      @NonNull
      public String createQuery() {
        // INSERT OR IGNORE turns a conflicting row into a no-op rather than an error, so a batch
        // does not stop halfway when some of its entities already exist. For each skipped entity
        // the returned row id is -1.
        return "INSERT OR IGNORE INTO `NewsEntity` (`newsId`,`mediaId`,`publishTime`,`linkUrl`,`title`,`orgImgUrl`,`imgUrl`,`thumbnailUrl`,`videoUrl`,`content`,`mediaName`,`mediaIcon`,`contentTotalLength`,`mediaHomeUrl`,`type`,`author`,`voiceUrl`,`categoryId`,`isHot`,`hotWordFlag`,`tags`,`areaKeywords`,`srcImageWh`,`isTopic`,`isRead`,`readTime`,`groupType`,`commentCount`,`commentatorList`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Binds a single value, so an entity only needs a valid newsId to be deleted. The other 28
    // properties are never read here.
    this.__deletionAdapterOfNewsEntity = new EntityDeletionOrUpdateAdapter<NewsEntity>(__db) {
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final NewsEntity value) {
        statement.bindLong(1, value.getNewsId());
      }

      @Override
      @NonNull
      public String createQuery() {
        // A newsId that matches no row deletes nothing and raises no error.
        return "DELETE FROM `NewsEntity` WHERE `newsId` = ?";
      }
    };
    // Binds positions 1 to 29 exactly as the insert adapters do, then binds newsId again at
    // position 30 for the WHERE clause.
    this.__updateAdapterOfNewsEntity = new EntityDeletionOrUpdateAdapter<NewsEntity>(__db) {
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final NewsEntity value) {
        statement.bindLong(1, value.getNewsId());
        statement.bindLong(2, value.getMediaId());
        statement.bindLong(3, value.getPublishTime());
        if (value.getLinkUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getLinkUrl());
        }
        if (value.getTitle() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getTitle());
        }
        if (value.getOrgImgUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getOrgImgUrl());
        }
        if (value.getImgUrl() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getImgUrl());
        }
        if (value.getThumbnailUrl() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getThumbnailUrl());
        }
        if (value.getVideoUrl() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getVideoUrl());
        }
        if (value.getContent() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getContent());
        }
        if (value.getMediaName() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getMediaName());
        }
        if (value.getMediaIcon() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getMediaIcon());
        }
        statement.bindLong(13, value.getContentTotalLength());
        if (value.getMediaHomeUrl() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getMediaHomeUrl());
        }
        statement.bindLong(15, value.getType());
        if (value.getAuthor() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getAuthor());
        }
        if (value.getVoiceUrl() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, value.getVoiceUrl());
        }
        if (value.getCategoryId() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, value.getCategoryId());
        }
        statement.bindLong(19, value.isHot());
        statement.bindLong(20, value.getHotWordFlag());
        if (value.getTags() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, value.getTags());
        }
        if (value.getAreaKeywords() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, value.getAreaKeywords());
        }
        if (value.getSrcImageWh() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, value.getSrcImageWh());
        }
        statement.bindLong(24, value.isTopic());
        if (value.isRead() == null) {
          statement.bindNull(25);
        } else {
          statement.bindLong(25, value.isRead());
        }
        if (value.getReadTime() == null) {
          statement.bindNull(26);
        } else {
          statement.bindLong(26, value.getReadTime());
        }
        if (value.getGroupType() == null) {
          statement.bindNull(27);
        } else {
          statement.bindLong(27, value.getGroupType());
        }
        if (value.getCommentCount() == null) {
          statement.bindNull(28);
        } else {
          statement.bindLong(28, value.getCommentCount());
        }
        if (value.getCommentatorList() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, value.getCommentatorList());
        }
        // Position 30 fills the WHERE placeholder. Position 1 sets newsId to the same value, so an
        // update never moves a row to a different newsId. For example, an entity with newsId 42
        // runs SET newsId = 42, ... WHERE newsId = 42.
        statement.bindLong(30, value.getNewsId());
      }

      @Override
      @NonNull
      public String createQuery() {
        // UPDATE OR ABORT stops the statement with an exception on a constraint violation. update
        // then ends its transaction without marking it successful, so the whole batch is rolled
        // back, not only the failing entity.
        return "UPDATE OR ABORT `NewsEntity` SET `newsId` = ?,`mediaId` = ?,`publishTime` = ?,`linkUrl` = ?,`title` = ?,`orgImgUrl` = ?,`imgUrl` = ?,`thumbnailUrl` = ?,`videoUrl` = ?,`content` = ?,`mediaName` = ?,`mediaIcon` = ?,`contentTotalLength` = ?,`mediaHomeUrl` = ?,`type` = ?,`author` = ?,`voiceUrl` = ?,`categoryId` = ?,`isHot` = ?,`hotWordFlag` = ?,`tags` = ?,`areaKeywords` = ?,`srcImageWh` = ?,`isTopic` = ?,`isRead` = ?,`readTime` = ?,`groupType` = ?,`commentCount` = ?,`commentatorList` = ? WHERE `newsId` = ?";
      }
    };
    // Only SQL text lives here. The compiled statement comes from acquire inside resetReadState
    // and goes back through release.
    this.__preparedStmtOfResetReadState = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only rows with isRead exactly 1 change; rows with 0, NULL or any other value are left
        // alone. readTime is not touched, so it keeps the last stored read time.
        final String _query = "update NewsEntity set isRead = 0 where isRead = 1";
        return _query;
      }
    };
  }

  // Inserts the entities without overwriting existing rows and returns one row id per array
  // element, in array order. For example, three entities where the second already conflicts give a
  // list like [idA, -1, idC].
  @Override
  public Object insert(final NewsEntity[] newsEntity,
      final Continuation2<? super List<Long>> continuation) {
    // The true flag tells CoroutinesRoom.execute that the Callable is transactional. The Callable
    // still begins and ends its own transaction, which nests inside any transaction the calling
    // thread already holds.
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        // The transaction wraps the whole batch. Either every inserted row becomes visible
        // together or, if any insert throws, none of them do.
        __db.beginTransaction();
        try {
          // Binds and executes each entity on the same compiled statement, one after another, and
          // collects the row ids as it goes.
          final List<Long> _result = __insertionAdapterOfNewsEntity_1.insertAndReturnIdsList(newsEntity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // endTransaction is in finally so it runs on both success and failure. If
          // setTransactionSuccessful was not reached, it rolls back instead of committing.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Deletes each entity's row by newsId inside one transaction and returns Unit. Entities whose
  // newsId matches nothing are passed over silently, and an empty array does nothing.
  @Override
  public Object delete(final NewsEntity[] newsEntity, final Continuation2<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Binds and executes the delete statement once per entity, in array order.
          __deletionAdapterOfNewsEntity.handleMultiple(newsEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Inserts or fully replaces each entity and returns the row id of each written row, in array
  // order. Unlike insert, no element is skipped, because a conflict replaces the stored row
  // instead of ignoring the new one.
  @Override
  public Object insertOrUpdate(final NewsEntity[] newsEntity,
      final Continuation2<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Uses the REPLACE adapter, so each returned id belongs to the row as newly written,
          // after any conflicting row was deleted.
          final List<Long> _result = __insertionAdapterOfNewsEntity.insertAndReturnIdsList(newsEntity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Looks up a single row by newsId and maps it into a NewsEntity, or yields null when no row has
  // that id.
  @Override
  public Object queryForId(final long newsId,
      final Continuation2<? super NewsEntity> continuation) {
    final String _sql = "select * from NewsEntity where newsId =?";
    // A pooled query object with one argument slot. It is bound here, before the Callable runs,
    // and returned to the pool by release once the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, newsId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<NewsEntity>() {
      @Override
      @Nullable
      public NewsEntity call() throws Exception {
        // This read also runs inside a transaction, so the cursor sees one consistent state of the
        // table while the row is mapped.
        __db.beginTransaction();
        try {
          // The false argument means the cursor is used as the database returns it, without being
          // copied first.
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // Column positions are looked up by name once per query, before any row is read. A
            // column missing from the result throws here rather than producing a half-filled
            // entity.
            final int _cursorIndexOfNewsId = CursorUtil.getColumnIndexOrThrow(_cursor, "newsId");
            final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaId");
            final int _cursorIndexOfPublishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "publishTime");
            final int _cursorIndexOfLinkUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "linkUrl");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfOrgImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "orgImgUrl");
            final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
            final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
            final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfMediaName = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaName");
            final int _cursorIndexOfMediaIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaIcon");
            final int _cursorIndexOfContentTotalLength = CursorUtil.getColumnIndexOrThrow(_cursor, "contentTotalLength");
            final int _cursorIndexOfMediaHomeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaHomeUrl");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
            final int _cursorIndexOfVoiceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "voiceUrl");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
            final int _cursorIndexOfIsHot = CursorUtil.getColumnIndexOrThrow(_cursor, "isHot");
            final int _cursorIndexOfHotWordFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "hotWordFlag");
            final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
            final int _cursorIndexOfAreaKeywords = CursorUtil.getColumnIndexOrThrow(_cursor, "areaKeywords");
            final int _cursorIndexOfSrcImageWh = CursorUtil.getColumnIndexOrThrow(_cursor, "srcImageWh");
            final int _cursorIndexOfIsTopic = CursorUtil.getColumnIndexOrThrow(_cursor, "isTopic");
            final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
            final int _cursorIndexOfReadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "readTime");
            final int _cursorIndexOfGroupType = CursorUtil.getColumnIndexOrThrow(_cursor, "groupType");
            final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
            final int _cursorIndexOfCommentatorList = CursorUtil.getColumnIndexOrThrow(_cursor, "commentatorList");
            final NewsEntity _result;
            // Only the first row is read; any further rows with the same newsId would be ignored.
            if (_cursor.moveToFirst()) {
              final long _tmpNewsId;
              // Primitive columns such as newsId, mediaId and publishTime are read with no null
              // check. This relies on the insert and update paths always storing numbers in them.
              _tmpNewsId = _cursor.getLong(_cursorIndexOfNewsId);
              final long _tmpMediaId;
              _tmpMediaId = _cursor.getLong(_cursorIndexOfMediaId);
              final long _tmpPublishTime;
              _tmpPublishTime = _cursor.getLong(_cursorIndexOfPublishTime);
              final String _tmpLinkUrl;
              // Object-typed columns are checked with isNull first, so SQL NULL maps back to a
              // Java null rather than to a string or a zero.
              if (_cursor.isNull(_cursorIndexOfLinkUrl)) {
                _tmpLinkUrl = null;
              } else {
                _tmpLinkUrl = _cursor.getString(_cursorIndexOfLinkUrl);
              }
              final String _tmpTitle;
              if (_cursor.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              }
              final String _tmpOrgImgUrl;
              if (_cursor.isNull(_cursorIndexOfOrgImgUrl)) {
                _tmpOrgImgUrl = null;
              } else {
                _tmpOrgImgUrl = _cursor.getString(_cursorIndexOfOrgImgUrl);
              }
              final String _tmpImgUrl;
              if (_cursor.isNull(_cursorIndexOfImgUrl)) {
                _tmpImgUrl = null;
              } else {
                _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
              }
              final String _tmpThumbnailUrl;
              if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
                _tmpThumbnailUrl = null;
              } else {
                _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
              }
              final String _tmpVideoUrl;
              if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
                _tmpVideoUrl = null;
              } else {
                _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
              }
              final String _tmpContent;
              if (_cursor.isNull(_cursorIndexOfContent)) {
                _tmpContent = null;
              } else {
                _tmpContent = _cursor.getString(_cursorIndexOfContent);
              }
              final String _tmpMediaName;
              if (_cursor.isNull(_cursorIndexOfMediaName)) {
                _tmpMediaName = null;
              } else {
                _tmpMediaName = _cursor.getString(_cursorIndexOfMediaName);
              }
              final String _tmpMediaIcon;
              if (_cursor.isNull(_cursorIndexOfMediaIcon)) {
                _tmpMediaIcon = null;
              } else {
                _tmpMediaIcon = _cursor.getString(_cursorIndexOfMediaIcon);
              }
              final int _tmpContentTotalLength;
              _tmpContentTotalLength = _cursor.getInt(_cursorIndexOfContentTotalLength);
              final String _tmpMediaHomeUrl;
              if (_cursor.isNull(_cursorIndexOfMediaHomeUrl)) {
                _tmpMediaHomeUrl = null;
              } else {
                _tmpMediaHomeUrl = _cursor.getString(_cursorIndexOfMediaHomeUrl);
              }
              final int _tmpType;
              _tmpType = _cursor.getInt(_cursorIndexOfType);
              final String _tmpAuthor;
              if (_cursor.isNull(_cursorIndexOfAuthor)) {
                _tmpAuthor = null;
              } else {
                _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
              }
              final String _tmpVoiceUrl;
              if (_cursor.isNull(_cursorIndexOfVoiceUrl)) {
                _tmpVoiceUrl = null;
              } else {
                _tmpVoiceUrl = _cursor.getString(_cursorIndexOfVoiceUrl);
              }
              final String _tmpCategoryId;
              if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                _tmpCategoryId = null;
              } else {
                _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
              }
              final int _tmpIsHot;
              _tmpIsHot = _cursor.getInt(_cursorIndexOfIsHot);
              final int _tmpHotWordFlag;
              _tmpHotWordFlag = _cursor.getInt(_cursorIndexOfHotWordFlag);
              final String _tmpTags;
              if (_cursor.isNull(_cursorIndexOfTags)) {
                _tmpTags = null;
              } else {
                _tmpTags = _cursor.getString(_cursorIndexOfTags);
              }
              final String _tmpAreaKeywords;
              if (_cursor.isNull(_cursorIndexOfAreaKeywords)) {
                _tmpAreaKeywords = null;
              } else {
                _tmpAreaKeywords = _cursor.getString(_cursorIndexOfAreaKeywords);
              }
              final String _tmpSrcImageWh;
              if (_cursor.isNull(_cursorIndexOfSrcImageWh)) {
                _tmpSrcImageWh = null;
              } else {
                _tmpSrcImageWh = _cursor.getString(_cursorIndexOfSrcImageWh);
              }
              final int _tmpIsTopic;
              _tmpIsTopic = _cursor.getInt(_cursorIndexOfIsTopic);
              // isRead is read into an Integer. A stored NULL comes back as null, while 0 and 1
              // come back as numbers, so callers can tell the three cases apart.
              final Integer _tmpIsRead;
              if (_cursor.isNull(_cursorIndexOfIsRead)) {
                _tmpIsRead = null;
              } else {
                _tmpIsRead = _cursor.getInt(_cursorIndexOfIsRead);
              }
              final Long _tmpReadTime;
              if (_cursor.isNull(_cursorIndexOfReadTime)) {
                _tmpReadTime = null;
              } else {
                _tmpReadTime = _cursor.getLong(_cursorIndexOfReadTime);
              }
              final Integer _tmpGroupType;
              if (_cursor.isNull(_cursorIndexOfGroupType)) {
                _tmpGroupType = null;
              } else {
                _tmpGroupType = _cursor.getInt(_cursorIndexOfGroupType);
              }
              final Integer _tmpCommentCount;
              if (_cursor.isNull(_cursorIndexOfCommentCount)) {
                _tmpCommentCount = null;
              } else {
                _tmpCommentCount = _cursor.getInt(_cursorIndexOfCommentCount);
              }
              final String _tmpCommentatorList;
              if (_cursor.isNull(_cursorIndexOfCommentatorList)) {
                _tmpCommentatorList = null;
              } else {
                _tmpCommentatorList = _cursor.getString(_cursorIndexOfCommentatorList);
              }
              // Arguments are passed by position in the table's column order. Reordering the
              // NewsEntity constructor parameters would require changing all three such calls in
              // this class.
              _result = new NewsEntity(_tmpNewsId,_tmpMediaId,_tmpPublishTime,_tmpLinkUrl,_tmpTitle,_tmpOrgImgUrl,_tmpImgUrl,_tmpThumbnailUrl,_tmpVideoUrl,_tmpContent,_tmpMediaName,_tmpMediaIcon,_tmpContentTotalLength,_tmpMediaHomeUrl,_tmpType,_tmpAuthor,_tmpVoiceUrl,_tmpCategoryId,_tmpIsHot,_tmpHotWordFlag,_tmpTags,_tmpAreaKeywords,_tmpSrcImageWh,_tmpIsTopic,_tmpIsRead,_tmpReadTime,_tmpGroupType,_tmpCommentCount,_tmpCommentatorList);
            } else {
              // No matching row gives null rather than an exception.
              _result = null;
            }
            // The transaction is marked successful only after the entity is fully built, so an
            // exception while mapping ends it without a commit.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed and the pooled query released on every path, including when a
            // column lookup throws.
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Fetches the rows whose newsId is in the given list, newest publishTime first. For example, ids
  // [5, 9, 5] build three placeholders and bind 5, 9, 5, but each matching row is returned once
  // because IN only tests membership. The result can therefore be shorter than the input.
  @Override
  public Object queryForIds(final List<Long> newsIds,
      final Continuation2<? super List<NewsEntity>> continuation) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from NewsEntity where newsId in (");
    final int _inputSize = newsIds.size();
    // Appends one comma-separated ? per id. For a size of 3 the SQL becomes "where newsId in
    // (?,?,?) order by publishTime desc". An empty list appends nothing and gives "in ()", which
    // SQLite accepts and which matches no row.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") order by publishTime desc");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the number of placeholders, so the pooled query has exactly one
    // slot per id, bound from index 1.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : newsIds) {
      // A null element is bound as SQL NULL. Because newsId IN (NULL) is never true, that element
      // matches no row.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<NewsEntity>>() {
      @Override
      @NonNull
      public List<NewsEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final int _cursorIndexOfNewsId = CursorUtil.getColumnIndexOrThrow(_cursor, "newsId");
            final int _cursorIndexOfMediaId = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaId");
            final int _cursorIndexOfPublishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "publishTime");
            final int _cursorIndexOfLinkUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "linkUrl");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfOrgImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "orgImgUrl");
            final int _cursorIndexOfImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imgUrl");
            final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
            final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final int _cursorIndexOfMediaName = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaName");
            final int _cursorIndexOfMediaIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaIcon");
            final int _cursorIndexOfContentTotalLength = CursorUtil.getColumnIndexOrThrow(_cursor, "contentTotalLength");
            final int _cursorIndexOfMediaHomeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mediaHomeUrl");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
            final int _cursorIndexOfVoiceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "voiceUrl");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
            final int _cursorIndexOfIsHot = CursorUtil.getColumnIndexOrThrow(_cursor, "isHot");
            final int _cursorIndexOfHotWordFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "hotWordFlag");
            final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
            final int _cursorIndexOfAreaKeywords = CursorUtil.getColumnIndexOrThrow(_cursor, "areaKeywords");
            final int _cursorIndexOfSrcImageWh = CursorUtil.getColumnIndexOrThrow(_cursor, "srcImageWh");
            final int _cursorIndexOfIsTopic = CursorUtil.getColumnIndexOrThrow(_cursor, "isTopic");
            final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
            final int _cursorIndexOfReadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "readTime");
            final int _cursorIndexOfGroupType = CursorUtil.getColumnIndexOrThrow(_cursor, "groupType");
            final int _cursorIndexOfCommentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentCount");
            final int _cursorIndexOfCommentatorList = CursorUtil.getColumnIndexOrThrow(_cursor, "commentatorList");
            // The list is presized from the cursor's row count. Rows are appended in cursor order,
            // which is the descending publishTime order from the SQL.
            final List<NewsEntity> _result = new ArrayList<NewsEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final NewsEntity _item_1;
              final long _tmpNewsId;
              _tmpNewsId = _cursor.getLong(_cursorIndexOfNewsId);
              final long _tmpMediaId;
              _tmpMediaId = _cursor.getLong(_cursorIndexOfMediaId);
              final long _tmpPublishTime;
              _tmpPublishTime = _cursor.getLong(_cursorIndexOfPublishTime);
              final String _tmpLinkUrl;
              if (_cursor.isNull(_cursorIndexOfLinkUrl)) {
                _tmpLinkUrl = null;
              } else {
                _tmpLinkUrl = _cursor.getString(_cursorIndexOfLinkUrl);
              }
              final String _tmpTitle;
              if (_cursor.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              }
              final String _tmpOrgImgUrl;
              if (_cursor.isNull(_cursorIndexOfOrgImgUrl)) {
                _tmpOrgImgUrl = null;
              } else {
                _tmpOrgImgUrl = _cursor.getString(_cursorIndexOfOrgImgUrl);
              }
              final String _tmpImgUrl;
              if (_cursor.isNull(_cursorIndexOfImgUrl)) {
                _tmpImgUrl = null;
              } else {
                _tmpImgUrl = _cursor.getString(_cursorIndexOfImgUrl);
              }
              final String _tmpThumbnailUrl;
              if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
                _tmpThumbnailUrl = null;
              } else {
                _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
              }
              final String _tmpVideoUrl;
              if (_cursor.isNull(_cursorIndexOfVideoUrl)) {
                _tmpVideoUrl = null;
              } else {
                _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
              }
              final String _tmpContent;
              if (_cursor.isNull(_cursorIndexOfContent)) {
                _tmpContent = null;
              } else {
                _tmpContent = _cursor.getString(_cursorIndexOfContent);
              }
              final String _tmpMediaName;
              if (_cursor.isNull(_cursorIndexOfMediaName)) {
                _tmpMediaName = null;
              } else {
                _tmpMediaName = _cursor.getString(_cursorIndexOfMediaName);
              }
              final String _tmpMediaIcon;
              if (_cursor.isNull(_cursorIndexOfMediaIcon)) {
                _tmpMediaIcon = null;
              } else {
                _tmpMediaIcon = _cursor.getString(_cursorIndexOfMediaIcon);
              }
              final int _tmpContentTotalLength;
              _tmpContentTotalLength = _cursor.getInt(_cursorIndexOfContentTotalLength);
              final String _tmpMediaHomeUrl;
              if (_cursor.isNull(_cursorIndexOfMediaHomeUrl)) {
                _tmpMediaHomeUrl = null;
              } else {
                _tmpMediaHomeUrl = _cursor.getString(_cursorIndexOfMediaHomeUrl);
              }
              final int _tmpType;
              _tmpType = _cursor.getInt(_cursorIndexOfType);
              final String _tmpAuthor;
              if (_cursor.isNull(_cursorIndexOfAuthor)) {
                _tmpAuthor = null;
              } else {
                _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
              }
              final String _tmpVoiceUrl;
              if (_cursor.isNull(_cursorIndexOfVoiceUrl)) {
                _tmpVoiceUrl = null;
              } else {
                _tmpVoiceUrl = _cursor.getString(_cursorIndexOfVoiceUrl);
              }
              final String _tmpCategoryId;
              if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                _tmpCategoryId = null;
              } else {
                _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
              }
              final int _tmpIsHot;
              _tmpIsHot = _cursor.getInt(_cursorIndexOfIsHot);
              final int _tmpHotWordFlag;
              _tmpHotWordFlag = _cursor.getInt(_cursorIndexOfHotWordFlag);
              final String _tmpTags;
              if (_cursor.isNull(_cursorIndexOfTags)) {
                _tmpTags = null;
              } else {
                _tmpTags = _cursor.getString(_cursorIndexOfTags);
              }
              final String _tmpAreaKeywords;
              if (_cursor.isNull(_cursorIndexOfAreaKeywords)) {
                _tmpAreaKeywords = null;
              } else {
                _tmpAreaKeywords = _cursor.getString(_cursorIndexOfAreaKeywords);
              }
              final String _tmpSrcImageWh;
              if (_cursor.isNull(_cursorIndexOfSrcImageWh)) {
                _tmpSrcImageWh = null;
              } else {
                _tmpSrcImageWh = _cursor.getString(_cursorIndexOfSrcImageWh);
              }
              final int _tmpIsTopic;
              _tmpIsTopic = _cursor.getInt(_cursorIndexOfIsTopic);
              final Integer _tmpIsRead;
              if (_cursor.isNull(_cursorIndexOfIsRead)) {
                _tmpIsRead = null;
              } else {
                _tmpIsRead = _cursor.getInt(_cursorIndexOfIsRead);
              }
              final Long _tmpReadTime;
              if (_cursor.isNull(_cursorIndexOfReadTime)) {
                _tmpReadTime = null;
              } else {
                _tmpReadTime = _cursor.getLong(_cursorIndexOfReadTime);
              }
              final Integer _tmpGroupType;
              if (_cursor.isNull(_cursorIndexOfGroupType)) {
                _tmpGroupType = null;
              } else {
                _tmpGroupType = _cursor.getInt(_cursorIndexOfGroupType);
              }
              final Integer _tmpCommentCount;
              if (_cursor.isNull(_cursorIndexOfCommentCount)) {
                _tmpCommentCount = null;
              } else {
                _tmpCommentCount = _cursor.getInt(_cursorIndexOfCommentCount);
              }
              final String _tmpCommentatorList;
              if (_cursor.isNull(_cursorIndexOfCommentatorList)) {
                _tmpCommentatorList = null;
              } else {
                _tmpCommentatorList = _cursor.getString(_cursorIndexOfCommentatorList);
              }
              _item_1 = new NewsEntity(_tmpNewsId,_tmpMediaId,_tmpPublishTime,_tmpLinkUrl,_tmpTitle,_tmpOrgImgUrl,_tmpImgUrl,_tmpThumbnailUrl,_tmpVideoUrl,_tmpContent,_tmpMediaName,_tmpMediaIcon,_tmpContentTotalLength,_tmpMediaHomeUrl,_tmpType,_tmpAuthor,_tmpVoiceUrl,_tmpCategoryId,_tmpIsHot,_tmpHotWordFlag,_tmpTags,_tmpAreaKeywords,_tmpSrcImageWh,_tmpIsTopic,_tmpIsRead,_tmpReadTime,_tmpGroupType,_tmpCommentCount,_tmpCommentatorList);
              _result.add(_item_1);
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
    }, continuation);
  }

  // Returns every row currently marked read (isRead equal to 1), most recent readTime first. Rows
  // with a NULL readTime sort last, because SQLite orders NULL below every other value.
  @Override
  public Object queryRead(final Continuation2<? super List<NewsEntity>> continuation) {
    // Columns are listed and aliased one by one instead of using select *. This fixes their
    // positions in the result at 0 through 28, in table order.
    final String _sql = "select `NewsEntity`.`newsId` AS `newsId`, `NewsEntity`.`mediaId` AS `mediaId`, `NewsEntity`.`publishTime` AS `publishTime`, `NewsEntity`.`linkUrl` AS `linkUrl`, `NewsEntity`.`title` AS `title`, `NewsEntity`.`orgImgUrl` AS `orgImgUrl`, `NewsEntity`.`imgUrl` AS `imgUrl`, `NewsEntity`.`thumbnailUrl` AS `thumbnailUrl`, `NewsEntity`.`videoUrl` AS `videoUrl`, `NewsEntity`.`content` AS `content`, `NewsEntity`.`mediaName` AS `mediaName`, `NewsEntity`.`mediaIcon` AS `mediaIcon`, `NewsEntity`.`contentTotalLength` AS `contentTotalLength`, `NewsEntity`.`mediaHomeUrl` AS `mediaHomeUrl`, `NewsEntity`.`type` AS `type`, `NewsEntity`.`author` AS `author`, `NewsEntity`.`voiceUrl` AS `voiceUrl`, `NewsEntity`.`categoryId` AS `categoryId`, `NewsEntity`.`isHot` AS `isHot`, `NewsEntity`.`hotWordFlag` AS `hotWordFlag`, `NewsEntity`.`tags` AS `tags`, `NewsEntity`.`areaKeywords` AS `areaKeywords`, `NewsEntity`.`srcImageWh` AS `srcImageWh`, `NewsEntity`.`isTopic` AS `isTopic`, `NewsEntity`.`isRead` AS `isRead`, `NewsEntity`.`readTime` AS `readTime`, `NewsEntity`.`groupType` AS `groupType`, `NewsEntity`.`commentCount` AS `commentCount`, `NewsEntity`.`commentatorList` AS `commentatorList` from NewsEntity where isRead =1 order by readTime desc";
    // The query takes no arguments, so the pooled query is acquired with zero slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<NewsEntity>>() {
      @Override
      @NonNull
      public List<NewsEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final List<NewsEntity> _result = new ArrayList<NewsEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final NewsEntity _item;
              final long _tmpNewsId;
              // Columns are read by fixed position rather than by name. This depends on the order
              // of the select list above, so a column moved there must move here too.
              _tmpNewsId = _cursor.getLong(0);
              final long _tmpMediaId;
              _tmpMediaId = _cursor.getLong(1);
              final long _tmpPublishTime;
              _tmpPublishTime = _cursor.getLong(2);
              final String _tmpLinkUrl;
              if (_cursor.isNull(3)) {
                _tmpLinkUrl = null;
              } else {
                _tmpLinkUrl = _cursor.getString(3);
              }
              final String _tmpTitle;
              if (_cursor.isNull(4)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = _cursor.getString(4);
              }
              final String _tmpOrgImgUrl;
              if (_cursor.isNull(5)) {
                _tmpOrgImgUrl = null;
              } else {
                _tmpOrgImgUrl = _cursor.getString(5);
              }
              final String _tmpImgUrl;
              if (_cursor.isNull(6)) {
                _tmpImgUrl = null;
              } else {
                _tmpImgUrl = _cursor.getString(6);
              }
              final String _tmpThumbnailUrl;
              if (_cursor.isNull(7)) {
                _tmpThumbnailUrl = null;
              } else {
                _tmpThumbnailUrl = _cursor.getString(7);
              }
              final String _tmpVideoUrl;
              if (_cursor.isNull(8)) {
                _tmpVideoUrl = null;
              } else {
                _tmpVideoUrl = _cursor.getString(8);
              }
              final String _tmpContent;
              if (_cursor.isNull(9)) {
                _tmpContent = null;
              } else {
                _tmpContent = _cursor.getString(9);
              }
              final String _tmpMediaName;
              if (_cursor.isNull(10)) {
                _tmpMediaName = null;
              } else {
                _tmpMediaName = _cursor.getString(10);
              }
              final String _tmpMediaIcon;
              if (_cursor.isNull(11)) {
                _tmpMediaIcon = null;
              } else {
                _tmpMediaIcon = _cursor.getString(11);
              }
              final int _tmpContentTotalLength;
              _tmpContentTotalLength = _cursor.getInt(12);
              final String _tmpMediaHomeUrl;
              if (_cursor.isNull(13)) {
                _tmpMediaHomeUrl = null;
              } else {
                _tmpMediaHomeUrl = _cursor.getString(13);
              }
              final int _tmpType;
              _tmpType = _cursor.getInt(14);
              final String _tmpAuthor;
              if (_cursor.isNull(15)) {
                _tmpAuthor = null;
              } else {
                _tmpAuthor = _cursor.getString(15);
              }
              final String _tmpVoiceUrl;
              if (_cursor.isNull(16)) {
                _tmpVoiceUrl = null;
              } else {
                _tmpVoiceUrl = _cursor.getString(16);
              }
              final String _tmpCategoryId;
              if (_cursor.isNull(17)) {
                _tmpCategoryId = null;
              } else {
                _tmpCategoryId = _cursor.getString(17);
              }
              final int _tmpIsHot;
              _tmpIsHot = _cursor.getInt(18);
              final int _tmpHotWordFlag;
              _tmpHotWordFlag = _cursor.getInt(19);
              final String _tmpTags;
              if (_cursor.isNull(20)) {
                _tmpTags = null;
              } else {
                _tmpTags = _cursor.getString(20);
              }
              final String _tmpAreaKeywords;
              if (_cursor.isNull(21)) {
                _tmpAreaKeywords = null;
              } else {
                _tmpAreaKeywords = _cursor.getString(21);
              }
              final String _tmpSrcImageWh;
              if (_cursor.isNull(22)) {
                _tmpSrcImageWh = null;
              } else {
                _tmpSrcImageWh = _cursor.getString(22);
              }
              final int _tmpIsTopic;
              _tmpIsTopic = _cursor.getInt(23);
              final Integer _tmpIsRead;
              if (_cursor.isNull(24)) {
                _tmpIsRead = null;
              } else {
                _tmpIsRead = _cursor.getInt(24);
              }
              final Long _tmpReadTime;
              if (_cursor.isNull(25)) {
                _tmpReadTime = null;
              } else {
                _tmpReadTime = _cursor.getLong(25);
              }
              final Integer _tmpGroupType;
              if (_cursor.isNull(26)) {
                _tmpGroupType = null;
              } else {
                _tmpGroupType = _cursor.getInt(26);
              }
              final Integer _tmpCommentCount;
              if (_cursor.isNull(27)) {
                _tmpCommentCount = null;
              } else {
                _tmpCommentCount = _cursor.getInt(27);
              }
              final String _tmpCommentatorList;
              if (_cursor.isNull(28)) {
                _tmpCommentatorList = null;
              } else {
                _tmpCommentatorList = _cursor.getString(28);
              }
              _item = new NewsEntity(_tmpNewsId,_tmpMediaId,_tmpPublishTime,_tmpLinkUrl,_tmpTitle,_tmpOrgImgUrl,_tmpImgUrl,_tmpThumbnailUrl,_tmpVideoUrl,_tmpContent,_tmpMediaName,_tmpMediaIcon,_tmpContentTotalLength,_tmpMediaHomeUrl,_tmpType,_tmpAuthor,_tmpVoiceUrl,_tmpCategoryId,_tmpIsHot,_tmpHotWordFlag,_tmpTags,_tmpAreaKeywords,_tmpSrcImageWh,_tmpIsTopic,_tmpIsRead,_tmpReadTime,_tmpGroupType,_tmpCommentCount,_tmpCommentatorList);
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
    }, continuation);
  }

  // Marks every read row as unread in one statement and returns Unit. Afterwards queryRead finds
  // nothing until rows are stored with isRead 1 again.
  @Override
  public Object resetReadState(final Continuation2<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // acquire hands out the shared compiled statement for this call. It must be given back
        // through release whatever happens.
        final SupportSQLiteStatement _stmt = __preparedStmtOfResetReadState.acquire();
        try {
          __db.beginTransaction();
          try {
            // The number of changed rows returned here is not used; only the side effect matters.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Release is in the outer finally, outside the transaction block, so the statement is
          // returned even when beginning or ending the transaction throws.
          __preparedStmtOfResetReadState.release(_stmt);
        }
      }
    }, continuation);
  }

  // Counts all rows in the table regardless of read state; an empty table yields 0.
  @Override
  public Object count(final Continuation2<? super Integer> continuation) {
    final String _sql = "SELECT COUNT(*) FROM NewsEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final Integer _result;
            // COUNT(*) always produces exactly one row, so moveToFirst succeeds and the value in
            // column 0 is the row count.
            if (_cursor.moveToFirst()) {
              final Integer _tmp;
              if (_cursor.isNull(0)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(0);
              }
              _result = _tmp;
            } else {
              _result = null;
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
    }, continuation);
  }

  // Rewrites each entity's row, matched by newsId, inside one transaction. An entity with no
  // matching row changes nothing and raises nothing, so update never creates rows.
  @Override
  public Object update(final NewsEntity[] newsEntity,
      final Continuation2<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Runs the update once per entity in array order. If one throws, the earlier updates
          // from the same call are rolled back with the transaction.
          __updateAdapterOfNewsEntity.handleMultiple(newsEntity);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Returns an empty list because every column is bound and read directly as a long, int, Integer,
  // Long or String, so no type converter is involved.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
