/*
 * Supplies a writable SQLiteDatabase, which EventsDatabaseHelper provides through
 * SQLiteOpenHelper.
 */
package database

import android.database.sqlite.SQLiteDatabase

interface DatabaseOpenHelper {
    fun getWritableDatabase(): SQLiteDatabase
}
