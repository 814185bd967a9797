// Stands in for the Google Analytics measurement API that holds the SDK core.
package measurement

import com.google.android.gms.internal.measurement.q0_2

class MeasurementSdk(val sdk: q0_2)
