/*
 * Checks network constraints in one pass: hasConstraint reports whether any kind is 2, 3, 5 or 6,
 * and track gives a flow that emits one result per collection.
 */
package constraints

import android.net.ConnectivityManager
import android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET
import android.net.NetworkCapabilities.NET_CAPABILITY_NOT_METERED
import android.net.NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING
import controllers.ConstraintChecker
import flow.Flow
import model.ConstraintSpec
import support.FlowCollector

// API 28+: one checker for every network constraint, read from the active network's capabilities.
class NetworkConstraintChecker(val connManager: ConnectivityManager) : ConstraintChecker {
    override fun hasConstraint(spec: ConstraintSpec) = spec.constraints.any { it in NETWORK }

    override fun track(constraints: Set<Int>): Flow = object : Flow {
        override suspend fun collect(collector: FlowCollector) {
            // With no active network the capabilities are null, and the result is false whatever
            // the constraints.
            val caps = connManager.getNetworkCapabilities(connManager.activeNetwork)
            collector.emit(caps != null && constraints.all {
                when (it) {
                    2 -> caps.hasCapability(NET_CAPABILITY_INTERNET)
                    3 -> caps.hasCapability(NET_CAPABILITY_NOT_METERED)
                    5 -> caps.hasCapability(NET_CAPABILITY_NOT_ROAMING)
                    // Kind 6 holds only on a metered network, so kinds {2, 6} on an unmetered
                    // network with internet give false; kinds outside the set count as met.
                    6 -> !caps.hasCapability(NET_CAPABILITY_NOT_METERED)
                    else -> true
                }
            })
        }
    }

    companion object {
        val NETWORK = setOf(2, 3, 5, 6)
    }
}
