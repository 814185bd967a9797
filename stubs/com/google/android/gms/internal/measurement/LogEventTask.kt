// Stands in for the measurement SDK's "log event" task.
package com.google.android.gms.internal.measurement

import android.os.Bundle

class LogEventTask(val sdk: SdkCore, val origin: String, val name: String, val params: Bundle, val flag: Boolean)
