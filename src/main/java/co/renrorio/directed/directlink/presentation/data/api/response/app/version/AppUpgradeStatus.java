/*
 * Lists the three upgrade states, each with a fixed numeric id, and maps an id back to its
 * constant.
 */
package co.renrorio.directed.directlink.presentation.data.api.response.app.version;

import com.google.common.collect.FluentIterable;

import java.util.Arrays;

public enum  AppUpgradeStatus {
    UPGRADE_REQUIRED( 1 ),
    UPGRADE_RECOMMENDED( 2 ),
    NO_UPGRADE_NEEDED( 3 );

    private final int mId;

    AppUpgradeStatus( int value ) {
        mId = value;
    }

    final int getId(){
        return mId;
    }

    public static AppUpgradeStatus from( int id ){
        // Walks values() in declaration order and returns the first constant with an equal id. An
        // id such as 0 or 4 matches nothing and gives null.
        return FluentIterable.from( Arrays.asList( values() ) )
                .firstMatch( input -> input.getId() ==  id ).orNull();
    }
}
