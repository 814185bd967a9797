// Stands in for the measurement SDK core: keeps, in order, the log-event tasks it is handed.
package com.google.android.gms.internal.measurement

class SdkCore {
    val tasks = ArrayList<LogEventTask>()

    fun enqueue(task: LogEventTask) {
        tasks.add(task)
    }
}
