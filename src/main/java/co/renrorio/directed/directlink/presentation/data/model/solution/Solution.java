/*
 * A solution entry pairing a Category with a name. Parceler serializes it in BEAN mode through the
 * annotated constructor and properties. Equality, hashing and toString all use both values.
 * Category maps numeric ids to constants, falling back to UNKNOWN_CATEGORY for any id not listed.
 */
package co.renrorio.directed.directlink.presentation.data.model.solution;

import co.renrorio.directed.directlink.presentation.data.model.DisplayableItem;

import com.google.common.base.Objects;
import com.google.common.collect.FluentIterable;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;
import org.parceler.ParcelProperty;

@Parcel(Parcel.Serialization.BEAN)
public class Solution implements DisplayableItem {
    public enum Category implements DisplayableItem {
        UNASSIGNED(0),
        DIRECTED_DIGITAL_SYSTEM(1),
        REMOTE_START_READY(2),
        COMBO_SOLUTION(3),
        CONVENIENCE_SOLUTION(4),
        IMMOBILIZER_OVERRIDE_SOLUTION(5),
        IGNITION_INTERFACE_SOLUTION(6),
        STANDALONE_SOLUTION(7),
        DATA_CRUISE(8),
        XPRESSKIT_ACCESSORIES(9),
        INCONSISTENT(10),
        ANALOG_SOLUTION(11),
        UNKNOWN_CATEGORY(-1);

        /**
         * Scans values() in declaration order and returns the first constant with the given id.
         * For example, fromId(5) gives IMMOBILIZER_OVERRIDE_SOLUTION, and fromId(12) gives
         * UNKNOWN_CATEGORY; fromId(-1) also gives UNKNOWN_CATEGORY, since -1 is that constant's
         * own id.
         */
        public static Category fromId(final int id) {
            return FluentIterable
                    .from(values())
                    .firstMatch(categoryInList ->
                            categoryInList != null && categoryInList.getId() == id)
                    .or(UNKNOWN_CATEGORY);
        }

        private final int mId;

        Category(int id) {
            mId = id;
        }

        public int getId() {
            return mId;
        }
    }

    @ParcelProperty("category")
    Category mCategory;

    @ParcelProperty("name")
    String mName;

    @ParcelConstructor
    public Solution(Category category, String name) {
        mCategory = category;
        mName = name;
    }

    public Category getCategory() {
        return mCategory;
    }

    public String getName() {
        return mName;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (other == null || getClass() != other.getClass()) {
            return false;
        }

        Solution solution = (Solution) other;

        // Category is compared by identity, which is enough for enum constants; the name
        // comparison accepts null on either side.
        return mCategory == solution.mCategory &&
                Objects.equal(mName, solution.mName);
    }

    @Override
    public int hashCode() {
        // Hashes the same two values that equals compares, so equal solutions share a hash code.
        return Objects.hashCode(mCategory, mName);
    }

    @Override
    public String toString() {
        // Formats as name then category, e.g. "Kit (COMBO_SOLUTION)" for name Kit and category
        // COMBO_SOLUTION.
        return String.format("%s (%s)", mName, mCategory);
    }
}
