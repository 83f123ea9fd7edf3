package com.baidu.oauth.sdkbqt.request;

import com.baidu.net.http.RequestParams;

/**
 * The parameters of a RequestManager GET or POST.
 */
public class RequestData extends RequestParams {
}
