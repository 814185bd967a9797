/*
 * Declares an empty interface for one open database session.
 */
package sqlite

interface DatabaseSession
