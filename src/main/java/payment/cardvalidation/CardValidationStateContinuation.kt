package payment.cardvalidation

import com.payu.custombrowser.widgets.BrowserUtils

    private class CardValidationStateContinuation(
        private val cardValidator: BrowserUtils
        ) {
            /**
             * Calls validateCard with two null arguments and returns its result untyped.
             */
            suspend operator fun invoke(): Any =
                cardValidator.validateCard(null, null)
        }
