package app.payment.model;

import java.io.Serializable;

/**
 * Three strings stored as given; Serializable lets it travel inside a Bundle.
 */
public final class TripleValue implements Serializable {
    public final String first;
    public final String second;
    public final String third;

    public TripleValue(String str, String str2, String str3) {
        this.first = str;
        this.second = str2;
        this.third = str3;
    }
}
