/*
 * Lists nine UI component kinds, each tied to its ComponentType code. toString returns that code
 * and from does the reverse lookup, so every constant survives a round trip through its string.
 * Any string from does not recognise maps to SELECTOR.
 */
package com.ixsafen.voxxware.directLink.api.infrastructure

enum class ComponentTypeUIEnum(val code: String) {
    SLIDER(ApiConstants.ComponentType.SLIDER), 
    SLIDER_H(ApiConstants.ComponentType.SLIDER_H),
    SELECTOR(ApiConstants.ComponentType.SELECTOR),
    CHECKBOX(ApiConstants.ComponentType.CHECKBOX),
    DROPDOWN(ApiConstants.ComponentType.DROPDOWN),
    FILE(ApiConstants.ComponentType.FILE),
    BUTTON(ApiConstants.ComponentType.BUTTON),
    BUTTON_SELECTOR(ApiConstants.ComponentType.BUTTON_SELECTOR),
    TOGGLE(ApiConstants.ComponentType.TOGGLE);

    override fun toString(): String {
        // Returning the constructor's code keeps toString in step with it without a separate when.
        return code
    }

    companion object {
        fun from(string: String): ComponentTypeUIEnum {
            // Matching is exact; a string such as "Slider" silently becomes SELECTOR instead of
            // failing.
            return when (string) {
                ApiConstants.ComponentType.SLIDER -> SLIDER
                ApiConstants.ComponentType.SLIDER_H -> SLIDER_H
                ApiConstants.ComponentType.SELECTOR -> SELECTOR
                ApiConstants.ComponentType.CHECKBOX -> CHECKBOX
                ApiConstants.ComponentType.DROPDOWN -> DROPDOWN
                ApiConstants.ComponentType.FILE -> FILE
                ApiConstants.ComponentType.BUTTON -> BUTTON
                ApiConstants.ComponentType.BUTTON_SELECTOR -> BUTTON_SELECTOR
                ApiConstants.ComponentType.TOGGLE -> TOGGLE
                else -> SELECTOR
            }
        }

    }

}
