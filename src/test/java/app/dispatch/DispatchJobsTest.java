/*
 * Runs DispatchRunnable in many of its kinds directly on the test thread, together with the serial
 * executors, the limited dispatcher and the task classes. The pending deque serves as a manual
 * executor: pending::add queues work, and the test later polls it or drains it with runPending.
 * seen records effects in order. JUnit makes a new instance for each test, so both fields start
 * empty. Listener tests idle the main looper before they assert.
 */
package app.dispatch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import com.google.android.gms.common.internal.ServiceBroker;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import v1.ContinuationListener;
import v1.QueuedListener;
import v1.CompletableTask;

@RunWith(RobolectricTestRunner.class)
public class DispatchJobsTest {
    /**
     * Used as an executor through pending::add: submitted runnables wait here until a test polls
     * or drains them.
     */
    private final ArrayDeque<Runnable> pending = new ArrayDeque<>();
    /**
     * Records what tasks, listeners and log filters saw, in order; assertions compare it with an
     * expected list.
     */
    private final List<Object> seen = new ArrayList<>();

    /**
     * Runs the messages queued on Robolectric's main looper, so anything posted there has run
     * before the test asserts.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Loops until the deque is empty, so runnables queued by running ones also run.
     */
    private void runPending() {
        while (!pending.isEmpty()) {
            pending.poll().run();
        }
    }

    @Test
    public void schedulesDelayedWork() {
        H0.WorkSpec spec = new H0.WorkSpec("w1", z0.Constraints.NONE);
        // Kind 1 gets a spec and a tracker whose callback is seen::add; the spec must be handed
        // over once and logged under the tracker's TAG.
        new DispatchRunnable(1, spec, new B0.DelayedWorkTracker(seen::add)).run();
        assertEquals(List.of(spec), seen);
        assertEquals("Scheduling work w1", ShadowLog.getLogsForTag(B0.DelayedWorkTracker.TAG).get(0).msg);
    }

    @Test
    public void sequentialWorkerRunsInOrder() {
        // seen.add always returns true, so the filter returns false for every record. That keeps
        // each record out of the output while saving its level and message in seen.
        F1.SequentialExecutor.LOGGER.setFilter(r -> !seen.add(r.getLevel() + " " + r.getMessage()));
        F1.SequentialExecutor serial = new F1.SequentialExecutor(pending::add);
        serial.execute(() -> seen.add(1));
        // The middle task throws; the worker is expected to log it as SEVERE and go on to the
        // third.
        serial.execute(() -> { throw new IllegalStateException(); });
        serial.execute(() -> seen.add(3));
        Runnable worker = pending.poll();
        // Running this first queued runnable alone executes all three tasks.
        worker.run();
        // LOGGER is static, so the filter is reset to keep it from swallowing later logging.
        F1.SequentialExecutor.LOGGER.setFilter(null);
        // seen is a List of Object, so remove(1) removes by index. It takes out the log line
        // recorded between the first and third results, leaving [1, 3].
        assertTrue(seen.remove(1).toString().startsWith("SEVERE Exception while executing runnable"));
        assertEquals(List.of(1, 3), seen);
        assertEquals("SequentialExecutorWorker{state=IDLE}", worker.toString());
    }

    @Test
    public void tracksRunningWorkWithConstraints() {
        // The dispatcher runs each task inline with Runnable::run, so tracking has finished and
        // its future is done by the time the test asserts.
        G0.TrackingScheduler scheduler = new G0.TrackingScheduler(new G0.SchedulerOwner(new A0.Processor()), new G0.TaskExecutor(new p3.Dispatcher(Runnable::run)), null);
        // w1 requires charging, while w2 has no constraints.
        H0.WorkSpec spec = new H0.WorkSpec("w1", new z0.Constraints(true, false, false, 0));
        scheduler.schedule(spec);
        scheduler.schedule(new H0.WorkSpec("w2", z0.Constraints.NONE));
        assertEquals(spec, scheduler.trackedSpecs.get("w1"));
        assertTrue(scheduler.trackingJobs.get("w1").future.isDone());
        // Work with no constraints gets neither a tracked spec nor a tracking job.
        assertFalse(scheduler.trackedSpecs.containsKey("w2") || scheduler.trackingJobs.containsKey("w2"));
    }

    @Test
    public void serialExecutorSchedulesNextEvenWhenTaskThrows() {
        I0.SerialExecutor serial = new I0.SerialExecutor(pending::add);
        serial.execute(() -> { throw new IllegalStateException(); });
        serial.execute(() -> seen.add(2));
        // The first task's exception escapes run, yet the second task must still reach pending,
        // where runPending runs it.
        assertThrows(IllegalStateException.class, pending.poll()::run);
        runPending();
        assertEquals(List.of(2), seen);
    }

