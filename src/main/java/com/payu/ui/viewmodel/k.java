/*
 * Maps the enum ordinals of PaymentState and PaymentType to the case numbers 1 to 4 used in
 * switches. Each array is filled in the static block; for example, the slot at PaymentType.UPI's
 * ordinal holds 2. Constants not listed keep the array default of 0.
 */
package com.payu.ui.viewmodel;

import com.payu.base.models.PaymentState;
import com.payu.base.models.PaymentType;

/**
 * The case numbers of the payment states and types in the payment screen's switches.
 */
public final class k {
    /**
     * Sized by values().length, so every enum constant has a slot, including those never assigned
     * below.
     */
    public static final int[] $SwitchMap$com$payu$base$models$PaymentState = new int[PaymentState.values().length];
    public static final int[] $SwitchMap$com$payu$base$models$PaymentType = new int[PaymentType.values().length];

    static {
        $SwitchMap$com$payu$base$models$PaymentState[PaymentState.PaymentDetails.ordinal()] = 1;
        $SwitchMap$com$payu$base$models$PaymentState[PaymentState.Vpa.ordinal()] = 2;
        $SwitchMap$com$payu$base$models$PaymentState[PaymentState.SiVpa.ordinal()] = 3;
        $SwitchMap$com$payu$base$models$PaymentState[PaymentState.MobileNumber.ordinal()] = 4;
        $SwitchMap$com$payu$base$models$PaymentType[PaymentType.WALLET.ordinal()] = 1;
        $SwitchMap$com$payu$base$models$PaymentType[PaymentType.UPI.ordinal()] = 2;
        $SwitchMap$com$payu$base$models$PaymentType[PaymentType.EMI.ordinal()] = 3;
        $SwitchMap$com$payu$base$models$PaymentType[PaymentType.BNPL.ordinal()] = 4;
    }
}
