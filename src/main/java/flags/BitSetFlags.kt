package flags

import java.util.BitSet

/**
 * A set of numbered flags (purpose or vendor ids), bit n set when id n is on.
 */
class BitSetFlags(@JvmField val bits: BitSet)
