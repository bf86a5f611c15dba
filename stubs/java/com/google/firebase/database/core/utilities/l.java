// Stand-in for the Firebase database's write listener (a type only).
package com.google.firebase.database.core.utilities;

public class l {
}
