/*
 * Drives the formatting actions of a markdown FileViewModel by writing its editor state directly
 * and reading it back after each action. given() replaces the whole value, so each case starts
 * from a known text and selection. States are compared through toString, which covers the text and
 * the selection at once. applyEdit stands in for typing: the tests pass it the value the text
 * field would report after Enter or Backspace, then check the rewritten result.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The markdown editor's actions (MarkdownEditActions) on the state of the screen's markdown view model. */
@RunWith(RobolectricTestRunner::class)
class EditorActionsTest {
    /**
     * The record's content is empty, and every test overwrites the state before acting.
     */
    private val actions = FileViewModel(FileItemA(EditorEntry(CacheRecord(1, "n.md", "", 0L)))).actions

    private fun given(text: String, start: Int, end: Int = start) {
        actions.state.value = EditValue(text, start, end)
    }

    private fun assertState(text: String, start: Int, end: Int = start) =
        assertEquals(EditValue(text, start, end).toString(), (actions.state.value as EditValue).toString())

    @Test
    fun boldAndItalicWrapASelectionOrTheCursor() {
        given("hello world", 0, 5)
        actions.toggleBold()
        assertState("**hello** world", 2, 7)
        actions.toggleBold()
        assertState("hello world", 0, 5)
        given("ab", 1)
        actions.toggleItalic()
        assertState("a__b", 2)
    }

    @Test
    fun codeIsInlineOnOneLineAndFencedAcrossLines() {
        given("a b", 2, 3)
        actions.toggleCode()
        // The opening backtick shifts the selection by one: 2..3 becomes 3..4 around b.
        assertState("a `b`", 3, 4)
        given("x\ny", 0, 3)
        actions.toggleCode()
        assertEquals("```\nx\ny\n```", (actions.state.value as EditValue).text)
    }

    @Test
    fun aLinkWrapsTheSelectionSelectsItsUrlAndUnwraps() {
        given("see docs", 4, 8)
        actions.insertLink()
        // After wrapping, the selection covers the url placeholder at 11..14, so typing replaces
        // it.
        assertState("see [docs](url)", 11, 14)
        given("see [docs](url)", 5, 9)
        actions.insertLink()
        assertState("see docs", 4, 8)
        given("ab", 1)
        actions.insertLink()
        // With a collapsed cursor, an empty link is inserted and the cursor lands between the
        // brackets.
        assertState("a[](url)b", 2)
    }

    @Test
    fun headingTurnsOnAndOffWithTheCursorKeptOnItsLine() {
        given("a\ntitle", 4)
        actions.toggleHeading()
        // The cursor at 4 is on the second line, and the four-character prefix moves it to 8.
        assertState("a\n### title", 8)
        actions.toggleHeading()
        assertState("a\ntitle", 4)
        given("### title", 1)
        actions.toggleHeading()
        assertState("title", 0)
    }

    @Test
    fun listTogglesAddAndRemoveTheirPrefixes() {
        given("a\nb", 0, 3)
        actions.toggleBulletList()
        assertEquals("- a\n- b", actions.state.value.let { (it as EditValue).text })
        actions.toggleBulletList()
        assertEquals("a\nb", (actions.state.value as EditValue).text)
        actions.toggleOrderedList()
        assertEquals("1. a\n2. b", (actions.state.value as EditValue).text)
        given("a", 0)
        actions.toggleBlockquote()
        assertState("> a", 2)
        actions.toggleBlockquote()
        assertState("a", 0)
        actions.toggleTaskList()
        assertState("- [ ] a", 6)
        actions.toggleTaskList()
        assertState("a", 0)
    }

    @Test
    fun enterContinuesAListAndEndsAnEmptyItem() {
        given("- milk", 6)
        actions.applyEdit(EditValue("- milk\n", 7, 7))
        // Enter after an item inserts the next marker. Enter on an empty item removes that marker
        // instead of adding another.
        assertState("- milk\n- ", 9)
        actions.applyEdit(EditValue("- milk\n- \n", 10, 10))
        assertState("- milk\n", 7)
        given("1. a", 4)
        actions.applyEdit(EditValue("1. a\n", 5, 5))
        // Ordered items continue with the next number.
        assertState("1. a\n2. ", 8)
    }

    @Test
    fun backspaceInLeadingWhitespaceRemovesTheIndent() {
        given("x\n    y", 6)
        // Deleting one of the four indent spaces removes the whole indent and leaves the cursor at
        // the line start, 2.
        actions.applyEdit(EditValue("x\n   y", 5, 5))
        assertState("x\ny", 2)
    }
}
