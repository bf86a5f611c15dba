/*
 * Suspending invokable that returns whatever n(null) yields from the held e.
 */
package app.sdk

import com.google.firebase.heartbeatinfo.e

internal class HeartbeatStoreContinuation(
    private val heartbeatController: e
    ) {
        suspend operator fun invoke(): Any? =
            heartbeatController.n(null)
    }
