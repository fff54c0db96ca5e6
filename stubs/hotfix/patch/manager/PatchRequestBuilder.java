// Stand-in for the hotfix SDK's builder of patch update requests.
package patch.manager;

public class PatchRequestBuilder {
    public PatchRequest build() {
        return new PatchRequest(this);
    }
}
