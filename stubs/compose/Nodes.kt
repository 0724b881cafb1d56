// Node emission for hand-written composable code (what ComposeNode does, without the Compose plugin).
package compose

import androidx.compose.runtime.Composer

object Nodes {
    /**
     * Emits a UiNode [name] with [props] (replaced whenever they differ from the last composition),
     * then [content] as its children. A group keyed by [name] keeps a node of another name at the
     * same place (say after an `if` without its own group) from being reused for this one.
     */
    @JvmStatic
    fun emit(composer: Composer, name: String, props: Map<String, Any?>, content: ComposableBody?) {
        composer.startReplaceGroup(name.hashCode())
        composer.startReusableNode()
        if (composer.inserting) composer.createNode { UiNode(name) } else composer.useNode()
        val values = props.toMap()
        if (composer.inserting || composer.rememberedValue() != values) {
            composer.updateRememberedValue(values)
            composer.apply<Map<String, Any?>, UiNode>(values) { v -> this.props.clear(); this.props.putAll(v) }
        }
        content?.invoke(composer, 0)
        composer.endNode()
        composer.endReplaceGroup()
    }

    /**
     * A dropdown menu: a node "DropdownMenu" with `expanded`; while open, [items] and an onDismiss
     * (a tap outside or back, which `MainActivity` sends to an open menu first) that closes it.
     */
    @JvmStatic
    fun menu(composer: Composer, expanded: androidx.compose.runtime.MutableState<Any?>, items: ComposableBody) {
        val open = expanded.value == true
        emit(composer, "DropdownMenu", if (open) mapOf("expanded" to true, "onDismiss" to { expanded.value = false }) else mapOf("expanded" to false),
            ComposableBody { c, ch -> if (open) items.invoke(c, ch) })
    }
}
