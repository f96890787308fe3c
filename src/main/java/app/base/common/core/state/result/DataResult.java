package app.base.common.core.state.result;

import kotlin.jvm.internal.DefaultConstructorMarker;

/** The result state of a load: Success with data, Loading (data kept), or the error JobResult. */
public abstract class DataResult<T> {

    public T getData() {
        return null;
    }

    public final boolean isSuccess() {
        return this instanceof Success;
    }

    public final boolean isError() {
        return this instanceof JobResult;
    }

    public final boolean isLoading() {
        return this instanceof Loading;
    }

    public static final class Success<T> extends DataResult<T> {
        private final T data;

        public Success(T data) {
            this.data = data;
        }

        @Override
        public T getData() {
            return data;
        }
    }

    public static final class Loading<T> extends DataResult<T> {
        private final T data;

        public Loading(T data) {
            this.data = data;
        }

        /** Kotlin default-argument form: mask bit 1 leaves data null. */
        public Loading(T data, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? null : data);
        }

        @Override
        public T getData() {
            return data;
        }
    }

    public static final class JobResult<T> extends DataResult<T> {
        /** The message and the cause are not kept: no caller reads them. */
        public JobResult(String message, Throwable error) {
        }

        /** Kotlin default-argument form: mask bit 2 leaves error null. */
        public JobResult(String message, Throwable error, int mask, DefaultConstructorMarker marker) {
            this(message, (mask & 2) != 0 ? null : error);
        }
    }
}
