// Stand-in for Play Games' SnapshotsClient: saved games kept in memory per account and save name for
// the life of the process. Tasks complete at once; no conflict is ever presented. An opened save stays
// open until it is committed or discarded, and opening it again meanwhile fails.
package com.google.android.gms.games;

import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotMetadata;
import com.google.android.gms.games.snapshot.SnapshotMetadataChange;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

public class SnapshotsClient {
    public static final int RESOLUTION_POLICY_MOST_RECENTLY_MODIFIED = 3;

    /** Saves by account id, then by save name. */
    private static final Map<String, Map<String, Snapshot>> SAVES = new HashMap<>();

    /** Names of the saves open now, by account id. */
    private static final Map<String, Set<String>> OPEN = new HashMap<>();

    private final Map<String, Snapshot> saves;
    private final Set<String> open;

    SnapshotsClient(String accountId) {
        saves = SAVES.computeIfAbsent(accountId, id -> new HashMap<>());
        open = OPEN.computeIfAbsent(accountId, id -> new HashSet<>());
    }

    /** The data is a snapshot opened on a copy of the save, so writes stay in it until committed. */
    public Task<DataOrConflict<Snapshot>> open(String name, boolean createIfMissing, int conflictPolicy) {
        return complete(() -> {
            Snapshot saved = saves.get(name);
            if (saved == null && !createIfMissing) {
                throw new IOException("No saved game named " + name);
            }
            if (!open.add(name)) {
                throw new IOException("The saved game " + name + " is already open");
            }
            Snapshot opened = saved == null
                    ? new Snapshot(new SnapshotMetadata(name, null, System.currentTimeMillis()), new byte[0])
                    : new Snapshot(saved.getMetadata(), saved.getSnapshotContents().readFully());
            return new DataOrConflict<>(opened, null);
        });
    }

    public Task<SnapshotMetadata> commitAndClose(Snapshot snapshot, SnapshotMetadataChange change) {
        open.remove(snapshot.getMetadata().getUniqueName());
        return complete(() -> store(snapshot, new SnapshotMetadata(snapshot.getMetadata().getUniqueName(),
                change.getDescription(), System.currentTimeMillis())));
    }

    /** Closes the snapshot and leaves the save as it was. */
    public Task<Void> discardAndClose(Snapshot snapshot) {
        open.remove(snapshot.getMetadata().getUniqueName());
        return Tasks.forResult(null);
    }

    public Task<DataOrConflict<Snapshot>> resolveConflict(String conflictId, Snapshot snapshot) {
        return complete(() -> {
            store(snapshot, snapshot.getMetadata());
            return new DataOrConflict<>(snapshot, null);
        });
    }

    private SnapshotMetadata store(Snapshot snapshot, SnapshotMetadata metadata) throws IOException {
        saves.put(metadata.getUniqueName(), new Snapshot(metadata, snapshot.getSnapshotContents().readFully()));
        return metadata;
    }

    private static <T> Task<T> complete(Callable<T> work) {
        try {
            return Tasks.forResult(work.call());
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    /** Either the opened data or a conflict to resolve. */
    public static class DataOrConflict<T> {
        private final T data;
        private final SnapshotConflict conflict;

        public DataOrConflict(T data, SnapshotConflict conflict) {
            this.data = data;
            this.conflict = conflict;
        }

        public boolean isConflict() {
            return conflict != null;
        }

        public T getData() {
            return data;
        }

        public SnapshotConflict getConflict() {
            return conflict;
        }
    }

    /** Two versions of one save, to be settled by resolveConflict with the conflict id. */
    public static class SnapshotConflict {
        private final String conflictId;
        private final Snapshot snapshot;
        private final Snapshot conflictingSnapshot;

        public SnapshotConflict(String conflictId, Snapshot snapshot, Snapshot conflictingSnapshot) {
            this.conflictId = conflictId;
            this.snapshot = snapshot;
            this.conflictingSnapshot = conflictingSnapshot;
        }

        public String getConflictId() {
            return conflictId;
        }

        public Snapshot getSnapshot() {
            return snapshot;
        }

        public Snapshot getConflictingSnapshot() {
            return conflictingSnapshot;
        }
    }
}
