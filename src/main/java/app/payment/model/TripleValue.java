package app.payment.model;

import java.io.Serializable;

/**
 * Three strings stored as given; Serializable lets it travel inside a Bundle.
 */
public final class TripleValue implements Serializable {
    public final String first;
    public final String second;
    public final String third;

    public TripleValue(String first, String second, String third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
