// Stand-in for the webx web service; no web engine is loaded, so it holds nothing.
package app.webx.service.web;

public class WebServiceImpl implements IWebService {
}
