/*
 * Checks under Robolectric that CaseRunnable cases 13 and 14 move enqueued WorkManager requests to
 * CANCELLED. setUp installs a fresh test WorkManager before every test. Each request has a
 * one-hour initial delay, so it stays ENQUEUED instead of running. A test enqueues requests, runs
 * one case, then reads each request's stored state by id.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Configuration;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** CaseRunnable's WorkManager cases: 13 cancels a work by id, 14 cancels all unfinished work. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WorkCancellationTest {
    /**
     * Never runs here, since every request is delayed; it only gives the requests a worker class.
     */
    public static class IdleWorker extends Worker {
        public IdleWorker(@NonNull Context context, @NonNull WorkerParameters params) {
            super(context, params);
        }

        @NonNull
        @Override
        public Result doWork() {
            return Result.success();
        }
    }

    private WorkManagerImpl workManager;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        // Called before every test, so each test gets its own test WorkManager.
        WorkManagerTestInitHelper.initializeTestWorkManager(context,
                new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
        workManager = WorkManagerImpl.getInstance(context);
    }

    /**
     * Without the delay, IdleWorker could run and end SUCCEEDED, and cancelling finished work
     * leaves that state unchanged.
     */
    private static OneTimeWorkRequest delayed() {
        return new OneTimeWorkRequest.Builder(IdleWorker.class).setInitialDelay(1, TimeUnit.HOURS).build();
    }

    private WorkInfo.State state(OneTimeWorkRequest request) throws Exception {
        // get() waits for the query future, so the state read is the one stored after the case has
        // run.
        return workManager.getWorkInfoById(request.getId()).get().getState();
    }

    @Test
    public void cancelById_cancelsTheWorkAndTheWorkChainedAfterIt() throws Exception {
        OneTimeWorkRequest first = delayed(), next = delayed(), other = delayed();
        // next depends on first, so cancelling first by id must also cancel next; other stays
        // ENQUEUED, showing that the case leaves unrelated work alone.
        workManager.beginWith(first).then(next).enqueue();
        workManager.enqueue(other);

        new CaseRunnable(workManager, 13, first.getId()).run();

        assertEquals(WorkInfo.State.CANCELLED, state(first));
        assertEquals(WorkInfo.State.CANCELLED, state(next));
        assertEquals(WorkInfo.State.ENQUEUED, state(other));
    }

    @Test
    public void cancelAll_cancelsEveryUnfinishedWork() throws Exception {
        OneTimeWorkRequest first = delayed(), second = delayed();
        workManager.enqueue(first);
        workManager.enqueue(second);

        // Case 14 is given the WorkDatabase as well as the manager; both requests are unfinished,
        // so both must end CANCELLED.
        new CaseRunnable(workManager.getWorkDatabase(), 14, workManager).run();

        assertEquals(WorkInfo.State.CANCELLED, state(first));
        assertEquals(WorkInfo.State.CANCELLED, state(second));
    }
}
