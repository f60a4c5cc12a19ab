/*
 * Binds one Boolean flag, fixed when the module is built, under the name isKey2GoLogPresent.
 */
package co.renrorio.directed.directlink.presentation.internal.di.modules;

import co.renrorio.directed.directlink.presentation.internal.di.PerActivity;

import dagger.Provides;

import javax.inject.Named;

/**
 * Provides whether a Key2Go log is already on the connected module.
 */
@dagger.Module
public class Key2GoConnectedModule {
    private final boolean mIsKey2GoLogPresent;

    public Key2GoConnectedModule(boolean isKey2GoLogPresent) {
        mIsKey2GoLogPresent = isKey2GoLogPresent;
    }

    @Provides
    @PerActivity
    @Named("isKey2GoLogPresent")
    Boolean provideIsKey2GoLogPresent() {
        // The qualifier keeps it apart from any other Boolean binding, and boxing the primitive
        // field means the provided value is never null.
        return mIsKey2GoLogPresent;
    }
}
