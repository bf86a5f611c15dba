// Stand-in for the checkout SDK's payment model (a type that is handed on).
package com.payu.base.models;

public class PaymentModel {
}
