package com.payu.base.models

/** An offer's discount and its breakup, its five values as the offer API gives them. */
class DiscountDetailsofOffers(
    val a: String?,
    val b: String?,
    val c: String?,
    val d: String?,
    val e: String?,
)
