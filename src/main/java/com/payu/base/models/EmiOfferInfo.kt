package com.payu.base.models

/** The EMI offer: the principal after the offer. */
class EmiOfferInfo(var revisedPrincipalAmount: Double? = null)
