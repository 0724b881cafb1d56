package unnamed

import compose.ComposeHost
import compose.UiNode
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The markdown preview's table (SummaryComponents): a note's table shows as a header row and body rows of cells. */
@RunWith(RobolectricTestRunner::class)
class SummaryTableTest {
    @Test
    fun aNotesTableShowsItsHeaderCellsAndBodyRows() {
        val text = "Intro\n\n| Name | Qty |\n|------|-----|\n| pear | 3 |\n| fig | 12 |\n"
        val table = MarkdownTrees.parse(text).getItems().first { (it as AbstractSource).type == MarkdownTable.tableType } as AbstractSource
        val host = ComposeHost()
        host.setContent { real, _ ->
            SummaryComponents.Table(text, table, TextStyleSpec(null), null, null, null, ComposeContext.of(real), 0)
        }
        ShadowLooper.idleMainLooper()

        // The table's box carries its counts: 2 columns (the header's cells), 3 rows (2 body rows and the header).
        val box = host.root.find { it.name == "Box" && it.props.containsKey("rows") }!!
        assertEquals(3, box.props["rows"])
        assertEquals(2, box.props["columns"])

        // Under the table's column: the header row, then one row per body row, each a row of cell boxes with the cell's text.
        val rows = box.children.single().children.filter { it.props["layout"] == "Row" }
        fun cells(row: UiNode) = row.children.map { cell -> cell.props["row"] to cell.props["column"] to cell.children.single().props["text"].toString().trim() }
        assertEquals(listOf(0 to 0 to "Name", 0 to 1 to "Qty"), cells(rows[0]))
        assertEquals(listOf(1 to 0 to "pear", 1 to 1 to "3"), cells(rows[1]))
        assertEquals(listOf(2 to 0 to "fig", 2 to 1 to "12"), cells(rows[2]))
        assertEquals(3, rows.size)
        host.dispose()
    }
}
