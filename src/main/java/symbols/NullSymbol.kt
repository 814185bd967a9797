/*
 * Provides one shared NullSymbol instance, NULL, through the companion object.
 */
package symbols

class NullSymbol {
    companion object {
        val NULL = NullSymbol()
    }
}
