package arguments

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

/** Adds [pair] to the fragment's arguments. */
infix fun <F : Fragment> F.withArguments(pair: Pair<String, Any?>): F = apply {
    arguments = (arguments ?: Bundle()).apply { putAll(bundleOf(pair)) }
}
