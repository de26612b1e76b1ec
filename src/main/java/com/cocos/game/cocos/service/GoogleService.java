/*
 * Signs the player into Google Play Games silently and keeps one game-progress snapshot in the
 * cloud. After each new sign-in it reads that snapshot back to the JavaScript layer, and it
 * overwrites it on request. init must supply an AppActivity context before login, because the
 * context is cast to that class both for the sign-in listener and for creating the snapshots
 * client. A successful sign-in creates the snapshots client, whose presence serves as the
 * signed-in flag, and then triggers readSnapshot; a failed sign-in clears it. Reads and writes
 * both open the snapshot, settle any conflict through processSnapshotOpenResult, then discard or
 * commit it.
 */
package com.cocos.game.cocos.service;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.cocos.game.AppActivity;
import com.cocos.game.cocos.JsAndJava.JavaCallJs;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.drive.Drive;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.SnapshotsClient;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotMetadataChange;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public class GoogleService {

    private static final String TAG = "GoogleService";

    /**
     * Shared instance handed out by getSingleton; the snapshot callbacks call
     * processSnapshotOpenResult on this instance, so its snapshots client is the one they use.
     */
    public static GoogleService googleService;

    public GoogleService(){

    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static GoogleService getSingleton(){
        if(googleService == null){
            googleService = new GoogleService();
            return googleService;
        }else{
            return googleService;
        }
    }

    /**
     * Set by init and cast to AppActivity in login and onAccountInfo, so it must be an
     * AppActivity.
     */
    private Context context = null;

    /**
     * Last account passed to onConnected, compared by reference to decide whether to reload.
     */
    private GoogleSignInAccount mSignedInAccount = null;

    /**
     * Non-null only after a successful sign-in and until a failed one; isSignedIn reads it, and
     * every snapshot call goes through it.
     */
    private SnapshotsClient mSnapshotsClient = null;

    /**
     * Name of the one cloud snapshot that is read and written; open creates it when absent.
     */
    private static final String FILENAME = "jackal_game_progress";

    /**
     * Bound on recursive conflict resolutions in processSnapshotOpenResult.
     */
    private static final int MAX_SNAPSHOT_RESOLVE_RETRIES = 10;




    private Task<SnapshotsClient.DataOrConflict<Snapshot>> getSnapshot(){
        // Opens the snapshot, creating it if missing, with the most-recently-modified resolution
        // policy; a conflict can still come back in the result. The failure listener only logs,
        // and getResult in the continuation rethrows the open error, so the returned task fails
        // too.
        return mSnapshotsClient.open(FILENAME, true, SnapshotsClient.RESOLUTION_POLICY_MOST_RECENTLY_MODIFIED)
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Log.e(TAG, "Error while opening Snapshot.", e);
                    }
                }).continueWith(new Continuation<SnapshotsClient.DataOrConflict<Snapshot>, SnapshotsClient.DataOrConflict<Snapshot>>() {
                    @Override
                    public SnapshotsClient.DataOrConflict<Snapshot> then(@NonNull Task<SnapshotsClient.DataOrConflict<Snapshot>> task) {
                        return task.getResult();
                    }
                });
    }

    private boolean isSignedIn(){
        return  (mSnapshotsClient != null);
    }

    private void onAccountInfo(GoogleSignInAccount googleSignInAccount){

        // This cast throws ClassCastException if init received a context other than AppActivity.
        this.mSnapshotsClient = Games.getSnapshotsClient(((AppActivity)this.context), googleSignInAccount);
        Log.d(TAG, "Sign-in successful! Loading game state from cloud.");
        System.out.println("GoogleService Sign-in successful! Loading game state from cloud.");

        String displayName = googleSignInAccount.getDisplayName();
        String email = googleSignInAccount.getEmail();
        String familyName = googleSignInAccount.getFamilyName();
        String givenName = googleSignInAccount.getGivenName();
        String id = googleSignInAccount.getId();
        String idToken = googleSignInAccount.getIdToken();

        System.out.println("GoogleService displayName "+displayName);
        System.out.println("GoogleService email "+email);
        System.out.println("GoogleService familyName "+familyName) ;
        System.out.println("GoogleService givenName "+givenName);
        System.out.println("GoogleService id "+id);
        // The token itself is a credential and is not written to the log
        System.out.println("GoogleService idToken "+(idToken != null ? "[redacted]" : null));

        // Each new sign-in pushes the stored progress to the JavaScript side.
        this.readSnapshot();
    }

    private void onConnected(GoogleSignInAccount googleSignInAccount) {
        Log.d(TAG, "onConnected(): connected to Google APIs");
        System.out.println("GoogleService onConnected(): connected to Google APIs");
        // Reference comparison: a new account object for the same user still passes and triggers
        // another load, while the same object passed twice does not.
        if (this.mSignedInAccount != googleSignInAccount) {

            this.mSignedInAccount = googleSignInAccount;

            this.onAccountInfo(googleSignInAccount);
        }
    }

    private void onDisconnected() {
        Log.d(TAG, "onDisconnected()");
        System.out.println("GoogleService onDisconnected()");

        this.mSnapshotsClient = null;
    }


    public void init(Context context){
        // Must run before login, which builds the sign-in client from this context.
        this.context = context;
    }

    public void login(){
        // Games sign-in plus the Drive app-folder scope that saved-game snapshots require.
        GoogleSignInOptions signInOptions =
                new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN)
                        .requestScopes(Drive.SCOPE_APPFOLDER)
                        .build();

        final GoogleSignInClient googleSignInClient = GoogleSignIn.getClient(this.context, signInOptions);

        // Only silent sign-in is attempted. The listener is bound to the activity, so it is
        // dropped if the activity stops before the task completes.
        googleSignInClient.silentSignIn().addOnCompleteListener((AppActivity)this.context,
                new OnCompleteListener<GoogleSignInAccount>() {
                    @Override
                    public void onComplete(@NonNull Task<GoogleSignInAccount> task) {
                        if (task.isSuccessful()) {
                            Log.d(TAG, "signInSilently(): success");
                            System.out.println("GoogleService signInSilently(): success");
                            GoogleSignInAccount account = task.getResult();
                            System.out.println("GoogleService account: "+ account);

                            if(account != null){
                                System.out.println("GoogleService account: "+ account.toString());
                            }

                            onConnected(task.getResult());
                        } else {
                            Log.d(TAG, "signInSilently(): failure", task.getException());
                            System.out.println("GoogleService signInSilently(): failure "+task.getException());
                            // Clears the snapshots client, so readSnapshot and writeSnapshot
                            // return early until the next successful sign-in.
                            onDisconnected();
                        }
                    }
                });
    }

    /**
     * Turns an open result into a Task<Snapshot>, keeping the newer copy on a conflict and
     * recursing on the resolve result while it reports conflicts. Both callers start retryCount at
     * 0. Calls made with 0 through 9 recurse, and the continuation for the call made with 10 fails
     * the task, so at most 11 resolveConflict calls happen.
     */
    Task<Snapshot> processSnapshotOpenResult(SnapshotsClient.DataOrConflict<Snapshot> result, final int retryCount) {
        if (!result.isConflict()) {
            // There was no conflict, so return the result of the source.
            TaskCompletionSource<Snapshot> source = new TaskCompletionSource<>();
            // Wraps the data in an already completed task so both branches return the same type.
            source.setResult(result.getData());
            return source.getTask();
        }

        // There was a conflict.  Try resolving it.
        SnapshotsClient.SnapshotConflict conflict = result.getConflict();

        Snapshot snapshot = conflict.getSnapshot();
        Snapshot conflictSnapshot = conflict.getConflictingSnapshot();

        // Resolve between conflicts by selecting the newest of the conflicting snapshots.
        Snapshot resolvedSnapshot = snapshot;

        // The comparison is strictly less-than, so on equal timestamps the base snapshot wins.
        // Example: base at 1000 and conflicting at 2000 picks the conflicting one.
        if (snapshot.getMetadata().getLastModifiedTimestamp() <
                conflictSnapshot.getMetadata().getLastModifiedTimestamp()) {
            resolvedSnapshot = conflictSnapshot;
        }

        // The resolve result may itself be another conflict, hence the recursive call on
        // task.getResult().
        return mSnapshotsClient.resolveConflict(conflict.getConflictId(), resolvedSnapshot)
                .continueWithTask(new Continuation<SnapshotsClient.DataOrConflict<Snapshot>, Task<Snapshot>>() {
                    @Override
                    public Task<Snapshot> then(@NonNull Task<SnapshotsClient.DataOrConflict<Snapshot>> task)
                            throws Exception {
                        if (retryCount < MAX_SNAPSHOT_RESOLVE_RETRIES) {
                            // Recursively attempt again
                            return processSnapshotOpenResult(task.getResult(), retryCount + 1);
                        } else {
                            // Give up after too many attempts
                            String message = "Could not resolve snapshot conflicts";
                            // Throwing inside continueWithTask fails the returned task with this
                            // exception, and the callers' isSuccessful checks then return without
                            // further action.
                            throw new Exception(message);
                        }
                    }
                });
    }

    /**
     * Returns early when not signed in; otherwise opens, resolves, reads the whole contents and
     * passes them to JavaCallJs as a UTF-8 string under the key progress. A failure at the open or
     * resolve stage ends without any call to JavaScript.
     */
    public void readSnapshot(){
        if(!this.isSignedIn()){
            System.out.println("GoogleService writeSnapshot google service not login");
            return ;
        }

        this.getSnapshot().addOnCompleteListener(new OnCompleteListener<SnapshotsClient.DataOrConflict<Snapshot>>() {
            @Override
            public void onComplete(@NonNull Task<SnapshotsClient.DataOrConflict<Snapshot>> task) {
                if (!task.isSuccessful()) {
                    return;
                }
                // Resolution runs on the singleton, so its mSnapshotsClient must be the one set by
                // sign-in.
                GoogleService.getSingleton().processSnapshotOpenResult(task.getResult(), 0).addOnCompleteListener(
                        new OnCompleteListener<Snapshot>() {
                            @Override
                            public void onComplete(@NonNull Task<Snapshot> task) {
                                if (!task.isSuccessful()) {
                                    return;
                                }
                                try {
                                    // readFully loads the entire snapshot into memory; an
                                    // IOException skips the JavaScript call, but the snapshot is
                                    // still discarded below.
                                    byte[] data = task.getResult().getSnapshotContents().readFully();
                                    System.out.println("GoogleService readSnapshot: "+data+"  "+data.length);
                                    System.out.println("GoogleService readSnapshot: "+new String(data, "UTF-8"));

                                    Map<String,Object> map = new HashMap<>();
                                    map.put("progress",new String(data, "UTF-8"));
                                    JavaCallJs.getSingleton().gameProgress(map);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                // Only read, so the snapshot is closed without changes.
                                mSnapshotsClient.discardAndClose(task.getResult());
                            }
                        }
                );
            }
        });
    }


    /**
     * Replaces the cloud snapshot with data, after the same open and conflict steps as
     * readSnapshot. data must be non-null, since its length is read in the callback. When the user
     * is not signed in, or the open or resolve fails, the write is dropped and no result is
     * reported.
     */
    public void writeSnapshot(final byte[] data){

        if(!this.isSignedIn()){
            System.out.println("GoogleService writeSnapshot google service not login");
            return ;
        }

        this.getSnapshot().addOnCompleteListener(new OnCompleteListener<SnapshotsClient.DataOrConflict<Snapshot>>() {
            @Override
            public void onComplete(@NonNull Task<SnapshotsClient.DataOrConflict<Snapshot>> task) {
                if (!task.isSuccessful()) {
                    return;
                }
                GoogleService.getSingleton().processSnapshotOpenResult(task.getResult(), 0).addOnCompleteListener(
                        new OnCompleteListener<Snapshot>() {
                            @Override
                            public void onComplete(@NonNull Task<Snapshot> task) {
                                if (!task.isSuccessful()) {
                                    return;
                                }

                                System.out.println("GoogleService writeSnapshot: "+data+"  "+data.length);
                                try {
                                    System.out.println("GoogleService writeSnapshot: "+new String(data, "UTF-8"));
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }

                                Snapshot snapshot = task.getResult();
                                // writeBytes replaces the existing contents, so after the commit
                                // the snapshot holds exactly data.
                                snapshot.getSnapshotContents().writeBytes(data);

                                SnapshotMetadataChange metadataChange = new SnapshotMetadataChange.Builder()
                                        .setDescription("Player's Game Progress")
                                        .build();

                                // Commits the new contents with a fixed description and closes the
                                // snapshot; the returned task has no listener here.
                                mSnapshotsClient.commitAndClose(snapshot, metadataChange);
                            }
                        }
                );
            }
        });
    }



}
