/*
 * Declares opening a database file by name as a DatabaseSession.
 */
package sqlite

interface ConnectionOpener {
    fun openDatabase(fileName: String): DatabaseSession
}
