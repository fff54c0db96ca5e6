// Stand-in for the RPC library's RetrofitApi: the three HTTP forms an RPC call is sent in.
package com.bytedance.rpc.transport.ttnet;

import app.rpc.network.ApiCall;
import app.rpc.network.client.Header;
import app.rpc.network.mime.RequestBody;
import com.bytedance.retrofit2.http.AddCommonParam;
import com.bytedance.retrofit2.http.Body;
import com.bytedance.retrofit2.http.ExtraInfo;
import com.bytedance.retrofit2.http.FieldMap;
import com.bytedance.retrofit2.http.FormUrlEncoded;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.HeaderList;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.retrofit2.http.Path;
import com.bytedance.retrofit2.http.QueryMap;
import com.bytedance.retrofit2.mime.TypedInput;

import java.util.List;
import java.util.Map;

public interface RetrofitApi {
    @GET("{path}")
    ApiCall<TypedInput> get(@AddCommonParam boolean addCommonParams, @Path("path") String path,
                            @QueryMap Map<String, String> query, @HeaderList List<Header> headers,
                            @ExtraInfo Object context);

    @POST("{path}")
    ApiCall<TypedInput> post(@AddCommonParam boolean addCommonParams, @Path("path") String path,
                             @QueryMap Map<String, String> query, @Body RequestBody body,
                             @HeaderList List<Header> headers, @ExtraInfo Object context);

    @FormUrlEncoded
    @POST("{path}")
    ApiCall<TypedInput> form(@AddCommonParam boolean addCommonParams, @Path("path") String path,
                             @QueryMap Map<String, String> query, @FieldMap Map<String, String> fields,
                             @HeaderList List<Header> headers, @ExtraInfo Object context);
}
