/*
 * Process-wide entry point that lazily creates one HttpManager and, on first send, one HttpEngine,
 * both by double-checked locking on the shared lock. send hands the packet's request to the engine
 * and returns its tracker id.
 */
package com.wellebex.winner.network.http;

import com.wellebex.winner.network.http.packet.RequestPacket;

public class HttpManager {

    private static volatile HttpManager instance;

    private static Object lock = new Object();

    /**
     * 获取HttpManager单例
     */
    public static HttpManager getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new HttpManager();
                }
            }
        }
        return instance;
    }

    /**
     * Volatile so the double-checked read in ensureEngine sees a fully built engine.
     */
    private volatile HttpEngine engine;

    /**
     * 发送网络请求
     * 
     * @param request
     *            网络请求
     * @param callback
     *            网络请求回调
     * @return 该次网络请求的请求ID，若引擎未初始化，返回-1
     */
    public int send(RequestPacket request, HttpCallback callback) {
        ensureEngine();
        if (engine != null) {
            engine.enqueue(request.getRequest(), callback);
            // The id comes from the request's RequestState, so it lies in 100..499 and can repeat
            // after wrap-around.
            return request.getRequest().getTracker().getId();
        } else
            return -1;
    }

    /**
     * 确保引擎已经初始化
     */
    public void ensureEngine() {
        if (engine == null) {
            synchronized (lock) {
                if (engine == null)
                    engine = new HttpEngine();
            }
        }
    }
}
