// Stands in for Firebase's analytics connector, which hands events to the measurement SDK.
package measurement

class AnalyticsConnector(val measurement: MeasurementSdk)
