/*
 * Opens the SQLite file that holds pending statistics events, schema version 1, and keeps the most
 * recently opened database handle. The getReadableDatabase and getWritableDatabase overrides store
 * that handle so isDatabaseOpen and close can act on it. onCreate creates the events table, and
 * onUpgrade runs stored SQL steps between versions.
 */
package app.debug;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.util.Log;

public final class StatisticsDbHelper extends SQLiteOpenHelper {
    /**
     * The last handle returned by either getter; it stays null until one of them is called.
     */
    public SQLiteDatabase database;

    public StatisticsDbHelper(Context context) {
        super(context, "statistics_reportDB.db", null, 1);
    }

    @Override
    public final synchronized void close() {
        // Only the cached handle is closed, and only when it is open.
        if (isDatabaseOpen()) {
            this.database.close();
        }
    }

    public final boolean isDatabaseOpen() {
        SQLiteDatabase db = this.database;
        return db != null && db.isOpen();
    }

    @Override
    public final SQLiteDatabase getReadableDatabase() {
        SQLiteDatabase db = super.getReadableDatabase();
        this.database = db;
        return db;
    }

    @Override
    public final SQLiteDatabase getWritableDatabase() {
        SQLiteDatabase db = super.getWritableDatabase();
        this.database = db;
        return db;
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT ids are what EventStore sorts on and deletes by.
        db.execSQL("CREATE TABLE IF NOT EXISTS events (_id INTEGER PRIMARY KEY AUTOINCREMENT,version INTEGER,event TEXT)");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Each row of upgradeStatements holds the SQL that moves the schema up by one version.
        String[][] upgradeSql = AdPlatformSettings.upgradeStatements;
        // Runs rows oldVersion-1 through newVersion-2; going from 1 to 3 runs rows 0 and 1.
        for (int step = oldVersion - 1; step < newVersion - 1; step++) {
            for (String sql : upgradeSql[step]) {
                if (!TextUtils.isEmpty(sql)) {
                    try {
                        db.execSQL(sql);
                    } catch (Exception e) {
                        String message = new StringBuilder("update sql = ").append(sql).append(" , e:")
                                .append(e.getMessage()).toString();
                        if (!TextUtils.isEmpty(message)) {
                            Log.e("MLog", message);
                        }
                    }
                }
            }
        }
    }
}
