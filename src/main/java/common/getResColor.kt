/*
 * Resolves a colour resource to an ARGB int. The Fragment form needs an attached fragment, because
 * requireContext throws otherwise.
 */
package common

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

fun Context.getResColor(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)

fun Fragment.getResColor(@ColorRes id: Int): Int = requireContext().getResColor(id)
