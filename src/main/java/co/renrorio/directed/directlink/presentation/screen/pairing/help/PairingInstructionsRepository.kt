/*
 * Supplies the fixed step lists for two pairing help pages. The first page shows step images one
 * to three, and the second shows images four to eight, so the eight images run in order across
 * both pages. Every step uses the same description string, R.string.pairing_instructions. Each
 * call builds a new list.
 */
package co.renrorio.directed.directlink.presentation.screen.pairing.help

import co.renrorio.directed.directlink.presentation.R

class PairingInstructionsRepository {

    /**
     * Because the functions live in the companion object, callers reach them through the class
     * name without creating an instance.
     */
    companion object {

        /**
         * Three steps; the models could go to PairingInstructionsStepFragment.createFragment,
         * which accepts a list of this type.
         */
        fun getPairingInstructionsFirstScreenSteps(): List<PairingInstructionModel> =
            listOf(
                PairingInstructionModel(
                    imageRes = R.drawable.pairing_step_one,
                    descriptionRes = R.string.pairing_instructions
                ),
                PairingInstructionModel(
                    imageRes = R.drawable.pairing_step_two,
                    descriptionRes = R.string.pairing_instructions
                ),
                PairingInstructionModel(
                    imageRes = R.drawable.pairing_step_three,
                    descriptionRes = R.string.pairing_instructions
                ),
            )

        /**
         * Five steps; this page continues where the first page's list stops.
         */
        fun getPairingInstructionsSecondScreenSteps(): List<PairingInstructionModel> =
            listOf(
                PairingInstructionModel(
                    imageRes = R.drawable.pairing_step_four,
                    descriptionRes = R.string.pairing_instructions
                ),
                PairingInstructionModel(
                    imageRes = R.drawable.pairing_step_five,
                    descriptionRes = R.string.pairing_instructions
                ),
                PairingInstructionModel(
                    imageRes = R.drawable.pairing_step_six,
                    descriptionRes = R.string.pairing_instructions
                ),
                PairingInstructionModel(
                    imageRes = R.drawable.pairing_step_seven,
                    descriptionRes = R.string.pairing_instructions
                ),
                PairingInstructionModel(
                    imageRes = R.drawable.pairing_step_eight,
                    descriptionRes = R.string.pairing_instructions
                )
            )
    }
}
