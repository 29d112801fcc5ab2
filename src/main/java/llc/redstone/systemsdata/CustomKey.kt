package llc.redstone.systemsdata

/** Marks a [Keyed] class whose key alone cannot bring it back, so fromKey skips it. */
annotation class CustomKey
