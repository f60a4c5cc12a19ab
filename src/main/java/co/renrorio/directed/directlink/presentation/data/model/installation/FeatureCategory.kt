/*
 * Maps feature categories to numeric ids that skip values, so id and ordinal differ from
 * SENSE_CONFIG on.
 */
package co.renrorio.directed.directlink.presentation.data.model.installation

enum class FeatureCategory constructor(val id: Int) {
    SECURITY(0),
    REMOTE_STARTER(1),
    SYSTEM(2),
    SENSE_CONFIG(4),
    SPECIAL(5),
    DATA_CONFIGURATION(7),
    DIGITAL_RSR(8),
    PROGRAMMABLE_INPUTS_OUTPUTS(14),
    THREE_X_LOCK_START(16)
}
