// Stand-in for kotlinx.coroutines' obfuscated null marker of a state flow.
package kotlinx.coroutines.flow.internal;

public final class l {
    public static final Object a_3 = new Object();
}
