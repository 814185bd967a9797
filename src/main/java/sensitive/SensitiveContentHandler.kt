/*
 * Declares reading and setting a content sensitivity mode held as an int.
 */
package sensitive

interface SensitiveContentHandler {
    fun getContentSensitivity(): Int
    fun setContentSensitivity(mode: Int)
}
