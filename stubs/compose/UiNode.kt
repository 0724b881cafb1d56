// A plain node of the stand-in UI tree that composable code builds through NodeApplier.
package compose

class UiNode(val name: String) {
    val props: MutableMap<String, Any?> = mutableMapOf()
    val children: MutableList<UiNode> = mutableListOf()

    /** Finds the first node (depth first, this one included) that [match] accepts. */
    fun find(match: (UiNode) -> Boolean): UiNode? =
        if (match(this)) this else children.firstNotNullOfOrNull { it.find(match) }

    /** The tree as indented lines: name, the non-callback properties sorted, and `[click]` for an onClick. */
    fun dump(): String = buildString { dumpTo(this, 0) }

    private fun dumpTo(out: StringBuilder, depth: Int) {
        out.append("  ".repeat(depth)).append(name)
        props.toSortedMap().forEach { (k, v) -> if (v !is Function<*>) out.append(' ').append(k).append('=').append(v) }
        if (props["onClick"] != null) out.append(" [click]")
        out.append('\n')
        children.forEach { it.dumpTo(out, depth + 1) }
    }

    override fun toString() = "UiNode($name)"
}
