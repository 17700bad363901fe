/*
 * Keeps two shared thread pools behind one lazily created instance. execute hands work to a fixed
 * pool of four threads, where extra tasks wait in the pool's queue. executeNow hands each task to
 * a pool that starts a new thread whenever no idle one is free. Both pools are built once in the
 * private constructor, so every caller of getInstance shares the same threads.
 */
package com.brabevia.a.library.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 异步任务线程池
 * 主要关注立即执行和可以等待的任务2种线程池
 */
public class AsyncTaskExecutor {

    /**
     * Stays null until the first getInstance call creates the single instance.
     */
    private static AsyncTaskExecutor instance;

    /**
     * 可以等待的线程执行器
     */
    private ExecutorService mCanWaitExecutor;
    /**
     * 立即执行的线程执行器,尽量不要使用
     */
    private ThreadPoolExecutor mRightNowExecutor;
    /**
     * 等待执行的线程数量
     */
    private int CAN_WAIT_THREAD_COUNT = 4;
    /**
     * 非核心线程闲置时间 20s
     */
    private long ALICE_TIME = 20;

    /**
     * Field initializers run before this body, so init already sees the thread count of 4 and the
     * 20 second idle time.
     */
    private AsyncTaskExecutor() {
        init();
    }

    /**
     * 初始化线程池
     */
    private void init() {
        //创建一个可缓存线程池，不限制最大线程数
        mRightNowExecutor = new ThreadPoolExecutor(0, Integer.MAX_VALUE,
                //新线程闲置时间20s
                ALICE_TIME, TimeUnit.SECONDS,
                //提交一个任务就必须有一个线程立即执行它
                new SynchronousQueue<Runnable>());

        //创建一个指定工作线程数量的线程池
        mCanWaitExecutor = Executors.newFixedThreadPool(CAN_WAIT_THREAD_COUNT);
    }

    /**
     * 使用单例的可以等待的线程池
     *
     * @param command 任务
     */
    public void execute(Runnable command) {
        // When all four threads are busy, new tasks wait in the pool's queue and are taken in the
        // order they were queued.
        mCanWaitExecutor.execute(command);
    }

    /**
     * 尽量不要使用
     *
     * @param command 需要实时执行的任务
     */
    public void executeNow(Runnable command) {
        // The SynchronousQueue holds no tasks, so each task either takes an idle thread or starts
        // a new one, with no upper limit; threads left idle for 20 seconds end.
        mRightNowExecutor.execute(command);
    }

    /**
     * 创建单例
     */
    public static AsyncTaskExecutor getInstance() {
        // The outer check skips the lock once the instance exists; the inner check stops two
        // threads that both saw null from each building an executor.
        if (instance == null) {
            synchronized (AsyncTaskExecutor.class) {
                if (instance == null) {
                    instance = new AsyncTaskExecutor();
                }
            }
        }
        return instance;
    }
}
