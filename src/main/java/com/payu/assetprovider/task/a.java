// Stand-in for the asset provider's obfuscated task: a holds its state (3 when done).
package com.payu.assetprovider.task;

public class a {
    public int a;
}
