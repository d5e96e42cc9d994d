/*
 * Per-request id and status; ids come from a static counter shared by all instances.
 */
package com.wellebex.winner.network.http;

public class RequestState {

    private int id;
    
    private static int nextId = 100;

    private int status;
    
    public RequestState() {
        // Ids stay in 100..499: after 499 the counter reaches 500, is reset, and the next id is
        // 100.
        id = nextId++;
        if (id >= 500) {
            nextId = 100;
            id = nextId++;
        }
    }

    public int getId() {
        return id;
    }
    
    public void setStatus(int status) {
        this.status = status;
    }
    
    public int getStatus() {
        return status;
    }
}
