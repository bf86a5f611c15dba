// Stand-in for Material's obfuscated rounded corner treatment (a type only).
package com.google.android.material.shape;

public class i extends com.payu.custombrowser.util.e {
}
