/*
 * Adds key-value pairs to an intent as one bundle and returns the intent for chaining.
 */
package intents

import android.content.Intent
import androidx.core.os.bundleOf

fun Intent.putExtras(vararg pairs: Pair<String, Any?>): Intent = putExtras(bundleOf(*pairs))
