/*
 * Holds live-TV state as LiveData and runs background work on four thread pools, one for each task
 * code. runTask maps codes 0 to 3 to an executor field, replaces that pool with a fresh two-thread
 * pool and submits a TaskRunnable that wraps the callable. It ignores any other code. loadEpg
 * fills the channel's EPG URL template with today's date and runs the fetch under code 1.
 * onCleared shuts down every pool that was ever created.
 */
package com.tornerix.android.tv.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.tornerix.android.tv.bean.Channel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import task.ChannelCallable;
import task.TaskRunnable;

public class LiveViewModel extends ViewModel {

    public final SimpleDateFormat dateTimeFormat;
    public final SimpleDateFormat dateFormat;
    public final MutableLiveData channelLiveData;
    public final MutableLiveData epgLiveData;
    public final MutableLiveData liveUrlLiveData;
    public final MutableLiveData playUrlLiveData;
    /**
     * Each field matches one task code: first is 0, second 1, third 2, fourth 3. A field stays
     * null until runTask is first called with its code.
     */
    public ExecutorService firstExecutor;
    public ExecutorService secondExecutor;
    public ExecutorService thirdExecutor;
    public ExecutorService fourthExecutor;

    public LiveViewModel() {
        // The pattern puts no separator between the date and the hour, so values read as the date
        // followed directly by hours and minutes.
        dateTimeFormat = new SimpleDateFormat("yyyy-MM-ddHH:mm", Locale.getDefault());
        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        channelLiveData = new MutableLiveData<>();
        epgLiveData = new MutableLiveData<>();
        liveUrlLiveData = new MutableLiveData<>();
        playUrlLiveData =  new MutableLiveData<>();
    }

    // Each task type has its own pool; starting a task cancels the previous one of the same type.
    public final void runTask(Callable callable, int code) {
        ExecutorService executor;
        TaskRunnable task;
        switch (code) {
            case 1:
                // A new pool is built each time because an executor that has been shut down
                // rejects any further work.
                if (secondExecutor != null) secondExecutor.shutdownNow();
                secondExecutor = Executors.newFixedThreadPool(2);
                executor = secondExecutor;
                task = new TaskRunnable(this, code, executor, callable);
                break;
            case 2:
                if (thirdExecutor != null) thirdExecutor.shutdownNow();
                thirdExecutor = Executors.newFixedThreadPool(2);
                executor = thirdExecutor;
                task = new TaskRunnable(this, code, executor, callable);
                break;
            case 3:
                if (fourthExecutor != null) fourthExecutor.shutdownNow();
                fourthExecutor = Executors.newFixedThreadPool(2);
                executor = fourthExecutor;
                task = new TaskRunnable(this, code, executor, callable);
                break;
            case 0:
                if (firstExecutor != null) firstExecutor.shutdownNow();
                firstExecutor = Executors.newFixedThreadPool(2);
                executor = firstExecutor;
                task = new TaskRunnable(this, code, executor, callable);
                break;
            default:
                // A code outside 0 to 3 returns here without running the callable.
                return;
        }
        executor.execute(task);
    }

    public final void loadEpg(Channel channel) {
        String date = dateFormat.format(new Date());
        // The literal {date} placeholder becomes today's date in yyyy-MM-dd form; a template
        // without it is used unchanged.
        String url = channel.getEpg().replace("{date}", date);
        // Code 1 routes to secondExecutor, so starting a new EPG load interrupts one still in
        // flight.
        runTask(new ChannelCallable(this, channel, date, url, 0), 1);
    }

    @Override
    public final void onCleared() {
        if (firstExecutor != null) firstExecutor.shutdownNow();
        if (secondExecutor != null) secondExecutor.shutdownNow();
        if (thirdExecutor != null) thirdExecutor.shutdownNow();
        if (fourthExecutor != null) fourthExecutor.shutdownNow();
    }
}
