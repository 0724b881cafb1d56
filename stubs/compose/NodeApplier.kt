// Applies the composition's node changes to a UiNode tree.
package compose

import androidx.compose.runtime.AbstractApplier

class NodeApplier(root: UiNode) : AbstractApplier<UiNode>(root) {
    /**
     * Children are attached only bottom up, so top-down insertion does nothing.
     */
    override fun insertTopDown(index: Int, instance: UiNode) {}
    override fun insertBottomUp(index: Int, instance: UiNode) = current.children.add(index, instance)
    override fun remove(index: Int, count: Int) = current.children.remove(index, count)
    override fun move(from: Int, to: Int, count: Int) = current.children.move(from, to, count)
    override fun onClear() = root.children.clear()
}
