/*
 * Routes file-download message snapshots onto a fixed set of single-thread workers, so snapshots
 * sharing an id are handled in order on one thread while other ids spread out. dispatch picks a
 * worker under the lock on flows and records the id. The worker calls the listener and then drops
 * one copy of that id under the same lock.
 */
package unnamed;

import com.liulishuo.filedownloader.message.MessageSnapshot;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class FlowPool {
    private final FileMessageRouter.MessageListener dispatcher;
    private final List<FlowWorker> flows;

    /**
     * count must be positive; with zero workers no flow is found and dispatch throws a
     * NullPointerException.
     */
    public FlowPool(int count, FileMessageRouter.MessageListener dispatcher) {
        this.dispatcher = dispatcher;
        this.flows = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            flows.add(new FlowWorker(i));
        }
    }

    public void dispatch(MessageSnapshot snapshot) {
        FlowWorker suitableFlow = null;
        try {
            synchronized (this.flows) {
                int snapshotId = snapshot.getId();
                // keep snapshots of the same task on the same flow
                for (FlowWorker flow : flows) {
                    if (flow.pendingIds.contains(snapshotId)) {
                        suitableFlow = flow;
                        break;
                    }
                }

                // otherwise pick an idle flow, or the least busy one
                if (suitableFlow == null) {
                    // Example: pending sizes 2, 1, 3 give first 2, then 1 as the smaller, and 3 is
                    // skipped, so the second worker wins; an empty worker is taken at once.
                    int pendingSize = 0;
                    for (FlowWorker flow : flows) {
                        if (flow.pendingIds.size() <= 0) {
                            suitableFlow = flow;
                            break;
                        }

                        if (pendingSize == 0 || flow.pendingIds.size() < pendingSize) {
                            pendingSize = flow.pendingIds.size();
                            suitableFlow = flow;
                        }
                    }
                }

                // Ids are added once per snapshot, so duplicates pile up and keep the id pinned to
                // this worker until all its queued snapshots finish.
                suitableFlow.addId(snapshotId);
            }
        } finally {
            // Enqueue happens after the lock is released, so the lock is held only while a worker
            // is chosen.
            suitableFlow.enqueue(snapshot);
        }
    }

    public class FlowWorker {
        private final List<Integer> pendingIds;
        private final Executor executor;

        public FlowWorker(int index) {
            this.pendingIds = new ArrayList<>();
            this.executor = ThreadPools.newFixedThreadPool(1, "Flow-" + index);
        }

        public void addId(int snapshotId) {
            this.pendingIds.add(snapshotId);
        }

        public void enqueue(MessageSnapshot snapshot) {
            this.executor.execute(new Runnable() {
                @Override
                public void run() {
                    dispatcher.onMessage(snapshot);
                    synchronized (flows) {
                        // Integer.valueOf selects List.remove(Object), removing one matching id
                        // rather than the element at that index.
                        pendingIds.remove(Integer.valueOf(snapshot.getId()));
                    }
                }
            });
        }
    }
}
