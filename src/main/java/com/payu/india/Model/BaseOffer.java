package com.payu.india.Model;

import android.os.Parcelable;

/**
 * Parcelable base of the offer models.
 */
public abstract class BaseOffer implements Parcelable {
}
