/*
 * Account access levels that Gson reads from the JSON strings "0" to "3" and that fromId maps from
 * integers.
 */
package co.renrorio.directed.directlink.presentation.data.model.user;

import com.google.gson.annotations.SerializedName;

public enum AccountType {
    @SerializedName("0")
    NO_SPECIAL_ACCESS(0),

    @SerializedName("1")
    ALPHA_TESTER(1),

    @SerializedName("2")
    INTERNAL(2),

    @SerializedName("3")
    ALPHA_TESTER_AND_INTERNAL(3);

    private final int mId;

    AccountType(int id) {
        mId = id;
    }

    /**
     * Unknown ids fall back to NO_SPECIAL_ACCESS instead of throwing, e.g. fromId(7) gives
     * NO_SPECIAL_ACCESS.
     */
    public static AccountType fromId(int id) {
        for (AccountType accountType : values()) {
            if (accountType.getId() == id) return accountType;
        }
        return NO_SPECIAL_ACCESS;
    }

    public int getId() {
        return mId;
    }
}
