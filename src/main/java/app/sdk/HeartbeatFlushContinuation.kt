/*
 * Suspending invokable that calls r(null) on the held e and returns Unit.
 */
package app.sdk

import com.google.firebase.heartbeatinfo.e

internal class HeartbeatFlushContinuation(
    private val heartbeatController: e
) {
    suspend operator fun invoke(): Unit {
        heartbeatController.r(null)
    }
}
