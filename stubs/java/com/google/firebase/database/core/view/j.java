// Stand-in for the Firebase database's obfuscated query spec.
package com.google.firebase.database.core.view;

public class j {
}
