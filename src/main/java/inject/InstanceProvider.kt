/*
 * Supplies an instance on demand, untyped and possibly null.
 */
package inject

interface InstanceProvider {
    fun get(): Any?
}
