/*
 * Models the places an action can name: three fixed places identified by a display key, and a
 * Custom point built from coordinates. Each subclass passes its key to Location, and fromKey maps
 * a key back to one of the fixed objects. Custom prints its coordinates as space-separated
 * command-style text, and its equality and hash are built on that text.
 */
package llc.redstone.systemsdata

import kotlinx.serialization.Serializable

@Serializable
sealed class Location(override val key: String) : Keyed {
    @Serializable
    object HouseSpawn : Location("House Spawn Location")
    @Serializable
    object InvokersLocation : Location("Invokers Location")
    @Serializable
    object CurrentLocation : Location("Current Location")

    @Serializable
    @CustomKey
    class Custom(val x: Coordinate, val y: Coordinate, val z: Coordinate, val yaw: Coordinate? = null, val pitch: Coordinate? = null) :
        Location("Custom Coordinates") {
        @Serializable
        data class Coordinate(val value: String?, val type: Type) {
            constructor(value: String): this(value, Type.NORMAL)
        }
        enum class Type {
            NORMAL, RELATIVE, CARET
        }

        override fun toString(): String {
            fun formatCoordinate(coordinate: Coordinate): String {
                return when (coordinate.type) {
                    Type.NORMAL -> coordinate.value.toString()
                    // Relative and caret coordinates may have a null value, which prints as a bare
                    // "~" or "^"; for example, RELATIVE with "5" prints "~5".
                    Type.RELATIVE -> "~" + (coordinate.value ?: "")
                    Type.CARET -> "^" + (coordinate.value ?: "")
                }
            }
            val yawStr = yaw?.let { formatCoordinate(it) }
            val pitchStr = pitch?.let { formatCoordinate(it) }
            // Yaw and pitch are included only when set, so a point prints as three to five parts,
            // for example "1 ~2 ^3".
            return listOfNotNull(formatCoordinate(x), formatCoordinate(y), formatCoordinate(z), yawStr, pitchStr)
                .joinToString(" ")
        }

        /**
         * Equality compares the printed text, so two Customs match whenever they print the same;
         * hashCode follows it.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Custom) return false
            return other.toString() == this.toString()
        }

        override fun hashCode(): Int = toString().hashCode()
    }

    companion object {
        /**
         * Custom's shared key and any unknown key return null, because a Custom cannot be built
         * without coordinates.
         */
        fun fromKey(key: String): Location? = when (key) {
            HouseSpawn.key -> HouseSpawn
            InvokersLocation.key -> InvokersLocation
            CurrentLocation.key -> CurrentLocation
            else -> null
        }
    }
}
