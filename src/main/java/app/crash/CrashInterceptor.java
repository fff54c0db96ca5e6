/*
 * Lets a callback claim a thread's crash by returning true.
 */
package app.crash;

/**
 * 捕获应用中的异常.
 */
public interface CrashInterceptor {
    boolean intercept(Thread thread, Throwable throwable) throws Throwable;
}
