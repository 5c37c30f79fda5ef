/*
 * Keeps log items in a one-table SQLite database, each row holding one item serialized to JSON by
 * GsonHelper. Each call opens the database, runs its work and closes it. The three public calls
 * are synchronized on the object, so they run one at a time.
 */
package com.taltevo.android.cache

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.taltevo.android.volley.vendor.tools.GsonHelper
import com.taltevo.rest.aclink.AclinkLogItem

/**
 * Open-door logs not uploaded yet, kept in a local database until an upload succeeds.
 */
object AclinkLogCache {
    private const val TABLE = "aclink_log"

    private class Helper(context: Context) : SQLiteOpenHelper(context, "aclink_log.db", null, 1) {
        override fun onCreate(db: SQLiteDatabase) {
            // The autoincrement _id records insertion order, which query sorts by.
            db.execSQL("CREATE TABLE $TABLE (_id INTEGER PRIMARY KEY AUTOINCREMENT, item TEXT NOT NULL)")
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
    }

    private fun <T> db(context: Context, block: (SQLiteDatabase) -> T): T {
        // The application context holds no activity alive, and the finally block closes the helper
        // even when block throws.
        val helper = Helper(context.applicationContext)
        try {
            return block(helper.writableDatabase)
        } finally {
            helper.close()
        }
    }

    @Synchronized
    fun insert(context: Context, item: AclinkLogItem) {
        db(context) { it.insert(TABLE, null, ContentValues().apply { put("item", GsonHelper.toJson(item)) }) }
    }

    /** The kept logs, oldest first. */
    @Synchronized
    fun query(context: Context): List<AclinkLogItem> = db(context) { db ->
        db.query(TABLE, arrayOf("item"), null, null, null, null, "_id").use { cursor ->
            val items = ArrayList<AclinkLogItem>()
            while (cursor.moveToNext()) {
                items.add(GsonHelper.fromJson(cursor.getString(0), AclinkLogItem::class.java))
            }
            items
        }
    }

    @Synchronized
    fun deleteAll(context: Context) {
        db(context) { it.delete(TABLE, null, null) }
    }
}
