// Stand-in for BRV's adapter (com.drake.brv, not served): model types mapped to item layouts, data-binding
// items bound to their model, create/bind/click/checked callbacks; written from the app's callers.
package com.drake.brv

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import java.lang.reflect.Modifier
import kotlin.reflect.KClass

open class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {
    var rv: RecyclerView? = null

    /** Model class → item layout of a model at a position. */
    val typePool = mutableMapOf<KClass<*>, Any.(Int) -> Int>()

    /** The same for interfaces (and super classes) that models implement. */
    val interfacePool = mutableMapOf<KClass<*>, Any.(Int) -> Int>()

    inline fun <reified M> addType(@LayoutRes layout: Int) {
        if (Modifier.isInterface(M::class.java.modifiers)) interfacePool[M::class] = { layout }
        else typePool[M::class] = { layout }
    }

    /** The layout of a model of type [M], chosen by [block] from the model and its position. */
    inline fun <reified M> addType(noinline block: Any.(Int) -> Int) {
        // Unlike BRV, which stores the block of an interface type in interfacePool so that models
        // implementing it match, this stub always stores it in typePool, so it matches only models
        // whose exact class is M.
        typePool[M::class] = block
    }

    private var list: MutableList<Any?>? = null
    private val checked = sortedSetOf<Int>()

    var models: List<Any?>?
        get() = list
        @JvmName("assignModels") set(value) {
            list = value?.toMutableList()
            checked.clear()
            notifyDataSetChanged()
        }

    fun setModels(value: List<Any?>?) {
        models = value
    }

    fun addModels(value: List<Any?>?) {
        if (value.isNullOrEmpty()) return
        val target = list ?: mutableListOf<Any?>().also { list = it }
        val start = target.size
        target.addAll(value)
        notifyItemRangeInserted(start, value.size)
    }

    @Suppress("UNCHECKED_CAST")
    fun <M> getModel(position: Int): M = list!![position] as M

    private var onCreate: (BindingViewHolder.(Int) -> Unit)? = null
    private var onBind: (BindingViewHolder.() -> Unit)? = null
    private val clicks = LinkedHashMap<Int, BindingViewHolder.(Int) -> Unit>()
    private var onChecked: ((Int, Boolean, Boolean) -> Unit)? = null

    /** Only one item checked at a time. */
    var singleMode = false

    fun onCreate(block: BindingViewHolder.(viewType: Int) -> Unit) { onCreate = block }

    fun onBind(block: BindingViewHolder.() -> Unit) { onBind = block }

    /**
     * The block runs on every tap, unlike BRV's onClick, which ignores taps that come within its
     * click throttle interval of the previous one.
     */
    fun onClick(@IdRes vararg id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        for (i in id) clicks[i] = block
    }

    fun onClick(@IdRes id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        clicks[id] = block
    }

    fun onChecked(block: (position: Int, checked: Boolean, allChecked: Boolean) -> Unit) { onChecked = block }

    /** Checks or unchecks the item at [position] and reports it to [onChecked]; in [singleMode] checking one unchecks the other. */
    fun setChecked(position: Int, checked: Boolean) {
        if (this.checked.contains(position) == checked) return
        if (checked && singleMode) this.checked.toList().forEach { setChecked(it, false) }
        if (checked) this.checked.add(position) else this.checked.remove(position)
        onChecked?.invoke(position, checked, this.checked.size == itemCount)
    }

    override fun getItemCount() = list?.size ?: 0

    override fun getItemViewType(position: Int): Int {
        val model: Any = getModel(position)
        val type = typePool[model::class]
            ?: interfacePool.entries.firstOrNull { it.key.isInstance(model) }?.value
            ?: throw IllegalStateException("No item type for ${model.javaClass.name}: addType<${model.javaClass.simpleName}>(R.layout.item)")
        return model.type(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val holder = BindingViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))
        for ((id, block) in clicks) holder.itemView.findViewById<View>(id)?.setOnClickListener { holder.block(id) }
        onCreate?.invoke(holder, viewType)
        return holder
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) = holder.bind(list!![position])

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) { rv = recyclerView }

    inner class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val context: Context = itemView.context
        val adapter: BindingAdapter get() = this@BindingAdapter

        /** The item's binding: made by the data-binding mapper for a binding layout, else by [getBinding]. */
        var viewBinding: ViewBinding? = try {
            DataBindingUtil.bind<ViewDataBinding>(itemView)
        } catch (e: IllegalArgumentException) {
            null
        }

        private var model: Any? = null

        val modelPosition: Int get() = layoutPosition

        internal fun bind(model: Any?) {
            this.model = model
            (viewBinding as? ViewDataBinding)?.run {
                setVariable(BR.m, model)
                executePendingBindings()
            }
            onBind?.invoke(this)
        }

        @Suppress("UNCHECKED_CAST")
        fun <M> getModel(): M = model as M

        inline fun <reified B : ViewBinding> getBinding(): B = viewBinding as? B
            ?: (B::class.java.getMethod("bind", View::class.java).invoke(null, itemView) as B).also { viewBinding = it }

        fun <V : View> findView(@IdRes id: Int): V = itemView.findViewById(id)
    }
}
