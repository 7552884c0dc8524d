/*
 * Tracks a task's life in one atomic state: IDLE moves to RUNNING on markRunning, then to DONE on
 * markDone, and cancel sets CANCELLED from any state. The owner TaskHost is told the task finished
 * when a running task completes or is cancelled, or when markRunning finds it already cancelled.
 */
package app.core.task;

import com.example.app.sdk.core.TaskHost;

import i.a.b.w;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class CancellableTask {

    private static final int IDLE = 0;

    private static final int RUNNING = 1;

    private static final int DONE = 2;

    private static final int CANCELLED = 3;

    private final TaskHost owner;

    private final AtomicInteger state = new AtomicInteger(IDLE);

    protected final w scheduler;

    public CancellableTask(TaskHost owner) {
        this.owner = owner;
        this.scheduler = owner.getScheduler();
    }

    public w getScheduler() {
        return this.scheduler;
    }

    public void cancel() {
        // getAndSet overwrites even DONE, but onCancel and the owner notice fire only if the task
        // was running.
        if (this.state.getAndSet(CANCELLED) == RUNNING) {
            this.onCancel();
            this.owner.onTaskFinished();
        }
    }

    // Returns false when the task had already been cancelled before it started.
    public boolean markRunning() {
        if (!this.state.compareAndSet(IDLE, RUNNING) && this.state.get() == CANCELLED) {
            this.owner.onTaskFinished();
            return false;
        }

        return true;
    }

    // Only a running task can complete; a cancelled one is left as it is.
    protected boolean markDone() {
        if (state.compareAndSet(RUNNING, DONE)) {
            owner.onTaskFinished();
            return true;
        }

        return false;
    }

    public boolean isCancelled() {
        return state.get() == CANCELLED;
    }

    protected abstract void onCancel();
}
