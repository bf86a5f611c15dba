package com.payu.ui.model.listeners;

/** The checkout's hash listener: the same callback as OTP assist's, under the checkout's name. */
public interface PayUHashGenerationListener extends com.payu.otpassist.listeners.PayUHashGenerationListener {
}
