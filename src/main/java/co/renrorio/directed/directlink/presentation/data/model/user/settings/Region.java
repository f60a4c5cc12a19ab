/*
 * Lists the selectable regions, each with an integer id and a legacy id. Every constant currently
 * passes 0 as its legacy id.
 */
package co.renrorio.directed.directlink.presentation.data.model.user.settings;

public enum Region {

    CANADA(38, 0),
    UNITED_STATES(223, 0),
    EUROPE(240, 0),
    ASIA(244, 0);

    private final int mId;

    private final int mLegacyId;

    Region(int id, int legacyId) {
        mId = id;
        mLegacyId = legacyId;
    }

    public int getId() {
        return mId;
    }

    public int getLegacyId() {
        return mLegacyId;
    }
}
