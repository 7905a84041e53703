/*
 * Content provider that stores and returns nothing: query, getType and insert return null, while
 * delete and update report zero affected rows. Only query and update leave a trace, a debug line
 * under the AccountSync tag. No URI or argument is ever inspected, so every call gets the same
 * answer.
 */
package com.health.luna.account

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import com.health.luna.utils.LogUtil

class AccountProvider : ContentProvider() {

    /**
     * Returning false tells the framework that the provider did not load successfully.
     */
    override fun onCreate(): Boolean {
        return false
    }

    override fun query(
        uri: Uri, projection: Array<out String>?, selection: String?,
        selectionArgs: Array<out String>?, sortOrder: String?
    ): Cursor? {
        LogUtil.debugWithTag("AccountProvider query", "AccountSync")
        return null
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0
    }

    override fun update(
        uri: Uri, values: ContentValues?, selection: String?,
        selectionArgs: Array<out String>?
    ): Int {
        LogUtil.debugWithTag("AccountProvider update", "AccountSync")
        return 0
    }

}
