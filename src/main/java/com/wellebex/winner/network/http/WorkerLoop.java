/*
 * Runs the engine's worker thread. While running it waits on the engine lock if the queue is
 * empty, pops one task, runs execute and reports, then sleeps 200 ms. Requests thus run one at a
 * time, newest first.
 */
package com.wellebex.winner.network.http;

class WorkerLoop implements Runnable {
    final HttpEngine engine;

    WorkerLoop(HttpEngine this$0) {
        engine = this$0;
    }

    @Override
    public void run() {
        while (engine.running) {
            if (engine.queue.size() == 0) {
                synchronized (engine.lock) {
                    // Rechecked under the lock, where enqueue also adds and notifies, so a task
                    // added after the first check is not missed.
                    if (engine.queue.size() == 0) {
                        try {
                            engine.lock.wait();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            if (engine.queue.size() > 0) {
                RequestTask t = engine.queue.pop();
                HttpResponse response = engine.execute(t.request);
                if (t.callback != null) {
                    try {
                        t.callback.onResponse(response);
                    } catch (Exception e) {
                        // Receives exceptions thrown by onResponse itself; network failures reach
                        // onResponse as a null body.
                        t.callback.onError(e);
                    }
                }
            }
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
