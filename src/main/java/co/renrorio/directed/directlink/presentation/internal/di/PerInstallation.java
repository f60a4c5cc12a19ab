package co.renrorio.directed.directlink.presentation.internal.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * A scoping annotation to constraint the life of an object with the life of the installation.
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerInstallation {
}
