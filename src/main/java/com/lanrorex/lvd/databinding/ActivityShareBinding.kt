/*
 * Declares a binding pair with no fields, so constructing it looks up no views and only passes the
 * component and root on to LayoutBinding.
 */
package com.lanrorex.lvd.databinding

import android.view.View
import androidx.databinding.DataBindingComponent

abstract class ActivityShareBinding(component: Any?, root: View) : LayoutBinding(component, root)

class ActivityShareBindingImpl(component: DataBindingComponent?, root: View) : ActivityShareBinding(component, root)
