package llc.redstone.systemsdata

/**
 * Item data with an optional raw NBT string and slot; relativeFileLocation has no default and must
 * always be given.
 */
data class ItemStack(
    // normal nbt string, ex: '{Unbreaking:3}' or null
    val nbt: String? = null,

    val slot: Int? = null,

    val relativeFileLocation: String
)
