/*
 * Holds a stat value as one of five kinds, each printed in a form that fromString can parse. from
 * dispatches on the runtime type and sends strings to fromString. fromString tries int, long,
 * L-suffixed long, double, D-suffixed double, quoted text and then bare text, in that order. The
 * "L" suffix on Lng and the quotes on Str let fromString tell them apart from I32 and UnquotedStr.
 */
package llc.redstone.systemsdata

import java.math.BigDecimal

sealed class StatValue {
    data class Lng(val value: Long) : StatValue() {
        override fun toString(): String {
            return "${value}L"
        }
    }
    data class I32(val value: Int) : StatValue() {
        override fun toString(): String {
            return "$value"
        }
    }
    data class Dbl(val value: Double) : StatValue() {
        override fun toString(): String {
            // Going through the decimal string drops trailing zeros and avoids exponent form, e.g.
            // 2.50 prints "2.5" and 1.0E10 prints "10000000000". NaN and the infinities have no
            // decimal form and print as Kotlin writes them, e.g. "NaN", which fromString reads back.
            if (!value.isFinite()) return value.toString()
            return BigDecimal(value.toString()).stripTrailingZeros().toPlainString()
        }
    }

    data class Str(val value: String) : StatValue() {
        override fun toString(): String {
            return "\"$value\""
        }
    }
    data class UnquotedStr(val value: String) : StatValue() {
        override fun toString(): String {
            return value
        }
    }

    companion object {
        fun from(value: Any): StatValue {
            return when (value) {
                is Long -> Lng(value)
                is Int -> I32(value)
                is Double -> Dbl(value)
                is String -> fromString(value)
                else -> throw IllegalArgumentException("Unsupported stat value type: ${value::class}")
            }
        }
        fun fromString(str: String, colorStr: String? = null): StatValue {
            // Commas are removed first, so "1,234" parses as 1234; this also strips commas from
            // text that ends up as UnquotedStr.
            val cleanedStr = str.replace(",", "")
            // Int is tried before long and double, so "7" becomes I32, "3000000000" becomes Lng
            // and "2.5" becomes Dbl.
            cleanedStr.toIntOrNull()?.let { return I32(it) }
            cleanedStr.toLongOrNull()?.let { return Lng(it) }
            if (cleanedStr.endsWith("L", true)) {
                val longWithoutSuffixOrComma = cleanedStr.substring(0, cleanedStr.length - 1)
                longWithoutSuffixOrComma.toLongOrNull()?.let { return Lng(it) }
            }
            cleanedStr.toDoubleOrNull()?.let { return Dbl(it) }
            if (cleanedStr.endsWith("D", true)) {
                val doubleWithoutSuffixOrComma = cleanedStr.substring(0, cleanedStr.length - 1)
                doubleWithoutSuffixOrComma.toDoubleOrNull()?.let { return Dbl(it) }
            }
            // When colorStr is given, it replaces the comma-stripped string in the quote check and
            // in the returned text, while numbers are still parsed from str.
            val text = colorStr ?: cleanedStr
            // A lone quote mark both starts and ends with a quote, so the length check sends it on
            // to UnquotedStr.
            if (text.startsWith("\"") && text.endsWith("\"") && text.length >= 2) {
                return Str(text.substring(1, text.length - 1))
            }
            return UnquotedStr(text)
        }
    }
}
