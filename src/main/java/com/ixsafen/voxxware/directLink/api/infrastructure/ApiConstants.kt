/*
 * Groups string constants by topic in nested classes whose companion objects hold compile-time
 * values. The AuxType, ComponentType and ValueType values are the exact codes that the matching
 * enum classes take in and give back, so changing one here changes both what JSON is read and what
 * is written. Values in the other groups stand alone and are not tied to any enum in these files.
 */
package com.ixsafen.voxxware.directLink.api.infrastructure

class ApiConstants {

    class Values {
        companion object {
            /**
             * Braces are part of each value, so any code matching these strings must use the same
             * text, braces included.
             */
            const val DEFAULT_VALUE = "{DEFAULT_VALUE}"
            const val BYTE_OFFSET = "{BYTE_OFFSET}"
        }
    }

    class Commands {
        companion object {
            const val REVERT = "{REVERT}"
        }
    }

    class AuxType {
        companion object {
            /**
             * AuxTypeEnum.from compares against these exactly, so "sb" would not match
             * SWIPE_BUTTONS here.
             */
            const val SWIPE_BUTTONS = "SB"
            const val PANEL_BUTTONS = "PB"
        }
    }

    class ErrorCode {
        companion object {
            const val PRODUCT_NOT_FOUND = "pnf"
            const val FIRMWARE_NOT_FOUND = "fnf"
            const val EXCEPTION = "e"
        }
    }

    class ComponentType {
        companion object {
            /**
             * SLIDER and SLIDER_H are separate codes; ComponentTypeUIEnum.from compares whole
             * strings, so one is never read as the other.
             */
            const val SLIDER = "SLIDER"
            const val SLIDER_H = "SLIDER_H"
            const val SELECTOR = "SELECTOR"
            const val CHECKBOX = "CHECKBOX"
            const val DROPDOWN = "DROPDOWN"
            const val FILE = "FILE"
            const val BUTTON = "BUTTON"
            const val BUTTON_SELECTOR = "BUTTON_SELECTOR"
            const val TOGGLE = "TOGGLE"
        }
    }

    class ValueType {
        companion object {
            /**
             * ValueTypeEnum.from matches these exactly and falls back to INT for anything else.
             */
            const val INT = "INT"
            const val STRING = "STRING"
            const val HEX = "HEX"
            const val UPDATABLE = "UPDATABLE"
        }
    }

    class Icons {
        companion object {
            const val PLAY = "PLAY"
            const val STOP = "STOP"
            const val REVERT = "REVERT"
        }
    }

    class Fields {
        companion object {
            const val PARENT_VALUE = "{PARENT_VALUE}"
            const val RELATED_VALUE = "{RELATED_VALUE}"
        }
    }
}
