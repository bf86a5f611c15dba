package com.payu.crashlogger;

/**
 * Base of the payment API call's outcome variants (app.error.TextValue, LabelValue, KeyValuePair,
 * NoneValue, TypedValue), held by app.error.ValueHolder.
 */
public abstract class f {
}
