// Stand-in for the in_app_purchase plug-in's obfuscated callback (a type only).
package io.flutter.plugins.inapppurchase;

public interface c {
}
