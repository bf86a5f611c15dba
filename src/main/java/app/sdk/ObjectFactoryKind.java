/*
 * Enum with one constant, NULL_OBJECT_FACTORY, so values() has length one.
 */
package app.sdk;

public enum ObjectFactoryKind {

	NULL_OBJECT_FACTORY,;
}
