// Stand-in for TTNet's INetworkApi: plain GET, form POST and body POST calls whose response body
// is read as text.
package com.bytedance.ttnet;

import app.rpc.network.ApiCall;
import app.rpc.network.client.Header;
import com.bytedance.retrofit2.http.AddCommonParam;
import com.bytedance.retrofit2.http.Body;
import com.bytedance.retrofit2.http.ExtraInfo;
import com.bytedance.retrofit2.http.FieldMap;
import com.bytedance.retrofit2.http.FormUrlEncoded;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.HeaderList;
import com.bytedance.retrofit2.http.MaxLength;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.retrofit2.http.Path;
import com.bytedance.retrofit2.http.QueryMap;
import com.bytedance.retrofit2.mime.TypedInput;

import java.util.List;
import java.util.Map;

public interface INetworkApi {
    @GET("{path}")
    ApiCall<String> doGet(@AddCommonParam boolean addCommonParams, @MaxLength int maxLength,
                          @Path("path") String path, @QueryMap Map<String, String> query,
                          @HeaderList List<Header> headers, @ExtraInfo Object extraInfo);

    @FormUrlEncoded
    @POST("{path}")
    ApiCall<String> doPost(@MaxLength int maxLength, @Path("path") String path,
                           @QueryMap Map<String, String> query, @FieldMap Map<String, String> fields,
                           @HeaderList List<Header> headers, @ExtraInfo Object extraInfo);

    @POST("{path}")
    ApiCall<String> postBody(@MaxLength int maxLength, @Path("path") String path,
                             @QueryMap Map<String, String> query, @Body TypedInput body,
                             @HeaderList List<Header> headers);
}
