// The names MarkdownEditActions (the markdown editor's view model and its actions) uses that nothing else declared: the editor's view-model base (EditorItem), the markdown list parsing and the line toggles, with real behaviour; Kotlin string helpers.
package unnamed

/** The view model's construction arguments: the note it edits and, when it shares one, the text state. */
class EditorScope @JvmOverloads constructor(@JvmField val item: FileItem, @JvmField val shared: MutableState? = null, @JvmField val sharedEdit: MutableState? = null)

/** The view model's configuration (nothing the editor reads). */
class EditorConfig

/** The editor's view-model base as ScreenContentLambda and MarkdownEditActions name it: [ViewModelHolder] with its state and applyEdit. */
open class EditorItem : ViewModelHolder {
    @JvmField
    val first: String?

    @JvmField
    val second: String?

    constructor(scope: EditorScope, config: EditorConfig) : super(scope.item, scope.shared, scope.sharedEdit) {
        first = null
        second = null
    }

    constructor(scope: EditorScope, config: EditorConfig, first: String, second: String) : super(scope.item, scope.shared, scope.sharedEdit) {
        this.first = first
        this.second = second
    }
}

/** The annotated string as the markdown actions read it. */

/** TextRange's accessors (another name of [TextRangeUtils]). */
object TextRanges {
    @JvmField
    val ZERO = 0

    @JvmStatic
    fun start(range: Long): Int = TextRangeUtils.start(range)

    @JvmStatic
    fun end(range: Long): Int = TextRangeUtils.end(range)

    @JvmStatic
    fun collapsed(range: Long): Boolean = TextRangeUtils.collapsed(range)
}

/** Kotlin's string helpers. */
object StringHelpers {
    @JvmStatic
    fun substringAfterLast(text: String, delimiter: String, missing: String): String = text.substringAfterLast(delimiter, missing)

    @JvmStatic
    fun lastIndexOfChar(text: String, ch: Char, startIndex: Int, mask: Int): Int = StringSearch.lastIndexOfChar(text, ch, startIndex, mask)

    @JvmStatic
    fun indexOfChar(text: String, ch: Char, startIndex: Int, mask: Int): Int = StringSearch.indexOfChar(text, ch, startIndex, mask)

    @JvmStatic
    fun isBlank(text: CharSequence): Boolean = text.isBlank()

    @JvmStatic
    fun containsChar(text: CharSequence, ch: Char): Boolean = text.contains(ch)
}

/** String building (another name of [Messages]). */
object MiscUtils {
    /** A hash step: ([hash] + [value]'s hash) times [multiplier]. */
    @JvmStatic
    fun hashCombine(value: Any?, hash: Int, multiplier: Int): Int = (hash + value.hashCode()) * multiplier

    /** A hash step: ([hash] + [value]) times [multiplier]. */
    @JvmStatic
    fun intHashCombine(value: Int, hash: Int, multiplier: Int): Int = (hash + value) * multiplier

    @JvmStatic
    fun concat3(a: String, b: String, c: String): String = a + b + c

    @JvmStatic
    fun concat5(a: String, b: String, c: String, d: String, e: String): String = a + b + c + d + e

    /** The key-hash update on a node; the stand-in nodes keep no key hash. */
    @JvmStatic
    fun updateKeyHash(hash: Int, composer: zh0, setter: NodeSetter, applier: zh0) = Unit

    /** The same, in ComposeSwitchLambda's argument order. */
    @JvmStatic
    fun updateKeyHash(hash: Int, composer: zh0, value: Int, setter: KeyHashSetter) = Unit
}

/**
 * A markdown list item's start: its [indent], its [marker] ("- ", "* ", "+ ", "1. ", "- [ ] ",
 * "- [x] " or "> ") and the [body] after it.
 */
class ListMarker(@JvmField val indent: String, @JvmField val marker: String, @JvmField val body: String?) {
    /** The marker of the item that follows: an ordered number goes through [increment], a checked task starts unchecked. */
    fun nextMarker(increment: Function1): String {
        val ordered = ORDERED.matchEntire(marker)
        return when {
            ordered != null -> "${increment.invoke(ordered.groupValues[1].toInt())}${ordered.groupValues[2]} "
            TASK.matches(marker) -> marker.substring(0, marker.indexOf('[')) + "[ ] "
            else -> marker
        }
    }

    private companion object {
        val ORDERED = Regex("(\\d+)([.)]) ")
        val TASK = Regex("[-*+] \\[[ xX]] ")
    }
}

object AppResources {
    /** The file row's icon (an image vector; icons are stand-ins). */
    @JvmStatic
    fun entryIcon(): Modifier2 = Modifier2()

    private val ITEM = Regex("^(\\s*)([-*+] \\[[ xX]] |[-*+] |\\d+[.)] |> )(.*)$")

    /** The list marker [line] starts with, or null when it is no list item. */
    @JvmStatic
    fun parseListMarker(line: String): ListMarker? {
        val match = ITEM.matchEntire(line) ?: return null
        return ListMarker(match.groupValues[1], match.groupValues[2], match.groupValues[3])
    }
}

/** An int reference (the ordered list's counter). */
class CounterHolder {
    @JvmField
    var counter: Any? = null
}

/** The prefix a line toggle adds, by kind: 0 bullet, 1 quote, 2 ordered (numbered by line), 3 task. */
private fun prefixOf(kind: Byte, number: Int): String = when (kind.toInt()) {
    0 -> "- "
    1 -> "> "
    2 -> "$number. "
    else -> "- [ ] "
}

private val ORDERED_PREFIX = Regex("^\\d+\\. ")

/** Whether [line] already has the toggle's prefix. */
private fun hasPrefix(kind: Byte, line: String): Boolean =
    if (kind.toInt() == 2) ORDERED_PREFIX.containsMatchIn(line) else line.startsWith(prefixOf(kind, 0))

/**
 * The line toggles' check: the first line without the prefix sets [holder] (the toggle adds the
 * prefix) and stops the scan; when every line has it, the toggle removes it.
 */
class LineMatcher(@JvmField val holder: ResultHolder, @JvmField val counter: CounterHolder?, @JvmField val kind: Byte) : Function1 {
    override fun invoke(arg: Any?): Any? {
        val missing = !hasPrefix(kind, arg as String)
        if (missing) holder.enabled = true
        return missing
    }
}

/** The task-list toggle's check (kind 2: "- [ ] "), as [LineMatcher]. */
class LineCheck(@JvmField val holder: ResultHolder, @JvmField val kind: Byte) : Function1 {
    override fun invoke(arg: Any?): Any? = LineMatcher(holder, null, 3).invoke(arg)
}

/** The line toggles' rewrite of one line (line, 1-based number): adds the prefix where absent, or removes it. */
class LineTransformer(@JvmField val holder: ResultHolder, @JvmField val counter: CounterHolder?, @JvmField val kind: Byte) : Function2 {
    override fun accept(first: Any?, second: Any?): Any? {
        val line = first as String
        val number = second as Int
        return when {
            kind.toInt() == 1 -> FunctionAdapter(holder, 21.toByte()).invoke(line, number)
            holder.enabled -> if (hasPrefix(kind, line)) line else prefixOf(kind, number) + line
            kind.toInt() == 2 -> line.replaceFirst(ORDERED_PREFIX, "")
            else -> line.removePrefix(prefixOf(kind, number))
        }
    }
}
