/*
 * Checks EditText contents; the empty, length and email checks use the trimmed text, while the
 * password check uses the raw text, so leading or trailing spaces count as characters there.
 */
package com.pelredor.myoliftqt.Utils

import android.util.Patterns
import android.widget.EditText
import java.util.regex.Pattern

/**
 * Helper object to validate values for fragments
 */

object TextFieldValidator {
    /**
     * Requires at least one lowercase letter, one uppercase letter and one digit, with eight or
     * more characters drawn from letters, digits, space and the listed punctuation.
     */
    private val PASSWORD: Pattern =
        Pattern.compile("^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)[a-zA-Z\\d !\"#\$%&'()*+,-./:;<=>?@^_`{|}~]{8,}$")

    fun isEmpty(et: EditText): Boolean {
        return getText(et).isEmpty()
    }

    fun isLengthValid(et: EditText, min: Int, max: Int): Boolean {
        return getText(et).length in min..max
    }

    fun isEmailValid(et: EditText): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(getText(et)).matches()
    }

    fun isPasswordValid(et: EditText): Boolean {
        return PASSWORD.matcher(et.text.toString()).matches()
    }

    private fun getText(et: EditText): String {
        return et.text.toString().trim()
    }
}
