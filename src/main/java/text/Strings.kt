/*
 * Builds prefix, number and suffix in order. For example, concat(3, "a", "b") gives "a3b".
 */
package text

object Strings {
    fun concat(value: Int, prefix: String, suffix: String) = prefix + value + suffix
}
