/*
 * Static int constants that the payment screen passes to findViewById.
 */
package com.valdano.intent.sdk;

public abstract class IdResources {
  public static int fragment_container_core_view = 2131362213;
  
  public static int progressBar = 2131362632;
  
  public static int webView = 2131363336;
}
