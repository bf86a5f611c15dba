package com.payu.base.models

/** The user that an offer is for: three of the user's details. */
class PayUUserDetail(val a: String?, val b: String?, val c: String?)
