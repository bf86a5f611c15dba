// Stand-in for an obfuscated provider type (javax.inject has no class a).
package javax.inject;

public interface a {
    Object get();
}
