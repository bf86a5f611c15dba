/*
 * Wraps a single call on the plugin's channel as a no-argument function that returns Unit, so it
 * can be passed wherever a Function0 is expected. If invoking the method throws, the exception is
 * dropped and an error response with code 101 is sent through the plugin.
 */
package com.ralrerel.payu_checkoutpro_flutter;

import com.payu.base.models.ErrorResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeMethodTask implements Function0 {
    public final CheckoutProPlugin plugin;
    public final String methodName;
    public final Object arguments;

    public InvokeMethodTask(CheckoutProPlugin plugin, String methodName, Object arguments) {
        this.plugin = plugin;
        this.methodName = methodName;
        this.arguments = arguments;
    }

    @Override
    public final Object invoke() {
        try {
            plugin.channel.invokeMethod(methodName, arguments, null);
        } catch (Exception e) {
            ErrorResponse errorResponse = new ErrorResponse();
            errorResponse.setErrorMessage("Invalid method name");
            errorResponse.setErrorCode(101);
            plugin.sendError(errorResponse);
        }
        return Unit.INSTANCE;
    }
}
