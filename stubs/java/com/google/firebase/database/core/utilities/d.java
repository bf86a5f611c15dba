// Stand-in for an obfuscated library class that the crash report only holds as a field type.
package com.google.firebase.database.core.utilities;

public class d {
}
