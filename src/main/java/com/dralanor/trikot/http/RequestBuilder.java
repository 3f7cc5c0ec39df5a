package com.dralanor.trikot.http;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/** What a request is made of; the URL is baseUrl followed by path, then the parameters as a query string. */
public class RequestBuilder {
    private String baseUrl;
    private String path;
    private HttpMethod method = HttpMethod.GET;
    private Map<String, String> headers;
    private Map<String, String> parameters;
    private String body;
    /** In seconds; null leaves the request factory's own. */
    private Integer timeout;

    public String getBaseUrl() { return baseUrl; }

    public void setBaseUrl(String baseUrl) { this.baseUrl = baseUrl; }

    public String getPath() { return path; }

    public void setPath(String path) { this.path = path; }

    public HttpMethod getMethod() { return method; }

    public void setMethod(HttpMethod method) { this.method = method; }

    public Map<String, String> getHeaders() { return headers; }

    public void setHeaders(Map<String, String> headers) { this.headers = headers; }

    public Map<String, String> getParameters() { return parameters; }

    public void setParameters(Map<String, String> parameters) { this.parameters = parameters; }

    public String getBody() { return body; }

    public void setBody(String body) { this.body = body; }

    public Integer getTimeout() { return timeout; }

    public void setTimeout(Integer timeout) { this.timeout = timeout; }

    /**
     * Null parts are skipped; with no baseUrl the result is relative.
     */
    public String buildUrl() {
        StringBuilder url = new StringBuilder();
        if (baseUrl != null) url.append(baseUrl);
        // Joined as given, with no slash added between baseUrl and path.
        if (path != null) url.append(path);
        if (parameters != null && !parameters.isEmpty()) {
            // A query already in baseUrl or path is kept. Path "/items?sort=asc" plus page=2 gives
            // "/items?sort=asc&page=2".
            char separator = url.indexOf("?") < 0 ? '?' : '&';
            // Parameters follow the map's iteration order.
            for (Map.Entry<String, String> parameter : parameters.entrySet()) {
                // URLEncoder encodes form style, so a space becomes "+". A null key or value
                // throws.
                url.append(separator).append(URLEncoder.encode(parameter.getKey(), StandardCharsets.UTF_8))
                    .append('=').append(URLEncoder.encode(parameter.getValue(), StandardCharsets.UTF_8));
                separator = '&';
            }
        }
        return url.toString();
    }
}
