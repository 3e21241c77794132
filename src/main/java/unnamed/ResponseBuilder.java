/*
 * Collects a response's request, protocol, status, handshake, headers, body, linked responses,
 * timestamps and exchange in public fields, then assembles them into a Response.
 */
package unnamed;

import okhttp3.Handshake;
import okhttp3.Headers;
import okhttp3.Protocol;
import okhttp3.Request;

public final class ResponseBuilder {
    public Request request;
    public Protocol protocol;
    /**
     * -1 marks the code as unset. build rejects any negative code, so a status code must be
     * assigned first.
     */
    public int code = -1;
    public String message;
    public Handshake handshake;
    public Headers.Builder headers = new Headers.Builder();
    public ResponseBody body;
    public Response networkResponse, cacheResponse, priorResponse;
    public long sentRequestAtMillis, receivedResponseAtMillis;
    public Object exchange;

    public ResponseBuilder(int kind) {
    }

    public Response build() {
        if (code < 0) throw new IllegalStateException("code < 0: " + code);
        // The headers builder is turned into immutable headers only at this point, so headers
        // added before build are kept.
        return new Response(request, protocol, message, code, handshake, headers.build(), body, networkResponse, cacheResponse, priorResponse, sentRequestAtMillis, receivedResponseAtMillis, exchange);
    }
}
