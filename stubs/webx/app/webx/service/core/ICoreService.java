// Stand-in for the webx core service: the container's options.
package app.webx.service.core;

public interface ICoreService {
    boolean getOption(int option);
}
