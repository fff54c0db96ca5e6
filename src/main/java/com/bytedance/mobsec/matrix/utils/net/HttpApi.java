/*
 * Declares two calls that each take a URL string and a list of g.e.g0.c0.b items and return a b
 * wrapping a TypedInput; postRequest also takes an e_2 body.
 */
package com.bytedance.mobsec.matrix.utils.net;

import com.bytedance.retrofit2.mime.TypedInput;

import g.e.g0.b;
import g.e.g0.d0.e0;
import g.e.g0.d0.g0;
import g.e.g0.d0.h_2;
import g.e.g0.d0.l_2;
import g.e.g0.d0.t;
import g.e.g0.f0.e_2;

import java.util.List;

public interface HttpApi {
    @h_2
    @e0
    b<TypedInput> getRequest(@g0 String url, @l_2 List<g.e.g0.c0.b> list);

    @t
    @e0
    b<TypedInput> postRequest(@g0 String url, @l_2 List<g.e.g0.c0.b> list, @g.e.g0.d0.b e_2 requestBody);
}
