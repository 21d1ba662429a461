// Stand-in for java.lang.Number.doubleValue() on android.util.Rational, which Kotlin maps to toDouble();
// CameraUtils' leftover metering helper calls it by its Java name.
package app.camera.util

internal fun android.util.Rational.doubleValue(): Double = toDouble()
