package payment.cardvalidation

import com.payu.custombrowser.widgets.c

private class CardValidatorContinuation(
        private val cardValidator: c
        ) {
            /**
             * Calls r with a null argument and returns its result untyped.
             */
            suspend operator fun invoke(): Any =
                cardValidator.r(null)
        }
