/*
 * Declares the two supported app languages, each carrying a fixed integer id returned by getId.
 */
package co.renrorio.directed.directlink.presentation.data.model.user.settings;

public enum Language {

    ENGLISH(1),
    FRENCH(2);

    private final int mId;

    Language(int id) {
        mId = id;
    }

    public int getId() {
        return mId;
    }
}
