/*
 * Static int constants grouped under string names, all left non-final.
 */
package com.valdano.intent.sdk;

public abstract class StringResources {
  public static int no = 2131886472;
  
  public static int payment_cancel_confirmation = 2131886499;
  
  public static int yes = 2131887034;
}
