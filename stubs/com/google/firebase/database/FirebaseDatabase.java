// Stand-in for the Firebase Realtime Database SDK, which no registry here serves. Its data is a
// local database export, one JSON document as the console exports it, read from the file that the
// system property firebase.database.export names.
package com.google.firebase.database;

public class FirebaseDatabase {

    private static final FirebaseDatabase instance = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(path);
    }
}
