// Stand-in for the IM SDK's task callback: receives a background task's result on the main thread.
package app.im.task;

public interface TaskCallback {
    void onCallback(Object result);
}
