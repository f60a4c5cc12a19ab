/*
 * Ties four value kinds to their ValueType codes, with toString giving the code and from doing the
 * reverse lookup.
 */
package com.ixsafen.voxxware.directLink.api.infrastructure

enum class ValueTypeEnum(val code: String) {
    INT(ApiConstants.ValueType.INT), 
    STRING(ApiConstants.ValueType.STRING), 
    HEX(ApiConstants.ValueType.HEX),
    UPDATABLE(ApiConstants.ValueType.UPDATABLE);

    override fun toString(): String {
        // The when covers every constant with no else, so adding a constant without a branch here
        // fails to compile.
        return when(this) {
            INT -> ApiConstants.ValueType.INT
            STRING -> ApiConstants.ValueType.STRING
            HEX -> ApiConstants.ValueType.HEX
            UPDATABLE -> ApiConstants.ValueType.UPDATABLE
        }
    }

    companion object {
        fun from(string: String): ValueTypeEnum {
            // Unknown or differently cased strings, such as "int", fall back to INT.
            return when (string) {
                ApiConstants.ValueType.INT -> INT
                ApiConstants.ValueType.STRING -> STRING
                ApiConstants.ValueType.HEX -> HEX
                ApiConstants.ValueType.UPDATABLE -> UPDATABLE
                else -> INT
            }
        }
    }
}
