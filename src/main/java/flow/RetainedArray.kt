/*
 * Keeps the current array for collectors: each one emits it, then waits for a swap, so several
 * swaps made before a collector reads may show as the latest one only.
 */
package flow

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import support.FlowCollector

// A state flow of table versions: collectors get the current array and each one swapped in later.
class RetainedArray(initial: IntArray) : Flow {
    @JvmField @Volatile var value: Any? = initial
    private val waiting = ArrayList<Continuation<Unit>>()

    override suspend fun collect(collector: FlowCollector) {
        while (true) {
            val current = value
            collector.emit(current)
            // The value check and the registration happen under the same lock that updateState
            // drains, so a swap between emit and wait is never missed.
            suspendCoroutine { c -> synchronized(this) { if (value === current) waiting.add(c) else c.resume(Unit) } }
        }
    }

    fun updateState(expected: Any?, newValue: IntArray): Boolean {
        // The swap compares by identity; if the current value is not the expected one, nothing
        // changes and no collector wakes.
        if (!state.compareAndSet(this, expected, newValue)) return false
        val woken = synchronized(this) { waiting.toList().also { waiting.clear() } }
        woken.forEach { it.resume(Unit) }
        return true
    }

    companion object {
        val state: AtomicReferenceFieldUpdater<RetainedArray, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(RetainedArray::class.java, Any::class.java, "value")
    }
}
