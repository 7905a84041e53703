/*
 * Persists JSON events in the "events" table of a StatisticsDbHelper database and reads them back
 * for sending. insert adds one row tagged with the store's version, loadLastEvents reads a batch
 * of at most five rows, delete removes rows by id, and queryTotalCount reports the row count. Both
 * dbHelper and version must be set before any call, since every method reads them without a null
 * check. Database errors are caught in each method, so callers receive a fallback value instead of
 * an exception.
 */
package app.debug;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import app.ads.AdUtils;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class EventStore {
    /**
     * Projection for loadLastEvents; the names must match the columns created in
     * StatisticsDbHelper.onCreate.
     */
    public static final String[] eventColumns = {
            "_id",
            "event",
            "version"
    };
    public static final String[] countColumns = {
            "count(*)"
    };
    /**
     * Each method calls getReadableDatabase or getWritableDatabase on this helper before
     * isDatabaseOpen, because that call is what sets the helper's cached database.
     */
    public StatisticsDbHelper dbHelper;
    /**
     * Stored with each inserted row and used as the first sort key when loading.
     */
    public int version;

    /**
     * Returns false only when serializing the JSON throws; an empty string and a failed insert
     * both return true.
     */
    public final boolean insert(JsonElement eventJson) {
        String jsonString;
        try {
            jsonString = eventJson.toString();
            if (TextUtils.isEmpty(jsonString)) {
                return true;
            }
        } catch (Throwable th) {
            th.printStackTrace();
            return false;
        }
        try {
            StatisticsDbHelper sqliteHelper = this.dbHelper;
            int version = this.version;
            ContentValues values = null;
            if (jsonString != null) {
                values = new ContentValues(2);
                values.put("event", jsonString);
                values.put("version", version);
            }
            SQLiteDatabase db = sqliteHelper.getWritableDatabase();
            // Checks the database just cached by getWritableDatabase; if it is closed, the row is
            // skipped silently.
            if (sqliteHelper.isDatabaseOpen()) {
                db.insertOrThrow("events", null, values);
            }
        } catch (Throwable th) {
            // insert failures are ignored
        }
        return true;
    }

    /**
     * Null or empty input returns before the database is touched. Records with an empty eventId
     * are left out of the id list.
     */
    public final void delete(List<EventRecord> list) {
        if (list == null) {
            return;
        }
        int size = list.size();
        if (size <= 0) {
            return;
        }
        ArrayList ids = new ArrayList(size);
        for (EventRecord eventRecord : list) {
            if (!TextUtils.isEmpty(eventRecord.eventId)) {
                ids.add(eventRecord.eventId);
            }
        }
        try {
            // The ids go into the clause unquoted and unbound, so ids "3" and "7" give "_id IN
            // (3,7)".
            StringBuilder sb = new StringBuilder("_id");
            sb.append(" IN (");
            for (int i = 0; i < ids.size(); i++) {
                if (i > 0) {
                    sb.append(",");
                }
                sb.append((String) ids.get(i));
            }
            sb.append(")");
            StatisticsDbHelper sqLiteDbHelper = this.dbHelper;
            String whereClause = sb.toString();
            SQLiteDatabase db = sqLiteDbHelper.getWritableDatabase();
            if (sqLiteDbHelper.isDatabaseOpen()) {
                // The delete runs inside its own transaction; errors are logged rather than
                // rethrown.
                db.beginTransaction();
                try {
                    db.delete("events", whereClause, null);
                } finally {
                    db.setTransactionSuccessful();
                    db.endTransaction();
                }
            }
        } catch (Throwable th) {
            AdUtils.INSTANCE.logError("a", "clearEvents: " + th);
        }
    }

    /**
     * Counts every row with SELECT count(*); returns 0 when the database is closed, the cursor is
     * empty, or the query throws.
     */
    public final int queryTotalCount() {
        Cursor c = null;
        try {
            StatisticsDbHelper sqLiteDbHelper = this.dbHelper;
            String[] columns = countColumns;
            SQLiteDatabase db = sqLiteDbHelper.getReadableDatabase();
            if (sqLiteDbHelper.isDatabaseOpen()) {
                c = db.query("events", columns, null, null, null, null, null, null);
            }
            if (c != null) {
                int total = 0;
                try {
                    int count = c.getCount();
                    // count(*) always yields a single row, so this guard only matters if the
                    // cursor comes back empty.
                    if (count > 0) {
                        c.moveToFirst();
                        total = c.getInt(c.getColumnIndex("count(*)"));
                    }
                    return total;
                } finally {
                    // The finally block closes the cursor on the normal return path as well.
                    c.close();
                }
            }
            if (c != null) {
                c.close();
            }
            return 0;
        } catch (Exception e) {
            Log.e("a", "queryTotalCnt: " + e);
            return 0;
        }
    }

    /**
     * Never returns null; an empty list stands for no rows, a closed database or a failure.
     */
    @NonNull
    public final List<EventRecord> loadLastEvents() {
        Cursor query = null;
        try {
            StatisticsDbHelper sqLiteDbHelper = this.dbHelper;
            String[] columns = eventColumns;
            // At most five rows are returned per call, so callers that want more must call again
            // after deleting what they have sent.
            String limit = String.valueOf(5);
            SQLiteDatabase db = sqLiteDbHelper.getReadableDatabase();
            if (sqLiteDbHelper.isDatabaseOpen()) {
                // Newest version first, then newest id within a version; with rows (v1,id 9) and
                // (v2,id 4), id 4 comes first.
                query = db.query("events", columns, null, null, null, null, "version DESC, _id DESC", limit);
            }
            if (query != null) {
                try {
                    int count = query.getCount();
                    AdUtils.INSTANCE.logDebug("a", "loadLastEvents: db total count: " + count);
                    if (count > 0) {
                        ArrayList eventArrayList = new ArrayList();
                        query.moveToFirst();
                        while (!query.isAfterLast()) {
                            EventRecord record = new EventRecord();
                            record.eventId = query.getString(query.getColumnIndex("_id"));
                            record.eventJson = query.getString(query.getColumnIndex("event"));
                            record.version = query.getInt(query.getColumnIndex("version"));
                            eventArrayList.add(record);
                            query.moveToNext();
                        }
                        return eventArrayList;
                    }
                } finally {
                    query.close();
                }
            }
            // Also reached when the query returns zero rows, after the finally block has closed
            // the cursor.
            return Collections.emptyList();
        } catch (Throwable th) {
            AdUtils.INSTANCE.logError("Exception while loading events: ", th.getMessage());
            return Collections.emptyList();
        }
    }
}
