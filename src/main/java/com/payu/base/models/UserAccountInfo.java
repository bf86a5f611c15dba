/*
 * Wraps one AccountDetails, which holds an account number and an IFSC. The constructors set every
 * field once and nothing recomputes them.
 */
package com.payu.base.models;

/**
 * The payer's account as the checkout knows it.
 */
public final class UserAccountInfo {
    /**
     * The constructor stores whatever it is given, including null.
     */
    private final AccountDetails accountDetails;

    public UserAccountInfo(AccountDetails accountDetails) {
        this.accountDetails = accountDetails;
    }

    public AccountDetails getAccountDetails() {
        return accountDetails;
    }

    /** The beneficiary bank account that payments go to. */
    public static final class AccountDetails {
        /**
         * Both values are kept as passed, without any format check.
         */
        private final String beneficiaryAccountNumber;
        private final String beneficiaryIfsc;

        public AccountDetails(String beneficiaryAccountNumber, String beneficiaryIfsc) {
            this.beneficiaryAccountNumber = beneficiaryAccountNumber;
            this.beneficiaryIfsc = beneficiaryIfsc;
        }

        public String getBeneficiaryAccountNumber() {
            return beneficiaryAccountNumber;
        }

        public String getBeneficiaryIfsc() {
            return beneficiaryIfsc;
        }
    }
}
