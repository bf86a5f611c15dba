package app.bridge;

/** The screen that the page's JavaScript bridge answers through. */
public interface BridgeCallback {
}
