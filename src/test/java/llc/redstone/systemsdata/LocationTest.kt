/*
 * Checks that Location rebuilds fixed locations from their keys, and how custom coordinates print,
 * compare and survive a JSON round trip. One shared three-axis Custom value is the base case for
 * the print and JSON tests.
 */
package llc.redstone.systemsdata

import kotlinx.serialization.json.Json
import llc.redstone.systemsdata.Location.Custom
import llc.redstone.systemsdata.Location.Custom.Coordinate
import llc.redstone.systemsdata.Location.Custom.Type
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNotEquals
import kotlin.test.assertNull

class LocationTest {
    /**
     * The three axes cover each Type: a plain "1", a relative "2" printed with a "~" prefix, and a
     * caret axis with a null value, printed as a bare "^".
     */
    private val custom = Custom(Coordinate("1"), Coordinate("2", Type.RELATIVE), Coordinate(null, Type.CARET))

    @Test
    fun fromKey() {
        for (location in listOf(Location.HouseSpawn, Location.InvokersLocation, Location.CurrentLocation)) {
            assertEquals(location, Location.fromKey(location.key))
        }
        // The custom key is expected to give null because that location also needs its
        // coordinates.
        assertNull(Location.fromKey("Custom Coordinates"))
        assertNull(Location.fromKey("Nowhere"))
    }

    @Test
    fun customPrintsAndCompares() {
        assertEquals("1 ~2 ^", custom.toString())
        val withYaw = Custom(Coordinate("1"), Coordinate(null, Type.NORMAL), Coordinate("3"), Coordinate("90", Type.RELATIVE))
        assertEquals("1 null 3 ~90", withYaw.toString())
        // Equality is expected to treat an empty caret value the same as a null one.
        assertEquals(custom, Custom(Coordinate("1"), Coordinate("2", Type.RELATIVE), Coordinate("", Type.CARET)))
        assertNotEquals<Location>(custom, withYaw)
    }

    @Test
    fun jsonRoundTrip() {
        val withYaw = Custom(Coordinate("1"), Coordinate("2"), Coordinate("3"), Coordinate("45"))
        for (location in listOf(Location.InvokersLocation, custom, withYaw)) {
            // Encoding and decoding go through the Location serializer, so the concrete subtype
            // has to be recorded and restored.
            val back = Json.decodeFromString(Location.serializer(), Json.encodeToString(Location.serializer(), location))
            assertEquals(location, back)
            assertEquals(location.key, back.key)
        }
    }
}
