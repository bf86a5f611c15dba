package payment.cardvalidation

import com.payu.custombrowser.widgets.c

    private class CardValidationStateContinuation(
        private val cardValidator: c
        ) {
            /**
             * Calls s with two null arguments and returns its result untyped.
             */
            suspend operator fun invoke(): Any =
                cardValidator.s(null, null)
        }
