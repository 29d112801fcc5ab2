/*
 * Checks how StatValue picks a variant when it parses text or wraps a Kotlin value, and how each
 * variant prints.
 */
package llc.redstone.systemsdata

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith

class StatValueTest {
    @Test
    fun fromStringPicksTheVariant() {
        // Commas are dropped before parsing, so "1,234" becomes the Int 1234.
        assertEquals(StatValue.I32(1234), StatValue.fromString("1,234"))
        // 3000000000 is above Int's maximum of 2147483647, so it becomes the Long variant.
        assertEquals(StatValue.Lng(3000000000), StatValue.fromString("3000000000"))
        // An L suffix forces Long, and a d suffix forces Double even for a whole number.
        assertEquals(StatValue.Lng(5), StatValue.fromString("5L"))
        assertEquals(StatValue.Dbl(2.0), StatValue.fromString("2d"))
        assertEquals(StatValue.Dbl(1.5), StatValue.fromString("1.5"))
        assertEquals(StatValue.Str("hi"), StatValue.fromString("\"hi\""))
        // A lone quote mark does not count as a quoted string, so it stays unquoted text.
        assertEquals(StatValue.UnquotedStr("\""), StatValue.fromString("\""))
        assertEquals(StatValue.UnquotedStr(""), StatValue.fromString(""))
    }

    @Test
    fun colorStrReplacesOnlyText() {
        // The second argument replaces only unquoted text, so "7" keeps its parsed Int value.
        assertEquals(StatValue.UnquotedStr("§ahi"), StatValue.fromString("hi", "§ahi"))
        assertEquals(StatValue.I32(7), StatValue.fromString("7", "§a7"))
    }

    @Test
    fun fromTakesEachType() {
        assertEquals(StatValue.Lng(5), StatValue.from(5L))
        assertEquals(StatValue.I32(5), StatValue.from(5))
        assertEquals(StatValue.Dbl(2.5), StatValue.from(2.5))
        assertEquals(StatValue.Str("a"), StatValue.from("\"a\""))
        // There is no Boolean variant, so from is expected to throw.
        assertFailsWith<IllegalArgumentException> { StatValue.from(true) }
    }

    @Test
    fun printing() {
        // A Long prints with its L suffix, so it parses back as a Long.
        assertEquals("5L", StatValue.Lng(5).toString())
        assertEquals("2.5", StatValue.Dbl(2.50).toString())
        // Large doubles print as plain digits with no exponent.
        assertEquals("10000000000", StatValue.Dbl(1.0E10).toString())
        assertEquals("NaN", StatValue.fromString("NaN").toString())
        assertEquals("-Infinity", StatValue.Dbl(Double.NEGATIVE_INFINITY).toString())
        assertEquals("\"a\"", StatValue.Str("a").toString())
        assertEquals("a", StatValue.UnquotedStr("a").toString())
    }
}
