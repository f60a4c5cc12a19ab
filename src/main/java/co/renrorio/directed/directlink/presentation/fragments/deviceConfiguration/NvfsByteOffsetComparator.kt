/*
 * Orders items by their byteOffset, casting both to FeatureResModel; other types throw
 * ClassCastException.
 */
package co.renrorio.directed.directlink.presentation.fragments.deviceConfiguration

import com.ixsafen.voxxware.directLink.api.res.FeatureResModel

class NvfsByteOffsetComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as FeatureResModel).byteOffset, (o2 as FeatureResModel).byteOffset)
    }
}
