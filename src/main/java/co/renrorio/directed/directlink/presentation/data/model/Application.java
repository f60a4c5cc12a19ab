/*
 * Maps each client platform to a fixed numeric id, which getId returns.
 */
package co.renrorio.directed.directlink.presentation.data.model;

public enum Application {
    ANDROID(10),
    IPHONE(9);

    private final int mId;

    Application(int id) {
        mId = id;
    }

    public int getId() {
        return mId;
    }

}
