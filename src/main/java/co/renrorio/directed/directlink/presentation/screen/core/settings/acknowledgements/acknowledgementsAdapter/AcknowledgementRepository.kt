package co.renrorio.directed.directlink.presentation.screen.core.settings.acknowledgements.acknowledgementsAdapter

import co.renrorio.directed.directlink.presentation.screen.core.settings.acknowledgements.model.AcknowledgementModel

import io.reactivex.Single

internal class AcknowledgementRepository {

    /**
     * Because listAll sits in the companion object, it is called on the class itself and no
     * repository instance is ever needed.
     */
    companion object {
        fun listAll(): Single<List<AcknowledgementModel>> {
            // Single.just emits the prepared list at once on the subscribing thread and then
            // succeeds; it never signals an error, so subscribers need no failure handling for
            // this source.
            return Single.just(
                listOf(
                    AcknowledgementModel(
                        name = "Dagger",
                        license = "Apache License, Version 2.0",
                        copyright = "Copyright 2012 The Dagger Authors"
                    ),
                    AcknowledgementModel(
                        name = "Retrofit",
                        license = "Apache License, Version 2.0",
                        copyright = "Copyright 2013 Square, Inc."
                    ),
                    AcknowledgementModel(
                        name = "Moshi",
                        license = "Apache License, Version 2.0",
                        copyright = "Copyright 2015 Square, Inc."
                    ),
                    AcknowledgementModel(
                        name = "Timber",
                        license = "Apache License, Version 2.0",
                        copyright = "Copyright 2013 Jake Wharton"
                    ),
                    AcknowledgementModel(
                        name = "RxJava",
                        license = "Apache License, Version 2.0",
                        copyright = "Copyright (c) 2016-present, RxJava Contributors."
                    ),
                    AcknowledgementModel(
                        name = "RxAndroid",
                        license = "Apache License, Version 2.0",
                        copyright = "Copyright 2015 The RxAndroid authors"
                    ),
                    AcknowledgementModel(
                        name = "RxKotlin",
                        license = "Apache License, Version 2.0",
                        copyright = "Copyright 2015 The RxKotlin authors"
                    ),
                    AcknowledgementModel(
                        name = "Mockito",
                        license = "Apache License, Version 2.0",
                        copyright = "Copyright (c) 2007 Mockito contributors"
                    ),
                    AcknowledgementModel(
                        name = "RxAndroidBle",
                        license = "Apache License, Version 2.0",
                        copyright = "Copyright 2016 Polidea Sp. z o.o\nCopyright 2021 Dariusz Seweryn"
                    )
                )
            )
        }
    }
}
