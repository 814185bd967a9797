// Stands in for the measurement SDK core: keeps, in order, the log-event tasks it is handed.
package com.google.android.gms.internal.measurement

class q0_2 {
    val tasks = ArrayList<j0_2>()

    fun a(task: j0_2) {
        tasks.add(task)
    }
}
