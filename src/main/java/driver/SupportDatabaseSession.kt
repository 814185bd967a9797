/*
 * Adapts an Android SQLiteDatabase to the DatabaseSession interface by holding it.
 */
package driver

import android.database.sqlite.SQLiteDatabase
import sqlite.DatabaseSession

class SupportDatabaseSession(val db: SQLiteDatabase) : DatabaseSession
