// Stand-in for Google Sign-In's GoogleSignInAccount: the signed-in user's profile fields and id token.
package com.google.android.gms.auth.api.signin;

/**
 * The library's account is parcelable and also carries granted scopes, a photo URL and a server
 * auth code; this one holds only six strings.
 */
public class GoogleSignInAccount {
    private final String displayName;
    private final String email;
    private final String familyName;
    private final String givenName;
    private final String id;
    private final String idToken;

    GoogleSignInAccount(String displayName, String email, String familyName, String givenName,
            String id, String idToken) {
        this.displayName = displayName;
        this.email = email;
        this.familyName = familyName;
        this.givenName = givenName;
        this.id = id;
        this.idToken = idToken;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }

    public String getFamilyName() {
        return familyName;
    }

    public String getGivenName() {
        return givenName;
    }

    public String getId() {
        return id;
    }

    public String getIdToken() {
        return idToken;
    }

    /** Leaves out the id token, which is a credential. */
    @Override
    public String toString() {
        return "GoogleSignInAccount{id=" + id + ", email=" + email + ", displayName=" + displayName
                + ", givenName=" + givenName + ", familyName=" + familyName + "}";
    }
}
