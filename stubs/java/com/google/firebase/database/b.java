// Stand-in for the Firebase database's obfuscated data snapshot (a type that tasks complete with).
package com.google.firebase.database;

public class b {
}
