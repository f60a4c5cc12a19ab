package co.renrorio.directed.directlink.presentation.util

import android.telephony.PhoneNumberUtils
import android.text.TextUtils
import java.util.regex.Pattern

object ValidationUtils {

    /**
     * The whole string must match. It must be 8 to 15 characters from the allowed set, with at
     * least one lowercase letter, one uppercase letter and one digit.
     */
    fun passwordValidCharsPredicate(password: String): Boolean {
        return PASSWORD_PATTERN.matcher(password).matches()
    }

    fun isPhoneNumberValid(number: String?): Boolean {
        // Null fails, because the nullable contains returns false. Length is counted after
        // trimming surrounding whitespace, so it must be 11 to 13.
        return IntRange(11, 13).contains(number?.let { TextUtils.getTrimmedLength(it) }) &&
                PhoneNumberUtils.isGlobalPhoneNumber(number)
    }

    /**
    8 - 15 characters;
    lowercase;
    Uppercase;
    numbers;
    optional non-alphanumeric (-, _, $, +,!, *, ,, ;, /, ?, @, :, &, ~, =)
     */
    private val PASSWORD_PATTERN = Pattern.compile(
        "^" +
                "(?=.*[a-z])" + //at least 1 lowercase char
                "(?=.*[A-Z])" + //at least 1 uppercase char
                "(?=.*\\d)" + //at least 1 digit required
                "(?=.*[-_\$+!*,;/?@:&~=]*)" + //special chars are optional
                "[A-Za-z\\d-_\$+!*,;/?@:&~=]" +
                "{8,15}" + //any character group the password will accept
                "\$"
    )
}
