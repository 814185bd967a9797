// Stands in for the Google Analytics measurement API that holds the SDK core.
package measurement

import com.google.android.gms.internal.measurement.SdkCore

class MeasurementSdk(val sdk: SdkCore)
