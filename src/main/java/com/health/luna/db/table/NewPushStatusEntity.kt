/*
 * Adds a save helper to NewsPushStatusDao that writes the given entities inside one database
 * transaction, handing the work to ApplicationScope when called on the main thread.
 */
package com.health.luna.db.table

import android.os.Looper
import com.health.luna.db.SQLDatabase
import kotlinx.coroutines.launch
import scope.ApplicationScope

fun NewsPushStatusDao.save(vararg mood: NewsPushStatusEntity) {
    val save = Runnable {
        val insert = Runnable {
            try {
                insertOrUpdate(
                    *mood
                )

            } catch (e: Exception) {
            }
        }
        val save = Runnable {
            SQLDatabase.getInstance().runInTransaction(insert)
        }
        save.run()
    }
    // On any other thread save runs directly, so the caller blocks until the transaction ends.
    if (Looper.getMainLooper() == Looper.myLooper()) {
        ApplicationScope.launch {
            save.run()
        }
    } else {
        save.run()
    }
}