    /**
     * Builds a manager holding one empty client under "key", then runs kind 5 with a
     * ConnectionResult of the given code. It returns the client entry so the test can read
     * lastFailure.
     */
    private d1.ManagedClient connect(c1.ApiClient client, int code) {
        d1.ApiManager manager = new d1.ApiManager();
        manager.clients.put("key", new d1.ManagedClient());
        new DispatchRunnable(5, new b1.ConnectionResult(code), new d1.ApiConnection(manager, "key", client)).run();
        return manager.clients.get("key");
    }

    @Test
    public void playServicesConnectionResult() throws Exception {
        c1.ApiClient client = new c1.ApiClient(new ServiceBroker("svc"), "svc", false, null);
        // Code 0 with a broker built with a name gives no failure, and the bound binder reports
        // that name as its interface descriptor.
        assertNull(connect(client, 0).lastFailure);
        assertEquals("svc", client.serviceBinder.getInterfaceDescriptor());
        // Code 7 is expected to be recorded as the failure code unchanged.
        assertEquals(7, connect(client, 7).lastFailure.code);
        c1.ApiClient refused = new c1.ApiClient(new ServiceBroker(), "svc", false, null);
        // A broker built without a name is expected to give failure code 10 even for code 0 and to
        // leave the binder null.
        assertEquals(10, connect(refused, 0).lastFailure.code);
        assertNull(refused.serviceBinder);
    }

    @Test
    public void opensOverflowPopup() {
        // A set-up activity supplies the content view used as anchor.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View anchor = activity.findViewById(android.R.id.content);
        h.OverflowPopup popup = new h.OverflowPopup(new TextView(activity), anchor);
        h.MenuPresenter presenter = new h.MenuPresenter(new g.MenuModel(), anchor);
        // Set to a non-null runnable so the test can check that kind 6 clears it.
        presenter.postedOpenRunnable = () -> { };
        new DispatchRunnable(6, popup, presenter).run();
        assertTrue(popup.isShowing());
        assertSame(popup, presenter.overflowPopup);
        assertNull(presenter.postedOpenRunnable);
        h.MenuPresenter detached = new h.MenuPresenter(new g.MenuModel(), new View(activity));
        // This presenter's view was never added to the activity, so it must not keep the popup.
        new DispatchRunnable(6, new h.OverflowPopup(new TextView(activity), anchor), detached).run();
        assertNull(detached.overflowPopup);
    }

    @Test
    public void appliesAsyncTypeface() {
        h.TextFontHelper helper = new h.TextFontHelper(new TextView(RuntimeEnvironment.getApplication()));
        // The local helper variable keeps the referent alive, so the WeakReference is not cleared.
        // Both the TextView and the helper field must get MONOSPACE.
        new DispatchRunnable(7, new WeakReference<>(helper), Typeface.MONOSPACE).run();
        assertSame(Typeface.MONOSPACE, helper.textView.getTypeface());
        assertSame(Typeface.MONOSPACE, helper.typeface);
    }

    @Test
    public void handsOffToContinuation() {
        p3.CoroutineContinuation continuation = new p3.CoroutineContinuation(() -> seen.add(8));
        // Runnable::run resumes the continuation inline, so seen holds 8 straight after run and
        // resumedIn names this dispatcher.
        p3.ContinuationDispatcher dispatcher = new p3.ContinuationDispatcher(Runnable::run);
        new DispatchRunnable(8, dispatcher, continuation).run();
        assertEquals(List.of(8), seen);
        assertSame(dispatcher, continuation.resumedIn);
    }

    @Test
    public void limitedDispatcherRunsQueuedTasks() {
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = thread.getUncaughtExceptionHandler();
        // The throwing task's exception reaches this thread's uncaught handler, so the handler is
        // swapped to record the message and restored afterwards.
        thread.setUncaughtExceptionHandler((t, e) -> seen.add(e.getMessage()));
        u3.LimitedDispatcher limited = new u3.LimitedDispatcher(pending::add, 1);
        // With parallelism 1 the first execute takes the only slot and puts one worker in pending.
        // The next two find running at 1 and only queue their tasks.
        limited.execute(() -> seen.add(1));
        limited.execute(() -> { throw new IllegalStateException("boom"); });
        limited.execute(() -> seen.add(3));
        runPending();
        thread.setUncaughtExceptionHandler(handler);
        assertEquals(List.of(1, "boom", 3), seen);
        // After the queue is empty nextTask gives the slot back, so running returns to 0.
        assertEquals(0, limited.running);
    }

    @Test
    public void continuationValueCompletesNext() {
        CompletableTask task = new CompletableTask();
        task.setResult(5);
        CompletableTask next = new CompletableTask();
        // Kind 25 uses the continuation's value: 5 + 1 = 6 becomes the next task's result.
        new DispatchRunnable(25, task, new ContinuationListener(t -> (Integer) t.getResult() + 1, next)).run();
        assertEquals(6, next.getResult());
    }

