// Stand-in for an obfuscated function type of one argument.
package kotlin.jvm.functions;

public interface l {
    Object invoke(Object p1);
}
