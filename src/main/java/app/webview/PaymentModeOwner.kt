package app.webview

import kotlin.jvm.internal.Ref

/** The screen that card validation runs for, its loader flag and the saved payment response. */
class PaymentModeOwner(val activity: Any, isSpr: Boolean, jsonPayload: String?) {
    val startFlag = isSpr
    val propertyRef = Ref.ObjectRef<String?>().apply { element = jsonPayload }
}
