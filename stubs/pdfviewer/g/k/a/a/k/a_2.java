// Stand-in for the PDF view library's link tap event: the tapped link.
package g.k.a.a.k;

public class a_2 {
    /** A link: its address, or the page it leads to. */
    public static class Link {
        private final String uri;
        private final Integer destPageIdx;

        public Link(String uri, Integer destPageIdx) {
            this.uri = uri;
            this.destPageIdx = destPageIdx;
        }

        public String getUri() {
            return uri;
        }

        public Integer getDestPageIdx() {
            return destPageIdx;
        }
    }

    public final Link a;

    public a_2(Link link) {
        this.a = link;
    }
}
