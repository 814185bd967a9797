/*
 * Holds fixed name sets for filtering events by origin, event name and reserved parameter, plus a
 * length alias for Array.size.
 */
package plugin.bridge

val Array<*>.length: Int get() = size

object EventFilters {
    val blockedOrigins = hashSetOf("auto", "app", "am")
    val blockedEvents = hashSetOf("_in", "_xa", "_xu", "_aq", "_aa", "_ai", "_ac", "_cd", "_ug", "_iapx")
    val reservedParams = arrayOf("_r", "_dbg")
}
