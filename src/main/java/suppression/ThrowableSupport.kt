/*
 * Gives overridable hooks for attaching suppressed exceptions and creating a Random. The default
 * addSuppressed calls a Throwable method found once by reflection in SuppressionMethods, matched
 * by name and a single Throwable parameter, so subclasses can call the API directly and fall back
 * here.
 */
package suppression

import java.lang.reflect.Method
import kotlin.random.Random
import random.PlatformRandom

abstract class ThrowableSupport {
    // Reflective fallback; does nothing when Throwable has no addSuppressed(Throwable)
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        SuppressionMethods.addSuppressedMethod?.invoke(cause, exception)
    }

    open fun newRandom(): Random = PlatformRandom()

    object SuppressionMethods {
        @JvmField
        val addSuppressedMethod: Method?

        @JvmField
        val getSuppressedMethod: Method?

        init {
            val candidateMethods = Throwable::class.java.methods
            addSuppressedMethod = candidateMethods.firstOrNull {
                it.name == "addSuppressed" && it.parameterTypes.singleOrNull() == Throwable::class.java
            }
            getSuppressedMethod = candidateMethods.firstOrNull { it.name == "getSuppressed" }
        }
    }
}
