/*
 * Tests the pure text helpers in ComposeUtils2 on EditValue without Robolectric. Each case builds
 * a value from a text and a selection, calls one helper, and compares the text and both selection
 * edges. The cases cover wrapping and unwrapping with markers, line rewriting with renumbering,
 * reading leading whitespace, and finding the paragraphs a selection touches.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The markdown editor's helpers in ComposeUtils2: what the bold/italic/code, list and Backspace actions rest on. */
class EditHelpersTest {
    private fun value(text: String, start: Int, end: Int = start) = EditValue(text, start, end)

    private fun assertValue(text: String, start: Int, end: Int, actual: EditValue) {
        assertEquals(text, actual.text)
        // The selection is packed into one value, so both edges are unpacked and compared together
        // as a pair.
        assertEquals("selection of \"${actual.text}\"", start to end, TextRangeUtils.first(actual.selection) to TextRangeUtils.second(actual.selection))
    }

    @Test
    fun boldWrapsTheSelectionAndPressingAgainUnwrapsIt() {
        val bold = ComposeUtils2.wrapSelectionWith(value("say hello now", 4, 9), "**", "**")
        // Each marker is two characters long, so both edges shift by two: 4..9 becomes 6..11
        // around hello.
        assertValue("say **hello** now", 6, 11, bold)
        assertValue("say hello now", 4, 9, ComposeUtils2.wrapSelectionWith(bold, "**", "**"))
    }

    @Test
    fun aCollapsedCursorGetsAnEmptyPairWithTheCursorInside() {
        val italic = ComposeUtils2.wrapSelectionWith(value("ab", 1), "_", "_")
        assertValue("a__b", 2, 2, italic)
        assertValue("ab", 1, 1, ComposeUtils2.wrapSelectionWith(italic, "_", "_"))
    }

    @Test
    fun adjustLineIndentRewritesEveryTouchedLineWithItsNumberAndShiftsTheSelection() {
        // The selection runs from inside "two" to inside "three"; "one" and "four" are left alone.
        val numbered = ComposeUtils2.adjustLineIndent(
            value("one\ntwo\nthree\nfour", 5, 10),
            Function1 { true },
            Function2 { line, n -> "$n. $line" },
        )
        // Each prefix adds 3 characters. The start at 5 moves to 8, and the end at 10 sits after
        // both prefixes, so it moves by 6 to 16.
        assertValue("one\n1. two\n2. three\nfour", 8, 16, numbered)

        // Removing an indent on a backwards selection keeps both edges inside the block.
        val dedented = ComposeUtils2.adjustLineIndent(value("  a\n  b", 7, 2), Function1 { true }, Function2 { line, _ -> (line as String).drop(2) })
        // Two characters are dropped from each line. The start at 7, the end of the text, loses 4
        // and lands on 3, and the end at 2 drops to 0.
        assertValue("a\nb", 3, 0, dedented)
    }

    @Test
    fun leadingWhitespaceIsTheIndentOrNull() {
        assertEquals("  \t", ComposeUtils2.getLeadingWhitespace("  \t- item"))
        assertNull(ComposeUtils2.getLeadingWhitespace("- item"))
    }

    @Test
    fun aCursorAfterTheLastCharacterIsInTheLastParagraph() {
        val paragraphs = arrayListOf(TextLine().apply { endOffset = 3 }, TextLine().apply { startOffset = 3; endOffset = 5 })
        val seen = ArrayList<Any?>()
        // Offset 5 is the end of the text. It still falls in the second paragraph, whose range is
        // 3..5, rather than past every paragraph.
        ComposeUtils2.forEachSelectedParagraph(paragraphs, ResultUtils.packRange(5, 5), Function1 { seen.add(it) })
        assertEquals(listOf(paragraphs[1]), seen)
    }
}
