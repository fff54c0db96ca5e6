// Stand-in for the RPC library's FieldType: the part of an HTTP request a model field is placed
// in (the JSON body, a header or the query string), named by ExcludedField on the field.
package com.bytedance.rpc.serialize;

public enum FieldType {
    BODY,
    HEADER,
    QUERY
}
