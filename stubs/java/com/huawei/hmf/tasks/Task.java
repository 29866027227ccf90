// Stand-in for Huawei's HMS task result (not served by any registry): a finished sign-in task,
// holding either its result or the exception it failed with.
package com.huawei.hmf.tasks;

public final class Task<T> {
    private final T result;
    private final Exception exception;

    public Task(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public T getResult() {
        return result;
    }

    public Exception getException() {
        return exception;
    }
}
