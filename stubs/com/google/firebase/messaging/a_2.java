// Stand-in for Firebase Messaging's token store under its shrunk name (a_2), named only as a type.
package com.google.firebase.messaging;

public class a_2 {
}
