// Stand-in for the Kotlin runtime's obfuscated class reference: a type only.
package kotlin.jvm.internal;

public class d {
}
