package task;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.tornerix.android.tv.model.LiveViewModel;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * Runs a task of LiveViewModel in its pool, waiting at most 15 seconds, and posts the answer to the
 * data of its code: 0 channels, 1 programme guide, 2 live address, 3 play address. A task whose
 * pool was replaced posts nothing.
 */
public class TaskRunnable implements Runnable {

    private final LiveViewModel viewModel;
    private final int code;
    private final ExecutorService executor;
    private final Callable callable;

    public TaskRunnable(LiveViewModel viewModel, int code, ExecutorService executor, Callable callable) {
        this.viewModel = viewModel;
        this.code = code;
        this.executor = executor;
        this.callable = callable;
    }

    @Override
    public void run() {
        Future<?> future = null;
        try {
            future = executor.submit(callable);
            Object result = future.get(15, TimeUnit.SECONDS);
            if (!executor.isShutdown()) data().postValue(result);
        } catch (Exception e) {
            if (future != null) future.cancel(true);
            Log.e("TaskRunnable", "Task " + code + " failed", e);
            if (!executor.isShutdown()) data().postValue(null);
        }
    }

    private MutableLiveData data() {
        switch (code) {
            case 0:
                return viewModel.channelLiveData;
            case 1:
                return viewModel.epgLiveData;
            case 2:
                return viewModel.liveUrlLiveData;
            default:
                return viewModel.playUrlLiveData;
        }
    }
}
