/*
 * Static int constants grouped under layout names, all left non-final.
 */
package com.valdano.intent.sdk;

public abstract class LayoutResources {
  public static int activty_web_payment = 2131558445;
  
  public static int fragment_web = 2131558545;
}
