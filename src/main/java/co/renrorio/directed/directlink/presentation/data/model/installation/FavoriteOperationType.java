/*
 * Two favorite operations, add and remove, each tied to a fixed numeric id.
 */
package co.renrorio.directed.directlink.presentation.data.model.installation;

public enum FavoriteOperationType {

    ADD(1),
    REMOVE(2);

    private final int mId;

    FavoriteOperationType(int id) {
        mId = id;
    }

    public int getId() {
        return mId;
    }
}
