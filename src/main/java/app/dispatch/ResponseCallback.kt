package app.dispatch

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** A bridge request's callback that resumes the suspended caller with the raw response. */
class ResponseCallback(private val continuation: Continuation<Any?>, private val kind: Int) : (String?) -> Unit {
    override fun invoke(response: String?) {
        continuation.resume(response)
    }
}
