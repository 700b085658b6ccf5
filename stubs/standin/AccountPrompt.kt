// Stand-in for the account chooser of the sign-in services (Facebook, Google, Firebase): asks the user for the email to sign in with.
package standin

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.util.Patterns
import android.widget.EditText

/** Asks for an email address; [done] gets it, or null when the user cancels or gives none. */
fun askAccount(activity: Activity, service: String, done: (String?) -> Unit) {
    val input = EditText(activity)
    input.hint = "Email"
    input.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
    var answered = false
    AlertDialog.Builder(activity)
        .setTitle("Sign in with $service")
        .setView(input)
        .setPositiveButton(android.R.string.ok) { _, _ ->
            answered = true
            val email = input.text.toString().trim()
            done(if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) email else null)
        }
        .setNegativeButton(android.R.string.cancel, null)
        .setOnDismissListener { if (!answered) done(null) }
        .show()
}

/** The part of the email before the @, as the account's display name. */
fun nameOf(email: String) = email.substringBefore('@')

/**
 * The sign-in screen for callers that wait for an activity result: RESULT_OK with EXTRA_EMAIL,
 * or RESULT_CANCELED.
 */
class AccountPromptActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        askAccount(this, intent.getStringExtra(EXTRA_SERVICE) ?: "") { email ->
            if (email != null) setResult(RESULT_OK, Intent().putExtra(EXTRA_EMAIL, email))
            else setResult(RESULT_CANCELED)
            finish()
        }
    }

    companion object {
        const val EXTRA_SERVICE = "service"
        const val EXTRA_EMAIL = "email"
    }
}
