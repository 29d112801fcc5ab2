package llc.redstone.systemsdata

/** Something named by its display text, [key]. */
interface Keyed {
    /**
     * Text that fromKey matches to rebuild the value, unless marked CustomKey.
     */
    val key: String
}
