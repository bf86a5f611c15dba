package app.dialog;

/** The payer's answer to the payment screen's cancel confirmation. */
public enum DialogAction {
    DISMISSED,
    CONFIRMED
}
