// Stands in for the measurement SDK's "log event" task.
package com.google.android.gms.internal.measurement

import android.os.Bundle

class j0_2(val sdk: q0_2, val origin: String, val name: String, val params: Bundle, val flag: Boolean)
