package payment.cardvalidation

import com.payu.custombrowser.widgets.BrowserUtils

private class CardValidatorContinuation(
        private val cardValidator: BrowserUtils
        ) {
            /**
             * Calls fetchCardConfig with a null argument and returns its result untyped.
             */
            suspend operator fun invoke(): Any =
                cardValidator.fetchCardConfig(null)
        }
