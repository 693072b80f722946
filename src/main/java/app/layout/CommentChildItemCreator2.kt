/*
 * Passes viewType, the receiver, a fixed string and R.layout.comment_child_item to
 * LayoutLambdas.layoutId, returning its result.
 */
package app.layout

import com.zenrolin.jianying.R
import support.LayoutLambdas

class CommentChildItemCreator2 : kotlin.jvm.internal.Lambda<Any?>(2), Function2<Any, Int, Any?> {
  override operator fun invoke(receiver: Any, viewType: Int): Any? {
    return LayoutLambdas.layoutId(viewType, receiver, "\$this\$null", R.layout.comment_child_item)
  }
}
