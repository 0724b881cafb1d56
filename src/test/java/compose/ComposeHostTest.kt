package compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** A counter written by hand as the Compose plugin would: a restart group that reads [count]. */
private class Counter(val count: MutableState<Int>, val seen: MutableList<Any>) : ComposableBody {
    override fun invoke(composer: Composer, changed: Int) {
        val c = composer.startRestartGroup(0x434f)
        if ((changed and 1) != 0 || !c.skipping) {
            var token = c.rememberedValue()
            if (token === Composer.Empty) {
                token = Any()
                c.updateRememberedValue(token)
            }
            seen.add(token!!)
            val n = count.value
            Nodes.emit(c, "Column", emptyMap(), ComposableBody { k, _ ->
                // no group around the if: Nodes.emit's own keyed group keeps Button from turning into Text
                if (n % 2 == 1) Nodes.emit(k, "Text", mapOf("text" to "odd"), null)
                Nodes.emit(k, "Button", mapOf("text" to "Count $n", "enabled" to true, "onClick" to { count.value++ }), null)
            })
        } else {
            c.skipToGroupEnd()
        }
        c.endRestartGroup()?.updateScope { k, ch -> invoke(k, ch or 1) }
    }
}

@RunWith(RobolectricTestRunner::class)
class ComposeHostTest {
    @Test
    fun clickRecomposesKeepsRememberedAndDisposeEmpties() {
        val seen = mutableListOf<Any>()
        val host = ComposeHost()
        host.setContent(Counter(mutableStateOf(0), seen))
        assertEquals("Root\n  Column\n    Button enabled=true text=Count 0 [click]\n", host.dump())

        val click = {
            (host.root.find { it.name == "Button" }!!.props["onClick"] as () -> Unit)()
            ShadowLooper.idleMainLooper()
        }
        click()
        assertEquals("Root\n  Column\n    Text text=odd\n    Button enabled=true text=Count 1 [click]\n", host.dump())
        click()
        assertEquals("Root\n  Column\n    Button enabled=true text=Count 2 [click]\n", host.dump())
        assertEquals(3, seen.size)
        assertSame(seen[0], seen[2])

        host.dispose()
        assertEquals("Root\n", host.dump())
    }
}
