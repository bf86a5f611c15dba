// Stand-in for the Flutter engine's task queue options: a type only.
package io.flutter.plugin.common;

public class m {
}
