// Stand-in for androidx.core's obfuscated API 26 accessibility node provider.
package androidx.core.view.accessibility;

public class m extends l {
    public m(androidx.appcompat.app.S provider) {
        super(provider);
    }
}
