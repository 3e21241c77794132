/*
 * Runs one of many unrelated deferred actions, chosen by taskId, on the object held in target.
 * Each case casts target to the type it expects, so an id paired with the wrong kind of object
 * fails with ClassCastException. Most cases do one step and return. Cases 2 and 4 repost this same
 * instance, to a handler or to the view's animation queue, and so repeat until their own stop
 * condition is met. AutoScroller creates the case-4 instance with id 4 and runs or posts it from
 * onTouch; that scroller's fields carry the state between frames.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ScrollView;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.dorroza.mgrabat.Activity_WebView;

import java.io.IOException;
import java.net.Socket;
import java.util.Date;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class ActionRunnable implements Runnable {
    /**
     * Selects the switch case in run; ids without their own case fall to the default branch.
     */
    public final int taskId;
    /**
     * Must be an instance of the type the chosen case casts to; it is fixed at construction and
     * reused on every repeat.
     */
    public final Object target;


    public ActionRunnable(int taskId, Object target) {
        this.taskId = taskId;
        this.target = target;
    }


    @Override
    public void run() {
        switch (this.taskId) {
            case 0: {
                // Case 0: any Throwable from the delivery is passed to the task's fail method
                // rather than thrown out of run.
                StreamTask streamTask = (StreamTask) this.target;
                try {
                    TraceMarks.startTask();
                    InboundStream stream = streamTask.stream;
                    if (!stream.isClosed()) {
                        // A closed stream is left alone; an open one gets two more pending
                        // requests before deliver is called.
                        stream.pendingRequests += 2;
                        stream.deliver();
                    }
                } catch (Throwable failure) {
                    streamTask.fail(failure);
                }
                return;
            }
            // Case 1: jumps the ScrollView back to its top-left corner.
            case 1:
                ((ScrollView) this.target).scrollTo(0, 0);
                return;
            case 2: {
                // Case 2: nudges the PDF view forward and reposts itself on scrollHandler so the
                // scroll repeats.
                Activity_WebView activity = (Activity_WebView) this.target;

                float currentOffset = activity.pdfView.getPositionOffset();
                // Each step adds (scrollRate / 400) / (945 * pageCount) to the offset. With 10
                // pages and scrollRate 4, that is 0.01 / 9450, about 1.06e-6.
                float pageHeight = 1f / (945f * activity.pdfView.getPageCount());
                float interval = activity.scrollRate / 400f;

                // The step is added to the current offset, so the position accumulates step by
                // step.
                activity.pdfView.setPositionOffset(currentOffset + (interval * pageHeight), true);

                // Reposts itself every 400 / scrollRate ms, never under 10 ms, so 4 gives 100
                // ms and 80 gives 10 ms. At 0 the division gives Infinity, which casts to
                // Long.MAX_VALUE.
                float dt = Math.max(10f, 400f / activity.scrollRate);
                activity.scrollHandler.postDelayed(this, (long) dt);
                return;
            }
            case 3: {
                // Case 3: writes out the buffer, closes the sink, then closes the socket. Each
                // step has its own try, so a failed write still lets both close calls run, and
                // every IOException goes to exceptionHandler instead of ending the sequence.
                AsyncSink asyncSink = (AsyncSink) this.target;

                ClientTransport handler = asyncSink.exceptionHandler;
                try {
                    ByteSink firstSink = asyncSink.sink;
                    if (firstSink != null) {
                        DataBuffer buffer = asyncSink.buffer;
                        // An empty buffer is not written; when there is data, exactly size bytes
                        // are passed.
                        if (buffer.size > 0) {
                            firstSink.write(buffer, buffer.size);
                        }
                    }
                } catch (IOException writeError) {
                    handler.onException(writeError);
                }
                try {
                    ByteSink secondSink = asyncSink.sink;
                    if (secondSink != null) {
                        secondSink.close();
                    }
                } catch (IOException closeError) {
                    handler.onException(closeError);
                }
                try {
                    Socket socket = asyncSink.socket;
                    if (socket != null) {
                        socket.close();
                    }
                } catch (IOException socketError) {
                    handler.onException(socketError);
                }
                return;
            }
            case 4: {
                // Case 4: one animation frame of AutoScroller; while scrolling continues it
                // reposts itself with postOnAnimation every frame.
                AutoScroller autoScroller = (AutoScroller) this.target;
                AutoScrollListView listView = autoScroller.view;
                ScrollAnimator scroller = autoScroller.scroller;

                if (autoScroller.animating) {
                    // On the first frame after onTouch sets needsStart, the ramp restarts now and
                    // no stop time is set. deltaTime starts equal to startTime, so the first
                    // step's elapsed time is about zero.
                    if (autoScroller.needsStart) {
                        autoScroller.needsStart = false;
                        scroller.startTime = AnimationUtils.currentAnimationTimeMillis();
                        scroller.stopTime = -1;
                        scroller.deltaTime = scroller.startTime;
                        scroller.stopValue = 0.5f;
                    }
                    // Scrolling ends once updateScroller has recorded a stop and its ramp-down
                    // time has passed, or once the list cannot move further in the target
                    // direction; nothing is reposted then.
                    if (scroller.stopTime > 0 && AnimationUtils.currentAnimationTimeMillis() > scroller.stopTime + scroller.effectiveRampDown || !autoScroller.canTargetScroll()) {
                        autoScroller.animating = false;
                    } else {
                        // Once per gesture, ACTION_CANCEL makes the list drop its own
                        // touch tracking before it scrolls.
                        if (autoScroller.needsCancelEvent) {
                            autoScroller.needsCancelEvent = false;
                            long currentTimeMillis = SystemClock.uptimeMillis();
                            MotionEvent cancelEvent = MotionEvent.obtain(currentTimeMillis, currentTimeMillis, MotionEvent.ACTION_CANCEL, 0.0F, 0.0F, 0);
                            listView.onTouchEvent(cancelEvent);
                            cancelEvent.recycle();
                        }
                        // deltaTime stays 0 from the constructor until the start step above sets
                        // it, so reaching the else branch means that step never ran.
                        if (scroller.deltaTime != 0) {
                            long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                            float value = scroller.getValueAt(currentAnimationTimeMillis);
                            // The delta is elapsed ms times (4v - 4v^2) times targetVelocityY,
                            // where v is the ramp value; the factor is 1 at v = 0.5 and 0 at v = 0
                            // or 1. For example, 16 ms at v = 0.5 with targetVelocityY 1.5 gives
                            // 24 px, truncated to an int.
                            int scrollDelta = (int) ((float) (currentAnimationTimeMillis - scroller.deltaTime) * (value * 4.0f + -4.0f * value * value) * scroller.targetVelocityY);
                            // deltaTime moves to now so the next frame measures only its own
                            // elapsed time.
                            scroller.deltaTime = currentAnimationTimeMillis;
                            autoScroller.listView.scrollListBy(scrollDelta);
                            WeakHashMap viewMap = ViewCompatTags.viewMap;
                            listView.postOnAnimation(this);
                        } else {
                            ErrorHelper.raise("Cannot compute scroll delta before calling start()");
                        }
                    }
                }
                return;
            }
            // Case 6: runs the host action but swallows a NullPointerException or
            // IllegalStateException only when its message equals one of the two exact strings; any
            // other message is rethrown.
            case 6:
                try {
                    ComponentActivityHost.runAction((ComponentActivityHost) this.target);
                } catch (NullPointerException e) {
                    if (!TextUtils.equals(e.getMessage(), "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                        throw e;
                    }
                } catch (IllegalStateException e) {
                    if (!TextUtils.equals(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        throw e;
                    }
                }
                return;
            case 7: {
                // Case 7: marks a fetch as in progress, under the fetcher's monitor, only if
                // canStartFetch allows one, so the check and the flag set happen together.
                FetchScheduler fetcher = (FetchScheduler) this.target;
                boolean canFetch;
                synchronized (fetcher) {
                    canFetch = fetcher.canStartFetch();
                    if (canFetch) {
                        // The inner lock is on the same monitor, which Java lets the holding
                        // thread re-enter.
                        synchronized (fetcher) {
                            fetcher.fetchInProgress = true;
                        }
                    }
                }
                if (canFetch) {
                    // While the stored backoff end time lies in the future, the fetch is deferred
                    // through retryLater instead of starting.
                    if (new Date(System.currentTimeMillis()).before(fetcher.metadataStore.getBackoffMetadata().backoffEndTime)) {
                        fetcher.retryLater();
                        return;
                    }
                    InstallationsClient installations = (InstallationsClient) fetcher.installations;

                    Task idTask = installations.getIdTask();
                    Task tokenTask = installations.getTokenTask();
                    // whenAllComplete waits for both the id task and the token task to finish,
                    // whether they succeed or fail, and the continuation receives both tasks;
                    // ReadRequest then runs on the same executor once that combined task
                    // completes.
                    Task fetchTask = Tasks.whenAllComplete(idTask, tokenTask)
                            .continueWithTask(fetcher.executor, new TaskContinuation(2, fetcher, idTask, tokenTask));
                    Tasks.whenAllComplete(fetchTask).continueWith(fetcher.executor, new ReadRequest(fetcher, 8, fetchTask));
                    return;
                }
                return;
            }
            // The view is hidden but keeps its layout space.
            case 8:
                ((FadingView) this.target).setVisibility(View.INVISIBLE);
                return;
            // Case 9: ends the container's transition for the view, then reports completion
            // through the callback.
            case 9: {
                TransitionEndAction action = (TransitionEndAction) this.target;
                action.container.endViewTransition(action.view);
                action.callback.complete();
                return;
            }
            // Case 10: runs the target wrapped by the DeferredTask.
            case 10:
                ((DeferredTask) this.target).target.execute();
                return;
            case 11: {
                // Case 11: passes the host's dialog to its dismiss listener.
                DialogHost host = (DialogHost) this.target;
                host.dismissListener.onDismiss(host.dialog);
                return;
            }
            case 12: {
                // Case 12: slides the drawer on the callback's edge partly into view, so that
                // edgeSize pixels of it show.
                DrawerDragCallback callback = (DrawerDragCallback) this.target;
                DrawerLayout drawerLayout = callback.drawer;
                int edgeSize = callback.dragHelper.edgeSize;
                int gravity = callback.gravity;
                boolean leftEdge = gravity == Gravity.LEFT;
                View drawerView;
                int peekLeft;
                if (leftEdge) {
                    drawerView = drawerLayout.findDrawerWithGravity(Gravity.LEFT);
                    // A left drawer peeks when its left edge is at -width + edgeSize; width 300
                    // and edgeSize 20 give -280, leaving 20 px visible. With no left drawer this
                    // is just edgeSize, but the null check below then skips the slide.
                    peekLeft = (drawerView != null ? -drawerView.getWidth() : 0) + edgeSize;
                } else {
                    drawerView = drawerLayout.findDrawerWithGravity(Gravity.RIGHT);
                    // A right drawer peeks at layout width minus edgeSize, e.g. 1080 - 20 = 1060.
                    peekLeft = drawerLayout.getWidth() - edgeSize;
                }

                // The drawer slides only if it is still further out than the peek position and its
                // lock mode is unlocked; a drawer already at or past that point is left alone.
                if (drawerView != null
                        && (leftEdge && drawerView.getLeft() < peekLeft || !leftEdge && drawerView.getLeft() > peekLeft)
                        && drawerLayout.getDrawerLockMode(drawerView) == DrawerLayout.LOCK_MODE_UNLOCKED) {
                    DrawerParams params = (DrawerParams) drawerView.getLayoutParams();
                    callback.dragHelper.smoothSlideViewTo(drawerView, peekLeft, drawerView.getTop());
                    params.isPeeking = true;
                    drawerLayout.invalidate();
                    // The opposite drawer is closed, so only the peeking drawer is out.
                    View otherDrawer = drawerLayout.findDrawerWithGravity(gravity == Gravity.LEFT ? Gravity.RIGHT : Gravity.LEFT);
                    if (otherDrawer != null) {
                        drawerLayout.closeDrawer(otherDrawer);
                    }
                    if (!drawerLayout.childrenCanceledTouch) {
                        // Every child gets one ACTION_CANCEL, and childrenCanceledTouch is set afterwards so the
                        // cancel is not repeated while it stays true.
                        long currentTimeMillis = SystemClock.uptimeMillis();
                        MotionEvent cancelEvent = MotionEvent.obtain(currentTimeMillis, currentTimeMillis, MotionEvent.ACTION_CANCEL, 0.0F, 0.0F, 0);
                        int childCount = drawerLayout.getChildCount();
                        for (int index = 0; index < childCount; index++) {
                            drawerLayout.getChildAt(index).dispatchTouchEvent(cancelEvent);
                        }
                        cancelEvent.recycle();
                        drawerLayout.childrenCanceledTouch = true;
                    }
                }
                return;
            }
            case 13: {
                // Case 13: clears the pending update marker, then refreshes the list's drawable
                // state.
                AutoScrollListView listView = (AutoScrollListView) this.target;

                listView.pendingUpdate = null;
                listView.drawableStateChanged();
                return;
            }
            case 14: {
                ScrollbarFader fader = (ScrollbarFader) this.target;
                ValueAnimator valueAnimator = fader.animator;
                // Case 14: state 1 cancels the running animator before fading, state 2 fades
                // straight away, and any other state does nothing.
                int state = fader.animationState;
                if (state == 1) {
                    valueAnimator.cancel();

                } else if (state != 2) {
                    return;
                }
                // The state is set to 3 before the fade animation restarts.
                fader.animationState = 3;
                // Fades from the current animated value down to 0 over 500 ms; the animator must
                // hold float values for this cast to succeed.
                valueAnimator.setFloatValues((Float) valueAnimator.getAnimatedValue(), 0.0F);
                valueAnimator.setDuration(500);
                valueAnimator.start();
                return;
            }
            // Case 15: calls execute(true) on the FragmentManager.
            case 15:
                ((FragmentManager) this.target).execute(true);
                return;
            case 16: {
                TransportHolder holder = (TransportHolder) this.target;

                // Case 16: both holder fields are cleared before shutdown, so the holder no longer
                // refers to this transport or its task; the transport is then shut down with
                // UNAVAILABLE.
                ManagedTransport transport = holder.pendingTransport;
                holder.reconnectTask = null;
                holder.pendingTransport = null;
                transport.shutdown(Status.UNAVAILABLE.withDescription("InternalSubchannel closed transport due to address change"));
                return;
            }
            case 17: {
                JavaUrlRequest request = (JavaUrlRequest) this.target;

                // Case 17: promotes the pending connection to the current one and empties the
                // pending slot before dispatching the open callback.
                request.connection = request.pendingConnection;
                request.pendingConnection = null;
                ConnectionTask connectionTask = new ConnectionTask(request, 1);

                request.dispatch("fireOpenConnection", new UploadCallback(request, connectionTask, 2));
                return;
            }
            case 18: {
                Object value = null;
                LiveValue holder = (LiveValue) this.target;

                // Case 18: takes the pending value and resets it to NOT_SET under the lock, then
                // delivers it outside the lock; a value set during delivery waits as a new pending
                // value.
                synchronized (holder.lock) {
                    Object pending = holder.pendingValue;
                    holder.pendingValue = LiveValue.NOT_SET;
                    value = pending;
                }
                holder.deliver(value);
                return;
            }
            // Case 19: takes the held channel out of idle mode.
            case 19:
                ((ChannelImpl) ((ChannelHolder) this.target).channel).exitIdleMode();
                return;
            case 20: {
                ChannelImpl channel = (ChannelImpl) this.target;
                // Case 20: acts only while activeHelper is set; otherwise nothing happens.
                if (channel.activeHelper != null) {
                    channel.shutdownResolver(true);
                    DelayedTransport delayedTransport = channel.delayedTransport;
                    delayedTransport.reprocess(null);
                    channel.channelLogger.log(2, "Entering IDLE state");
                    channel.stateManager.gotoState(ChannelState.IDLE);
                    InUseTracker tracker = channel.inUseTracker;
                    Set set = (Set) tracker.inUseObjects;
                    // If the in-use tracker still holds pending calls or the delayed transport,
                    // the channel leaves idle at once rather than staying idle with work waiting.
                    if (set.contains(channel.pendingCallsMarker) || set.contains(delayedTransport)) {
                        channel.exitIdleMode();
                    }
                    return;
                }
                return;
            }
            case 21: {
                ChannelImpl channel = ((ChannelTask) this.target).channel;
                Logger logger = ChannelImpl.logger;
                // Case 21: drains queued tasks first, then refreshes the name resolver only if it
                // has been started.
                channel.taskQueue.drain();
                if (channel.resolverStarted) {
                    channel.nameResolver.refresh();
                    return;
                }
                return;
            }
            case 22:
                ((ChannelCallback) this.target).owner.update();
                return;
            case 23: {
                TransportHolder holder = ((SubchannelTask) this.target).holder;
                Status status = ChannelImpl.SHUTDOWN_STATUS;
                // Case 23: the shutdown with SHUTDOWN_STATUS is queued on the holder's sync
                // context rather than run on this thread.
                holder.syncContext.execute(() -> holder.shutdown(status));
                return;
            }
            case 24: {
                KeepAliveIncrease increase = (KeepAliveIncrease) this.target;
                long current = increase.currentValue;
                // Doubles the keepalive time, e.g. from 1000 to 2000 ns; if 2 * current overflows
                // to a negative long, max keeps current unchanged.
                long max = Math.max(2 * current, current);
                // compareAndSet succeeds only if no other thread has changed the value since
                // currentValue was read; on failure nothing is logged.
                if (((KeepAliveLimiter) increase.owner).keepAliveTimeNanos.compareAndSet(current, max)) {
                    KeepAliveLimiter.logger.log(Level.WARNING, "Increased {0} to {1}", new Object[]{"keepalive time nanos", Long.valueOf(max)});
                    return;
                }
                return;
            }
            case 25: {
                ClientTransport transport = (ClientTransport) this.target;
                // Case 25: hands pendingTask to the executor, then under the lock lifts the stream
                // limit to Integer.MAX_VALUE and processes the streams waiting on it.
                transport.executor.execute(transport.pendingTask);
                synchronized (((ClientTransport) this.target).lock) {
                    ClientTransport lockedTransport = (ClientTransport) this.target;
                    lockedTransport.streamLimit = Integer.MAX_VALUE;
                    lockedTransport.processPendingStreams();
                }
                return;
            }
            case 26: {
                ReconnectScheduler scheduler = (ReconnectScheduler) this.target;
                // Case 26: pendingTask is cleared first, and a reconnect starts only if the state
                // is still active.
                scheduler.pendingTask = null;
                if (scheduler.state.isActive()) {
                    scheduler.startReconnect();
                    return;
                }
                return;
            }
            case 27:
                ((Updatable) ((UpdateTask) this.target).target).update();
                return;
            case 28: {
                Scheduler scheduler = (Scheduler) this.target;
                // Case 28: flushes the queue unless the scheduler is stopped.
                if (!scheduler.stopped) {
                    scheduler.queue.flush();
                    return;
                }
                return;
            }
            default: {
                // Default: every id without its own case, including 5, treats target as a
                // ScheduledTask and runs its task on the owner's Scheduler.
                ScheduledTask scheduledTask = (ScheduledTask) this.target;
                Scheduler scheduler = (Scheduler) scheduledTask.owner.target;
                FlowState state = scheduledTask.task;
                NamedKey log = Scheduler.LOG;
                scheduler.execute(state);
                return;
            }
        }
    }

}
