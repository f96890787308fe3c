package app.cache.lookup;

import app.base.common.core.state.result.DataResult.JobResult;

import io.reactivex.rxjava3.functions.Consumer;

public final class ErrorEventReporter<T> implements Consumer<Throwable> {
    public static final ErrorEventReporter INSTANCE = new ErrorEventReporter();

    public ErrorEventReporter() {
    }

    /**
     * The Throwable is ignored; minutelyState always receives a JobResult with the fixed text
     * "error".
     */
    @Override
    public final void accept(Throwable error) {
        // mask 2 leaves the second constructor argument at its default value
        WeatherRepository.minutelyState.setValue(new JobResult("error", null, 2, null));
    }
}
