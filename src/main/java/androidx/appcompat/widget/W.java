/*
 * Pairs a TextView with a TextClassifier in two mutable fields.
 */
package androidx.appcompat.widget;

import android.view.textclassifier.TextClassifier;
import android.widget.TextView;

public final class W {
    public TextView a;
    public TextClassifier b;
}
