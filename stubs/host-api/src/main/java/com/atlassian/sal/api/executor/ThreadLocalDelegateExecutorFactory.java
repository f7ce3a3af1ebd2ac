// Stands in for the host's com.atlassian.sal.api.executor.ThreadLocalDelegateExecutorFactory: the
// executors it returns run each task with the user who was logged in when it was submitted.
package com.atlassian.sal.api.executor;

import com.atlassian.jira.security.JiraAuthenticationContext;
import com.atlassian.jira.user.ApplicationUser;

import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class ThreadLocalDelegateExecutorFactory {
    private final JiraAuthenticationContext authenticationContext;

    public ThreadLocalDelegateExecutorFactory(JiraAuthenticationContext authenticationContext) {
        this.authenticationContext = authenticationContext;
    }

    public ExecutorService createExecutorService(ExecutorService delegate) {
        return new DelegateExecutorService<>(delegate);
    }

    public ScheduledExecutorService createScheduledExecutorService(ScheduledExecutorService delegate) {
        return new DelegateScheduledExecutorService(delegate);
    }

    /**
     * Only the JIRA logged-in user is carried into the task here, unlike SAL's factory, which
     * carries over the whole thread-local context its ThreadLocalContextManager captures at submit
     * time.
     */
    private Runnable withCurrentUser(Runnable task) {
        ApplicationUser submitter = authenticationContext.getLoggedInUser();
        return () -> {
            ApplicationUser previous = authenticationContext.getLoggedInUser();
            authenticationContext.setLoggedInUser(submitter);
            try {
                task.run();
            } finally {
                authenticationContext.setLoggedInUser(previous);
            }
        };
    }

    private <T> Callable<T> withCurrentUser(Callable<T> task) {
        ApplicationUser submitter = authenticationContext.getLoggedInUser();
        return () -> {
            ApplicationUser previous = authenticationContext.getLoggedInUser();
            authenticationContext.setLoggedInUser(submitter);
            try {
                return task.call();
            } finally {
                authenticationContext.setLoggedInUser(previous);
            }
        };
    }

    private class DelegateExecutorService<E extends ExecutorService> extends AbstractExecutorService {
        final E delegate;

        DelegateExecutorService(E delegate) {
            this.delegate = delegate;
        }

        @Override
        public void execute(Runnable command) {
            delegate.execute(withCurrentUser(command));
        }

        @Override
        public void shutdown() {
            delegate.shutdown();
        }

        @Override
        public List<Runnable> shutdownNow() {
            return delegate.shutdownNow();
        }

        @Override
        public boolean isShutdown() {
            return delegate.isShutdown();
        }

        @Override
        public boolean isTerminated() {
            return delegate.isTerminated();
        }

        @Override
        public boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
            return delegate.awaitTermination(timeout, unit);
        }
    }

    private class DelegateScheduledExecutorService extends DelegateExecutorService<ScheduledExecutorService>
            implements ScheduledExecutorService {

        DelegateScheduledExecutorService(ScheduledExecutorService delegate) {
            super(delegate);
        }

        @Override
        public ScheduledFuture<?> schedule(Runnable command, long delay, TimeUnit unit) {
            return delegate.schedule(withCurrentUser(command), delay, unit);
        }

        @Override
        public <V> ScheduledFuture<V> schedule(Callable<V> callable, long delay, TimeUnit unit) {
            return delegate.schedule(withCurrentUser(callable), delay, unit);
        }

        @Override
        public ScheduledFuture<?> scheduleAtFixedRate(Runnable command, long initialDelay, long period, TimeUnit unit) {
            return delegate.scheduleAtFixedRate(withCurrentUser(command), initialDelay, period, unit);
        }

        @Override
        public ScheduledFuture<?> scheduleWithFixedDelay(Runnable command, long initialDelay, long delay, TimeUnit unit) {
            return delegate.scheduleWithFixedDelay(withCurrentUser(command), initialDelay, delay, unit);
        }
    }
}
