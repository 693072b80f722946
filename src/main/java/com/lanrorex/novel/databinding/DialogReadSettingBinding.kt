/*
 * Declares the abstract binding of the read-settings dialog layout and the concrete class the
 * mapper creates for it.
 */
package com.lanrorex.novel.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import com.lanrorex.lvd.databinding.LayoutBinding

abstract class DialogReadSettingBinding(component: Any?, root: View) : LayoutBinding(component, root)

class DialogReadSettingBindingImpl(component: DataBindingComponent?, root: View) : DialogReadSettingBinding(component, root)
