// Stand-in for the NFC reader's obfuscated data table: the records read under each header.
package com.payu.nfc.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class a {
    public static final a a_3 = new a();
    public static final a b_2 = a_3;
    public final HashMap<String, List<String>> c = new HashMap<>();

    public synchronized void a(String header, String record) {
        c.computeIfAbsent(header, key -> new ArrayList<>()).add(record);
    }
}
