// Stand-in for the RPC library's RpcDataBuilder: what a request carries besides its url, the
// headers, the query parameters, the body objects, the form or multipart text fields and the
// files.
package com.bytedance.rpc;

import app.rpc.invoke.serialize.ConverterBody;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RpcDataBuilder {
    public final Map<String, String> headers = new LinkedHashMap<>();
    public final Map<String, String> params = new LinkedHashMap<>();
    public final List<ConverterBody> bodies = new ArrayList<>();
    public final Map<String, String> fields = new LinkedHashMap<>();
    public final Map<String, File> files = new LinkedHashMap<>();
    public boolean form;

    public Data build() {
        return new Data(this);
    }

    public static class Data {
        public final Map<String, String> headers;
        public final Map<String, String> params;
        public final List<ConverterBody> bodies;
        public final Map<String, String> fields;
        public final Map<String, File> files;
        private final boolean form;

        Data(RpcDataBuilder builder) {
            headers = builder.headers;
            params = builder.params;
            bodies = builder.bodies;
            fields = builder.fields;
            files = builder.files;
            form = builder.form;
        }

        /**
         * Sent as form fields (application/x-www-form-urlencoded).
         */
        public boolean isForm() {
            return form && files.isEmpty();
        }

        /**
         * Sent as a multipart body: it has files.
         */
        public boolean isMulti() {
            return !files.isEmpty();
        }
    }
}
