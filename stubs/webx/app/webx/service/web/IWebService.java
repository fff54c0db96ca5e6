// Stand-in for the webx web service of a container.
package app.webx.service.web;

public interface IWebService {
}
