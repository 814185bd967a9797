/*
 * Declares an empty class with no members or state.
 */
package views

class ViewHolder
