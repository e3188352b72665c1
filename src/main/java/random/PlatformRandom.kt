/*
 * Adapts java.util.Random to Kotlin's Random, which builds every draw from nextBits. Each call
 * takes the top bits of one platform int.
 */
package random

import kotlin.random.Random

/**
 * A [Random] that draws its bits from the platform's generator (java.util.Random).
 */
class PlatformRandom : Random() {
    private val impl = java.util.Random()

    // The upper bitCount bits of the next int; 0 when bitCount is 0.
    override fun nextBits(bitCount: Int): Int = impl.nextInt().ushr(32 - bitCount) and (-bitCount).shr(31)
}
