/*
 * Opens the events SQLite database through SQLiteOpenHelper and creates its single events table
 * when the database is first created. The version comes from the constructor argument, not from
 * DATABASE_VERSION.
 */
package persistence

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import database.DatabaseOpenHelper

class EventsDatabaseHelper(version: Int, context: Context, name: String) :
    SQLiteOpenHelper(context, name, null, version), DatabaseOpenHelper {

    override fun onCreate(db: SQLiteDatabase) {
        // In SQLite, an INTEGER PRIMARY KEY aliases the rowid, so _id is assigned on insert when
        // left out.
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, transport_name TEXT, timestamp_ms INTEGER, payload BLOB)")
    }

    /**
     * The upgrade step does nothing, so a higher version keeps the existing table and rows as they
     * are.
     */
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    companion object {
        val DATABASE_VERSION = 7
    }
}
