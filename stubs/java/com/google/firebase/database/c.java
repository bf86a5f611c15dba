// Stand-in for the Firebase database's obfuscated database error (a type only).
package com.google.firebase.database;

public class c {
}
