// Stand-in for the hotfix SDK's host description that its loaders share; no patch is loaded here,
// so it holds nothing.
package patch.manager;

public class HostApp {
}
