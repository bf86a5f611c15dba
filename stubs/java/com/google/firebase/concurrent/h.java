// Stand-in for firebase's obfuscated future: a resolvable future of androidx.concurrent.
package com.google.firebase.concurrent;

public class h extends androidx.concurrent.futures.h {
}
