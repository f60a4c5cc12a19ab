/*
 * Builds a service-level component from an ApplicationComponent. The built component stores
 * nothing and wires nothing, and an IntentServiceModule given to the builder is only checked for
 * null.
 */
package co.renrorio.directed.directlink.presentation.internal.di.components;

import co.renrorio.directed.directlink.presentation.internal.di.modules.IntentServiceModule;

import dagger.internal.Preconditions;

public final class DaggerSeviceComponent {
    private DaggerSeviceComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Holds no state; the application component passed in is accepted but not kept.
     */
    private static final class SeviceComponentImpl implements SeviceComponent {
        private final SeviceComponentImpl seviceComponentImpl = this;

        private SeviceComponentImpl(ApplicationComponent applicationComponentParam) {
        }
    }

    public static final class Builder {
        private ApplicationComponent applicationComponent;

        private Builder() {
        }

        /**
         * @deprecated This module is declared, but an instance is not used in the component. This
         * method is a no-op.
         */
        @Deprecated
        public Builder intentServiceModule(IntentServiceModule intentServiceModule) {
            // Null still throws NullPointerException even though the module is otherwise
            // discarded.
            Preconditions.checkNotNull(intentServiceModule);
            return this;
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }

        public SeviceComponent build() {
            // Only the application component is required; omitting it throws
            // IllegalStateException.
            Preconditions.checkBuilderRequirement(
                    applicationComponent, ApplicationComponent.class);
            return new SeviceComponentImpl(applicationComponent);
        }
    }
}
