package support

/** The body of the app.layout type-pool entries: the item layout, whatever the model and position. */
object LayoutLambdas {
    @JvmStatic
    fun layoutId(viewType: Int, receiver: Any, name: String, layout: Int): Any? = layout
}
