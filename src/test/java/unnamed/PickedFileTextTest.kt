package unnamed

import android.content.Context
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Issue 8, "read a key from a picked file": the picked file's whole text (UTF-8) reaches the callback. */
@RunWith(RobolectricTestRunner::class)
class PickedFileTextTest {
    @Test
    fun aPickedFilesTextIsPassedToTheCallback() {
        val context = RuntimeEnvironment.getApplication() as Context
        val uri = Uri.parse("content://picked/key.pub")
        val text = "ssh-ed25519 AAAAC3Nza key ü\nsecond line\n"
        shadowOf(context.contentResolver).registerInputStream(uri, text.toByteArray(Charsets.UTF_8).inputStream())
        val received = mutableListOf<Any?>()

        // As ComposeUiHelpers.ContextProvidedContent builds it: d(context, callback, 25), fed the picked Uri.
        val onPicked = d(context, ah0 { received += it; Unit }, 25)
        onPicked.h(uri)
        onPicked.h(null) // nothing picked: no call

        assertEquals(listOf<Any?>(text), received)
    }
}
