/*
 * Takes all behavior, context capture included, unchanged from BaseInitializationStrategy.
 */
package app.sdk;

public final class DefaultInitializationStrategy extends BaseInitializationStrategy {
}
