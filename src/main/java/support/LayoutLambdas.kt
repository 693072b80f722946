package support

/** What the compiled item-layout lambdas of app.layout call: the layout of a model, whatever its position. */
object LayoutLambdas {
    fun layoutId(viewType: Int, receiver: Any, name: String, layout: Int): Int = layout
}
