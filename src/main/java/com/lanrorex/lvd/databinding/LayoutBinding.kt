package com.lanrorex.lvd.databinding

import android.util.SparseArray
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Base of the bindings the data-binding compiler would generate for the app's layouts (no compiler
 * runs in this build, so they are written by hand). A binding holds the views that the code reads,
 * found by id in its layout, and keeps each variable it is given under its BR id. A binding that
 * shows a variable overrides [executeBindings], which runs after a variable changes.
 */
abstract class LayoutBinding(component: Any?, root: View) : ViewDataBinding(component, root, 0) {
    private val variables = SparseArray<Any?>()
    private var dirty = false

    init {
        setRootTag(root)
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        variables.put(variableId, value)
        invalidateAll()
        return true
    }

    /** The value last set for the variable [variableId]. */
    @Suppress("UNCHECKED_CAST")
    fun <T> getVariable(variableId: Int): T? = variables.get(variableId) as T?

    /** A variable as a property: `var user: UserInfo? by variable(BR.user)`. */
    protected fun <T> variable(variableId: Int) = object : ReadWriteProperty<Any?, T?> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): T? = getVariable(variableId)

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
            setVariable(variableId, value)
        }
    }

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false

    override fun hasPendingBindings() = dirty

    override fun invalidateAll() {
        dirty = true
        requestRebind()
    }

    override fun executePendingBindings() {
        super.executePendingBindings()
        dirty = false
    }
}

/** A generated binding's static bind(View): the binding of a layout's root view, made by the mapper from its tag. */
fun <T : ViewDataBinding> bindView(view: View): T = DataBindingUtil.bind(view)!!
