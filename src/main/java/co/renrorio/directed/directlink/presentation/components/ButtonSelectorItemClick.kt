package co.renrorio.directed.directlink.presentation.components

import android.widget.Button

import com.ixsafen.voxxware.directLink.api.res.FeatureAuxItemResModel

// Default click handler for button selector items; does nothing.
internal object ButtonSelectorItemClick: (Button, FeatureAuxItemResModel) -> Unit {
    override fun invoke(button: Button, model: FeatureAuxItemResModel) {}
}
