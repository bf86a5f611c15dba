// Stand-in for a callback of the otp_pin_field plug-in (a library that hands it in): receives a
// task's result.
package com.shivam.otp_pin_field;

public interface b {
    Object invoke(Object result);
}
