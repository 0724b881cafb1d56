// A plain stand-in for Room's multi-instance invalidation service: the app opens its database in
// one process, so no client binds to it.
package androidx.room

import android.app.Service
import android.content.Intent
import android.os.IBinder

class MultiInstanceInvalidationService : Service() {
    /** The bound clients' ids and database names. */
    @JvmField
    val clientNames = HashMap<Int, String>()

    override fun onBind(intent: Intent?): IBinder? = null
}
