package c8

import com.zenrolin.jianying.R

/** BRV type-pool entries of the home sections' rows: the item layout of a model. */
class LandItem : (Any, Int) -> Int {
    override fun invoke(model: Any, position: Int) = R.layout.land_item
}

class LandInterface : (Any, Int) -> Int {
    override fun invoke(model: Any, position: Int) = R.layout.land_item
}

class VerticalItem : (Any, Int) -> Int {
    override fun invoke(model: Any, position: Int) = R.layout.vertical_item
}

class VerticalInterface : (Any, Int) -> Int {
    override fun invoke(model: Any, position: Int) = R.layout.vertical_item
}
