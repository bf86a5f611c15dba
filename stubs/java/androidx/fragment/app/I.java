// Stand-in for androidx's Fragment under its obfuscated name; it is the real Fragment.
package androidx.fragment.app;

public class I extends Fragment {
}
