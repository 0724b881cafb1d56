/*
 * Starts MainActivity under Robolectric on a repository that reopens at start, built under a
 * temporary folder by reopeningRepository, and then drives the composed UI through the node tree
 * from root(activity). Each step acts on a node, either by click or by calling its onClick prop
 * directly. It then uses waitFor on the activity's screen text until the expected node texts
 * appear, so the assertions read a settled tree. The tests cover the card grid, the folder drawer,
 * the breadcrumb, opening a note in the editor and the grid/list toggle.
 */
package unnamed

import io.github.prilarix.gitnote.MainActivity
import io.github.prilarix.gitnote.MyApp
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The notes grid, as the app shows it at start for a repository that reopens. */
@RunWith(RobolectricTestRunner::class)
class GridScreenTest {
    /**
     * TemporaryFolder gives each test a fresh directory that is removed afterwards; every
     * repository file of the test lives under it.
     */
    @get:Rule
    val temp = TemporaryFolder()

    @Test
    fun theGridListsTheFolderNotesAndTheDrawerMovesToAFolder() {
        // Notes sit on three levels: top.md at the root, inner.md in dir and leaf.md in dir/deep.
        // At the root the grid should therefore show one card and the drawer one folder.
        reopeningRepository(temp, "top.md" to "top text", "dir/inner.md" to "inner text", "dir/deep/leaf.md" to "leaf text")
        // setup() takes the activity through create, start and resume; use closes the controller
        // when the block ends.
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            val rootNode = root(activity)
            // Waits for both the card and the drawer item, since each may appear in a different
            // pass.
            waitFor(activity) { "text=top.md" in it && "NavigationDrawerItem text=dir" in it }
            // Only notes directly in the open folder become cards; the nested inner.md and leaf.md
            // do not.
            assertTrue(activity.screen(), cardTitles(rootNode) == listOf("top.md"))
            val drawer = rootNode.find { it.name == "DrawerSheet" }!!
            assertTrue(activity.screen(), texts(drawer, "NavigationDrawerItem") == listOf("dir"))
            // The menu icon button is the one whose child icon prop is Menu; it opens the modal
            // drawer.
            click(rootNode.find { it.name == "IconButton" && it.children.any { icon -> icon.props["icon"] == "Menu" } })
            waitFor(activity) { "ModalDrawer open=true" in it }

            // At the root the drawer sheet has a single child, the dir item, and its onClick is
            // called directly.
            @Suppress("UNCHECKED_CAST")
            (drawer.children.single().props["onClick"] as () -> Unit)()
            // One move changes three things at once: the grid shows dir's note, the drawer lists
            // deep, and the drawer closes.
            waitFor(activity) { "text=inner.md" in it && "text=top.md" !in it && "NavigationDrawerItem text=deep" in it && "ModalDrawer open=false" in it }
            assertTrue(activity.screen(), cardTitles(rootNode) == listOf("inner.md"))
            val moved = rootNode.find { it.name == "DrawerSheet" }!!
            // Away from the root the drawer lists ".." first and then the subfolders, and the
            // sheet's folder prop names the open folder.
            assertTrue(activity.screen(), moved.props["folder"] == "dir" && texts(moved, "NavigationDrawerItem") == listOf("..", "deep"))
        }
    }

    @Test
    fun theBreadcrumbMovesBackToTheRoot() {
        reopeningRepository(temp, "top.md" to "top text", "dir/inner.md" to "inner text", "dir/deep/leaf.md" to "leaf text")
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            val rootNode = root(activity)
            // Local helper that clicks the drawer item whose text prop matches.
            fun drawerItem(text: String) = click(rootNode.find { it.name == "NavigationDrawerItem" && it.props["text"] == text })
            waitFor(activity) { "text=top.md" in it && "NavigationDrawerItem text=dir" in it }
            drawerItem("dir")
            waitFor(activity) { "NavigationDrawerItem text=deep" in it }
            drawerItem("deep")
            waitFor(activity) { "text=leaf.md" in it }
            val breadcrumb = rootNode.find { it.name == "Breadcrumb" }!!
            // At dir/deep the breadcrumb holds "/" for the root and then one item per folder on
            // the path.
            assertTrue(activity.screen(), texts(breadcrumb, "BreadcrumbItem") == listOf("/", "dir", "deep"))
            // The first item, "/", leads back to the root.
            click(breadcrumb.children.first())
            // Both the single root card and the sheet's folder prop show that the move reached the
            // root.
            waitFor(activity) { cardTitles(rootNode) == listOf("top.md") && "DrawerSheet folder=/" in it }
        }
    }

    @Test
    fun theCardShowsTheTitleRelativeToTheFolderAndThePreview() {
        reopeningRepository(temp, "top.md" to "top text", "dir/inner.md" to "inner text", "dir/deep/leaf.md" to "leaf text")
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            val rootNode = root(activity)
            waitFor(activity) { "text=top text" in it && "NavigationDrawerItem text=dir" in it }
            // single throws unless the grid holds exactly one card, which also checks that nested
            // notes stay out.
            val card = rootNode.find { it.name == "Grid" }!!.children.single { it.name == "Card" }
            // A card's texts come in order: the title, then the note's text as the preview.
            assertTrue(activity.screen(), texts(card, "Text") == listOf("top.md", "top text"))

            // Enters dir through the drawer sheet's only item.
            @Suppress("UNCHECKED_CAST")
            (rootNode.find { it.name == "DrawerSheet" }!!.children.single().props["onClick"] as () -> Unit)()
            waitFor(activity) { "text=inner text" in it && "text=top text" !in it }
            val inner = rootNode.find { it.name == "Grid" }!!.children.single { it.name == "Card" }
            // The title is relative to the open folder: inner.md, not dir/inner.md.
            assertTrue(activity.screen(), texts(inner, "Text") == listOf("inner.md", "inner text"))
        }
    }

    @Test
    fun aCardOpensItsNoteInTheEditorAndBackReturnsToTheGrid() {
        reopeningRepository(temp, "top.md" to "top text", "dir/inner.md" to "inner text", "dir/deep/leaf.md" to "leaf text")
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            val rootNode = root(activity)
            waitFor(activity) { "text=top.md" in it }
            // A card's onClick opens its note in the editor.
            @Suppress("UNCHECKED_CAST")
            (rootNode.find { it.name == "Card" }!!.props["onClick"] as () -> Unit)()
            waitFor(activity) { "Screen destination=editor" in it }
            // The editor's text field holds the note's full content.
            assertTrue(activity.screen(), rootNode.find { it.name == "TextField" }!!.props["value"] == "top text")

            // onBackPressed is deprecated, hence the suppression; here it leaves the editor for
            // the notes destination.
            @Suppress("DEPRECATION")
            activity.onBackPressed()
            waitFor(activity) { "Screen destination=notes" in it && "text=top.md" in it }
        }
    }

    @Test
    fun theViewToggleSwitchesBetweenGridAndList() {
        reopeningRepository(temp, "top.md" to "top text", "dir/inner.md" to "inner text", "dir/deep/leaf.md" to "leaf text")
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            val rootNode = root(activity)
            // While the grid is shown, the toggle's icon offers "Show as a list".
            waitFor(activity) { "text=top.md" in it && "Icon contentDescription=Show as a list" in it }
            @Suppress("UNCHECKED_CAST")
            (rootNode.find { it.name == "IconButton" && it.props["text"] == "view" }!!.props["onClick"] as () -> Unit)()
            // After the toggle a StaggeredGrid node is present and the icon description flips to
            // "Show as a grid".
            waitFor(activity) { "StaggeredGrid" in it && "Icon contentDescription=Show as a grid" in it }
            // The choice is stored in settings, where listOption now reads RefreshTrigger.List.
            assertTrue(MyApp.appComponent.settings.listOption.getBlocking() == RefreshTrigger.List)
        }
    }
}
