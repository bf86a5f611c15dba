// Stand-in for Material's obfuscated cut corner treatment (a type only).
package com.google.android.material.shape;

public class d extends com.payu.custombrowser.util.e {
}
