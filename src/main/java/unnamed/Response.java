/*
 * Holds an HTTP response in final fields: the request, protocol, status code and message, TLS
 * handshake, headers, an optional body, linked network, cache and prior responses, send and
 * receive timestamps, and an opaque exchange object. newBuilder copies all of these into a
 * ResponseBuilder so a changed copy can be built. close releases the body.
 */
package unnamed;

import java.io.Closeable;

import okhttp3.Handshake;
import okhttp3.Headers;
import okhttp3.Protocol;
import okhttp3.Request;

public final class Response implements Closeable {
    public final int code;
    public final Handshake handshake;
    public final Headers headers;
    public final ResponseBody body;
    public final Response cacheResponse;
    public final Response networkResponse;
    public final Response priorResponse;
    public final String message;
    public final long receivedResponseAtMillis;
    public final Request request;
    public final long sentRequestAtMillis;
    public final Protocol protocol;
    public final Object exchange;

    public Response(Request request, Protocol protocol, String message, int code, Handshake handshake, Headers headers, ResponseBody body,
                    Response networkResponse, Response cacheResponse, Response priorResponse, long sentRequestAtMillis, long receivedResponseAtMillis, Object exchange) {

        // Calling getClass() throws NullPointerException when request, protocol or message is
        // null, so those three are required. The other references may be null.
        request.getClass();
        protocol.getClass();
        message.getClass();
        this.request = request;
        this.protocol = protocol;
        this.message = message;
        this.code = code;
        this.handshake = handshake;
        this.headers = headers;
        this.body = body;
        this.networkResponse = networkResponse;
        this.cacheResponse = cacheResponse;
        this.priorResponse = priorResponse;
        this.sentRequestAtMillis = sentRequestAtMillis;
        this.receivedResponseAtMillis = receivedResponseAtMillis;
        this.exchange = exchange;
    }

    public static String header(Response response, String name) {
        response.getClass();
        // Headers.get matches the name without regard to case. It returns the last value for that
        // name, or null when the name is absent.
        String string = response.headers.get(name);
        return string == null ? null : string;
    }

    @Override
    public final void close() {
        ResponseBody responseBody = body;
        // Closing a response that has no body goes to Preconditions.fail with an explanatory
        // message instead of quietly doing nothing.
        if (responseBody != null) {
            responseBody.close();
        } else {
            Preconditions.fail("response is not eligible for a body and must not be closed");
        }
    }

    public final ResponseBuilder newBuilder() {
        ResponseBuilder builder = new ResponseBuilder(0);
        builder.request = request;
        builder.protocol = protocol;
        builder.code = code;
        builder.message = message;
        builder.handshake = handshake;
        // The headers get their own builder, so edits through the new builder leave this
        // response's headers unchanged. The body and the linked responses are shared by reference.
        builder.headers = headers.newBuilder();
        builder.body = body;
        builder.networkResponse = networkResponse;
        builder.cacheResponse = cacheResponse;
        builder.priorResponse = priorResponse;
        builder.sentRequestAtMillis = sentRequestAtMillis;
        builder.receivedResponseAtMillis = receivedResponseAtMillis;
        builder.exchange = exchange;
        return builder;
    }

    @Override
    public final String toString() {
        // Only protocol, code, message and URL are shown; headers and body are left out.
        return "Response{protocol=" + protocol + ", code=" + code + ", message=" + message + ", url=" + request.url() + '}';
    }
}
