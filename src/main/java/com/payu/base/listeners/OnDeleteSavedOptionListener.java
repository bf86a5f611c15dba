package com.payu.base.listeners;

/** Hears about the deletion of a saved payment option. */
public interface OnDeleteSavedOptionListener {
}