    @Test
    public void continuationTaskCompletesNext() {
        CompletableTask task = new CompletableTask();
        CompletableTask inner = new CompletableTask();
        CompletableTask next = new CompletableTask();
        // Kind 26 expects the continuation to return a task. next completes only once inner does,
        // after the looper has run.
        new DispatchRunnable(26, task, new ContinuationListener(t -> inner, next)).run();
        inner.setResult("done");
        idle();
        assertEquals("done", next.getResult());
    }

    @Test
    public void completeListenerGetsTask() {
        CompletableTask task = new CompletableTask();
        // Enqueued directly with the default kind 27, since CompletableTask has no method for
        // adding completion listeners. cancel still delivers it, because kind 27 runs for every
        // outcome.
        task.listeners.enqueue(new QueuedListener(v1.TaskExecutors.MAIN_THREAD, (v1.OnCompleteListener) seen::add));
        task.cancel();
        idle();
        assertEquals(List.of(task), seen);
    }

    @Test
    public void failureListenerGetsException() {
        CompletableTask task = new CompletableTask();
        // A kind 28 listener whose task fails, so it matches and receives the same exception.
        task.addOnFailureListener(v1.TaskExecutors.MAIN_THREAD, seen::add);
        IOException error = new IOException();
        task.setException(error);
        idle();
        assertEquals(List.of(error), seen);
    }

    @Test
    public void successListenerGetsResult() {
        CompletableTask task = new CompletableTask();
        // A kind 29 listener on a successful task gets the result.
        task.addOnSuccessListener(v1.TaskExecutors.MAIN_THREAD, seen::add);
        task.setResult("ok");
        idle();
        assertEquals(List.of("ok"), seen);
    }

    @Test
    public void kind0ToStringNamesCallback() {
        Z.ValueHolder callback = new Z.ValueHolder(0, false);
        // Kind 0's toString wraps the callback's own string in "DispatchRunnable{...}".
        assertEquals("DispatchRunnable{" + callback + "}", new DispatchRunnable(0, null, callback).toString());
    }

    /**
     * Links a fresh task to the given one with the given kind and continuation, and returns the
     * fresh task to inspect.
     */
    private static CompletableTask chain(int kind, CompletableTask task, v1.Continuation continuation) {
        CompletableTask next = new CompletableTask();
        new DispatchRunnable(kind, task, new ContinuationListener(continuation, next)).run();
        return next;
    }

    @Test
    public void taskFailureAndCancelPaths() {
        CompletableTask failed = new CompletableTask();
        IOException error = new IOException();
        failed.setException(error);
        // The next task must fail with the very same IOException instance, not a wrapper.
        assertSame(error, chain(25, failed, t -> t.getResult()).getException());
        v1.RuntimeExecutionException wrapped = new v1.RuntimeExecutionException(new Error());
        // A RuntimeExecutionException thrown by a kind 26 continuation is expected to reach the
        // next task as that same object.
        assertSame(wrapped, chain(26, failed, t -> { throw wrapped; }).getException());
        // A kind 26 continuation returning null must fail the next task with this message.
        assertEquals("Continuation returned null", chain(26, failed, t -> null).getException().getMessage());
        CompletableTask canceled = new CompletableTask();
        canceled.cancel();
        // A canceled source cancels the next task.
        assertTrue(chain(25, canceled, t -> 1).canceled);
        // A continuation that returns a canceled task cancels next as well, but only after the
        // looper has run.
        CompletableTask next = chain(26, failed, t -> canceled);
        idle();
        assertTrue(next.canceled);
    }

    @Test
    public void sequentialWorkerStates() {
        F1.SequentialExecutor serial = new F1.SequentialExecutor(pending::add);
        // The one-argument form's toString reports the serial worker's state.
        DispatchRunnable other = new DispatchRunnable(serial);
        serial.execute(() -> { other.run(); seen.add(other.toString()); });
        serial.execute(() -> seen.add(2));
        seen.add(other.toString());
        pending.poll().run();
        String state = "SequentialExecutorWorker{state=";
        // The worker is still QUEUED before it is run, reads RUNNING from inside its own task, and
        // then runs the second task.
        assertEquals(List.of(state + "QUEUED}", state + "RUNNING}", 2), seen);
        serial.execute(() -> { throw new AssertionError(); });
        // An AssertionError escapes the worker's run, yet the worker still reads IDLE afterwards.
        assertThrows(AssertionError.class, pending.poll()::run);
        assertEquals(state + "IDLE}", other.toString());
    }

    @Test
    public void limitedDispatcherYieldsAfter16Tasks() {
        u3.LimitedDispatcher limited = new u3.LimitedDispatcher(pending::add, 1);
        // Twenty tasks at parallelism 1 leave a single worker in pending.
        for (int i = 0; i < 20; i++) {
            limited.execute(() -> seen.add(0));
        }
        // One run of that worker executes 16 tasks and returns. Because the remaining 4 then
        // finish in runPending, that run must have queued a further runnable.
        pending.poll().run();
        assertEquals(16, seen.size());
        runPending();
        assertEquals(20, seen.size());
    }
}
